/*
 * Holds the three child views of the fragment_edit_c_v layout, a LinearLayout, a RecyclerView and
 * a TextView, under its root ConstraintLayout. inflate loads the layout and calls bind, which
 * looks the views up by id and throws naming the first one not found.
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

/**
 * Same view set and field names as FragmentEditResumeBinding; the two differ only in the layout
 * resource their inflate methods load.
 */
public final class FragmentEditCVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLottie;

  @NonNull
  public final RecyclerView rvSavedCvs;

  @NonNull
  public final TextView uploadDeleteImage;

  private FragmentEditCVBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLottie, @NonNull RecyclerView rvSavedCvs,
      @NonNull TextView uploadDeleteImage) {
    this.rootView = rootView;
    this.emptyLottie = emptyLottie;
    this.rvSavedCvs = rvSavedCvs;
    this.uploadDeleteImage = uploadDeleteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCVBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_c_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go empty_lottie, rv_saved_cvs, upload_delete_image; if the first and last are both
    // missing, the message names empty_lottie.
    missingId: {
      id = R.id.empty_lottie;
      LinearLayout emptyLottie = ViewBindings.findChildViewById(rootView, id);
      if (emptyLottie == null) {
        break missingId;
      }

      id = R.id.rv_saved_cvs;
      RecyclerView rvSavedCvs = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedCvs == null) {
        break missingId;
      }

      id = R.id.upload_delete_image;
      TextView uploadDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadDeleteImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentEditCVBinding((ConstraintLayout) rootView, emptyLottie, rvSavedCvs,
          uploadDeleteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
