/*
 * Hosts a two-tab editing screen. It applies a colour theme read from TinyDB under APP_THEME and
 * inflates the layout. It then wires a horizontal ViewPager2 to EditResumeCVAdapter and labels the
 * tabs through TabLayoutMediator. The action bar title follows the stored CHOOSE_TYPE value, and
 * both the up arrow and the back action go to MainActivity and close this screen.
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.EditResumeCVAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EditResumeCVActivity : AppCompatActivity() {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var adapter: EditResumeCVAdapter? = null
    var toast: Toast? = null

    var tinyDB: TinyDB? = null
    var colorName: String ="purple"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before setContentView, because views inflated afterwards take
        // their attributes from the theme in force at that moment. checkTheme leaves the manifest
        // theme in place for any name it does not list.
        colorName=TinyDB(this).getString("APP_THEME")!!
        checkTheme(colorName)
        setContentView(R.layout.activity_edit_resume_cv)
        tinyDB = TinyDB(this)
        MyApplication.firbaseAnalaytics(this,"58","EditResumeCVScreen")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.toolbar_back)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        adapter = EditResumeCVAdapter(supportFragmentManager, lifecycle)
        viewPager!!.adapter = adapter
        viewPager!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swiping is turned off, so the page changes only when a tab is tapped and the mediator
        // selects it.
        viewPager!!.isUserInputEnabled = false
        // A limit of two pages on each side keeps both fragments of this two-page adapter alive
        // while switching tabs.
        viewPager!!.offscreenPageLimit = 2

        // If CHOOSE_TYPE holds neither value, the action bar keeps whatever title it already had.
        if (TinyDB(this).getString("CHOOSE_TYPE") == "RESUME"){
            supportActionBar?.title = "Edit Resume"
        } else if (TinyDB(this).getString("CHOOSE_TYPE") == "CV"){
            supportActionBar?.title = "Edit CV"
        }
        // Only positions 0 and 1 get a label and an icon, so any further page the adapter reported
        // would show as a blank tab. attach() runs after the adapter is set because the mediator
        // builds its tabs from the adapter's item count.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            if (position == 0) {
                tab.text = "Resume"
                tab.icon = ResourcesCompat.getDrawable(resources,R.drawable.ic_resume_newicon,null)
            } else if (position == 1) {
                tab.text = "CV's"
                tab.icon = ResourcesCompat.getDrawable(resources,R.drawable.ic_cv_newicon,null)
            }
        }.attach()
    }

    /**
     * Sends the toolbar up arrow through onBackPressed, so both ways out lead to MainActivity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> super.setTheme(R.style.Theme_Red)
            "orange" -> super.setTheme(R.style.Theme_Orange)
            "purple" -> super.setTheme(R.style.Theme_TheBestTalreNix)
            "yellow" -> super.setTheme(R.style.Theme_Yellow)
            "grey" -> super.setTheme(R.style.Theme_Grey)
            "green" -> super.setTheme(R.style.Theme_Green)
        }
    }
    /**
     * Starts MainActivity explicitly and finishes this screen, so the same destination is reached
     * whatever activity opened this one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this,MainActivity::class.java))
        finish()
        super.onBackPressed()
    }
}
