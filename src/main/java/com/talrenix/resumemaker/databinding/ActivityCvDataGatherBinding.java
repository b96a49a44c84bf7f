/*
 * Binds the activity_cv_data_gather layout to an AdView and a ViewPager2 inside a ConstraintLayout
 * root. inflate builds the tree and hands the root to bind. bind checks both children by ID, first
 * adView and then view_pager, before constructing the object, and throws naming the first one
 * absent.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrenix.resumemaker.R;
import com.google.android.gms.ads.AdView;

public final class ActivityCvDataGatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCvDataGatherBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCvDataGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCvDataGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only on request, so bind always gets the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cv_data_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCvDataGatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Reached only when adView was found, so if both views are absent, the exception names
      // adView.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityCvDataGatherBinding((ConstraintLayout) rootView, adView, viewPager);
    }
    // Turns the failing ID into its full resource name so the exception message identifies the
    // layout view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
