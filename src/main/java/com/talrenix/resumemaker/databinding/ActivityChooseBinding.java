/*
 * Binds the activity_choose layout to typed references for two AppCompatButton children, an
 * ImageView, a FrameLayout, a Toolbar and a LinearLayout, all inside a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves the children by ID in a
 * fixed order before constructing the object. The root is exposed twice, through getRoot() and
 * through chooseMainCL, and both refer to the same object.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class ActivityChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFreeTmplt;

  @NonNull
  public final AppCompatButton btnPremiumTmplt;

  /**
   * Not a separate child: bind fills it from rootView itself, so changing its properties changes
   * the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout chooseMainCL;

  @NonNull
  public final ImageView imgChooseTmpltBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FrameLayout resumeTmpltFramelayout;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Private; only bind creates instances, passing the root both as rootView and as chooseMainCL.
   */
  private ActivityChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFreeTmplt, @NonNull AppCompatButton btnPremiumTmplt,
      @NonNull ConstraintLayout chooseMainCL, @NonNull ImageView imgChooseTmpltBack,
      @NonNull LinearLayout ll, @NonNull FrameLayout resumeTmpltFramelayout,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.btnFreeTmplt = btnFreeTmplt;
    this.btnPremiumTmplt = btnPremiumTmplt;
    this.chooseMainCL = chooseMainCL;
    this.imgChooseTmpltBack = imgChooseTmpltBack;
    this.ll = ll;
    this.resumeTmpltFramelayout = resumeTmpltFramelayout;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true. The parent still supplies the root's layout params, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_free_tmplt;
      AppCompatButton btnFreeTmplt = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTmplt == null) {
        break missingId;
      }

      id = R.id.btn_premium_tmplt;
      AppCompatButton btnPremiumTmplt = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumTmplt == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up, because findChildViewById only
      // searches below the root and would never match the root's own ID. There is no null check,
      // so this step can never cause the missingId break.
      ConstraintLayout chooseMainCL = (ConstraintLayout) rootView;

      id = R.id.img_choose_tmplt_back;
      ImageView imgChooseTmpltBack = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseTmpltBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.resume_tmplt_framelayout;
      FrameLayout resumeTmpltFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeTmpltFramelayout == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      // rootView is cast here again for the first argument; if the root is not a ConstraintLayout,
      // the earlier cast at chooseMainCL already threw.
      return new ActivityChooseBinding((ConstraintLayout) rootView, btnFreeTmplt, btnPremiumTmplt,
          chooseMainCL, imgChooseTmpltBack, ll, resumeTmpltFramelayout, toolbar3);
    }
    // Example: if btn_free_tmplt is found but btn_premium_tmplt is absent, id still holds
    // R.id.btn_premium_tmplt, and the message ends with id/btn_premium_tmplt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
