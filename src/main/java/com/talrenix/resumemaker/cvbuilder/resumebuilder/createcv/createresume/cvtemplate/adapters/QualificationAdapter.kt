package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.talrenix.resumemaker.databinding.CustomQualificationLayoutBinding

import java.util.ArrayList

/**
 * Shows the qualification entries of the CV and resume wizards as editable rows. list is the caller's
 * ArrayList itself (CurrentCvConstants.qualificationList), so text typed in a row and removeItem
 * change the caller's data too. A tap on the completion date is passed to dateItemClick with the
 * key "completion"; the fragment picks the date, stores it and notifies this adapter.
 */
class QualificationAdapter(
    var mContext: Context,
    var list: ArrayList<QualificationEntity>,
    var dateItemClick: DateItemClick
) :
    RecyclerView.Adapter<QualificationAdapter.ViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomQualificationLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row. They read the holder's position when the text
        // changes, and ignore the setText calls made while binding, so a recycled row never
        // writes one entry's text into another.
        binding.etSchoolName.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.schoolName = text
        })
        binding.etTitle.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.degreeTitle = text
        })
        binding.etScore.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.scores = text
        })

        // The position is read at click time, so the callback gets the row's current place in the
        // list.
        binding.tvCompletionDate.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                dateItemClick.onItemClick(pos, "completion")
            }
        }
        binding.ivDelete.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                removeItem(pos)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val item = list[position]
        // The flag keeps the watchers quiet while the row is filled in.
        holder.isBinding = true
        // Labels are 1-based: position 0 shows "Qualification 1".
        holder.binding.tvQualificationCount.text = "Qualification ${position + 1}"
        setTextIfChanged(holder.binding.etSchoolName, item.schoolName)
        setTextIfChanged(holder.binding.etTitle, item.degreeTitle)
        setTextIfChanged(holder.binding.etScore, item.scores)
        // A date still holding its placeholder text is shown grey, like the fragment's entry card.
        if (item.completionDate.isNullOrEmpty() || item.completionDate == "Completion Date") {
            holder.binding.tvCompletionDate.text = "Completion Date"
            holder.binding.tvCompletionDate.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        } else {
            holder.binding.tvCompletionDate.text = item.completionDate
            holder.binding.tvCompletionDate.setTextColor(holder.dateColors)
        }
        holder.isBinding = false
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rows below the removed one move up, so they are rebound to refresh their numbered labels.
        notifyItemRangeChanged(position, list.size - position)
    }

    /**
     * Copies the text of one field into the entry at the holder's current position. Changes made
     * while the row is being bound, or after it has left the list, are ignored.
     */
    private fun rowWatcher(holder: ViewHold, update: (QualificationEntity, String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (holder.isBinding) return
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                    update(list[pos], s?.toString() ?: "")
                }
            }
        }
    }

    /** Skips setText when the field already shows the value, so the cursor stays put. */
    private fun setTextIfChanged(editText: EditText, value: String?) {
        val text = value ?: ""
        if (editText.text.toString() != text) {
            editText.setText(text)
        }
    }

    class ViewHold(val binding: CustomQualificationLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        // True while onBindViewHolder fills the row in.
        var isBinding: Boolean = false
        // The layout's own date colour, restored when a real date replaces the placeholder.
        val dateColors: ColorStateList = binding.tvCompletionDate.textColors
    }
}
