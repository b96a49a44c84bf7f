/*
 * Binds the views of custom_toolbar to typed fields. inflate inflates the layout detached and
 * passes its root to bind. bind finds the purchase button, the nav icon and the toolbar
 * RelativeLayout by id, in that order. The binding is built only when all three are found;
 * otherwise bind throws a NullPointerException naming the first id whose lookup came back empty.
 * Views are then reached through the final fields and getRoot.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

/**
 * Binding for custom_toolbar, the bar activity_main includes with the id include. The include id
 * replaces the root's own, so the toolbar RelativeLayout is a child of the LinearLayout root.
 */
public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnInAppPurchase;

  @NonNull
  public final ImageView btnNav;

  /**
   * Found as a child of the root, like the two buttons, so bind must be handed the LinearLayout
   * root and not this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private CustomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnInAppPurchase, @NonNull ImageView btnNav,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnInAppPurchase = btnInAppPurchase;
    this.btnNav = btnNav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout params; attaching, if asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_in_app_purchase;
      AppCompatButton btnInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppPurchase == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      ImageView btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      // Last lookup: if only the toolbar is missing, the error names toolbar even though both
      // buttons were found.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomToolbarBinding((LinearLayout) rootView, btnInAppPurchase, btnNav, toolbar);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    // getResourceName gives the full package:type/name form, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
