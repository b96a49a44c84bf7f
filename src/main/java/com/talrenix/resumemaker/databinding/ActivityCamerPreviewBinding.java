/*
 * Binds the activity_camer_preview layout, whose root is a RelativeLayout, to two ImageView
 * children and a CameraX PreviewView. inflate builds the tree and forwards the root to bind. bind
 * finds each child by ID in a fixed order and throws, naming the first one absent, so a returned
 * object always has all three fields set.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class ActivityCamerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivImgCapture;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCamerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChangeCamera, @NonNull ImageView ivImgCapture,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.ivChangeCamera = ivChangeCamera;
    this.ivImgCapture = ivImgCapture;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_camer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_change_camera;
      ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCamera == null) {
        break missingId;
      }

      id = R.id.iv_img_capture;
      ImageView ivImgCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCapture == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // Checked last, so if both iv_img_capture and viewFinder are absent, the exception names
      // iv_img_capture.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException even
      // when all three children were found.
      return new ActivityCamerPreviewBinding((RelativeLayout) rootView, ivChangeCamera, ivImgCapture,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
