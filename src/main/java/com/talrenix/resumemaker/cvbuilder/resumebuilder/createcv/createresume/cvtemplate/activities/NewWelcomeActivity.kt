/*
 * Asks the user for a name on a view-binding layout, prefilling it from a "USERNAME" extra when
 * one is given. The Next button passes the typed text to AreYouActivity under the same key and
 * finishes this screen, so Back from there does not return here. Back on this screen closes every
 * activity in the task and ends the process.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.databinding.ActivityNewWelcomeBinding
import kotlin.system.exitProcess

class NewWelcomeActivity : AppCompatActivity() {
    var binding: ActivityNewWelcomeBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewWelcomeBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        window.statusBarColor =  ContextCompat.getColor(this@NewWelcomeActivity,R.color.spl)

        MyApplication.firbaseAnalaytics(this, "2", "NameScreen")



        // The field is prefilled only when the extra exists and is non-empty.
        if (intent.getStringExtra("USERNAME") != null && intent.getStringExtra("USERNAME")!!.isNotEmpty()) {

            binding!!.etWelcomeName.setText(intent.getStringExtra("USERNAME"))
        }
        binding!!.btnNextWelcome.setOnClickListener {

            val intent = Intent(this@NewWelcomeActivity, AreYouActivity::class.java)
            // The text is forwarded as typed, even when it is empty.
            startActivity(intent.putExtra("USERNAME", binding!!.etWelcomeName.text.toString()))
            finish()

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes this activity and the ones below it in the task, and
        // exitProcess(0) then stops the app process.
        finishAffinity()
        exitProcess(0)
    }
}
