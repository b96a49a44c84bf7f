package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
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
    list: ArrayList<ExperianceEntity>,
    var dateItemClick: DateItemClick
) :
    EditableRowsAdapter<ExperianceEntity, ExperianceAdapter.ViewHold>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomExperianceLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row.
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
            atPosition(holder) { pos -> dateItemClick.onItemClick(pos, "join") }
        }
        binding.tvEndDate.setOnClickListener {
            atPosition(holder) { pos -> dateItemClick.onItemClick(pos, "end") }
        }
        // "work" makes the end date "Present", "nowork" resets it to the "End Date" placeholder.
        binding.chkCurrentlyWorkHere.setOnCheckedChangeListener { _, isChecked ->
            if (holder.isBinding) return@setOnCheckedChangeListener
            atPosition(holder) { pos -> dateItemClick.onItemClick(pos, if (isChecked) "work" else "nowork") }
        }
        binding.ivDelete.setOnClickListener {
            atPosition(holder) { pos -> removeItem(pos) }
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
        showDate(holder.binding.tvJoiningDate, item.joiningDate, "Joining Date", holder.dateColors)
        showDate(holder.binding.tvEndDate, item.endDate, "End Date", holder.dateColors)
        holder.binding.chkCurrentlyWorkHere.isChecked = item.endDate == "Present"
        holder.isBinding = false
    }

    class ViewHold(val binding: CustomExperianceLayoutBinding) : Row(binding.root) {
        // The layout's own date colour, restored when a real date replaces the placeholder.
        val dateColors: ColorStateList = binding.tvJoiningDate.textColors
    }
}
