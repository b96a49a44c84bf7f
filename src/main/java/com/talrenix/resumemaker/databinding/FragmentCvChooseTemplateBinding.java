/*
 * Gathers the eight child views of the fragment_cv_choose_template layout, among them a
 * RecyclerView, a WebView, a progress view and an animation view, into one object with typed
 * fields. Both inflate overloads load that layout and delegate to bind. bind resolves all eight
 * children by id in a fixed order and either constructs the binding or throws naming the first
 * missing id.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrenix.resumemaker.R;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * Only bind can create an instance; all fields are final, so the set of views is fixed for the
 * binding's lifetime.
 */
public final class FragmentCvChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackDownload;

  @NonNull
  public final AppCompatButton ivCvDownload;

  /**
   * This field and progressView are typed as LottieAnimationView and GeometricProgressView from
   * outside libraries, so the layout must use these exact classes for the casts in bind to
   * succeed.
   */
  @NonNull
  public final LottieAnimationView noInternetAnimChooseCV;

  @NonNull
  public final GeometricProgressView progressView;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final WebView wvCv;

  private FragmentCvChooseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackDownload, @NonNull AppCompatButton ivCvDownload,
      @NonNull LottieAnimationView noInternetAnimChooseCV,
      @NonNull GeometricProgressView progressView, @NonNull RecyclerView rvTemplate,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull WebView wvCv) {
    this.rootView = rootView;
    this.ivBackDownload = ivBackDownload;
    this.ivCvDownload = ivCvDownload;
    this.noInternetAnimChooseCV = noInternetAnimChooseCV;
    this.progressView = progressView;
    this.rvTemplate = rvTemplate;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.wvCv = wvCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it before bind
   * runs.
   */
  @NonNull
  public static FragmentCvChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_cv_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvChooseTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id holding the id of the view that
    // was absent.
    missingId: {
      id = R.id.iv_back_download;
      ImageView ivBackDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDownload == null) {
        break missingId;
      }

      id = R.id.iv_cv_download;
      AppCompatButton ivCvDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivCvDownload == null) {
        break missingId;
      }

      // The lookup order here matches the constructor's parameter order and decides which id is
      // reported when several are absent.
      id = R.id.no_internet_anim_choose_CV;
      LottieAnimationView noInternetAnimChooseCV = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnimChooseCV == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.wv_cv;
      WebView wvCv = ViewBindings.findChildViewById(rootView, id);
      if (wvCv == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong class surfaces as ClassCastException only
      // when all eight children exist.
      return new FragmentCvChooseTemplateBinding((ConstraintLayout) rootView, ivBackDownload,
          ivCvDownload, noInternetAnimChooseCV, progressView, rvTemplate, toolbar, tvEmpty, wvCv);
    }
    // Converts the numeric id into its resource name for the message; the first statement in the
    // block assigns id, so it is always set when a break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
