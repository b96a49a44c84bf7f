/*
 * Binds the views of the resume qualification layout to typed fields for screen code. The inflate
 * overloads produce a detached root, attach it when asked, and delegate to bind. bind resolves
 * seventeen child views in a fixed order and passes them, with the root cast to ConstraintLayout,
 * to the private constructor. If any lookup comes back null, bind throws with the resource name of
 * that first missing id. The binding stores references only and sets nothing on the views,
 * including the RecyclerView.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentResumeQualificationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires a ConstraintLayout here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain Button, so any Button subclass in the layout at this id also satisfies the
   * lookup.
   */
  @NonNull
  public final Button btnAddMoreQualification;

  @NonNull
  public final CheckBox chkQualification;

  @NonNull
  public final MaterialCardView cvQualifyCV;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBackQualify;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AppCompatButton ivQualifyresumeNext;

  @NonNull
  public final LinearLayout layoutAddQualification;

  @NonNull
  public final RelativeLayout rll;

  /**
   * Only a reference is kept here. Any adapter or layout manager has to be set by the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvQualification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompletionDate;

  @NonNull
  public final TextView tvQualificationCount;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   */
  private FragmentResumeQualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMoreQualification, @NonNull CheckBox chkQualification,
      @NonNull MaterialCardView cvQualifyCV, @NonNull EditText etSchoolName,
      @NonNull EditText etScore, @NonNull EditText etTitle, @NonNull ImageView img,
      @NonNull ImageView ivBackQualify, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull AppCompatButton ivQualifyresumeNext, @NonNull LinearLayout layoutAddQualification,
      @NonNull RelativeLayout rll, @NonNull RecyclerView rvQualification,
      @NonNull Toolbar toolbar, @NonNull TextView tvCompletionDate,
      @NonNull TextView tvQualificationCount) {
    this.rootView = rootView;
    this.btnAddMoreQualification = btnAddMoreQualification;
    this.chkQualification = chkQualification;
    this.cvQualifyCV = cvQualifyCV;
    this.etSchoolName = etSchoolName;
    this.etScore = etScore;
    this.etTitle = etTitle;
    this.img = img;
    this.ivBackQualify = ivBackQualify;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivQualifyresumeNext = ivQualifyresumeNext;
    this.layoutAddQualification = layoutAddQualification;
    this.rll = rll;
    this.rvQualification = rvQualification;
    this.toolbar = toolbar;
    this.tvCompletionDate = tvCompletionDate;
    this.tvQualificationCount = tvQualificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the new root rather than the parent, which
    // is what bind must search.
    View root = inflater.inflate(R.layout.fragment_resume_qualification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeQualificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the return. id then still
    // names the view that was not found.
    missingId: {
      id = R.id.btn_add_more_qualification;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // an unrelated class under this id would throw ClassCastException instead of being reported
      // as missing.
      Button btnAddMoreQualification = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreQualification == null) {
        break missingId;
      }

      id = R.id.chk_qualification;
      CheckBox chkQualification = ViewBindings.findChildViewById(rootView, id);
      if (chkQualification == null) {
        break missingId;
      }

      // The id keeps its mixed case, "cv_qualify_CV", and must match the layout exactly.
      id = R.id.cv_qualify_CV;
      MaterialCardView cvQualifyCV = ViewBindings.findChildViewById(rootView, id);
      if (cvQualifyCV == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.et_score;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back_qualify;
      ImageView ivBackQualify = ViewBindings.findChildViewById(rootView, id);
      if (ivBackQualify == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_qualifyresume_next;
      AppCompatButton ivQualifyresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivQualifyresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_add_qualification;
      LinearLayout layoutAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddQualification == null) {
        break missingId;
      }

      id = R.id.rll;
      RelativeLayout rll = ViewBindings.findChildViewById(rootView, id);
      if (rll == null) {
        break missingId;
      }

      id = R.id.rv_qualification;
      RecyclerView rvQualification = ViewBindings.findChildViewById(rootView, id);
      if (rvQualification == null) {
        break missingId;
      }

      // R.id.toolbar is shared with other layouts. Lookups are confined to this root, so the
      // shared id resolves to this screen's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_completion_date;
      TextView tvCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      id = R.id.tv_qualification_count;
      TextView tvQualificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // top element is not a ConstraintLayout.
      return new FragmentResumeQualificationBinding((ConstraintLayout) rootView,
          btnAddMoreQualification, chkQualification, cvQualifyCV, etSchoolName, etScore, etTitle,
          img, ivBackQualify, ivDelete, ivEdit, ivQualifyresumeNext, layoutAddQualification, rll,
          rvQualification, toolbar, tvCompletionDate, tvQualificationCount);
    }
    // For example, if every view up to iv_edit exists but iv_qualifyresume_next does not, id
    // equals R.id.iv_qualifyresume_next and the name ends in "id/iv_qualifyresume_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; later ones are never checked once a lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
