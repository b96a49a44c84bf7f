package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

/** The resume wizard's qualification rows work as the CV wizard's do. */
typealias ResumeQualificationAdapter = QualificationAdapter
