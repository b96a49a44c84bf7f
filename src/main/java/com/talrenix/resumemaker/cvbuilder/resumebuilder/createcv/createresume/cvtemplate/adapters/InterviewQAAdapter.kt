/*
 * Shows interview question-and-answer entries in a RecyclerView, one inflated row per item, with
 * each question numbered from 1. A tap on a row's card or on its open button goes to the same
 * callback with the row's adapter position, and the host decides what that opens. The list is kept
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.InterviewQAModel

import java.util.ArrayList

class InterviewQAAdapter(
    var mContext: Context,
    var list: ArrayList<InterviewQAModel>,
    val onclick: RecyclerViewClick,
) :
    RecyclerView.Adapter<InterviewQAAdapter.ViewHold>() {
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tv_question)
        val tvAnswer: TextView = itemView.findViewById(R.id.tv_answer)
        val card: CardView = itemView.findViewById(R.id.card)
        val btnOpen: AppCompatButton = itemView.findViewById(R.id.btn_open)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        return ViewHold(
            LayoutInflater.from(mContext).inflate(R.layout.custom_interview_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val currentModel = list[holder.absoluteAdapterPosition]

        // Numbering starts at 1: the item at position 0 shows as "1) " followed by its question.
        holder.tvQuestion.text = "${holder.absoluteAdapterPosition + 1}) ${currentModel.question}"
        holder.tvAnswer.text = currentModel.answer.toString()

        // The position is read when the tap happens, not captured at bind time, so the callback
        // gets the row's position at that moment.
        holder.card.setOnClickListener {
            onclick.onClickIntem(holder.absoluteAdapterPosition)
        }
        // This sends the same callback and position as the card tap, so both controls lead to the
        // same result.
        holder.btnOpen.setOnClickListener {
            onclick.onClickIntem(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
