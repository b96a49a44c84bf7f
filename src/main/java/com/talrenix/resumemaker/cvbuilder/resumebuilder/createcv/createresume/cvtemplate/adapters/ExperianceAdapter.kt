package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.databinding.CustomExperianceLayoutBinding

import java.util.ArrayList

/**
 * Shows the experience entries of the CV and resume wizards as editable rows. list is the caller's ArrayList
 * itself (CurrentCvConstants.experianceList), so text typed in a row and removeItem change the
 * caller's data too. Date taps and the "currently working here" checkbox are passed to
 * dateItemClick as "join", "end", "work" and "nowork"; the fragment changes the entry and
 * notifies this adapter.
 */
class ExperianceAdapter(
    var mContext: Context,
    var list: ArrayList<ExperianceEntity>,
    var dateItemClick: DateItemClick
) :
    RecyclerView.Adapter<ExperianceAdapter.ViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomExperianceLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row. They read the holder's position when the text
        // changes, and ignore the setText calls made while binding, so a recycled row never
        // writes one entry's text into another.
        binding.etOrganizationName.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.organizationName = text
        })
        binding.etDesignation.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.designation = text
        })
        binding.etJobDescription.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.jobDescription = text
        })

        // Positions are read at click time, so the callback gets the row's current place in the
        // list.
        binding.tvJoiningDate.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                dateItemClick.onItemClick(pos, "join")
            }
        }
        binding.tvEndDate.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                dateItemClick.onItemClick(pos, "end")
            }
        }
        // "work" makes the end date "Present", "nowork" resets it to the "End Date" placeholder.
        binding.chkCurrentlyWorkHere.setOnCheckedChangeListener { _, isChecked ->
            if (holder.isBinding) return@setOnCheckedChangeListener
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < list.size) {
                dateItemClick.onItemClick(pos, if (isChecked) "work" else "nowork")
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
        // The flag keeps the watchers and the checkbox listener quiet while the row is filled in.
        holder.isBinding = true
        // Labels are 1-based: position 0 shows "Experience 1".
        holder.binding.itemTvExperianceCount.text = "Experience ${position + 1}"
        setTextIfChanged(holder.binding.etOrganizationName, item.organizationName)
        setTextIfChanged(holder.binding.etDesignation, item.designation)
        setTextIfChanged(holder.binding.etJobDescription, item.jobDescription)
        showDate(holder, holder.binding.tvJoiningDate, item.joiningDate, "Joining Date")
        showDate(holder, holder.binding.tvEndDate, item.endDate, "End Date")
        holder.binding.chkCurrentlyWorkHere.isChecked = item.endDate == "Present"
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
    private fun rowWatcher(holder: ViewHold, update: (ExperianceEntity, String) -> Unit): TextWatcher {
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

    /** A date still holding its placeholder text is shown grey, like the fragment's entry card. */
    private fun showDate(holder: ViewHold, textView: TextView, value: String?, placeholder: String) {
        if (value.isNullOrEmpty() || value == placeholder) {
            textView.text = placeholder
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        } else {
            textView.text = value
            textView.setTextColor(holder.dateColors)
        }
    }

    class ViewHold(val binding: CustomExperianceLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        // True while onBindViewHolder fills the row in.
        var isBinding: Boolean = false
        // The layout's own date colour, restored when a real date replaces the placeholder.
        val dateColors: ColorStateList = binding.tvJoiningDate.textColors
    }
}
