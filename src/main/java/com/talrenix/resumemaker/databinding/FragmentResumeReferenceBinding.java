/*
 * Holds direct references to the thirteen child views of the fragment_resume_reference layout,
 * plus its ConstraintLayout root, so callers can reach them without doing their own lookups. The
 * two inflate overloads inflate the layout and pass the new tree to bind; a caller that already
 * has the tree can call bind directly. bind looks up each required view by id in a fixed order. It
 * builds the object only when every lookup succeeds, and otherwise throws an exception that names
 * the first id it could not find. All fields are final and are set once in the private
 * constructor, so an instance always points into the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentResumeReferenceBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to ConstraintLayout only after every
   * lookup has succeeded, so a tree with a different root type fails with a ClassCastException
   * instead of the missing-view error.
   */
  private final ConstraintLayout rootView;

  public final Button btnAddMoreReference;

  public final EditText etRefrenceDescription;

  public final EditText etRefrenceDesignation;

  public final EditText etRefrenceName;

  public final ImageView ivBackReference;

  public final ImageView ivDelete;

  /**
   * Typed as AppCompatButton, so the view carrying this id must be an AppCompatButton (or a
   * subclass) or the assignment in bind fails.
   */
  public final AppCompatButton ivReferenceresumeNext;

  public final LinearLayout llAddReference;

  public final MaterialCardView newrefernceCV;

  public final RelativeLayout rl;

  public final RecyclerView rvReference;

  public final Toolbar toolbar;

  public final TextView tvReferenceCount;

  /**
   * Private, so every instance comes from bind, and bind passes only references it has checked for
   * null.
   */
  private FragmentResumeReferenceBinding(ConstraintLayout rootView,
      Button btnAddMoreReference, EditText etRefrenceDescription, EditText etRefrenceDesignation,
      EditText etRefrenceName, ImageView ivBackReference, ImageView ivDelete,
      AppCompatButton ivReferenceresumeNext, LinearLayout llAddReference,
      MaterialCardView newrefernceCV, RelativeLayout rl, RecyclerView rvReference, Toolbar toolbar,
      TextView tvReferenceCount) {
    this.rootView = rootView;
    this.btnAddMoreReference = btnAddMoreReference;
    this.etRefrenceDescription = etRefrenceDescription;
    this.etRefrenceDesignation = etRefrenceDesignation;
    this.etRefrenceName = etRefrenceName;
    this.ivBackReference = ivBackReference;
    this.ivDelete = ivDelete;
    this.ivReferenceresumeNext = ivReferenceresumeNext;
    this.llAddReference = llAddReference;
    this.newrefernceCV = newrefernceCV;
    this.rl = rl;
    this.rvReference = rvReference;
    this.toolbar = toolbar;
    this.tvReferenceCount = tvReferenceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree that inflate produced or that the caller passed to bind; every public field
    // refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static FragmentResumeReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters on the root's XML element are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build the root's layout
    // parameters, and any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_resume_reference, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeReferenceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the lookup
    // that failed, and the return at the end of the block is reached only when all thirteen
    // succeed. For example, if tv_reference_count is absent, the first twelve lookups pass, id
    // equals R.id.tv_reference_count at the break, and the exception message names that resource.
    missingId: {
      id = R.id.btn_add_more_reference;
      // A null result means no view with this id exists under rootView. The result is assigned to
      // the declared type with an implicit cast, so a view of another class throws a
      // ClassCastException here.
      Button btnAddMoreReference = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreReference == null) {
        break missingId;
      }

      id = R.id.et_refrence_description;
      EditText etRefrenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etRefrenceDescription == null) {
        break missingId;
      }

      id = R.id.et_refrence_designation;
      EditText etRefrenceDesignation = ViewBindings.findChildViewById(rootView, id);
      if (etRefrenceDesignation == null) {
        break missingId;
      }

      id = R.id.et_refrence_name;
      EditText etRefrenceName = ViewBindings.findChildViewById(rootView, id);
      if (etRefrenceName == null) {
        break missingId;
      }

      id = R.id.iv_back_reference;
      ImageView ivBackReference = ViewBindings.findChildViewById(rootView, id);
      if (ivBackReference == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_referenceresume_next;
      AppCompatButton ivReferenceresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceresumeNext == null) {
        break missingId;
      }

      id = R.id.ll_add_reference;
      LinearLayout llAddReference = ViewBindings.findChildViewById(rootView, id);
      if (llAddReference == null) {
        break missingId;
      }

      id = R.id.newrefernce_CV;
      MaterialCardView newrefernceCV = ViewBindings.findChildViewById(rootView, id);
      if (newrefernceCV == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_reference;
      RecyclerView rvReference = ViewBindings.findChildViewById(rootView, id);
      if (rvReference == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reference_count;
      TextView tvReferenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCount == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new FragmentResumeReferenceBinding((ConstraintLayout) rootView, btnAddMoreReference,
          etRefrenceDescription, etRefrenceDesignation, etRefrenceName, ivBackReference, ivDelete,
          ivReferenceresumeNext, llAddReference, newrefernceCV, rl, rvReference, toolbar,
          tvReferenceCount);
    }
    // Converts the numeric id into its full resource name so the message is readable instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
