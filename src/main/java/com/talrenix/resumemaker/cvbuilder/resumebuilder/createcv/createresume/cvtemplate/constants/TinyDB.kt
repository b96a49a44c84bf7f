/*
 * Reads and writes typed values in a private SharedPreferences file named TinyDB.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, kept in one SharedPreferences file. A key never written reads as "",
 * 0 or false.
 */
class TinyDB(context: Context) {
    /**
     * The application context keeps a long-lived TinyDB from holding on to an activity.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, "")

    /**
     * apply updates memory at once and writes to disk in the background, so a following read
     * already sees the new value.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
