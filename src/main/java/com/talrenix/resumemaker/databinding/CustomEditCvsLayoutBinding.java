/*
 * Gives typed access to the views of one custom_edit_cvs_layout card: a name label, a profile
 * image, a row container and three buttons. Either inflate overload creates the card and hands it
 * to bind. Bind locates all six children beneath the root and only then calls the private
 * constructor, so a binding either holds every view or is never made. getRoot hands back the card
 * as a MaterialCardView, the same object bind received.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomEditCvsLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatButton btnDelete;

    @NonNull
    public final AppCompatButton btnEdit;

    @NonNull
    public final AppCompatButton btnView;

    @NonNull
    public final CircleImageView ivProfile;

    /**
     * A nested container found by ID beneath the root, so it is a different view from the card
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout singleRow;

    @NonNull
    public final TextView tvName;

    private CustomEditCvsLayoutBinding(@NonNull MaterialCardView rootView,
                                       @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
                                       @NonNull AppCompatButton btnView, @NonNull CircleImageView ivProfile,
                                       @NonNull ConstraintLayout singleRow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnView = btnView;
        this.ivProfile = ivProfile;
        this.singleRow = singleRow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEditCvsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated card gets no layout params from a container; use the
        // three-argument form when it will be placed in one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEditCvsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // False ensures the returned View is the card, not parent, so bind can cast it; parent is
        // only used for layout params and must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_edit_cvs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEditCvsLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each failed lookup stores its ID and breaks out of this block to the throw below. Checks
        // run in field order, so if btn_delete and tv_name were both absent the message would name
        // btn_delete only.
        missingId: {
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
            if (btnDelete == null) {
                id = R.id.btn_delete;
                break missingId;
            }

            AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, R.id.btn_edit);
            if (btnEdit == null) {
                id = R.id.btn_edit;
                break missingId;
            }

            AppCompatButton btnView = ViewBindings.findChildViewById(rootView, R.id.btn_view);
            if (btnView == null) {
                id = R.id.btn_view;
                break missingId;
            }

            CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, R.id.iv_profile);
            if (ivProfile == null) {
                id = R.id.iv_profile;
                break missingId;
            }

            ConstraintLayout singleRow = ViewBindings.findChildViewById(rootView, R.id.single_row);
            if (singleRow == null) {
                id = R.id.single_row;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            return new CustomEditCvsLayoutBinding((MaterialCardView) rootView, btnDelete, btnEdit,
                    btnView, ivProfile, singleRow, tvName);
        }
        // getResourceName turns the integer ID into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
