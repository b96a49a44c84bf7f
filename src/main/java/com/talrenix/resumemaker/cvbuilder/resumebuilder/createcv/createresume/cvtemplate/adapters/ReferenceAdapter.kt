package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.databinding.CustomReferenceLayoutBinding

import java.util.ArrayList

/**
 * Shows the reference entries of the CV and resume wizards as editable rows. list is
 * CurrentCvConstants.referenceList itself.
 */
class ReferenceAdapter(
    var mContext: Context,
    list: ArrayList<ReferenceEntity>
) :
    EditableRowsAdapter<ReferenceEntity, ReferenceAdapter.ViewHold>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomReferenceLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row.
        binding.etRefrenceName.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.referenceName = text
        })
        binding.etRefrenceDesignation.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.referenceDesignation = text
        })
        binding.etRefrenceDescription.addTextChangedListener(rowWatcher(holder) { item, text ->
            item.referenceDescription = text
        })

        // The position is read at click time, so the row removed is the one tapped.
        binding.ivDelete.setOnClickListener {
            atPosition(holder) { pos -> removeItem(pos) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val item = list[position]
        // The flag keeps the watchers quiet while the row is filled in.
        holder.isBinding = true
        // Labels are 1-based: position 0 shows "Reference 1".
        holder.binding.tvReferenceCount.text = "Reference ${position + 1}"
        setTextIfChanged(holder.binding.etRefrenceName, item.referenceName)
        setTextIfChanged(holder.binding.etRefrenceDesignation, item.referenceDesignation)
        setTextIfChanged(holder.binding.etRefrenceDescription, item.referenceDescription)
        holder.isBinding = false
    }

    class ViewHold(val binding: CustomReferenceLayoutBinding) : Row(binding.root)
}
