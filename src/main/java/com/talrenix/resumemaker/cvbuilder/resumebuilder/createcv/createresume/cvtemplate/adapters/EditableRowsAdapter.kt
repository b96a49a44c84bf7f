package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R

import java.util.ArrayList

/**
 * Rows of a wizard list whose fields write back into the caller's own ArrayList, so text typed in
 * a row and removeItem change the caller's data too.
 */
abstract class EditableRowsAdapter<T, VH : EditableRowsAdapter.Row>(var list: ArrayList<T>) :
    RecyclerView.Adapter<VH>() {

    abstract class Row(view: View) : RecyclerView.ViewHolder(view) {
        // True while onBindViewHolder fills the row in.
        var isBinding: Boolean = false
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

    /** Runs [action] with the row's position at the time of the tap, unless the row left the list. */
    protected fun atPosition(holder: Row, action: (Int) -> Unit) {
        val pos = holder.adapterPosition
        if (pos != RecyclerView.NO_POSITION && pos < list.size) {
            action(pos)
        }
    }

    /**
     * Copies the text of one field into the entry at the holder's current position. Changes made
     * while the row is being bound, or after it has left the list, are ignored, so a recycled row
     * never writes one entry's text into another.
     */
    protected fun rowWatcher(holder: Row, update: (T, String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!holder.isBinding) atPosition(holder) { update(list[it], s?.toString() ?: "") }
            }
        }
    }

    /** Skips setText when the field already shows the value, so the cursor stays put. */
    protected fun setTextIfChanged(editText: EditText, value: String?) {
        val text = value ?: ""
        if (editText.text.toString() != text) {
            editText.setText(text)
        }
    }

    /**
     * A date still holding its placeholder text is shown grey, like the fragment's entry card;
     * a real date gets the layout's own [dateColors].
     */
    protected fun showDate(textView: TextView, value: String?, placeholder: String, dateColors: ColorStateList) {
        if (value.isNullOrEmpty() || value == placeholder) {
            textView.text = placeholder
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.grey))
        } else {
            textView.text = value
            textView.setTextColor(dateColors)
        }
    }
}
