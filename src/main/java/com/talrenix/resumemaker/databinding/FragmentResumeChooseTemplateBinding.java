/*
 * Binds the views of the fragment_resume_choose_template layout to typed fields so callers do not
 * have to look each one up by id. The inflate overloads inflate the layout and delegate to bind,
 * and bind also accepts a root inflated elsewhere. bind looks up nine child views in a fixed
 * order, among them a WebView, a RecyclerView and views from two third-party libraries. It throws
 * a NullPointerException naming the first id it cannot find, otherwise it passes them all to the
 * private constructor. The instance holds only these final references, and getRoot returns the
 * ConstraintLayout root.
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
 * Every field is final and set only through the private constructor that bind calls, so a built
 * instance always holds all nine child views non-null.
 */
public final class FragmentResumeChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseTemplate;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivBackDownload;

  @NonNull
  public final LottieAnimationView noInternetAnimChooseRESUME;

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

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentResumeChooseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChooseTemplate, @NonNull AppCompatButton btnNext,
      @NonNull ImageView ivBackDownload, @NonNull LottieAnimationView noInternetAnimChooseRESUME,
      @NonNull GeometricProgressView progressView, @NonNull RecyclerView rvTemplate,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull WebView wvCv) {
    this.rootView = rootView;
    this.btnChooseTemplate = btnChooseTemplate;
    this.btnNext = btnNext;
    this.ivBackDownload = ivBackDownload;
    this.noInternetAnimChooseRESUME = noInternetAnimChooseRESUME;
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
  public static FragmentResumeChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the inflated root, not the parent, is returned and handed to
    // bind. The parent only lets inflation build layout params.
    View root = inflater.inflate(R.layout.fragment_resume_choose_template, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeChooseTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in id. For example,
      // if btn_choose_template and btn_next are found but iv_back_download is not, id holds
      // R.id.iv_back_download and the other six lookups never run.
      id = R.id.btn_choose_template;
      AppCompatButton btnChooseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTemplate == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back_download;
      ImageView ivBackDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDownload == null) {
        break missingId;
      }

      id = R.id.no_internet_anim_choose_RESUME;
      // As with every lookup here, the result is assigned to the declared type, so a view of
      // another class under this id raises ClassCastException.
      LottieAnimationView noInternetAnimChooseRESUME = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnimChooseRESUME == null) {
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

      // The cast raises ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentResumeChooseTemplateBinding((ConstraintLayout) rootView, btnChooseTemplate,
          btnNext, ivBackDownload, noInternetAnimChooseRESUME, progressView, rvTemplate, toolbar,
          tvEmpty, wvCv);
    }
    // Reached only through a break. Converts the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
