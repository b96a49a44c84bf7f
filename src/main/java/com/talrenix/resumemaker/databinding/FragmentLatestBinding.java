/*
 * Wraps the inflated fragment_latest layout: a FrameLayout root and sixteen ImageViews in four
 * named groups of four (latest, modern, new, simple). The flow matches the other bindings: inflate
 * creates the view hierarchy, bind finds each child by id, and the private constructor stores the
 * results in final fields. An instance exists only after all sixteen lookups succeed.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class FragmentLatestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView latest1;

  @NonNull
  public final ImageView latest2;

  @NonNull
  public final ImageView latest3;

  @NonNull
  public final ImageView latest4;

  @NonNull
  public final ImageView modern1;

  @NonNull
  public final ImageView modern2;

  @NonNull
  public final ImageView modern3;

  @NonNull
  public final ImageView modern4;

  @NonNull
  public final ImageView new1;

  @NonNull
  public final ImageView new2;

  @NonNull
  public final ImageView new3;

  @NonNull
  public final ImageView new4;

  @NonNull
  public final ImageView simple1;

  @NonNull
  public final ImageView simple2;

  @NonNull
  public final ImageView simple3;

  @NonNull
  public final ImageView simple4;

  /**
   * Parameters follow the same group and number order as bind's lookups and the field list. Adding
   * an image means editing all three places together.
   */
  private FragmentLatestBinding(@NonNull FrameLayout rootView, @NonNull ImageView latest1,
      @NonNull ImageView latest2, @NonNull ImageView latest3, @NonNull ImageView latest4,
      @NonNull ImageView modern1, @NonNull ImageView modern2, @NonNull ImageView modern3,
      @NonNull ImageView modern4, @NonNull ImageView new1, @NonNull ImageView new2,
      @NonNull ImageView new3, @NonNull ImageView new4, @NonNull ImageView simple1,
      @NonNull ImageView simple2, @NonNull ImageView simple3, @NonNull ImageView simple4) {
    this.rootView = rootView;
    this.latest1 = latest1;
    this.latest2 = latest2;
    this.latest3 = latest3;
    this.latest4 = latest4;
    this.modern1 = modern1;
    this.modern2 = modern2;
    this.modern3 = modern3;
    this.modern4 = modern4;
    this.new1 = new1;
    this.new2 = new2;
    this.new3 = new3;
    this.new4 = new4;
    this.simple1 = simple1;
    this.simple2 = simple2;
    this.simple3 = simple3;
    this.simple4 = simple4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without LayoutParams from a parent; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, reaches bind. An
    // attachToParent of true with a null parent throws on the addView call below.
    View root = inflater.inflate(R.layout.fragment_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labelled block so that after any break it still names the first
    // missing view.
    missingId: {
      id = R.id.latest1;
      ImageView latest1 = ViewBindings.findChildViewById(rootView, id);
      if (latest1 == null) {
        break missingId;
      }

      id = R.id.latest2;
      ImageView latest2 = ViewBindings.findChildViewById(rootView, id);
      if (latest2 == null) {
        break missingId;
      }

      id = R.id.latest3;
      ImageView latest3 = ViewBindings.findChildViewById(rootView, id);
      if (latest3 == null) {
        break missingId;
      }

      id = R.id.latest4;
      ImageView latest4 = ViewBindings.findChildViewById(rootView, id);
      if (latest4 == null) {
        break missingId;
      }

      id = R.id.modern1;
      ImageView modern1 = ViewBindings.findChildViewById(rootView, id);
      if (modern1 == null) {
        break missingId;
      }

      id = R.id.modern2;
      ImageView modern2 = ViewBindings.findChildViewById(rootView, id);
      if (modern2 == null) {
        break missingId;
      }

      id = R.id.modern3;
      ImageView modern3 = ViewBindings.findChildViewById(rootView, id);
      if (modern3 == null) {
        break missingId;
      }

      id = R.id.modern4;
      ImageView modern4 = ViewBindings.findChildViewById(rootView, id);
      if (modern4 == null) {
        break missingId;
      }

      id = R.id.new1;
      ImageView new1 = ViewBindings.findChildViewById(rootView, id);
      if (new1 == null) {
        break missingId;
      }

      id = R.id.new2;
      ImageView new2 = ViewBindings.findChildViewById(rootView, id);
      if (new2 == null) {
        break missingId;
      }

      id = R.id.new3;
      ImageView new3 = ViewBindings.findChildViewById(rootView, id);
      if (new3 == null) {
        break missingId;
      }

      id = R.id.new4;
      ImageView new4 = ViewBindings.findChildViewById(rootView, id);
      if (new4 == null) {
        break missingId;
      }

      id = R.id.simple1;
      ImageView simple1 = ViewBindings.findChildViewById(rootView, id);
      if (simple1 == null) {
        break missingId;
      }

      id = R.id.simple2;
      ImageView simple2 = ViewBindings.findChildViewById(rootView, id);
      if (simple2 == null) {
        break missingId;
      }

      id = R.id.simple3;
      ImageView simple3 = ViewBindings.findChildViewById(rootView, id);
      if (simple3 == null) {
        break missingId;
      }

      id = R.id.simple4;
      ImageView simple4 = ViewBindings.findChildViewById(rootView, id);
      if (simple4 == null) {
        break missingId;
      }

      // Reached only when every ImageView was found. The FrameLayout cast comes after the lookups,
      // so a missing child is reported before a wrong root type.
      return new FragmentLatestBinding((FrameLayout) rootView, latest1, latest2, latest3, latest4,
          modern1, modern2, modern3, modern4, new1, new2, new3, new4, simple1, simple2, simple3,
          simple4);
    }
    // For example, a layout that contains every image except simple4 passes the first fifteen
    // lookups and breaks with id equal to R.id.simple4. The exception message then ends in
    // ":id/simple4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
