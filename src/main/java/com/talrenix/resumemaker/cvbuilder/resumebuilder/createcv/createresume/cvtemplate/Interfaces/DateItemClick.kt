/*
 * Callback that passes a clicked item's position and its date string.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces

interface DateItemClick {
    fun onItemClick(pos: Int, checkDate: String)
}
