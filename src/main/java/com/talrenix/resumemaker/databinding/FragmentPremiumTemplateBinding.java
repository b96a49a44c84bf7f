/*
 * Connects the premium-template layout, whose root is a FrameLayout, to the single RecyclerView
 * inside it. inflate builds the view tree and passes it to bind. bind looks up the list by id and
 * throws a NullPointerException naming that id if it is absent, so preFragRV is never null on a
 * returned instance.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class FragmentPremiumTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView preFragRV;

  private FragmentPremiumTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView preFragRV) {
    this.rootView = rootView;
    this.preFragRV = preFragRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView instead of the inflater, so the returned root is always the
    // layout's FrameLayout; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_premium_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumTemplateBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pre_frag_RV;
      RecyclerView preFragRV = ViewBindings.findChildViewById(rootView, id);
      if (preFragRV == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when the list was found.
      return new FragmentPremiumTemplateBinding((FrameLayout) rootView, preFragRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
