/*
 * Keeps the CV being edited in process-wide companion fields: a list of Room entity objects for
 * each section, a chk_ Boolean beside each list, and loose profile values. Every field is a
 * mutable var with no synchronisation, so any screen can replace or change it. Each change is seen
 * app-wide until the process ends, and then the fields return to their empty defaults.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants

import android.net.Uri

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity

class CurrentCvConstants {
    companion object {
        var personalInfo = ArrayList<PersonalInfoEntity>()
        var userProfileURI: Uri? = null
        var userLanguages: String? = null
        var userInterest: String? = null
        var userReference: String? = null

        var experianceList = ArrayList<ExperianceEntity>()
        /**
         * Each chk_ flag is paired with the list declared just above it and starts false;
         * chk_profile further down has no list of its own.
         */
        var chk_experiance: Boolean = false

        var qualificationList = ArrayList<QualificationEntity>()
        var chk_qualification: Boolean = false

        var skillsList = ArrayList<SkillsEntity>()
        var chk_skills: Boolean = false

        var acheivementList = ArrayList<AchievementEntity>()
        var chk_achievement: Boolean = false

        var projectsList = ArrayList<ProjectsEntity>()
        var chk_project: Boolean = false

        var referenceList = ArrayList<ReferenceEntity>()
        var chk_reference: Boolean = false

        var interestsList = ArrayList<InterestsEntity>()
        var chk_interest: Boolean = false

        var languageList = ArrayList<LanguageEntity>()
        var chk_language: Boolean = false

        var chk_profile: Boolean = false

        /**
         * Starts as the literal "action" rather than null, so readers get a non-null String even
         * before anything assigns it.
         */
        var action:String = "action"


    }
}
