/*
 * Binds the activity_choose_resume_template layout to typed references for navigation views, a
 * Lottie animation, a progress indicator, a RecyclerView and a WebView under a ConstraintLayout
 * root. inflate creates the tree and passes the root to bind. bind resolves all seven children by
 * ID in order and throws, naming the first missing one. Otherwise it builds an object whose fields
 * are all non-null.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrenix.resumemaker.R;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * The ID toolbar is bound here as a RelativeLayout, while ActivityChooseCvTemplateBinding binds
 * the same ID name as a Toolbar; each binding follows the view type in its own layout.
 */
public final class ActivityChooseResumeTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, so callers get only TextView methods on it even though it is used like a
   * button.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LottieAnimationView noInternetAnimChooseRT;

  @NonNull
  public final GeometricProgressView progressView;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView wvCv;

  private ActivityChooseResumeTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnNext,
      @NonNull LottieAnimationView noInternetAnimChooseRT,
      @NonNull GeometricProgressView progressView, @NonNull RecyclerView rvTemplate,
      @NonNull RelativeLayout toolbar, @NonNull WebView wvCv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.noInternetAnimChooseRT = noInternetAnimChooseRT;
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
  public static ActivityChooseResumeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseResumeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params unless attachToParent is true,
    // in which case a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_choose_resume_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseResumeTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.no_internet_anim_choose_RT;
      // Lookup by ID finds the view whatever its visibility, so the animation view must exist in
      // the layout even if it is normally hidden, or bind throws.
      LottieAnimationView noInternetAnimChooseRT = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnimChooseRT == null) {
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
      // A layout element with this ID that is not a RelativeLayout makes this assignment throw
      // ClassCastException, not the missing-view exception below.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_cv;
      WebView wvCv = ViewBindings.findChildViewById(rootView, id);
      if (wvCv == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws here.
      return new ActivityChooseResumeTemplateBinding((ConstraintLayout) rootView, btnBack, btnNext,
          noInternetAnimChooseRT, progressView, rvTemplate, toolbar, wvCv);
    }
    // Example: if btnBack and btnNext are found but no_internet_anim_choose_RT is absent, id holds
    // that ID and the message names it, and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
