/*
 * Shows template preview images for a list of CvModel entries, loading each templatePicture with
 * Glide and showing a placeholder drawable until the image arrives. Taps are reported by adapter
 * position to the supplied RecyclerViewClick, which resolves the choice against its own data. Only
 * one view type and one image per row are used.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel

import java.util.ArrayList

class ChooseResumeViewAdapter(
var mContext:Context,
var list: ArrayList<CvModel>,
var recyclerViewClick: RecyclerViewClick

) : RecyclerView.Adapter<ChooseResumeViewAdapter.ViewHold>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.chs_resume_layout, parent, false)
        return ViewHold(view)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        // Holders are reused, so each bind starts a new Glide load into the same ImageView, which
        // replaces the request from the row previously shown there.
        Glide.with(mContext).load(list[position].templatePicture)
            .placeholder(R.drawable.cv_placeholder).into(holder.templateImage)
        // The reported position is the one captured when this row was bound.
        holder.itemView.setOnClickListener {
            recyclerViewClick.onClickIntem(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val templateImage:ImageView=itemView.findViewById(R.id.iv_template_image)
    }
}
