/*
 * Holds typed references to the seven child views of a layout whose root is a NativeAdView.
 * inflate creates the layout and hands its root to bind. bind finds each child by id in a fixed
 * order and throws NullPointerException naming the first id that is absent. Only a complete set of
 * views produces an instance.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    /**
     * A plain Button here; the same id is bound as AppCompatButton in MainNativeLayoutBinding.
     * Each class looks it up only within its own layout.
     */
    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adPrice;

    /**
     * The id is the camel-case entry R.id.adRating, unlike the underscored ids such as ad_price,
     * so this field name matches its id exactly.
     */
    @NonNull
    public final RatingBar adRating;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView nativeIcon;

    @NonNull
    public final TextView tvAd;

    private NativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull Button adCallToAction,
            @NonNull TextView adPrice, @NonNull RatingBar adRating, @NonNull TextView adStore,
            @NonNull TextView heading, @NonNull ImageView nativeIcon, @NonNull TextView tvAd) {
        this.rootView = rootView;
        this.adCallToAction = adCallToAction;
        this.adPrice = adPrice;
        this.adRating = adRating;
        this.adStore = adStore;
        this.heading = heading;
        this.nativeIcon = nativeIcon;
        this.tvAd = tvAd;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the NativeAdView root that bind
        // needs. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves the block with id set to the first view not found, in the order listed.
        // For example, if heading and tvAd are both missing, heading is reported.
        missingId: {
            id = R.id.ad_call_to_action;
            // Assignment casts the found view to Button, so a different view class under this id
            // throws ClassCastException.
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.adRating;
            RatingBar adRating = ViewBindings.findChildViewById(rootView, id);
            if (adRating == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.nativeIcon;
            ImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativeIcon == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // All seven children were found. The root must be a NativeAdView for this cast to
            // succeed.
            return new NativeAdLayoutBinding((NativeAdView) rootView, adCallToAction, adPrice, adRating, adStore,
                    heading, nativeIcon, tvAd);
        }
        // The message carries the full resource name of the missing id, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
