/*
 * Holds references to the fragment_saved_resume layout's ConstraintLayout root and three children,
 * found through the same three ids that FragmentSavedCVBinding uses. Creation and failure work the
 * same way: inflate hands the new tree to bind, which returns the binding or throws an exception
 * naming the first absent id. bind checks only those ids and the root type, so it accepts any tree
 * that has these ids under a ConstraintLayout root, whichever layout it came from.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class FragmentSavedResumeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all three children are found.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout emptyLottie;

  public final RecyclerView rvPdf;

  public final TextView uploadDeleteImage;

  private FragmentSavedResumeBinding(ConstraintLayout rootView, LinearLayout emptyLottie,
      RecyclerView rvPdf, TextView uploadDeleteImage) {
    this.rootView = rootView;
    this.emptyLottie = emptyLottie;
    this.rvPdf = rvPdf;
    this.uploadDeleteImage = uploadDeleteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's XML layout parameters go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; parent only supplies layout parameters, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_saved_resume, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedResumeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup records its id first, so a break leaves id naming the failed view; for example,
    // a tree without upload_delete_image passes the first two steps and reports
    // R.id.upload_delete_image.
    missingId: {
      id = R.id.empty_lottie;
      LinearLayout emptyLottie = ViewBindings.findChildViewById(rootView, id);
      if (emptyLottie == null) {
        break missingId;
      }

      id = R.id.rv_pdf;
      RecyclerView rvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvPdf == null) {
        break missingId;
      }

      id = R.id.upload_delete_image;
      TextView uploadDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadDeleteImage == null) {
        break missingId;
      }

      return new FragmentSavedResumeBinding((ConstraintLayout) rootView, emptyLottie, rvPdf,
          uploadDeleteImage);
    }
    // Turns the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
