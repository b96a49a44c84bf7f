/*
 * Helpers on a companion object that move the CV being edited, held in the shared lists and flags
 * of CurrentCvConstants, to and from the app database. SaveDataToDB writes the profile row first
 * to get a user id, then replaces every section's rows under that id. clearResumeandCvData and
 * deleteRecord undo that work, one in memory and one in storage. The rest are small tools for
 * decoding a base64 picture, taking one LiveData value and blanking leftover EditText fields.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlobalFunction {
    companion object{
        var captureUri: Uri? = null
        /**
         * Strips a leading jpeg data-URL prefix, matched ignoring case, and decodes the rest with
         * NO_WRAP before handing the bytes to BitmapFactory. Text that is not valid base64 makes
         * Base64.decode throw IllegalArgumentException.
         */
        fun convertBase64toBitmap(img: String):Bitmap{
            var imageBytes:ByteArray
            imageBytes = Base64.decode(img.replace("data:image/jpeg;base64,","",true),Base64.NO_WRAP)
            var decodedImage= BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.size)
            return decodedImage
        }
        /**
         * Saves only when personalInfo holds a profile, and reads just its first entry.
         * personalInfo is emptied at the end whether or not anything was saved.
         */
        fun SaveDataToDB(context:Context){
            if(CurrentCvConstants.personalInfo.size!=0){
                // Use the gender's default avatar when no custom picture is set
                if(CurrentCvConstants.personalInfo[0].userProfilePicture.length<50||CurrentCvConstants.chk_profile|| CurrentCvConstants.personalInfo[0].userProfilePicture==
                    context.getString(R.string.male_base64code) || CurrentCvConstants.personalInfo[0].userProfilePicture== context.getString(R.string.female_base64code)){
                    // Gender is compared ignoring case, so "male" and "MALE" both match. Any other
                    // value leaves the stored picture unchanged.
                    if (CurrentCvConstants.personalInfo[0].gender.equals("Male",true)){
                        CurrentCvConstants.personalInfo[0].userProfilePicture= context.getString(R.string.male_base64code)
                    }else if (CurrentCvConstants.personalInfo[0].gender.equals("Female",true)){
                        CurrentCvConstants.personalInfo[0].userProfilePicture= context.getString(R.string.female_base64code)
                    }
                }
                var currentUser=0L
                // A userId of 0 marks a profile that has never been stored. It is inserted, and
                // then currentUserInfo is read back to learn the id it was given. If that read
                // yields null, or the database is null, the !! throws NullPointerException.
                if(CurrentCvConstants.personalInfo[0].userId==0L){
                    MyApplication.database?.personalInfoDao()?.insertUserInfo(CurrentCvConstants.personalInfo[0])
                    currentUser=MyApplication.database?.personalInfoDao()?.currentUserInfo!!.userId
                }else {
                    // A stored profile is updated in place and keeps its existing id.
                    MyApplication.database?.personalInfoDao()?.updateUserInfo(CurrentCvConstants.personalInfo[0])
                    currentUser= CurrentCvConstants.personalInfo[0].userId
                    }

                // Every section's old rows for this user are deleted first. The lists are then
                // reinserted whole, so entries removed in the editor disappear and kept ones are
                // not doubled.
                MyApplication.database?.experianceDao()?.removeAllExperiance(currentUser)
                MyApplication.database?.qualificationDao()?.removeAllQualification(currentUser)
                MyApplication.database?.skillDao()?.removeAllSkills(currentUser)
                MyApplication.database?.acheivementsDao()?.removeAllAcheivements(currentUser)
                MyApplication.database?.projectsDao()?.removeAllProjects(currentUser)
                MyApplication.database?.referenceDao()?.removeAllReferences(currentUser)
                MyApplication.database?.interestsDao()?.removeAllInterests(currentUser)
                MyApplication.database?.languageDao()?.removeAllLanguages(currentUser)
                // The inserts run later on the main dispatcher, after this method has returned and
                // after personalInfo is cleared below. The section lists are only read when the
                // coroutine runs, so they must still hold the CV at that point.
                GlobalScope.launch(Dispatchers.Main) {

                    for(experiance in CurrentCvConstants.experianceList){
                        // Each entry is stamped with the profile's id before insert so its row
                        // links to that user. The same is done for every list below.
                        experiance.userId=currentUser
                        MyApplication.database?.experianceDao()?.insertExperiance(experiance)
                    }

                    for(qualification in CurrentCvConstants.qualificationList){
                        qualification.userId=currentUser
                        MyApplication.database?.qualificationDao()?.insertQualification(qualification)
                    }

                    for(skills in CurrentCvConstants.skillsList){
                        skills.userId=currentUser
                        MyApplication.database?.skillDao()?.insertSkill(skills)
                    }

                    for(acheivement in CurrentCvConstants.acheivementList){
                        acheivement.userId=currentUser
                        MyApplication.database?.acheivementsDao()?.insertAcheivement(acheivement)
                    }

                    for(project in CurrentCvConstants.projectsList){
                        project.userId=currentUser
                        MyApplication.database?.projectsDao()?.insertProject(project)
                    }

                    for(reference in CurrentCvConstants.referenceList){
                        reference.userId=currentUser
                        MyApplication.database?.referenceDao()?.insertReference(reference)
                    }

                    for(interest in CurrentCvConstants.interestsList){
                        interest.userId=currentUser
                        MyApplication.database?.interestsDao()?.insertInterest(interest)
                    }

                    for(language in CurrentCvConstants.languageList){
                        language.userId=currentUser
                        MyApplication.database?.languageDao()?.insertLanguage(language)
                    }

                }
            }
            // Only personalInfo is cleared here. The section lists and chk flags stay as they are
            // until clearResumeandCvData runs.
            CurrentCvConstants.personalInfo.clear()
        }

        /**
         * Empties the fields past the first [count] when [count] is not 0, so the section pages
         * that refill their fields from a saved list leave no older text after it.
         */
        fun clearFieldsPast(count: Int, vararg fields: EditText?) {
            // For example, with count 2 and five fields, drop leaves fields three to five, and
            // each of those is set to empty. A count of 0 or less changes nothing. Null fields are
            // skipped.
            if (count > 0) fields.drop(count).forEach { it?.setText("") }
        }

        /**
         * Hands [onValue] the first value only, then stops observing. No screen's lifecycle is
         * waited for, so a record's sections still arrive when the screen that asked for them has
         * finished or gone to the back first, and a later write does not deliver them again.
         */
        fun <T> LiveData<T>.observeOnce(onValue: (T) -> Unit) {
            observeForever(object : Observer<T> {
                override fun onChanged(t: T) {
                    // The observer is removed before onValue runs. A value that onValue itself
                    // causes the LiveData to emit is therefore not delivered back to it.
                    removeObserver(this)
                    onValue(t)
                }
            })
        }

        /**
         * Resets all in-memory CV state: every section list, the three nullable single entries,
         * each chk flag to false and the profile URI. captureUri is not touched.
         */
        fun clearResumeandCvData(){
            CurrentCvConstants.personalInfo.clear()
            CurrentCvConstants.experianceList.clear()
            CurrentCvConstants.qualificationList.clear()
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.languageList.clear()
            CurrentCvConstants.userInterest=null
            CurrentCvConstants.userLanguages=null
            CurrentCvConstants.userReference=null
            CurrentCvConstants.chk_profile=false
            CurrentCvConstants.chk_experiance=false
            CurrentCvConstants.chk_qualification=false
            CurrentCvConstants.chk_skills=false
            CurrentCvConstants.chk_achievement=false
            CurrentCvConstants.chk_project=false
            CurrentCvConstants.chk_interest=false
            CurrentCvConstants.chk_language=false
            CurrentCvConstants.chk_reference=false
            CurrentCvConstants.userProfileURI=null
        }

        /**
         * This removes the profile row and every section table's rows for one user id.
         */
        fun deleteRecord(userId:Long) {
            // Each call is skipped when the database is null, because of the ?. chain. The section
            // tables are cleared with the same calls SaveDataToDB uses before it reinserts.
            MyApplication.database?.personalInfoDao()?.deleteUserInfo(userId)
            MyApplication.database?.experianceDao()?.removeAllExperiance(userId)
            MyApplication.database?.qualificationDao()?.removeAllQualification(userId)
            MyApplication.database?.skillDao()?.removeAllSkills(userId)
            MyApplication.database?.acheivementsDao()?.removeAllAcheivements(userId)
            MyApplication.database?.projectsDao()?.removeAllProjects(userId)
            MyApplication.database?.referenceDao()?.removeAllReferences(userId)
            MyApplication.database?.interestsDao()?.removeAllInterests(userId)
            MyApplication.database?.languageDao()?.removeAllLanguages(userId)
        }
        
    }
}
