/*
 * Shows each saved CV as a row with a name, a photo and edit, view and delete buttons, all three
 * tinted by the theme name stored under APP_THEME. Edit and view both put the chosen
 * PersonalInfoEntity into CurrentCvConstants and start eight one-shot queries, one per CV section,
 * whose callbacks replace the matching CurrentCvConstants lists when they arrive. Edit then
 * finishes the host activity and opens CvDataGather with the extra "editcv". View opens
 * ChooseCvTemplate 800 ms later. Delete asks for confirmation in a dialog, then passes the row's
 * userId to GlobalFunction.deleteRecord.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseCvTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction.Companion.observeOnce
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Lists one saved CV per row, keyed by PersonalInfoEntity.userId. mContext must be an
 * AppCompatActivity, because editCv casts it to finish it.
 */
class EditCvsAdapter(
    private val mContext: Context,
    private val list: ArrayList<PersonalInfoEntity>,
    private var database: AppDatabase
) : RecyclerView.Adapter<EditCvsAdapter.ViewHold>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the root's layout params are resolved.
        val v = LayoutInflater.from(mContext).inflate(R.layout.custom_edit_cvs_layout, parent, false)
        return ViewHold(v)
    }

    override fun onBindViewHolder(holder: ViewHold, position: Int) {
        // The entity is captured here, so every click listener below acts on this row's CV rather
        // than looking up a position when the click happens.
        val item = list[position]
        holder.tvName.text = item.fullname
        // A stored name shorter than three characters falls back to purple. A name of three or
        // more characters that matches no branch of the when below leaves the button tints
        // unchanged, so a recycled row keeps whatever tint it had before.
        var themecolor= TinyDB(mContext).getString("APP_THEME")!!
        if (themecolor.length<3){
            themecolor="purple"
        }
        holder.btnEdit.setOnClickListener {

            MyApplication.firbaseAnalaytics(mContext,"69","EditCVButtonAdapterClick")
            editCv(item)
        }
        // Only pictures longer than 50 characters are decoded; shorter ones show the layout's
        // default image. The bitmap is decoded twice, once for the null check and once to set it.
        holder.ivProfile.setImageDrawable(holder.defaultProfile)
        if (item.userProfilePicture.length>50){
            try {
                // The picture is treated as Base64; a decode that returns null leaves the default
                // image, and an exception is only printed.
                if (GlobalFunction.convertBase64toBitmap(item.userProfilePicture) != null) {
                    holder.ivProfile.setImageBitmap(GlobalFunction.convertBase64toBitmap(item.userProfilePicture))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder.singleRow.setOnClickListener {

        }
        holder.btnView.setOnClickListener {

            MyApplication.firbaseAnalaytics(mContext,"70","ViewCVButtonAdapterClick")
            viewCv(item)
            // ChooseCvTemplate opens 800 ms after viewCv returns. viewCv's queries are not
            // awaited; they only get that head start to fill CurrentCvConstants.
            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                mContext.startActivity(
                    Intent(
                        mContext, ChooseCvTemplate::class.java
                    )
                )
            }, 800)
        }
        holder.btnDelete.setOnClickListener {
            MyApplication.firbaseAnalaytics(mContext,"71","DeleteCVButtonAdapterClick")
            try {
                // The dialog uses DialogStyle, and its window background is made transparent, so
                // only the dialog_delete layout's own background shows.
                val dialog = Dialog(mContext,R.style.DialogStyle)
                dialog.setContentView(R.layout.dialog_delete)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                // Both lookups cast to AppCompatButton, so dialog_delete must declare btn_no and
                // btn_yes as that type. Any failure while building the dialog lands in the catch
                // and is only printed.
                val btnNo = dialog.findViewById<View>(R.id.btn_no) as AppCompatButton
                val btnYes = dialog.findViewById<AppCompatButton>(R.id.btn_yes)
                btnNo.setOnClickListener {
                    dialog.dismiss()
                }
                btnYes.setOnClickListener {
                    // The row is deleted only through its userId, and only after the user confirms
                    // with the yes button.
                    GlobalFunction.deleteRecord(item.userId)
                    dialog.dismiss()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }




        // Each theme branch applies the same colour resource to all three buttons; a new theme
        // needs its own branch here.
        when(themecolor){
            "purple"->{
                holder.btnEdit.backgroundTintList= ContextCompat.getColorStateList(mContext,R.color.purple_700)
                holder.btnView.backgroundTintList= ContextCompat.getColorStateList(mContext,R.color.purple_700)
                holder.btnDelete.backgroundTintList= ContextCompat.getColorStateList(mContext,R.color.purple_700)

            }

            "yellow"->{
                holder.btnEdit.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                holder.btnView.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
                holder.btnDelete.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.yellowthemecolor)
            }
            "grey"->{
                holder.btnEdit.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
                holder.btnView.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
                holder.btnDelete.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greythemecolor)
            }
            "green"->{
                holder.btnEdit.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                holder.btnView.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
                holder.btnDelete.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.greenthemecolor)
            }

            "orange"->{
                holder.btnEdit.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
                holder.btnView.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
                holder.btnDelete.backgroundTintList= ContextCompat.getColorStateList(mContext, R.color.orancethemecolor)
            }

            "maroon"->{
                holder.btnEdit.backgroundTintList=ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                holder.btnView.backgroundTintList=ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
                holder.btnDelete.backgroundTintList=ContextCompat.getColorStateList(mContext, R.color.redthemecolor)
            }
        }
    }

    /**
     * The row count is the size of the list passed in; the adapter never adds to or removes from
     * that list.
     */
    override fun getItemCount(): Int {
        return list.size
     }

    /**
     * Looks up the row's views once per holder, so binding a row does not search the view tree
     * again.
     */
    class ViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

       var tvName: TextView
       var ivProfile: CircleImageView
       var singleRow: ConstraintLayout
       var btnEdit: AppCompatButton
       var btnView: AppCompatButton
       var btnDelete: AppCompatButton

        init {
            tvName=itemView.findViewById(R.id.tv_name)
            ivProfile=itemView.findViewById(R.id.iv_profile)
            singleRow=itemView.findViewById(R.id.single_row)
            btnEdit=itemView.findViewById(R.id.btn_edit)
            btnView=itemView.findViewById(R.id.btn_view)
            btnDelete=itemView.findViewById(R.id.btn_delete)
        }
        /**
         * This must stay below the init block: initializers run in declaration order, and
         * ivProfile is assigned there. It keeps the layout's own image from before any bind, so
         * onBindViewHolder can reset a recycled row to it.
         */
        val defaultProfile = ivProfile.drawable

    }
    /**
     * Loads one CV into the shared CurrentCvConstants state and switches to the editing screen. It
     * does not wait for the section queries.
     */
    fun  editCv(personalInfo: PersonalInfoEntity) {
        Log.e("ButtonClick","this button is initialize")
        // personalInfo is cleared and then refilled, so it holds exactly one entity, the CV being
        // edited.
        CurrentCvConstants.personalInfo.clear()
        CurrentCvConstants.personalInfo.add(personalInfo)
        // Each observer fires asynchronously, once, with that user's rows. It is bound to no
        // lifecycle, so the rows still arrive when this activity is gone by the time the query
        // returns.
        database.experianceDao().getCurrentUserExperiances(personalInfo.userId).observeOnce { experianceEntities ->
            CurrentCvConstants.experianceList.clear()
            // clear() empties the previous list object, which any other holder of that reference
            // also sees; then the field is pointed at the query's list. The cast throws
            // ClassCastException if the delivered list is not an ArrayList. The same pattern
            // repeats for the seven other sections.
            CurrentCvConstants.experianceList  = experianceEntities as ArrayList<ExperianceEntity>
        }
        database.qualificationDao().getCurrentUserQualifications(personalInfo.userId).observeOnce { qualificationEntities ->
            CurrentCvConstants.qualificationList.clear()
            CurrentCvConstants.qualificationList  = qualificationEntities as ArrayList<QualificationEntity>
        }
        database.skillDao().getCurrentUserAllSkills(personalInfo.userId).observeOnce { skillsEntities ->
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.skillsList  = skillsEntities as ArrayList<SkillsEntity>
        }
        database.acheivementsDao().getCurrentUserAcheivements(personalInfo.userId).observeOnce { achievementEntities ->
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.acheivementList  = achievementEntities as ArrayList<AchievementEntity>
        }
        database.projectsDao().getCurrentUserAllProjects(personalInfo.userId).observeOnce { projectsEntities ->
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.projectsList  = projectsEntities as ArrayList<ProjectsEntity>
        }
        database.referenceDao().getCurrentUserAllReference(personalInfo.userId).observeOnce { referenceEntities ->
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.referenceList  = referenceEntities as ArrayList<ReferenceEntity>
        }
        database.interestsDao().getCurrentUserAllInterests(personalInfo.userId).observeOnce { interestsEntities ->
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.interestsList  = interestsEntities as ArrayList<InterestsEntity>
        }
        database.languageDao().getCurrentUserAllLanguages(personalInfo.userId).observeOnce { languageEntities ->
            CurrentCvConstants.languageList.clear()
            CurrentCvConstants.languageList  = languageEntities as ArrayList<LanguageEntity>
        }
        (mContext as AppCompatActivity).finish()
        // finish() only schedules the end of the activity, so startActivity on the same context
        // still runs. The "activity" extra with value "editcv" tells CvDataGather which flow it
        // was opened from.
        mContext.startActivity(
            Intent(
                mContext, CvDataGather::class.java
            ).putExtra("activity", "editcv")
        )
    }

    /**
     * Same loading as editCv, with no navigation. The caller in onBindViewHolder opens
     * ChooseCvTemplate after its delay.
     */
    fun viewCv(personalInfo: PersonalInfoEntity) {
        CurrentCvConstants.personalInfo.clear()
        CurrentCvConstants.personalInfo.add(personalInfo)
        // These eight queries are the same ones editCv starts. A change to the sections or the
        // cast types has to be made in both methods.
        database.experianceDao().getCurrentUserExperiances(personalInfo.userId).observeOnce { experianceEntities ->
            CurrentCvConstants.experianceList.clear()
            CurrentCvConstants.experianceList  = experianceEntities as ArrayList<ExperianceEntity>
        }
        database.qualificationDao().getCurrentUserQualifications(personalInfo.userId).observeOnce { qualificationEntities ->
            CurrentCvConstants.qualificationList.clear()
            CurrentCvConstants.qualificationList  = qualificationEntities as ArrayList<QualificationEntity>
        }
        database.skillDao().getCurrentUserAllSkills(personalInfo.userId).observeOnce { skillsEntities ->
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.skillsList  = skillsEntities as ArrayList<SkillsEntity>
        }
        database.acheivementsDao().getCurrentUserAcheivements(personalInfo.userId).observeOnce { achievementEntities ->
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.acheivementList  = achievementEntities as ArrayList<AchievementEntity>
        }
        database.projectsDao().getCurrentUserAllProjects(personalInfo.userId).observeOnce { projectsEntities ->
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.projectsList  = projectsEntities as ArrayList<ProjectsEntity>
        }
        database.referenceDao().getCurrentUserAllReference(personalInfo.userId).observeOnce { referenceEntities ->
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.referenceList  = referenceEntities as ArrayList<ReferenceEntity>

        }
        database.interestsDao().getCurrentUserAllInterests(personalInfo.userId).observeOnce { interestsEntities ->
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.interestsList  = interestsEntities as ArrayList<InterestsEntity>
        }
        database.languageDao().getCurrentUserAllLanguages(personalInfo.userId).observeOnce { languageEntities ->
            CurrentCvConstants.languageList.clear()
            CurrentCvConstants.languageList  = languageEntities as ArrayList<LanguageEntity>
        }
    }


}
