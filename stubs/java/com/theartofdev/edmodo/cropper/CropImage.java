/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper): it is
 * not served here. Written from the calls the app makes; the crop is done without an interactive UI.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/** Starts CropImageActivity for a picture and reads its result back. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /* Extras of the intent that starts CropImageActivity, and of its result. */
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String EXTRA_QUALITY = "CROP_IMAGE_EXTRA_QUALITY";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /** Begins describing a crop of the picture at uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result in the data intent CropImageActivity finished with, or null when there is none. */
    @SuppressWarnings("deprecation") // getParcelableExtra(String): the typed overload needs API 33
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(EXTRA_RESULT) : null;
    }

    /** Options of one crop. Defaults: no fixed aspect ratio (the whole picture), JPEG quality 90. */
    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        private int aspectX;
        private int aspectY;
        private int quality = 90;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** The crop keeps this width:height ratio; both must be greater than 0. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            this.aspectX = aspectRatioX;
            this.aspectY = aspectRatioY;
            return this;
        }

        /** JPEG quality of the output, 0 to 100. */
        public ActivityBuilder setOutputCompressQuality(int outputCompressQuality) {
            if (outputCompressQuality < 0 || outputCompressQuality > 100) {
                throw new IllegalArgumentException("Cannot set quality outside 0..100.");
            }
            this.quality = outputCompressQuality;
            return this;
        }

        /**
         * Starts CropImageActivity for a result delivered to the fragment's onActivityResult, with
         * request code CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        @SuppressWarnings("deprecation")
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(EXTRA_QUALITY, quality);
            return intent;
        }
    }

    /** What a crop produced: the uri of the cropped picture, or the error that stopped it. */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped picture (a JPEG file in the app's cache dir), or null after an error. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop failed, or null. */
        public Exception getError() {
            return error;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @SuppressWarnings("deprecation") // the typed Parcel readers need API 33
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                Exception error = (Exception) in.readSerializable();
                return new ActivityResult(uri, error);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
