/*
 * Lists achievement entries in a RecyclerView, labelling each row with a 1-based ordinal and the
 * entry text. Rows can be deleted in place or handed back for editing. Deletion mutates the
 * ArrayList passed in by the caller, so the caller and this adapter share that list. Edit taps go
 * to the supplied RecyclerViewClick with the row's position.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity

import java.util.ArrayList

class AchivementsAdapter(var mContext:Context,
                         var list: ArrayList<AchievementEntity>,
                         var clickPosition:RecyclerViewClick
) :
    RecyclerView.Adapter<AchivementsAdapter.ViewHold>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.custom_skill_layout, parent, false)
        return ViewHold(view)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        // The label is position plus one, so index 0 shows "Achievement 1".
        holder.tvSkillsCount.text="Achievement ${position + 1}"
        holder.tvSkillName.text=list[position].acheivement.toString()
        holder.ivDelete.setOnClickListener {
            // The position is read at click time because earlier removals shift rows; NO_POSITION
            // means the holder no longer represents an item, so the tap is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                removeItem(currentPosition)
            }
        }
        holder.ivEdit.setOnClickListener {
            clickPosition.onClickIntem(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * After removeAt, rows from position onward are rebound so their ordinal labels move down. For
     * example, deleting index 1 of three items relabels the former third row as "Achievement 2".
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size) // Update data for other items after removal
    }

    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSkillsCount: TextView =itemView.findViewById(R.id.tv_skill_count)
        var tvSkillName: TextView =itemView.findViewById(R.id.tv_skill_name)
        var ivEdit: ImageView =itemView.findViewById(R.id.iv_edit)
        var ivDelete: ImageView =itemView.findViewById(R.id.iv_delete)
    }


}
