/*
 * Gives typed access to the single RecyclerView inside the FrameLayout root of the
 * fragment_free_template layout. inflate builds the layout and passes it to bind, which finds the
 * list by ID. If the list is absent, bind throws a NullPointerException naming the ID; otherwise
 * it constructs the binding.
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

public final class FragmentFreeTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView freeTmpltFragmentRV;

  private FragmentFreeTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView freeTmpltFragmentRV) {
    this.rootView = rootView;
    this.freeTmpltFragmentRV = freeTmpltFragmentRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root itself is returned. When the flag is
    // true, the next lines add the root to parent by hand, so a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_free_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_tmplt_fragment_RV;
      RecyclerView freeTmpltFragmentRV = ViewBindings.findChildViewById(rootView, id);
      if (freeTmpltFragmentRV == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new FragmentFreeTemplateBinding((FrameLayout) rootView, freeTmpltFragmentRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
