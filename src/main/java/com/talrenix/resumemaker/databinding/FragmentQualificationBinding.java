/*
 * Holds typed references to the views of the fragment_qualification layout, whose top view is a
 * RelativeLayout. The inflate methods build the layout and hand its root to bind, and bind can
 * also be called on an existing view. bind looks up 16 ids in a fixed order, throws on the first
 * one it cannot find and constructs the binding only when all are present.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the other fields are
 * views beneath that root and cannot be reassigned after construction.
 */
public final class FragmentQualificationBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's top view must be a RelativeLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreQualification;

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

  /**
   * Found by id beneath the root like the other fields, so it is a separate view from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rll;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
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
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private FragmentQualificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreQualification, @NonNull MaterialCardView cvQualifyCV,
      @NonNull EditText etSchoolName, @NonNull EditText etScore, @NonNull EditText etTitle,
      @NonNull ImageView img, @NonNull ImageView ivBackQualify, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull AppCompatButton ivQualifyresumeNext,
      @NonNull LinearLayout layoutAddQualification, @NonNull RelativeLayout rll,
      @NonNull RecyclerView rvQualification, @NonNull Toolbar toolbar,
      @NonNull TextView tvCompletionDate, @NonNull TextView tvQualificationCount) {
    this.rootView = rootView;
    this.btnAddMoreQualification = btnAddMoreQualification;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied as layout parameters, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view rather than parent;
    // attaching happens on the next lines only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, for example, btn_add_more_qualification resolves but cv_qualify_CV does not, id still
    // holds R.id.cv_qualify_CV on leaving the block, the message names it, and et_school_name and
    // later ids are never looked up.
    missingId: {
      id = R.id.btn_add_more_qualification;
      // Returns null when no view below rootView has the id; a view of an incompatible class with
      // that id fails with a ClassCastException at this assignment instead.
      Button btnAddMoreQualification = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreQualification == null) {
        break missingId;
      }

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

      // Reached only after all 16 lookups returned views; the RelativeLayout cast matches the
      // rootView field.
      return new FragmentQualificationBinding((RelativeLayout) rootView, btnAddMoreQualification,
          cvQualifyCV, etSchoolName, etScore, etTitle, img, ivBackQualify, ivDelete, ivEdit,
          ivQualifyresumeNext, layoutAddQualification, rll, rvQualification, toolbar,
          tvCompletionDate, tvQualificationCount);
    }
    // Converts the numeric id of the failed lookup into its resource name so the exception
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
