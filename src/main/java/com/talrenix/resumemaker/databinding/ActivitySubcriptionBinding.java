/*
 * Binds the views of activity_subcription to typed fields. inflate inflates the layout and passes
 * its root to bind, which looks up each required child by id and builds the binding only when both
 * are found. When a view is missing, bind throws a NullPointerException naming that view's
 * resource, so a broken layout fails at inflation rather than at first use. Callers keep the
 * instance and reach the views through its fields and getRoot.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

/**
 * Binding for activity_subcription: the subscribe text and the Skip button under a LinearLayout
 * root. Both are required.
 */
public final class ActivitySubcriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final TextView tvSubscription;

  private ActivitySubcriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the parent only supplies layout params. The
    // root is added by hand below only when attachToParent is true, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_subcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, and the lookup order decides which id is reported:
      // with both views absent, the error names btn_skip.
      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySubcriptionBinding((LinearLayout) rootView, btnSkip, tvSubscription);
    }
    // Only a break reaches this line, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
