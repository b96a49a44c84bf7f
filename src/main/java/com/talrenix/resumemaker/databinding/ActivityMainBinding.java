/*
 * Binds the main screen's layout, whose root is a DrawerLayout, to one holder for its ad views,
 * resume cards, navigation drawer, scroll area and a nested toolbar binding. inflate builds the
 * tree from R.layout.activity_main and passes the root to bind, which looks up each child by id in
 * a fixed order. bind stops at the first missing child and throws a NullPointerException that
 * names it. Only after every lookup succeeds does bind call the private constructor, so a returned
 * instance holds a non-null reference for each field.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind stores the same DrawerLayout object here and in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatButton btnCvTemplate;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final CardView cardCreateResume;

  @NonNull
  public final CardView cardEditResume;

  @NonNull
  public final CardView cardSavedResume;

  /**
   * Not looked up by id: bind casts the root itself into this field, so drawerLayout == getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameNativead;

  @NonNull
  public final ImageView imgEditResume;

  @NonNull
  public final ImageView imgSaveResume;

  @NonNull
  public final ImageView imgeCreateResume;

  /**
   * Holds a CustomToolbarBinding for the view with id include instead of the raw view, so the
   * toolbar's own children are reached through include's fields.
   */
  @NonNull
  public final CustomToolbarBinding include;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final FrameLayout mainframe;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout rlGenerateCvResume;

  @NonNull
  public final RelativeLayout rlGenerateLetter;

  @NonNull
  public final RelativeLayout rlMyFolder;

  @NonNull
  public final TableRow row0;

  @NonNull
  public final TextView tvCreateResumeCV;

  @NonNull
  public final TextView tvEditResumeCV;

  @NonNull
  public final TextView tvSavedResumeCV;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatButton btnCvTemplate,
      @NonNull ConstraintLayout buttonsLayout, @NonNull CardView cardCreateResume,
      @NonNull CardView cardEditResume, @NonNull CardView cardSavedResume,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameNativead,
      @NonNull ImageView imgEditResume, @NonNull ImageView imgSaveResume,
      @NonNull ImageView imgeCreateResume, @NonNull CustomToolbarBinding include,
      @NonNull LinearLayout layout3, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ScrollView mainScroll, @NonNull FrameLayout mainframe,
      @NonNull NavigationView navigationView, @NonNull RelativeLayout rlGenerateCvResume,
      @NonNull RelativeLayout rlGenerateLetter, @NonNull RelativeLayout rlMyFolder,
      @NonNull TableRow row0, @NonNull TextView tvCreateResumeCV, @NonNull TextView tvEditResumeCV,
      @NonNull TextView tvSavedResumeCV) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.btnCvTemplate = btnCvTemplate;
    this.buttonsLayout = buttonsLayout;
    this.cardCreateResume = cardCreateResume;
    this.cardEditResume = cardEditResume;
    this.cardSavedResume = cardSavedResume;
    this.drawerLayout = drawerLayout;
    this.frameNativead = frameNativead;
    this.imgEditResume = imgEditResume;
    this.imgSaveResume = imgSaveResume;
    this.imgeCreateResume = imgeCreateResume;
    this.include = include;
    this.layout3 = layout3;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainScroll = mainScroll;
    this.mainframe = mainframe;
    this.navigationView = navigationView;
    this.rlGenerateCvResume = rlGenerateCvResume;
    this.rlGenerateLetter = rlGenerateLetter;
    this.rlMyFolder = rlMyFolder;
    this.row0 = row0;
    this.tvCreateResumeCV = tvCreateResumeCV;
    this.tvEditResumeCV = tvEditResumeCV;
    this.tvSavedResumeCV = tvSavedResumeCV;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach regardless of attachToParent, so inflate returns the layout root
    // itself rather than the parent. The root is then added by hand, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives all lookups one shared error path: a break skips the return and
    // lands on the exception code after the block.
    missingId: {
      id = R.id.adView;
      // Each lookup first stores its id in id, so when a check fails and breaks out, id names
      // exactly the missing view. For example, a layout lacking card_edit_resume leaves id as
      // R.id.card_edit_resume once adView through card_create_resume have been found.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_cv_template;
      AppCompatButton btnCvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCvTemplate == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.card_create_resume;
      CardView cardCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (cardCreateResume == null) {
        break missingId;
      }

      id = R.id.card_edit_resume;
      CardView cardEditResume = ViewBindings.findChildViewById(rootView, id);
      if (cardEditResume == null) {
        break missingId;
      }

      id = R.id.card_saved_resume;
      CardView cardSavedResume = ViewBindings.findChildViewById(rootView, id);
      if (cardSavedResume == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. A root that is not a DrawerLayout
      // therefore fails with ClassCastException before frame_nativead and the later ids are
      // checked, and no missing-view message is produced in that case.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_nativead;
      FrameLayout frameNativead = ViewBindings.findChildViewById(rootView, id);
      if (frameNativead == null) {
        break missingId;
      }

      id = R.id.img_edit_resume;
      ImageView imgEditResume = ViewBindings.findChildViewById(rootView, id);
      if (imgEditResume == null) {
        break missingId;
      }

      id = R.id.img_save_resume;
      ImageView imgSaveResume = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveResume == null) {
        break missingId;
      }

      id = R.id.imge_create_resume;
      ImageView imgeCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (imgeCreateResume == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; its typed contents
      // are bound on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is found non-null, so the nested bind receives a real
      // view. Whatever it throws propagates out of this method rather than being turned into the
      // missing-view message below.
      CustomToolbarBinding binding_include = CustomToolbarBinding.bind(include);

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.mainframe;
      FrameLayout mainframe = ViewBindings.findChildViewById(rootView, id);
      if (mainframe == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rl_generate_cv_resume;
      RelativeLayout rlGenerateCvResume = ViewBindings.findChildViewById(rootView, id);
      if (rlGenerateCvResume == null) {
        break missingId;
      }

      id = R.id.rl_generate_letter;
      RelativeLayout rlGenerateLetter = ViewBindings.findChildViewById(rootView, id);
      if (rlGenerateLetter == null) {
        break missingId;
      }

      id = R.id.rl_my_folder;
      RelativeLayout rlMyFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFolder == null) {
        break missingId;
      }

      id = R.id.row0;
      TableRow row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.tv_create_resumeCV;
      TextView tvCreateResumeCV = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateResumeCV == null) {
        break missingId;
      }

      id = R.id.tv_edit_resumeCV;
      TextView tvEditResumeCV = ViewBindings.findChildViewById(rootView, id);
      if (tvEditResumeCV == null) {
        break missingId;
      }

      id = R.id.tv_saved_resumeCV;
      TextView tvSavedResumeCV = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedResumeCV == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is passed twice, once as rootView and once
      // as drawerLayout, and binding_include fills the include field.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, adViewContainer, btnCvTemplate,
          buttonsLayout, cardCreateResume, cardEditResume, cardSavedResume, drawerLayout,
          frameNativead, imgEditResume, imgSaveResume, imgeCreateResume, binding_include, layout3,
          linearLayoutCompat, mainScroll, mainframe, navigationView, rlGenerateCvResume,
          rlGenerateLetter, rlMyFolder, row0, tvCreateResumeCV, tvEditResumeCV, tvSavedResumeCV);
    }
    // Runs only after a break. getResourceName returns the full package:id/entry name, so the
    // message ends in id/row0 when row0 is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
