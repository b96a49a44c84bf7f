/*
 * Wraps a layout whose root is a NativeAdView from the Google Mobile Ads library and exposes its
 * ten child views as typed fields. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in a fixed order and throws on the first one missing. Otherwise it builds a
 * holder, fixed at construction, through the private constructor.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class MainNativeLayoutBinding implements ViewBinding {
    /**
     * bind casts the given view to NativeAdView, so the layout's root must be that class.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * The field keeps the id's own spelling, R.id.AD, hence the upper-case name.
     */
    @NonNull
    public final TextView AD;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    /**
     * Declared as AppCompatButton here, while NativeAdLayoutBinding binds the same id,
     * ad_call_to_action, as a plain Button. Both work because each class searches only its own
     * layout.
     */
    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final LinearLayout mainhead;

    @NonNull
    public final RelativeLayout top;

    private MainNativeLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView AD,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars,
            @NonNull TextView adStore, @NonNull LinearLayout mainhead, @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.AD = AD;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.mainhead = mainhead;
        this.top = top;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the NativeAdView itself and not the parent.
        // With attachToParent true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.main_native_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainNativeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order AD, ad_app_icon, ad_body and onward. The first null breaks out
        // with id naming it, so a layout missing both ad_price and top reports ad_price.
        missingId: {
            id = R.id.AD;
            // The result is cast to the declared type on assignment, so a view of the wrong class
            // under this id throws ClassCastException rather than reaching the missing-view path.
            TextView AD = ViewBindings.findChildViewById(rootView, id);
            if (AD == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            id = R.id.mainhead;
            LinearLayout mainhead = ViewBindings.findChildViewById(rootView, id);
            if (mainhead == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Reached only after all ten children were found. The cast needs the root to be a
            // NativeAdView, so the same ids under another root class throw ClassCastException
            // here.
            return new MainNativeLayoutBinding((NativeAdView) rootView, AD, adAppIcon, adBody, adCallToAction,
                    adHeadline, adPrice, adStars, adStore, mainhead, top);
        }
        // Turns the first missing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
