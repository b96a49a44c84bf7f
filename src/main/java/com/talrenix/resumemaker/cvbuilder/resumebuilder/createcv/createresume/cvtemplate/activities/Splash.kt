/*
 * Shows the splash layout for a fixed five-second countdown, then hands control to MyApplication
 * to show an ad if one is available. After that it moves on to NewWelcomeActivity or MainActivity,
 * chosen by the stored FIRSTTIME flag. On each launch it also updates Constants.subsCheck, storing
 * the value and then incrementing it in memory. The running timer is kept in a field so that
 * onDestroy can cancel it, which stops it from starting the next screen after this one is gone.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.Constants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB

class Splash : AppCompatActivity() {
    val TAG: String = "Splash Screen"
    private val COUNTER_TIME: Long = 5
    private val LOG_TAG = "SplashActivity"

    var tinyDB: TinyDB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        tinyDB = TinyDB(this)
        // The value is stored before it is incremented, so after this block the stored number is
        // one lower than Constants.subsCheck.
        tinyDB!!.putInt("SUB_CHECK", Constants.subsCheck)
        Constants.subsCheck = tinyDB!!.getInt("SUB_CHECK")
        Constants.subsCheck += 1

        createTimer(COUNTER_TIME)
        MyApplication.firbaseAnalaytics(
            context = this@Splash,
            Item_id = "1",
            Item_name = "SplashScreen"
        )


    }

    // Back is ignored while the splash screen is showing
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }


    /**
     * The total time is seconds × 1000 ms with a tick every 1000 ms, so 5 gives 5000 ms, about
     * five ticks, and then onFinish.
     */
    private fun createTimer(seconds: Long) {
        val countDownTimer: CountDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("countdoiwn", "onTick: " + (millisUntilFinished / 1000).toString() + "1")

            }

            override fun onFinish() {
                secondsRemaining = 0
                val application: Application? = application
                // If the Application cannot be cast to MyApplication, no ad is tried and
                // navigation goes ahead at once, so the user does not get stuck on the splash
                // screen.
                if (application is MyApplication) {
                    application.showAdIfAvailable(
                        this@Splash,
                        object : MyApplication.OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                startMainActivity()
                            }
                        })
                } else {
                    Log.e(LOG_TAG, "Failed to cast application to MyApplication.")
                    startMainActivity()
                }
            }
        }
        countDownTimer.start()
        splashTimer = countDownTimer
    }

    /**
     * Goes to NewWelcomeActivity when FIRSTTIME reads false and to MainActivity when it reads
     * true. The finish call keeps the splash screen out of the back stack.
     */
    fun startMainActivity() {


        if (!tinyDB!!.getBoolean("FIRSTTIME")) {
            startActivity(Intent(this@Splash, NewWelcomeActivity::class.java))
        } else {
            startActivity(Intent(this@Splash, MainActivity::class.java))

        }
        finish()
    }

    private var secondsRemaining: Long = 0

    /**
     * Set in createTimer, and cleared and cancelled in onDestroy.
     */
    private var splashTimer: CountDownTimer? = null
}
