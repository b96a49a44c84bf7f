package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

/** The resume wizard's experience rows work as the CV wizard's do. */
typealias ResumeExperianceAdapter = ExperianceAdapter
