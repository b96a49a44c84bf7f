/*
 * Runs a settings screen where the user picks an app color theme, header and body font sizes, and
 * a resume or CV mode, all stored in TinyDB under "APP_THEME", "headerSize", "bodySize" and
 * "CHOOSE_TYPE". onCreate reads the stored theme name, applies its style before inflating the
 * layout, binds the views, tints the cards, and attaches listeners that open the theme and font
 * dialogs. Every dialog control writes its value as soon as it changes, with no separate save
 * step. The theme name held in colorName links checkTheme, checkColorTheme and the theme dialog's
 * preselection. Back and up navigation both start MainActivity and close this screen.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess.FileModelClass
import com.google.android.material.card.MaterialCardView

class Settings : AppCompatActivity() {
    var pDFArrayList: ArrayList<FileModelClass>? = null
    var folderName = ""


    /**
     * Holds the header size last read from TinyDB when the font dialog opens, or last chosen on
     * its seek bar.
     */
    var headnum: Int = 0
    var bodynum: Int = 0

    var tinyDb: TinyDB? = null
    var colorScheme: MaterialCardView? = null
    var fontSize: MaterialCardView? = null
    var card_changesetting: MaterialCardView? = null
    var progressDialog: ProgressDialog? = null
    var backup: LinearLayout? = null
    var change_setting_reume_rd: RadioButton? = null
    var change_setting_cv_rd: RadioButton? = null
    var rlBackup: RelativeLayout? = null
    /**
     * Current theme key, one of "purple", "green", "orange", "maroon", "yellow" or "grey";
     * checkColorTheme and the theme dialog's preselection both switch on it.
     */
    var colorName = "purple"
    var navRadioGroup: RadioGroup? = null
    /**
     * Binds the cards and radio buttons that checkColorTheme and the CHOOSE_TYPE block dereference
     * with !!, so it must run before either of them. It also resets the list and folder name and
     * builds a progress dialog that a tap outside cannot dismiss.
     */
    private fun views() {
        colorScheme = findViewById(R.id.card_colorscheme)
        fontSize = findViewById(R.id.card_font_size)
        card_changesetting = findViewById(R.id.card_changesetting)
        change_setting_reume_rd = findViewById(R.id.change_setting_reume_rd)
        change_setting_cv_rd = findViewById(R.id.change_setting_cv_rd)
        backup = findViewById(R.id.card_backup_restore)
        rlBackup = findViewById(R.id.rl_backup)
        pDFArrayList = ArrayList()
        folderName = ""
        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle("Plese wait...")
        progressDialog?.setCanceledOnTouchOutside(false)
    }

    lateinit var accountSelection: ActivityResultLauncher<Intent>
    lateinit var signInAction: ActivityResultLauncher<Intent>
    lateinit var recoverablePermission: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the saved theme key before any view exists, because the style has to be chosen
        // before the layout is inflated.
        colorName = TinyDB(this@Settings).getString("APP_THEME")!!
        // Short values fall back to purple: an empty string or "ab" becomes "purple", while "grey"
        // (four letters) is kept. A longer unknown name passes through and matches no branch in
        // checkTheme or checkColorTheme.
        if (colorName.length<3){
            colorName="purple"
        }
        // Setting the style before setContentView lets the inflated views pick up that theme's
        // attributes.
        checkTheme(colorName)
        setContentView(R.layout.activity_settings)

        supportActionBar?.title ="Settings"

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.toolbar_back)
        views()

        // Logs the opening of this screen through the application's analytics helper.
        MyApplication.firbaseAnalaytics(this, "65", "SettingScreen")
        // Assigned before any click listener can run, so the font dialog's tinyDb!! finds it set.
        tinyDb = TinyDB(this@Settings)
        checkColorTheme()

        // Builds a fresh theme dialog on each tap; its width matches the window and its height
        // wraps the content.
        colorScheme?.setOnClickListener {

            MyApplication.firbaseAnalaytics(this, "66", "SettingColorScheme")
            val dialog = Dialog(this@Settings)
            dialog.setContentView(R.layout.dialog_select_color)
            dialog.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            navRadioGroup = dialog.findViewById(R.id.nav_RadioGroup)
            // Each branch persists the key, sets the matching style, recolors the action bar and
            // status bar straight away, updates colorName and then retints the cards through
            // checkColorTheme.
            navRadioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when (checkedId) {

                        // The blue radio button maps to the "purple" key and the purple_700 color.
                        R.id.blue_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "purple")
                            checkTheme("purple")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.purple_700)))
                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.purple_700)
                            colorName = "purple"
                            checkColorTheme()
                        }
                        R.id.green_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "green")
                            checkTheme("green")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.greenthemecolor)))

                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.greenthemecolor)
                            colorName = "green"
                            checkColorTheme()
                        }
                        R.id.orange_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "orange")
                            checkTheme("orange")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.orancethemecolor)))

                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.orancethemecolor)
                            colorName = "orange"
                            checkColorTheme()
                        }
                        // The red radio button maps to the "maroon" key, Theme_Red and
                        // redthemecolor.
                        R.id.red_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "maroon")
                            checkTheme("maroon")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.redthemecolor)))

                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.redthemecolor)
                            colorName = "maroon"
                            checkColorTheme()
                        }
                        R.id.yellow_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "yellow")
                            checkTheme("yellow")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.yellowthemecolor)))

                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.yellowthemecolor)
                            colorName = "yellow"

                            checkColorTheme()
                        }
                        R.id.grey_theme_rb -> {
                            tinyDb?.putString("APP_THEME", "grey")
                            checkTheme("grey")
                            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@Settings,R.color.greythemecolor)))

                            window.statusBarColor = ContextCompat.getColor(this@Settings,R.color.greythemecolor)
                            colorName = "grey"

                            checkColorTheme()
                        }

                    }
                }
            })


            // Preselects the button for the current theme. The listener is already attached, so a
            // selection change made by check() runs onCheckedChanged and stores the same key
            // again. A key that matches no branch leaves the group unchanged.
            val name = colorName
            when (name) {

                "maroon" -> {
                    super.setTheme(R.style.Theme_Red)
                    navRadioGroup?.check(R.id.red_theme_rb)
                }
                "orange" -> {
                    super.setTheme(R.style.Theme_Orange)
                    navRadioGroup?.check(R.id.orange_theme_rb)

                }
                "purple" -> {
                    super.setTheme(R.style.Theme_TheBestTalreNix)
                    navRadioGroup?.check(R.id.blue_theme_rb)

                }
                "yellow" -> {
                    super.setTheme(R.style.Theme_Yellow)
                    navRadioGroup?.check(R.id.yellow_theme_rb)

                }
                "grey" -> {
                    super.setTheme(R.style.Theme_Grey)
                    navRadioGroup?.check(R.id.grey_theme_rb)

                }
                "green" -> {
                    super.setTheme(R.style.Theme_Green)
                    navRadioGroup?.check(R.id.green_theme_rb)

                }
            }

            dialog.show()
        }
        // Opens a dialog with two seek bars for header and body text size; setLayout(-1, -2) means
        // match-parent width and wrap-content height.
        fontSize?.setOnClickListener {
            val dialog = Dialog(this@Settings)
            dialog.setContentView(R.layout.dialog_fonts_change)
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.window?.setLayout(-1, -2)

            val header = dialog.findViewById<SeekBar>(R.id.seek_header)
            val body = dialog.findViewById<SeekBar>(R.id.seek_body)
            val header_progress = dialog.findViewById<TextView>(R.id.tv_header_progress)
            val body_progress = dialog.findViewById<TextView>(R.id.tv_body_progress)

            // Depends on the assignment made in onCreate before listeners were attached.
            val db:TinyDB = tinyDb!!
            // The stored sizes are loaded into the seek bars before their listeners are set, so
            // this initial load writes nothing back to TinyDB.
            header.progress = db.getInt("headerSize")
            body.progress = db.getInt("bodySize")
            header_progress.text = db.getInt("headerSize").toString()
            body_progress.text = db.getInt("bodySize").toString()

            headnum = db.getInt("headerSize")

            // Every progress step saves immediately. Dragging the header bar to 18, for example,
            // shows "18", sets headnum to 18 and stores headerSize = 18.
            header.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    header_progress.text = progress.toString()
                    headnum = progress
                    tinyDb?.putInt("headerSize", progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            // Saves bodySize on each step and updates its label the same way as the header bar.
            body.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    body_progress.text = progress.toString()
                    tinyDb?.putInt("bodySize", progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            dialog.show()
        }




        // Default the user type to student when none is stored
        val userType: String? = TinyDB(this).getString("USER_TYPE")

        // Both conditions must hold, so the "student" default is written only when
        // getString("USER_TYPE") returns null.
        if (userType.isNullOrEmpty()&& TinyDB(this).getString("USER_TYPE")==null) {
            TinyDB(this).putString("USER_TYPE","student")
        }

        // Restores the saved mode before the change listeners are attached, so this restore sends
        // no analytics event and does no write. If neither "RESUME" nor "CV" is stored, both
        // buttons keep their layout state.
        if (TinyDB(this).getString("CHOOSE_TYPE")=="RESUME"){
            change_setting_reume_rd!!.isChecked=true
            change_setting_cv_rd!!.isChecked=false

        }else if (TinyDB(this).getString("CHOOSE_TYPE")=="CV"){
            change_setting_reume_rd!!.isChecked=false
            change_setting_cv_rd!!.isChecked=true
        }

        // Only the checked state acts: it logs the choice and stores "RESUME". The call for a
        // button becoming unchecked writes nothing.
        change_setting_reume_rd!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    MyApplication.firbaseAnalaytics(this@Settings, "67", "SettingChangeResume")
                    TinyDB(this@Settings).putString("CHOOSE_TYPE","RESUME")

                }
            }

        })




        // Mirrors the resume button: it logs the choice and stores "CV" when checked.
        change_setting_cv_rd!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    MyApplication.firbaseAnalaytics(this@Settings, "68", "SettingChangeCV")
                    TinyDB(this@Settings).putString("CHOOSE_TYPE","CV")

                }
            }

        })
    }

    /**
     * Tints the three settings cards with the color resource for colorName. Any other key hits the
     * empty else branch and keeps the current tints. The !! dereferences need views() to have run
     * first.
     */
    fun checkColorTheme() {
        when (colorName) {
            "maroon" -> {

                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.redthemecolor))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.redthemecolor))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.redthemecolor))

            }
            "orange" -> {
                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orancethemecolor))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orancethemecolor))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.orancethemecolor))

            }
            "purple" -> {
                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.purple_700))

            }
            "yellow" -> {
                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.yellowthemecolor))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.yellowthemecolor))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.yellowthemecolor))

            }
            "grey" -> {
                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.greythemecolor))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.greythemecolor))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.greythemecolor))

            }
            "green" -> {
                colorScheme!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.greenthemecolor))

                fontSize!!.setCardBackgroundColor(ContextCompat.getColor(this, R.color.greenthemecolor))
                card_changesetting!!.setCardBackgroundColor(ContextCompat.getColor(this,R.color.greenthemecolor))

            }
            else -> {}

        }
    }

    /**
     * Maps a theme key to its style through the base setTheme; an unrecognized key keeps whatever
     * theme is already in effect.
     */
    fun checkTheme(which:String) {
        when (which) {
            "maroon" -> {
                super.setTheme(R.style.Theme_Red)

            }
            "orange" -> {
               super.setTheme(R.style.Theme_Orange)

            }
            "purple" -> {
                super.setTheme(R.style.Theme_TheBestTalreNix)

            }
            "yellow" -> {
               super.setTheme(R.style.Theme_Yellow)

            }
            "grey" -> {
               super.setTheme(R.style.Theme_Grey)

            }
            "green" -> {
                super.setTheme(R.style.Theme_Green)

            }
            else -> {

            }

        }
    }

    /**
     * Up navigation goes through onBackPressed, so it gets the same MainActivity launch and finish
     * before the base result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Starts MainActivity, then finishes this activity before handing the event to the base
     * implementation.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
        super.onBackPressed()
    }
}
