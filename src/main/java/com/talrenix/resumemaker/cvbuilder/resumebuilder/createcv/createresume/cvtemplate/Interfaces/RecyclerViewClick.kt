/*
 * Callback that reports the clicked list position to its listener.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces

interface RecyclerViewClick {

    fun onClickIntem(position : Int)

}
