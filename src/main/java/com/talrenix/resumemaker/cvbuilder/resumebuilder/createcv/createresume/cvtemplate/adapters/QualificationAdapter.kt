package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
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
    list: ArrayList<QualificationEntity>,
    var dateItemClick: DateItemClick
) :
    EditableRowsAdapter<QualificationEntity, QualificationAdapter.ViewHold>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomQualificationLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row.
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
            atPosition(holder) { pos -> dateItemClick.onItemClick(pos, "completion") }
        }
        binding.ivDelete.setOnClickListener {
            atPosition(holder) { pos -> removeItem(pos) }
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
        showDate(holder.binding.tvCompletionDate, item.completionDate, "Completion Date", holder.dateColors)
        holder.isBinding = false
    }

    class ViewHold(val binding: CustomQualificationLayoutBinding) : Row(binding.root) {
        // The layout's own date colour, restored when a real date replaces the placeholder.
        val dateColors: ColorStateList = binding.tvCompletionDate.textColors
    }
}
