/*
 * Shrinks, fades and shifts ViewPager2 pages by their distance from the centre.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/** Shrinks and fades the pages beside the current one as they scroll away. */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        if (position < -1 || position > 1) {
            view.alpha = 0f
            return
        }
        // Scale shrinks with the offset but not below 0.85: at 0.1 it is 0.9, and at 0.5 it stays
        // 0.85.
        val scale = max(MIN_SCALE, 1 - abs(position))
        val margin = view.height * (1 - scale) / 2
        // A page left of centre moves right and a page right of centre moves left, by margin/2
        // times (1 - scale).
        view.translationX = if (position < 0) margin / 2 - margin / 2 * scale else -margin / 2 + margin / 2 * scale
        view.scaleX = scale
        view.scaleY = scale
        // Alpha maps scale 0.85..1 onto 0.5..1; scale 0.9 gives about 0.67.
        view.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
