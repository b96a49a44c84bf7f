/*
 * Shows the question-and-answer list held in MyApplication.qAList as a vertical RecyclerView, and
 * opens a detail dialog when a row is tapped. onCreate reads the stored theme name and applies it
 * before the layout is inflated, then views() wires the adapter and passes this activity in as the
 * RecyclerViewClick callback. The adapter reports taps back through onClickIntem with a row
 * position, which indexes the same shared list. From the dialog, the user can dismiss it or share
 * the question and answer as plain text. Analytics events are logged when the screen opens and
 * when share is tapped.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.InterviewQAAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB

class InterviewQuestions : AppCompatActivity(), RecyclerViewClick {

    var rvInterviewQA: RecyclerView? = null
    var interviewQAAdapter: InterviewQAAdapter? = null
    var tinyDb: TinyDB? = null
    var colorName: String = "purple"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setting theme
        colorName = TinyDB(this).getString("APP_THEME")!!
        // Names shorter than three characters fall back to "purple". Any other unrecognised name
        // matches no branch in checkTheme, so the activity keeps its default theme.
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // The theme has to be set before setContentView, so the inflated views pick up its
        // attributes.
        checkTheme(colorName)
        setContentView(R.layout.activity_interview_questions)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Interview Q/A"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.toolbar_back)
        views()

        MyApplication.firbaseAnalaytics(this, "60", "InterviewQuestionScreen")

    }

    private fun views() {
        rvInterviewQA = findViewById(R.id.rv_interviewqa)
        rvInterviewQA?.layoutManager = LinearLayoutManager(this@InterviewQuestions, RecyclerView.VERTICAL, false)
        // The !! throws if qAList was never filled before this screen opens. The adapter and
        // onClickIntem both read this one list, so row positions match its indexes.
        interviewQAAdapter = InterviewQAAdapter(this@InterviewQuestions, MyApplication.qAList!!, this)
        rvInterviewQA?.adapter = interviewQAAdapter


    }

    override fun onClickIntem(position: Int) {
        val dialog = Dialog(this@InterviewQuestions)
        dialog.setContentView(R.layout.dialog_question_detail)
        val tvQuestion = dialog.findViewById<TextView>(R.id.tv_question)
        val tvAnswer = dialog.findViewById<TextView>(R.id.tv_answer)
        val btnOk = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val iv_share = dialog.findViewById<ImageView>(R.id.iv_share)
        // The dialog fills the screen width, and its height wraps its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The position is zero-based and the label is one-based, so position 0 is shown as "1) "
        // followed by the question.
        tvQuestion.text = "${(position + 1)}) ${MyApplication.qAList?.get(position)?.question}"
        tvAnswer.text = "${MyApplication.qAList?.get(position)?.answer}"
        // The share text is built once when the dialog opens, and the share click listener reuses
        // it.
        var allData = "Question: ${MyApplication.qAList?.get(position)?.question}\n" +
                "\n"+"Answer:\n "+"${MyApplication.qAList?.get(position)?.answer}"

        btnOk.setOnClickListener {
            dialog.dismiss()
        }



        iv_share.setOnClickListener {

            MyApplication.firbaseAnalaytics(this, "61", "InterviewQuestionShareButton")

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Cv Maker")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "$allData"
            )
            startActivity(Intent.createChooser(shareIntent, "Sharing Option"))
        }



        dialog.show()
    }
    /**
     * Goes back through onBackPressed and then returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Themes are matched by exact lowercase name. "maroon" maps to the Red style, and any other
     * string leaves the theme unchanged.
     */
    fun checkTheme(which: String) {
        when (which) {
            "purple" -> super.setTheme(R.style.Theme_TheBestTalreNix)
            "green" -> super.setTheme(R.style.Theme_Green)
            "orange" -> super.setTheme(R.style.Theme_Orange)
            "maroon" -> super.setTheme(R.style.Theme_Red)
            "grey" -> super.setTheme(R.style.Theme_Grey)
            "yellow" -> super.setTheme(R.style.Theme_Yellow)
        }
    }

}
