/*
 * Shows the CV templates in a RecyclerView, with each row's name and picture, and highlights one
 * row with a selected background chosen by colorName. The shared index field ties binding to
 * clicks: onBindViewHolder draws the highlight only on the row at index. A tap reports its
 * position through RecyclerViewClick, moves index to that row and rebinds every row.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel

import java.util.ArrayList

class CvTemplateAdapter(
    var mContext: Context,
    var list: ArrayList<CvModel>,
    var onclick: RecyclerViewClick, var colorName: String
) :
    RecyclerView.Adapter<CvTemplateAdapter.ViewHold>() {

    /**
     * Position of the highlighted row; it starts at 0, so the first template shows as selected
     * before any tap.
     */
    var index = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.custom_template_view, parent, false)
        return ViewHold(view)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val model = list[position]
        holder.tvTemplateName.text = model.templateName.toString()
        // Glide loads the picture asynchronously into the row's image view, so it may appear after
        // the text.
        Glide.with(mContext).load(model.templatePicture).into(holder.ivTemplateImage)


        if (index == position) {

            // Only these six colour names set a drawable; any other value sets no background in
            // this branch.
            when (colorName) {
                "maroon" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_red
                )

                "orange" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_orange
                )

                "purple" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_purple
                )

                "yellow" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_yellow
                )

                "grey" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_gray
                )

                "green" -> holder.clWhole.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_cv_bg_green
                )
            }
        } else {
            // Rows are recycled, so the background must be cleared here, or a reused view could
            // keep the highlight from an earlier position.
            holder.clWhole.background = null
        }

        // The position is captured at bind time. For example, tapping row 3 calls onClickIntem(3)
        // and sets index to 3, then the full refresh rebinds row 3 with the drawable and the old
        // row 0 with null.
        holder.clWhole.setOnClickListener {
            onclick.onClickIntem(position)
            index = position
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int = list.size

    /**
     * Looks up the three child views once per inflated row so binding can reuse them.
     */
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTemplateName: TextView = itemView.findViewById(R.id.tv_template_name)
        var ivTemplateImage: ImageView = itemView.findViewById(R.id.iv_template_image)
        var clWhole: ConstraintLayout = itemView.findViewById(R.id.cl_whole)
    }
}
