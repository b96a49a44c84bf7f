/*
 * Lists saved resumes, one PersonalInfoEntity per row, showing the name and an optional Base64
 * profile picture, and tints each row's three buttons from the "APP_THEME" string stored in
 * TinyDB. Edit copies the chosen person into CurrentCvConstants, observes that user's eight
 * section queries from AppDatabase so the matching CurrentCvConstants lists are replaced, and then
 * starts ChooseActivity with the extra "activity" set to "editresume". View passes the row
 * position to the RecyclerViewClick callback, and Delete asks for confirmation in a dialog before
 * calling GlobalFunction.deleteRecord with the user's id. The LiveData observed by the latest edit
 * is kept in sectionData, so the next edit can detach it first. mContext must be an activity,
 * because editCv casts it to LifecycleOwner and AppCompatActivity.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Holds the caller's ArrayList by reference rather than copying it, so changes the caller makes to
 * that list show here after the adapter is notified.
 */
class EditResumesAdapter : RecyclerView.Adapter<EditResumesAdapter.ViewHold> {
    /**
     * Used to inflate rows, read TinyDB, build the delete dialog and start activities; editCv also
     * casts it to an activity's lifecycle, so any other Context type fails there with a
     * ClassCastException.
     */
    private var mContext: Context
    private var list = ArrayList<PersonalInfoEntity>()
    private var database: AppDatabase
    private var click: RecyclerViewClick
    /**
     * Starts empty; after each editCv it holds exactly the eight section queries whose observers
     * that call registered, so the following call can remove them.
     */
    private val sectionData = ArrayList<LiveData<*>>()

    constructor(
        mContext: Context,
        list: ArrayList<PersonalInfoEntity>,
        database: AppDatabase,
        click: RecyclerViewClick
    ) {
        this.mContext = mContext
        this.list = list
        this.database = database
        this.click = click

    }


    /**
     * Looks up each child view once per inflated row, so binding a recycled row only updates these
     * references.
     */
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var ivProfile: CircleImageView = itemView.findViewById(R.id.iv_profile)
        /**
         * Captured when the holder is built, before any bitmap is set, so it is the drawable from
         * the layout; onBindViewHolder restores it so a recycled row does not keep the previous
         * person's photo.
         */
        val defaultProfile = ivProfile.drawable
        var singleRow: ConstraintLayout = itemView.findViewById(R.id.single_row)
        var btnEdit: AppCompatButton = itemView.findViewById(R.id.btn_edit)
        var btnView: AppCompatButton = itemView.findViewById(R.id.btn_view)
        var btnDelete: AppCompatButton = itemView.findViewById(R.id.btn_delete)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the row's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditResumesAdapter.ViewHold {
        var view = LayoutInflater.from(mContext).inflate(
            R.layout.custom_edit_cvs_layout, parent, false
        )
        return ViewHold(view)
    }

    /**
     * Each bind sets the name and picture, installs fresh click listeners that capture this item
     * and position, and applies the theme tint, so every visible row reflects the current list
     * entry.
     */
    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        var item: PersonalInfoEntity = list.get(position)
        holder.tvName.setText(item.fullname)
        // The theme is read from TinyDB on every bind, so a theme change applies to rows as they
        // are rebound.
        var theme: String = TinyDB(mContext).getString("APP_THEME")!!

        // Any value under three characters falls back to purple; an empty stored value, for
        // example, gives "purple" and the purple_700 tint below.
        if (theme.length < 3) {
            theme = "purple"
        }
        // Edit passes the code "72" and an event name to MyApplication.firbaseAnalaytics before
        // loading this row's data through editCv.
        holder.btnEdit.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                mContext,
                "72",
                "EditResumeButtonAdapterClick"
            )
            editCv(item)
        }

        // Only strings longer than 50 characters are treated as an encoded picture. If the string
        // is shorter or decodes to null, the image view shows the layout's default image.
        holder.ivProfile.setImageDrawable(holder.defaultProfile)
        if (item.userProfilePicture.length > 50) {
            var bitmap = GlobalFunction.convertBase64toBitmap(item.userProfilePicture)
            if (bitmap != null) {
                holder.ivProfile.setImageBitmap(
                    GlobalFunction.convertBase64toBitmap(
                        item.userProfilePicture
                    )
                )
            }
        }



        holder.singleRow.setOnClickListener {


        }
        // View reports only the bound position through the callback; whatever is opened for that
        // position is decided by the RecyclerViewClick implementation.
        holder.btnView.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                mContext,
                "73",
                "ViewResumeButtonAdapterClick"
            )
            click.onClickIntem(position)
        }
        // Delete passes "74" to the same call and then builds a new confirmation dialog on every
        // tap.
        holder.btnDelete.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                mContext,
                "74",
                "DeleteResumeButtonAdapterClick"
            )

            // Any exception while creating, showing or wiring the dialog is printed and otherwise
            // ignored, so the tap then has no further effect.
            try {
                val dialog = Dialog(mContext, R.style.DialogStyle)
                dialog.setContentView(R.layout.dialog_delete)
                dialog.window
                    ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val btnNo: AppCompatButton = dialog.findViewById(R.id.btn_no)
                val btnYes: AppCompatButton = dialog.findViewById(R.id.btn_yes)
                // Choosing No only closes the dialog; nothing is deleted.
                btnNo.setOnClickListener { dialog.dismiss() }
                btnYes.setOnClickListener {
                    // Deletion goes by userId; this adapter's own list is not modified here, so
                    // any change to the displayed rows has to come from whoever supplies and
                    // updates that list.
                    GlobalFunction.deleteRecord(item.userId)

                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        // Maps the theme name to one color resource and applies it to all three buttons; a name of
        // three or more characters that matches no branch, such as "blue", leaves the buttons'
        // tint unchanged by this bind.
        when (theme) {

            "purple" -> {
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.purple_700
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.purple_700
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.purple_700
                    )
                )
            }

            "green" -> {
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greenthemecolor
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greenthemecolor
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greenthemecolor
                    )
                )
            }

            "yellow" -> {
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.yellowthemecolor
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.yellowthemecolor
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.yellowthemecolor
                    )
                )
            }

            "maroon" -> {
                // The stored name "maroon" uses the redthemecolor resource.
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.redthemecolor
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.redthemecolor
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.redthemecolor
                    )
                )
            }


            "orange" -> {
                // The stored name "orange" uses the color resource named orancethemecolor.
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.orancethemecolor
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.orancethemecolor
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.orancethemecolor
                    )
                )
            }

            "grey" -> {
                holder.btnEdit.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greythemecolor
                    )
                )
                holder.btnView.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greythemecolor
                    )
                )
                holder.btnDelete.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.greythemecolor
                    )
                )
            }


        }


    }

    /**
     * The row count is the current size of the shared list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Prepares the global CurrentCvConstants state for editing one resume, then opens
     * ChooseActivity in edit mode.
     */
    fun editCv(personalInfo: PersonalInfoEntity) {
        Log.e("ButtonClick", "this button is initialize")
        // After this, personalInfo holds exactly one entry, the chosen person.
        CurrentCvConstants.personalInfo.clear();
        CurrentCvConstants.personalInfo.add(personalInfo)
        // Detaches the observers registered by the previous edit, so an earlier user's section
        // queries can no longer overwrite the lists for the user chosen now.
        for (data in sectionData) data.removeObservers(mContext as LifecycleOwner)
        sectionData.clear()

        var experiances: LiveData<List<ExperianceEntity>> =
            database.experianceDao().getCurrentUserExperiances(personalInfo.userId)
        // Observers stay bound to the activity's lifecycle, so any later change to this user's
        // rows replaces the list again while the activity is active. Each call first removes the
        // observers registered by the previous call.
        experiances.observe(mContext as AppCompatActivity) {
            CurrentCvConstants.experianceList.clear()
            // The incoming list is cast to ArrayList and replaces the reference; the clear()
            // before it empties the old list instance, so anything still holding that older
            // reference sees it become empty.
            CurrentCvConstants.experianceList = it as ArrayList<ExperianceEntity>
        }
        var qualification: LiveData<List<QualificationEntity>> =
            database.qualificationDao().getCurrentUserQualifications(personalInfo.userId)
        qualification.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.qualificationList.clear()
            // Qualifications follow the same clear-then-replace pattern; each of the remaining six
            // sections repeats it with its own DAO query and CurrentCvConstants list.
            CurrentCvConstants.qualificationList = it as ArrayList<QualificationEntity>
        }
        var skills: LiveData<List<SkillsEntity>> =
            database.skillDao().getCurrentUserAllSkills(personalInfo.userId)
        skills.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.skillsList = it as ArrayList<SkillsEntity>
        }
        var acheivements: LiveData<List<AchievementEntity>> =
            database.acheivementsDao().getCurrentUserAcheivements(personalInfo.userId)
        acheivements.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.acheivementList = it as ArrayList<AchievementEntity>
        }
        var projects: LiveData<List<ProjectsEntity>> =
            database.projectsDao().getCurrentUserAllProjects(personalInfo.userId)
        projects.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.projectsList = it as ArrayList<ProjectsEntity>
        }
        var refrences: LiveData<List<ReferenceEntity>> =
            database.referenceDao().getCurrentUserAllReference(personalInfo.userId)
        refrences.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.referenceList = it as ArrayList<ReferenceEntity>
        }
        var interests: LiveData<List<InterestsEntity>> =
            database.interestsDao().getCurrentUserAllInterests(personalInfo.userId)
        interests.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.interestsList = it as ArrayList<InterestsEntity>
        }

        var languages: LiveData<List<LanguageEntity>> =
            database.languageDao().getCurrentUserAllLanguages(personalInfo.userId)
        languages.observe(mContext as LifecycleOwner) {
            CurrentCvConstants.languageList.clear()
            CurrentCvConstants.languageList = it as ArrayList<LanguageEntity>
        }
        // Records all eight queries, in the same order they were observed, so the next editCv call
        // can remove every observer added here.
        sectionData.addAll(listOf(experiances, qualification, skills, acheivements, projects, refrences, interests, languages))


        // The section lists are filled only when the observers receive values, which may happen
        // after this call returns, so ChooseActivity can start before they are replaced; the
        // "editresume" extra tells it which flow it is in.
        mContext.startActivity(
            Intent(
                mContext,
                ChooseActivity::class.java
            ).putExtra("activity", "editresume")
        )

    }
}
