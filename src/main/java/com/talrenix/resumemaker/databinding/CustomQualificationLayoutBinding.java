/*
 * Binds one custom_qualification_layout card, exposing ten child views: three text inputs, three
 * images, two text views and two containers. Both inflate overloads lead to bind, which resolves
 * every ID inside the card. Bind reports the first absent ID by name through a
 * NullPointerException, and otherwise passes all views to the private constructor. Since only bind
 * calls that constructor, each field is non-null for the binding's whole life, and getRoot returns
 * the card bind was given.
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

public final class CustomQualificationLayoutBinding implements ViewBinding {
  /**
   * Not looked up, so unlike the public fields it has no null check; bind casts it from the View
   * it was given.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutAddQualification;

  @NonNull
  public final RelativeLayout rll;

  @NonNull
  public final TextView tvCompletionDate;

  @NonNull
  public final TextView tvQualificationCount;

  private CustomQualificationLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etSchoolName, @NonNull EditText etScore, @NonNull EditText etTitle,
      @NonNull ImageView img, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout layoutAddQualification, @NonNull RelativeLayout rll,
      @NonNull TextView tvCompletionDate, @NonNull TextView tvQualificationCount) {
    this.rootView = rootView;
    this.etSchoolName = etSchoolName;
    this.etScore = etScore;
    this.etTitle = etTitle;
    this.img = img;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutAddQualification = layoutAddQualification;
    this.rll = rll;
    this.tvCompletionDate = tvCompletionDate;
    this.tvQualificationCount = tvQualificationCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card, not parent, which bind needs. Parent, if given,
    // only contributes layout params, and addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_qualification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQualificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups go in field order, and the first null ends the block. If et_title and rll were both
    // missing, id would hold et_title and rll would never be searched.
    missingId: {
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, R.id.et_school_name);
      if (etSchoolName == null) {
        id = R.id.et_school_name;
        break missingId;
      }

      EditText etScore = ViewBindings.findChildViewById(rootView, R.id.et_score);
      if (etScore == null) {
        id = R.id.et_score;
        break missingId;
      }

      EditText etTitle = ViewBindings.findChildViewById(rootView, R.id.et_title);
      if (etTitle == null) {
        id = R.id.et_title;
        break missingId;
      }

      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      // IDs such as iv_delete and img are matched only within this card's subtree, so other
      // layouts reusing those names do not interfere.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
      if (ivEdit == null) {
        id = R.id.iv_edit;
        break missingId;
      }

      LinearLayout layoutAddQualification = ViewBindings.findChildViewById(rootView, R.id.layout_add_qualification);
      if (layoutAddQualification == null) {
        id = R.id.layout_add_qualification;
        break missingId;
      }

      RelativeLayout rll = ViewBindings.findChildViewById(rootView, R.id.rll);
      if (rll == null) {
        id = R.id.rll;
        break missingId;
      }

      TextView tvCompletionDate = ViewBindings.findChildViewById(rootView, R.id.tv_completion_date);
      if (tvCompletionDate == null) {
        id = R.id.tv_completion_date;
        break missingId;
      }

      TextView tvQualificationCount = ViewBindings.findChildViewById(rootView, R.id.tv_qualification_count);
      if (tvQualificationCount == null) {
        id = R.id.tv_qualification_count;
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new CustomQualificationLayoutBinding((MaterialCardView) rootView, etSchoolName,
          etScore, etTitle, img, ivDelete, ivEdit, layoutAddQualification, rll, tvCompletionDate,
          tvQualificationCount);
    }
    // getResourceName turns the stored integer ID into its full name, package and type included,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
