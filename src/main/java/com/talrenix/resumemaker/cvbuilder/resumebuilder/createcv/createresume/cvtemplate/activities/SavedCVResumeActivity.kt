/*
 * Lists saved resumes and CVs in two tabs, "Resume" at position 0 and "CV's" at position 1, on a
 * ViewPager2 fed by SavedResumeCVAdapter. The stored APP_THEME is applied through checkTheme
 * before the layout is inflated. The action bar title is chosen from the stored CHOOSE_TYPE. Both
 * the toolbar up arrow and the back button open MainActivity and finish this screen.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.SavedResumeCVAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SavedCVResumeActivity : AppCompatActivity() {
    var tinyDB: TinyDB? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var adapter: SavedResumeCVAdapter? = null
    var toast: Toast? = null
      var colorName: String = "purple"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colorName = TinyDB(this).getString("APP_THEME")!!
        // The theme has to be set before setContentView, because only views inflated afterwards
        // pick up the theme's attributes.
        checkTheme(colorName)
        setContentView(R.layout.activity_saved_cvresume)
        tinyDB = TinyDB(this)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.toolbar_back)
        }
        tabLayout = findViewById(R.id.tab_layout_saved)
        viewPager = findViewById(R.id.view_pager_saved)
        adapter = SavedResumeCVAdapter(supportFragmentManager, lifecycle)
        viewPager!!.adapter = adapter
        viewPager!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager!!.isUserInputEnabled = false
        // With two tabs, a limit of 2 keeps both pages alive at all times.
        viewPager!!.offscreenPageLimit = 2
        MyApplication.firbaseAnalaytics(
            context = this@SavedCVResumeActivity,
            Item_id = "34",
            Item_name = "SavedCVResumeScreen"
        )
        // If CHOOSE_TYPE is neither "RESUME" nor "CV", the title stays at the action bar default.
        if (TinyDB(this).getString("CHOOSE_TYPE").equals("RESUME")) {
            if (supportActionBar != null) {
                supportActionBar!!.title = "Saved Resume"
            }
        } else if (TinyDB(this).getString("CHOOSE_TYPE").equals("CV")) {
            if (supportActionBar != null) {
                supportActionBar!!.title = "Saved CV"
            }
        }
        // Only positions 0 and 1 are handled, so any further page would get a tab with no text or
        // icon.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "Resume"
                    tab.icon = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_resume_newicon,
                        null
                    )
                }
                1 -> {
                    tab.text = "CV's"
                    tab.icon = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_cv_newicon,
                        null
                    )
                }
            }
        }.attach()
    }

    /**
     * Sends the toolbar up arrow down the same path as the back button, so both open MainActivity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A name that matches no branch, for example "blue", sets no theme, and the activity keeps the
     * theme it already had.
     */
    fun checkTheme(which: String) {


        when (which) {
            "purple" -> {
                super.setTheme(R.style.Theme_TheBestTalreNix)
            }
            "green" -> {
                super.setTheme(R.style.Theme_Green)
            }
            "orange" -> {
                super.setTheme(R.style.Theme_Orange)
            }
            "maroon" -> {
                super.setTheme(R.style.Theme_Red)
            }
            "yellow" -> {
                super.setTheme(R.style.Theme_Yellow)
            }
            "grey" -> {
                super.setTheme(R.style.Theme_Grey)
            }


        }
    }

    override fun onBackPressed() {

        startActivity(
            Intent(
                this@SavedCVResumeActivity,
                MainActivity::class.java
            )
        )
        finish()
        super.onBackPressed()
    }

}
