/*
 * Binds the template-browsing screen's layout to a holder under a ConstraintLayout root. The
 * holder covers the back, previous and next image views, a select-template button, a Lottie
 * animation, a progress bar, a toolbar, a numbering text view and a ViewPager2. inflate builds the
 * tree from R.layout.activity_resume and passes it to bind, which checks the nine children in a
 * fixed order. bind fails with a NullPointerException naming the first absent id. Instances exist
 * only through bind, so every public field is non-null.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talrenix.resumemaker.R;

public final class ActivityResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backResume;

  @NonNull
  public final AppCompatButton btnSelectTemplate;

  @NonNull
  public final ImageView nextTemplate;

  @NonNull
  public final LottieAnimationView noInternetAnim;

  @NonNull
  public final ImageView previousTemplate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvNumbring;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind calls it only after each of the nine views has been found.
   */
  private ActivityResumeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backResume,
      @NonNull AppCompatButton btnSelectTemplate, @NonNull ImageView nextTemplate,
      @NonNull LottieAnimationView noInternetAnim, @NonNull ImageView previousTemplate,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar2,
      @NonNull TextView tvNumbring, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backResume = backResume;
    this.btnSelectTemplate = btnSelectTemplate;
    this.nextTemplate = nextTemplate;
    this.noInternetAnim = noInternetAnim;
    this.previousTemplate = previousTemplate;
    this.progressBar = progressBar;
    this.toolbar2 = toolbar2;
    this.tvNumbring = tvNumbring;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the layout root, which bind needs. When
    // attachToParent is true the root is added to parent afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_resume;
      ImageView backResume = ViewBindings.findChildViewById(rootView, id);
      if (backResume == null) {
        break missingId;
      }

      id = R.id.btn_select_template;
      AppCompatButton btnSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTemplate == null) {
        break missingId;
      }

      id = R.id.nextTemplate;
      ImageView nextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nextTemplate == null) {
        break missingId;
      }

      id = R.id.no_internet_anim;
      // Found by id like the others; the binding only requires the Lottie view to exist and sets
      // nothing on it.
      LottieAnimationView noInternetAnim = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnim == null) {
        break missingId;
      }

      id = R.id.previousTemplate;
      ImageView previousTemplate = ViewBindings.findChildViewById(rootView, id);
      if (previousTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvNumbring;
      TextView tvNumbring = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbring == null) {
        break missingId;
      }

      // The resource id is view_pager_2 while the field is viewPager2. A failure here reports the
      // resource name, so the message ends in id/view_pager_2.
      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityResumeBinding((ConstraintLayout) rootView, backResume, btnSelectTemplate,
          nextTemplate, noInternetAnim, previousTemplate, progressBar, toolbar2, tvNumbring,
          viewPager2);
    }
    // id still holds the last id tried, which is the missing one, since each check breaks out
    // right after its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
