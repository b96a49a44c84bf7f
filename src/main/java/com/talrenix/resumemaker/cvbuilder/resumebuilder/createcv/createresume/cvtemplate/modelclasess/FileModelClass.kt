/*
 * Mutable holder for a file entry's name, location, icon and selection flag, each null or false
 * until assigned.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess

import android.graphics.drawable.Drawable

class FileModelClass {
    var name: String? = null
    var location: String? = null
    var itemIcon: Drawable? = null
    var selected = false
    /**
     * The text form lists name, location and icon but leaves out the selected flag.
     */
    override fun toString(): String {
        return "FileModelClass{" +
                "name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", itemIcon=" + itemIcon +
                '}'
    }
}
