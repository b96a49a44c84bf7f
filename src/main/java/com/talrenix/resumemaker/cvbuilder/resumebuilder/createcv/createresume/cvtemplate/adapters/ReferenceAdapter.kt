package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.databinding.CustomReferenceLayoutBinding

import java.util.ArrayList

/**
 * Shows the reference entries of the CV and resume wizards as editable rows. list is the caller's ArrayList
 * itself (CurrentCvConstants.referenceList), so text typed in a row and removeItem change the
 * caller's data too.
 */
class ReferenceAdapter(
    var mContext: Context,
    var list: ArrayList<ReferenceEntity>
) :
    RecyclerView.Adapter<ReferenceAdapter.ViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val binding = CustomReferenceLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = ViewHold(binding)

        // The watchers are added once per row. They read the holder's position when the text
        // changes, and ignore the setText calls made while binding, so a recycled row never
        // writes one entry's text into another.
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
        // Labels are 1-based: position 0 shows "Reference 1".
        holder.binding.tvReferenceCount.text = "Reference ${position + 1}"
        setTextIfChanged(holder.binding.etRefrenceName, item.referenceName)
        setTextIfChanged(holder.binding.etRefrenceDesignation, item.referenceDesignation)
        setTextIfChanged(holder.binding.etRefrenceDescription, item.referenceDescription)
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
    private fun rowWatcher(holder: ViewHold, update: (ReferenceEntity, String) -> Unit): TextWatcher {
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

    class ViewHold(val binding: CustomReferenceLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        // True while onBindViewHolder fills the row in.
        var isBinding: Boolean = false
    }
}
