/*
 * Binds a list of saved resume files to RecyclerView rows, each showing the file's name and
 * last-modified date with view, delete and share buttons. Every bind reads the stored app theme to
 * tint the three buttons. Every bind also wires click handlers that log an analytics event before
 * acting. View and share both turn the file path into a content URI through a FileProvider and
 * hand it to another app through a chooser. Delete asks for confirmation in a dialog, removes the
 * file and its list entry, and then refreshes the whole list.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedResumeFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess.FileModelClass
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * list is the adapter's own backing data and is changed in place by the delete handler, so the
 * caller's ArrayList loses the removed entries too.
 */
class SavedResumeAdapter(var mContext: Context, var list: ArrayList<FileModelClass>) :
    RecyclerView.Adapter<SavedResumeAdapter.ViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        return ViewHold(
            LayoutInflater.from(mContext).inflate(R.layout.custom_saved_resume_view, parent, false)
        )

    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {

        val fmc = list[position]
        // File.lastModified returns 0 when the file no longer exists, so a missing file shows the
        // epoch date rather than failing.
        val file = File(fmc.location)
        holder.tvName.text = list[holder.absoluteAdapterPosition].name
        holder.tvDate.text = (formatDate(file.lastModified()))

        var theme = TinyDB(mContext).getString("APP_THEME")!!

        // fall back to the default theme when no valid one is stored
        var selected_theme: String
        // Any stored value shorter than three characters, for example an empty string or "ab",
        // selects purple; longer values pass through unchanged to the when below.
        if (theme.length < 3) {
            selected_theme = "purple"
        } else {
            selected_theme = theme
        }



        holder.itemView.setOnClickListener {


        }
        holder.btnView.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                mContext,
                "78",
                "ViewSavedCVButtonAdapterClick"
            )

            openPdfFile(fmc)
        }
        holder.btnDelete.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                mContext,
                "79",
                "DeleteSavedCVButtonAdapterClick"
            )

            // A new dialog is built on each delete tap, and its transparent window background
            // leaves only the dialog_delete layout's own background visible.
            var dialogDel = Dialog(mContext, R.style.DialogStyle)
            dialogDel.setContentView(R.layout.dialog_delete)
            var dialogWindow: Window? = dialogDel.window
            if (dialogWindow != null) {
                dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialogDel.show()

            var btnNo = dialogDel.findViewById<AppCompatButton>(R.id.btn_no)
            var btnYes = dialogDel.findViewById<AppCompatButton>(R.id.btn_yes)

            btnNo.setOnClickListener { dialogDel.dismiss() }
            btnYes.setOnClickListener {

                // position was captured when this row was bound. The check skips the delete if the
                // list has since shrunk to that size or less, for example position 3 when only 3
                // items remain.
                if (position < list.size) {

                    var filenew = File(fmc.location)
                    filenew.delete()
                    list.removeAt(position)
                    // notifyDataSetChanged rebinds every visible row, so each row's handlers
                    // recapture their position after the removal shifts later items down by one.
                    notifyDataSetChanged()
                    dialogDel.dismiss()

                    // Only after the last item is removed is SavedResumeFragment.showEmptyDialog
                    // called.
                    if (list.size == 0) {

                        SavedResumeFragment.showEmptyDialog()

                    }


                }


            }


        }

        holder.btnShare.setOnClickListener {

            MyApplication.firbaseAnalaytics(mContext, "80", "ShareSavedCVButtonAdapterClick")


            val shareFile = File(fmc.location)




            // ACTION_SEND_MULTIPLE expects EXTRA_STREAM to be a list of URIs, so the single file
            // is wrapped in a one-element list.
            val fileUris = java.util.ArrayList<Uri>()
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under its configured paths, or getUriForFile throws.
            fileUris.add(
                FileProvider.getUriForFile(
                    mContext,
                    mContext.applicationInfo.packageName + ".FileProvider",
                    shareFile
                )
            )

            val shareIntent = Intent()
            // The read grant lets the receiving app open the content URI without needing storage
            // permissions of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE

            // A wildcard type lets any app that accepts streams appear in the chooser, not only
            // PDF handlers.
            shareIntent.type = "*/*"

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)


            mContext.startActivity(Intent.createChooser(shareIntent, "Share using"))


        }


        // A theme name of three or more characters that matches no branch leaves the buttons' tint
        // as it was. For a recycled row, that tint is whatever an earlier bind set.
        when (selected_theme) {

            "purple" -> {
                holder!!.btnShare!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.purple_700
                    )
                )
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.purple_700)
                )
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.purple_700)
                )


            }
            "yellow" -> {
                holder!!.btnShare!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.yellowthemecolor
                    )
                )
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                )
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                )


            }
            "orange" -> {
                holder!!.btnShare!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.orancethemecolor))
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.orancethemecolor))
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.orancethemecolor))
            }
            "grey" -> {
                holder!!.btnShare!!.setBackgroundTintList(ContextCompat.getColorStateList(mContext,
                    R.color.greythemecolor))
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext , R.color.greythemecolor))
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.greythemecolor))
            }
            "maroon" -> {
                holder!!.btnShare!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.redthemecolor
                    )
                )
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                )
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                )
            }

            "green" -> {
                holder!!.btnShare!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greenthemecolor
                    )
                )
                holder!!.btnView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                )
                holder!!.btnDelete!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                )
            }

        }


    }

    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * Looks up the row's views once when the holder is created, so every bind reuses them instead
     * of searching the hierarchy again.
     */
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView
        var tvDate:TextView
        var btnView:AppCompatButton
        var btnDelete:AppCompatButton
        var btnShare:AppCompatButton


        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvDate = itemView.findViewById(R.id.tv_date)
            btnView= itemView.findViewById(R.id.btn_view)
            btnDelete= itemView.findViewById(R.id.btn_delete)
            btnShare = itemView.findViewById(R.id.btn_share)

        }


    }

    /**
     * Uses the default date style of the device's default locale and drops the time of day, so two
     * timestamps from the same day give the same string.
     */
    fun formatDate(dateInMillis: Long): String {
        val date = Date(dateInMillis)
        val format = DateFormat.getDateInstance()
        return format.format(date)
    }

    fun openPdfFile(model: FileModelClass) {
        val file = File(model.location)

        val intent = Intent(Intent.ACTION_VIEW)

        // Uses the same package-name-plus-".FileProvider" authority form as the share handler, so
        // both rely on the same manifest declaration.
        val uri: Uri =

            FileProvider.getUriForFile(mContext, mContext.packageName + ".FileProvider", file)

        intent.setDataAndType(uri, "application/pdf")
        // Assigning flags replaces any earlier flags, so it must come before addFlags or the read
        // grant would be lost. NO_HISTORY keeps the viewer out of the back stack once the user
        // leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        val chooser =
            Intent.createChooser(intent, "Open File")
        // An ActivityNotFoundException is caught and ignored, so a failed launch leaves the screen
        // unchanged.
        try {
            mContext.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {

        }
    }

}
