/*
 * Wraps an inflated chs_resume_layout card so callers reach its template image through a typed
 * field instead of repeated view lookups. Both inflate overloads lead into bind, which finds the
 * child, checks it and builds the binding. The private constructor is reached only from bind, so
 * every instance holds non-null views.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class ChsResumeLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView ivTemplateImage;

    private ChsResumeLayoutBinding(@NonNull MaterialCardView rootView,
                                   @NonNull ImageView ivTemplateImage) {
        this.rootView = rootView;
        this.ivTemplateImage = ivTemplateImage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChsResumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChsResumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the card itself rather than parent, which bind
        // needs for its cast; parent still supplies layout params. Callers passing true for
        // attachToParent must give a non-null parent.
        View root = inflater.inflate(R.layout.chs_resume_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChsResumeLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            ImageView ivTemplateImage = ViewBindings.findChildViewById(rootView, R.id.iv_template_image);
            if (ivTemplateImage == null) {
                id = R.id.iv_template_image;
                break missingId;
            }

            // The root is cast without a check, so a root that is not a MaterialCardView fails
            // here with ClassCastException.
            return new ChsResumeLayoutBinding((MaterialCardView) rootView, ivTemplateImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
