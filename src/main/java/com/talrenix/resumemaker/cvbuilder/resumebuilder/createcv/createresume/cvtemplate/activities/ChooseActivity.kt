/*
 * Shows the template picker screen, tinted with the saved app theme, and lets the user switch
 * between free and premium template lists in one fragment container. onCreate reads the theme,
 * inflates the view binding, tints it through checkTheme, then wires clicks in initViews.
 * checkTheme must run after inflation because it dereferences binding. The free and premium
 * buttons swap their selected styling and replace the container's fragment with a fresh instance.
 * Leaving by the back arrow or by system back follows the same three-way route, chosen from a
 * stored first-time flag and a launch extra.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.resumefragment.FreeTemplateFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.resumefragment.PremiumTemplateFragment
import com.talrenix.resumemaker.databinding.ActivityChooseBinding

class ChooseActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates it; every later access unwraps it with !!.
     */
    var binding: ActivityChooseBinding? = null
    var tinyDB: TinyDB? = null
    /**
     * Default theme name, replaced in onCreate by the stored one.
     */
    var colorName = "purple"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        colorName = TinyDB(this).getString("APP_THEME")!!
        // Stored names shorter than three characters fall back to purple, so a two-letter value
        // still gives a themed screen.
        if (colorName.length < 3) {
            colorName = "purple"
        }
        binding = ActivityChooseBinding.inflate(layoutInflater)
        checkTheme(colorName)

        setContentView(binding!!.root)
        // Kept for the click handler and onBackPressed; the theme lookup above used its own
        // instance.
        tinyDB = TinyDB(this)

        // For Analytics
        MyApplication.firbaseAnalaytics(
            this, "8", "ChooseTemplateScreen"
        )
        initViews()

    }


    /**
     * Maps a theme name to one colour resource and applies it to both the status bar and the root
     * layout's background tint; a name outside these six cases changes nothing.
     */
    fun checkTheme(which: String) {
        when (which) {
            "purple" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.purple_500
                );
            }

            "grey" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.greythemecolor);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.greythemecolor
                );
            }

            "green" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.greenthemecolor);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.greenthemecolor
                );

            }

            "yellow" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.yellowthemecolor);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.yellowthemecolor
                );
            }

            "maroon" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.redthemecolor);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.redthemecolor
                );
            }

            "orange" -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.orancethemecolor);
                binding!!.chooseMainCL.backgroundTintList = ContextCompat.getColorStateList(
                    this, R.color.orancethemecolor
                );
            }

        }
    }


    private fun initViews() {

        binding!!.imgChooseTmpltBack.setOnClickListener {

            // When FIRSTTIME is false the user goes to AreYouActivity. Otherwise a RESUME_CHECK
            // extra of 1 returns to MainActivity, and an absent extra reads as 0, so the screen
            // just closes.
            if (!tinyDB!!.getBoolean("FIRSTTIME")) {
                startActivity(Intent(this, AreYouActivity::class.java));
                finish()
            } else if (intent.getIntExtra("RESUME_CHECK", 0) == 1) {
                startActivity(Intent(this, MainActivity::class.java));
                finish()
            } else {
                finish()
            }
        }
        // Free templates load first, before either tab is tapped.
        supportFragmentManager.beginTransaction()
            .replace(R.id.resume_tmplt_framelayout, FreeTemplateFragment()).commit()


        // Each tab restyles both buttons so only the tapped one looks selected, then replaces the
        // container with a new fragment instance rather than reusing the old one.
        binding!!.btnFreeTmplt.setOnClickListener {
            binding!!.btnPremiumTmplt.setTextColor(ContextCompat.getColor(this, R.color.new_txt_clr))
            binding!!.btnPremiumTmplt.setBackgroundResource(R.drawable.button_unselect_bg)
            binding!!.btnFreeTmplt.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding!!.btnFreeTmplt.setBackgroundResource(R.drawable.button_select_bg)
            supportFragmentManager.beginTransaction()
                .replace(R.id.resume_tmplt_framelayout, FreeTemplateFragment()).commit()
        }

        binding!!.btnPremiumTmplt.setOnClickListener {
            binding!!.btnFreeTmplt.setTextColor(ContextCompat.getColor(this, R.color.new_txt_clr))
            binding!!.btnFreeTmplt.setBackgroundResource(R.drawable.button_unselect_bg)
            binding!!.btnPremiumTmplt.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding!!.btnPremiumTmplt.setBackgroundResource(R.drawable.button_select_bg)
            supportFragmentManager.beginTransaction()
                .replace(R.id.resume_tmplt_framelayout, PremiumTemplateFragment()).commit()
        }
    }


    /**
     * Routes the same way as the back arrow in initViews.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!tinyDB!!.getBoolean("FIRSTTIME")) {
            startActivity(Intent(this, AreYouActivity::class.java));
            finish()
        } else if (intent.getIntExtra("RESUME_CHECK", 0) == 1) {
            startActivity(Intent(this, MainActivity::class.java));
            finish()
        } else {
            finish()
        }
    }
}
