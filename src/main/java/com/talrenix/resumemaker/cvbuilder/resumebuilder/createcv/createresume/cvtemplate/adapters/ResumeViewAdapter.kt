/*
 * Shows template preview images in a RecyclerView, one image per CvModel, loaded with Glide from
 * each model's templatePicture. A placeholder drawable shows until the image loads, and rows have
 * no click handling.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel

import java.util.ArrayList

class ResumeViewAdapter(var mContext: Context, var list: ArrayList<CvModel>): RecyclerView.Adapter<ResumeViewAdapter.ViewHold>() {
    class ViewHold(itemView: View): RecyclerView.ViewHolder(itemView){
        val templateImage: ImageView = itemView.findViewById(R.id.iv_template_image)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        return ViewHold(
            LayoutInflater.from(mContext).inflate(R.layout.custom_resume_view,parent,false)
        )
    }

    /**
     * Calling into on a recycled ImageView replaces that view's earlier Glide request, so a reused
     * row shows the placeholder and then only the current item's picture.
     */
    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        Glide.with(mContext).load(list[position].templatePicture)
            .placeholder(R.drawable.cv_placeholder).into(holder.templateImage)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
