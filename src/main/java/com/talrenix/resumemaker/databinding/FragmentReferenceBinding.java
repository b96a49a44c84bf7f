/*
 * Binds the views of the fragment_reference layout to typed fields so callers do not have to look
 * each one up by id. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * thirteen child views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it hands all of them to the private constructor. The instance holds
 * nothing but those final references, and getRoot returns the root that was bound.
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
 * Every field is final and set only by the private constructor, which only bind calls, so a built
 * instance always holds all thirteen child views non-null.
 */
public final class FragmentReferenceBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreReference;

  @NonNull
  public final EditText etRefrenceDescription;

  @NonNull
  public final EditText etRefrenceDesignation;

  @NonNull
  public final EditText etRefrenceName;

  @NonNull
  public final ImageView ivBackReference;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatButton ivReferenceresumeNext;

  @NonNull
  public final LinearLayout llAddReference;

  @NonNull
  public final MaterialCardView newrefernceCV;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvReference;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReferenceCount;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentReferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreReference, @NonNull EditText etRefrenceDescription,
      @NonNull EditText etRefrenceDesignation, @NonNull EditText etRefrenceName,
      @NonNull ImageView ivBackReference, @NonNull ImageView ivDelete,
      @NonNull AppCompatButton ivReferenceresumeNext, @NonNull LinearLayout llAddReference,
      @NonNull MaterialCardView newrefernceCV, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvReference, @NonNull Toolbar toolbar,
      @NonNull TextView tvReferenceCount) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for it. Attaching is left
    // false here and done by addView below, because inflating with attach set to true would return
    // the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_reference, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in id. For example,
      // if the first three views are found but et_refrence_name is not, the block exits with id
      // set to R.id.et_refrence_name and the other nine lookups never run.
      id = R.id.btn_add_more_reference;
      // findChildViewById returns null when nothing matches. Its result is assigned to the
      // declared type, so a view of another class under this id raises ClassCastException instead.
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

      // The cast raises ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentReferenceBinding((RelativeLayout) rootView, btnAddMoreReference,
          etRefrenceDescription, etRefrenceDesignation, etRefrenceName, ivBackReference, ivDelete,
          ivReferenceresumeNext, llAddReference, newrefernceCV, rl, rvReference, toolbar,
          tvReferenceCount);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
