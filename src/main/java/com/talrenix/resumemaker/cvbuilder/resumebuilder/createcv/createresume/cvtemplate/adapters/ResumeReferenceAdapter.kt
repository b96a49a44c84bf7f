package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

/** The resume wizard's reference rows work as the CV wizard's do. */
typealias ResumeReferenceAdapter = ReferenceAdapter
