/*
 * Binds the activity_choose_cv_template layout to typed references for a WebView, a RecyclerView,
 * a GeometricProgressView, a Toolbar, an ImageView and an AppCompatButton under a ConstraintLayout
 * root. The inflate overloads build the tree and forward the root to bind. bind checks each child
 * by ID in a fixed order and throws on the first one absent, so the constructor only ever receives
 * non-null views.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class ActivityChooseCvTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackDownload;

  /**
   * Typed as AppCompatButton, so the matching layout element must be that type or a subclass. A
   * different type makes the assignment in bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final AppCompatButton ivCvDownload;

  @NonNull
  public final GeometricProgressView progressView;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvCv;

  private ActivityChooseCvTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackDownload, @NonNull AppCompatButton ivCvDownload,
      @NonNull GeometricProgressView progressView, @NonNull RecyclerView rvTemplate,
      @NonNull Toolbar toolbar, @NonNull WebView wvCv) {
    this.rootView = rootView;
    this.ivBackDownload = ivBackDownload;
    this.ivCvDownload = ivCvDownload;
    this.progressView = progressView;
    this.rvTemplate = rvTemplate;
    this.toolbar = toolbar;
    this.wvCv = wvCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCvTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCvTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent only on request, so bind sees the
    // layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_choose_cv_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCvTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back_download;
      ImageView ivBackDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDownload == null) {
        break missingId;
      }

      id = R.id.iv_cv_download;
      // findChildViewById returns whatever type the assignment asks for, so the check against
      // AppCompatButton happens at this assignment.
      AppCompatButton ivCvDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivCvDownload == null) {
        break missingId;
      }

      id = R.id.progressView;
      GeometricProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_cv;
      WebView wvCv = ViewBindings.findChildViewById(rootView, id);
      if (wvCv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all six lookups have
      // succeeded.
      return new ActivityChooseCvTemplateBinding((ConstraintLayout) rootView, ivBackDownload,
          ivCvDownload, progressView, rvTemplate, toolbar, wvCv);
    }
    // Converts the failing ID to its full resource name; since lookups stop at the first null,
    // only one absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
