/*
 * Binds one custom_reference_layout card, exposing its three reference text inputs, a delete
 * image, a count label and two containers as final fields. Inflate creates the card and defers to
 * bind. Bind searches the card for each ID, builds the binding only when all seven exist, and
 * otherwise throws naming the first missing one. getRoot returns the card as a MaterialCardView.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomReferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etRefrenceDescription;

  @NonNull
  public final EditText etRefrenceDesignation;

  @NonNull
  public final EditText etRefrenceName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAddReference;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvReferenceCount;

  /**
   * Private, so the only path to an instance is bind, which has already rejected every null view.
   */
  private CustomReferenceLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etRefrenceDescription, @NonNull EditText etRefrenceDesignation,
      @NonNull EditText etRefrenceName, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAddReference, @NonNull RelativeLayout rl,
      @NonNull TextView tvReferenceCount) {
    this.rootView = rootView;
    this.etRefrenceDescription = etRefrenceDescription;
    this.etRefrenceDesignation = etRefrenceDesignation;
    this.etRefrenceName = etRefrenceName;
    this.ivDelete = ivDelete;
    this.llAddReference = llAddReference;
    this.rl = rl;
    this.tvReferenceCount = tvReferenceCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the card is returned without layout params from any
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false guarantees the result is the card itself for bind's cast. Attaching happens
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_reference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReferenceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run in field order. With et_refrence_name and tv_reference_count both absent, id ends
    // as et_refrence_name and the later lookups are skipped.
    missingId: {
      EditText etRefrenceDescription = ViewBindings.findChildViewById(rootView, R.id.et_refrence_description);
      if (etRefrenceDescription == null) {
        id = R.id.et_refrence_description;
        break missingId;
      }

      EditText etRefrenceDesignation = ViewBindings.findChildViewById(rootView, R.id.et_refrence_designation);
      if (etRefrenceDesignation == null) {
        id = R.id.et_refrence_designation;
        break missingId;
      }

      EditText etRefrenceName = ViewBindings.findChildViewById(rootView, R.id.et_refrence_name);
      if (etRefrenceName == null) {
        id = R.id.et_refrence_name;
        break missingId;
      }

      // iv_delete is matched only within this card's subtree, so its reuse in other layouts has no
      // effect here.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      LinearLayout llAddReference = ViewBindings.findChildViewById(rootView, R.id.ll_add_reference);
      if (llAddReference == null) {
        id = R.id.ll_add_reference;
        break missingId;
      }

      RelativeLayout rl = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (rl == null) {
        id = R.id.rl;
        break missingId;
      }

      TextView tvReferenceCount = ViewBindings.findChildViewById(rootView, R.id.tv_reference_count);
      if (tvReferenceCount == null) {
        id = R.id.tv_reference_count;
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a MaterialCardView,
      // before any field is set.
      return new CustomReferenceLayoutBinding((MaterialCardView) rootView, etRefrenceDescription,
          etRefrenceDesignation, etRefrenceName, ivDelete, llAddReference, rl, tvReferenceCount);
    }
    // Turns the integer ID into its full resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
