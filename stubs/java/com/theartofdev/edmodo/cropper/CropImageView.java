/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper): it is
 * not served here. Written from the calls the app makes; the crop is done without an interactive UI.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Only holds the Guidelines setting the app passes. There is no crop view here (the crop is not
 * interactive), so the setting has no visible effect.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop window would show its guidelines. */
    public enum Guidelines {
        ON
    }
}
