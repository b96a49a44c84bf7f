/*
 * Binds a list of saved résumé files into RecyclerView rows, each showing the file's name and
 * last-modified date, with buttons to view, delete or share the file. Every button listener works
 * from the FileModelClass captured when the row was bound. View and share turn the file's location
 * into a content URI through the FileProvider authority (package name plus ".FileProvider") and
 * hand it to another app with read permission. Delete removes the file on disk and its entry from
 * the list, rebinds all rows, and calls SavedCVFragment.showEmptyDialog once the list is empty.
 * Button tint follows the theme name stored in TinyDB under "APP_THEME".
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedCVFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess.FileModelClass

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The adapter keeps the caller's list and removes entries from it in place on delete, so the
 * caller's list shrinks as well.
 */
class SavedCvsAdapter(
    var mContext: Context,
    var list: ArrayList<FileModelClass>
) : RecyclerView.Adapter<SavedCvsAdapter.ViewHold>() {

    /**
     * Looks up the five child views once per inflated row, so rebinding a recycled row does not
     * search the view hierarchy again.
     */
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)
        var btnView: AppCompatButton = itemView.findViewById(R.id.btn_view)
        var btnDelete: AppCompatButton = itemView.findViewById(R.id.btn_delete)
        var btnShare: AppCompatButton = itemView.findViewById(R.id.btn_share)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        val v = LayoutInflater.from(mContext).inflate(R.layout.custom_saved_resume_view, parent, false)
        return ViewHold(v)
    }

    /**
     * Every click listener is installed again on each bind, because holders are recycled across
     * positions and old listeners would still point at a previous file.
     */
    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        val fmc = list[position]
        val getPath = fmc.location

        val file = File(getPath)
        // lastModified returns 0 when the file is missing or unreadable, so such a row shows the
        // epoch date.
        val lastModified = file.lastModified()
        val date = formatDate(lastModified)

        // During a normal bind absoluteAdapterPosition equals position, so this reads the same
        // entry as fmc.
        holder.tvName.text = list[holder.absoluteAdapterPosition].name
        holder.tvDate.text = date

        // Stored values shorter than three characters fall back to "purple". A longer value that
        // matches no branch of the when below leaves the buttons' existing tint unchanged.
        var themeColor = TinyDB(mContext).getString("APP_THEME")!!
        if (themeColor.length < 3) {
            themeColor = "purple"
        }
        // Setting an empty listener makes the row clickable, so taps on it are consumed without
        // any action.
        holder.itemView.setOnClickListener {  }
        holder.btnView.setOnClickListener{

            MyApplication.firbaseAnalaytics(mContext,"75","ViewSavedCVButtonAdapterClick")

            openPdfFile(fmc)
        }

        holder.btnDelete.setOnClickListener{

            MyApplication.firbaseAnalaytics(mContext,"76","DeleteSavedCVButtonAdapterClick")

            // The transparent window background lets only the dialog_delete layout's own shape
            // show.
            val dialog = Dialog(mContext, R.style.DialogStyle)
            dialog.setContentView(R.layout.dialog_delete)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            val btnNo = dialog.findViewById<AppCompatButton>(R.id.btn_no)
            val btnYes = dialog.findViewById<AppCompatButton>(R.id.btn_yes)

            btnNo.setOnClickListener {
                dialog.dismiss()
            }

            btnYes.setOnClickListener {
                // Compares the position captured at bind time with the current list size. If that
                // position is past the end, nothing is deleted and the dialog stays open.
                if (position < list.size ) {
                    val filePath=fmc.location
                    val file = File(filePath)
                    // The Boolean returned by delete is not checked, so the entry leaves the list
                    // whether or not the file was removed.
                    file.delete()

                    list.removeAt(position)
                    // Rebinding every row gives the remaining rows listeners that hold their new,
                    // shifted positions.
                    notifyDataSetChanged()
                    dialog.dismiss()

                    if(list.size==0)
                    {
                        SavedCVFragment.showEmptyDialog()
                    }
                }
            }

        }

        holder.btnShare.setOnClickListener() {

            MyApplication.firbaseAnalaytics(mContext,"77","ShareSavedCVButtonAdapterClick")

            val file1 = File(fmc.location)
            // ACTION_SEND_MULTIPLE expects an ArrayList of Uri in EXTRA_STREAM, so the single file
            // is wrapped in a one-element list.
            val files: ArrayList<Uri> = ArrayList<Uri>()
            val path =
                FileProvider.getUriForFile(
                    mContext,
                    mContext.applicationInfo.packageName + ".FileProvider",
                    file1
                )
            files.add(path)
            val intent = Intent()
            // Grants the receiving app temporary read access to the content URI, which it could
            // not otherwise open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_SEND_MULTIPLE
            // The wildcard MIME type lets any app that accepts shared streams appear in the
            // chooser.
            intent.type = "*/*"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            mContext.startActivity(Intent.createChooser(intent, "Share using"))
        }

        // Maps six theme names to colour resources and gives all three buttons the same tint.
        when (themeColor) {
            "purple" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.purple_700)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.purple_700)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.purple_700)
            }
            "orange" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
            }
            "grey" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
            }
            "maroon" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
            }
            "yellow" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
            }
            "green" -> {
                holder.btnShare.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                holder.btnView.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                holder.btnDelete.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Formats the millisecond timestamp with the default locale's default date style, without the
     * time of day.
     */
    fun formatDate(dateInMillis: Long): String {
        val date = Date(dateInMillis)
        return DateFormat.getDateInstance().format(date)
    }

    /**
     * Asks a viewer to open the file as application/pdf, whatever its extension. The flags
     * assignment replaces any flags set before it, and the read grant is then added on top. If no
     * app can handle the intent, ActivityNotFoundException is caught and nothing happens.
     */
    fun openPdfFile(model:FileModelClass) {
        val pdf = File(model.location)
        val intent = Intent(Intent.ACTION_VIEW)
        val path: Uri = FileProvider.getUriForFile(
            mContext,
            mContext.getPackageName() + ".FileProvider",
            pdf
        )
        intent.setDataAndType(path,  "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, path)
        // The chooser makes the user pick a viewer each time instead of going straight to a
        // default app.
        val chooser = Intent.createChooser(intent, "Open File")
        try {
            mContext.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
