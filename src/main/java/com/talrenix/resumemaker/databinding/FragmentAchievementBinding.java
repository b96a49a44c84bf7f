/*
 * Holds typed references to the views of the fragment_achievement layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an existing root to bind. Both routes end in bind, which finds every required
 * child by id and passes them all to the private constructor. If any child is absent, no instance
 * is created and bind throws. The object only stores view references, every one fixed at
 * construction, and keeps no other state.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and non-null, so code holding a binding can use the views directly without null checks.
 */
public final class FragmentAchievementBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to this type, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView achvCard;

  @NonNull
  public final Button btnAddMoreAcheivement;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final CheckBox chkAcheivement;

  /**
   * etAcheivement1 to etAcheivement10 are ten numbered text fields, declared and bound in name
   * order, so 10 sits between 1 and 2 rather than after 9.
   */
  @NonNull
  public final EditText etAcheivement1;

  @NonNull
  public final EditText etAcheivement10;

  @NonNull
  public final EditText etAcheivement2;

  @NonNull
  public final EditText etAcheivement3;

  @NonNull
  public final EditText etAcheivement4;

  @NonNull
  public final EditText etAcheivement5;

  @NonNull
  public final EditText etAcheivement6;

  @NonNull
  public final EditText etAcheivement7;

  @NonNull
  public final EditText etAcheivement8;

  @NonNull
  public final EditText etAcheivement9;

  @NonNull
  public final AppCompatButton ivAchievementresumeNext;

  @NonNull
  public final ImageView ivBackAchievement;

  @NonNull
  public final LinearLayout layoutAddAcheivement;

  @NonNull
  public final TextView textAchievementCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvAcheivement1 to tvAcheivement10 follow the same numbering and the same name order as the
   * EditText fields above, one of each per index.
   */
  @NonNull
  public final TextInputLayout tvAcheivement1;

  @NonNull
  public final TextInputLayout tvAcheivement10;

  @NonNull
  public final TextInputLayout tvAcheivement2;

  @NonNull
  public final TextInputLayout tvAcheivement3;

  @NonNull
  public final TextInputLayout tvAcheivement4;

  @NonNull
  public final TextInputLayout tvAcheivement5;

  @NonNull
  public final TextInputLayout tvAcheivement6;

  @NonNull
  public final TextInputLayout tvAcheivement7;

  @NonNull
  public final TextInputLayout tvAcheivement8;

  @NonNull
  public final TextInputLayout tvAcheivement9;

  /**
   * Stores each argument without checks; every one is non-null because bind reaches this call only
   * after all of its lookups succeeded.
   */
  private FragmentAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView achvCard, @NonNull Button btnAddMoreAcheivement,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrevious,
      @NonNull CheckBox chkAcheivement, @NonNull EditText etAcheivement1,
      @NonNull EditText etAcheivement10, @NonNull EditText etAcheivement2,
      @NonNull EditText etAcheivement3, @NonNull EditText etAcheivement4,
      @NonNull EditText etAcheivement5, @NonNull EditText etAcheivement6,
      @NonNull EditText etAcheivement7, @NonNull EditText etAcheivement8,
      @NonNull EditText etAcheivement9, @NonNull AppCompatButton ivAchievementresumeNext,
      @NonNull ImageView ivBackAchievement, @NonNull LinearLayout layoutAddAcheivement,
      @NonNull TextView textAchievementCount, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout tvAcheivement1, @NonNull TextInputLayout tvAcheivement10,
      @NonNull TextInputLayout tvAcheivement2, @NonNull TextInputLayout tvAcheivement3,
      @NonNull TextInputLayout tvAcheivement4, @NonNull TextInputLayout tvAcheivement5,
      @NonNull TextInputLayout tvAcheivement6, @NonNull TextInputLayout tvAcheivement7,
      @NonNull TextInputLayout tvAcheivement8, @NonNull TextInputLayout tvAcheivement9) {
    this.rootView = rootView;
    this.achvCard = achvCard;
    this.btnAddMoreAcheivement = btnAddMoreAcheivement;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chkAcheivement = chkAcheivement;
    this.etAcheivement1 = etAcheivement1;
    this.etAcheivement10 = etAcheivement10;
    this.etAcheivement2 = etAcheivement2;
    this.etAcheivement3 = etAcheivement3;
    this.etAcheivement4 = etAcheivement4;
    this.etAcheivement5 = etAcheivement5;
    this.etAcheivement6 = etAcheivement6;
    this.etAcheivement7 = etAcheivement7;
    this.etAcheivement8 = etAcheivement8;
    this.etAcheivement9 = etAcheivement9;
    this.ivAchievementresumeNext = ivAchievementresumeNext;
    this.ivBackAchievement = ivBackAchievement;
    this.layoutAddAcheivement = layoutAddAcheivement;
    this.textAchievementCount = textAchievementCount;
    this.toolbar = toolbar;
    this.tvAcheivement1 = tvAcheivement1;
    this.tvAcheivement10 = tvAcheivement10;
    this.tvAcheivement2 = tvAcheivement2;
    this.tvAcheivement3 = tvAcheivement3;
    this.tvAcheivement4 = tvAcheivement4;
    this.tvAcheivement5 = tvAcheivement5;
    this.tvAcheivement6 = tvAcheivement6;
    this.tvAcheivement7 = tvAcheivement7;
    this.tvAcheivement8 = tvAcheivement8;
    this.tvAcheivement9 = tvAcheivement9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the top of the tree that all other fields
    // point into.
    return rootView;
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Loads the layout resource, attaches it only on request, then binds; the returned binding's
   * getRoot is the view just inflated.
   */
  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.fragment_achievement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only when all are
   * found; the root may come from inflate or from an existing view tree.
   */
  @NonNull
  public static FragmentAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found; the labeled block lets every failure share the single throw below.
    missingId: {
      id = R.id.achv_card;
      // findChildViewById is generic in its return type, so this assignment casts the found view,
      // and a view of another class under this id throws ClassCastException instead of breaking
      // out.
      MaterialCardView achvCard = ViewBindings.findChildViewById(rootView, id);
      if (achvCard == null) {
        break missingId;
      }

      id = R.id.btn_add_more_acheivement;
      Button btnAddMoreAcheivement = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreAcheivement == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.chk_acheivement;
      CheckBox chkAcheivement = ViewBindings.findChildViewById(rootView, id);
      if (chkAcheivement == null) {
        break missingId;
      }

      // The EditText lookups run in the order 1, 10, then 2 to 9; if et_acheivement2 and
      // tv_acheivement5 are both absent, the break here at et_acheivement2 decides the message.
      id = R.id.et_acheivement1;
      EditText etAcheivement1 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement1 == null) {
        break missingId;
      }

      id = R.id.et_acheivement10;
      EditText etAcheivement10 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement10 == null) {
        break missingId;
      }

      id = R.id.et_acheivement2;
      EditText etAcheivement2 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement2 == null) {
        break missingId;
      }

      id = R.id.et_acheivement3;
      EditText etAcheivement3 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement3 == null) {
        break missingId;
      }

      id = R.id.et_acheivement4;
      EditText etAcheivement4 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement4 == null) {
        break missingId;
      }

      id = R.id.et_acheivement5;
      EditText etAcheivement5 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement5 == null) {
        break missingId;
      }

      id = R.id.et_acheivement6;
      EditText etAcheivement6 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement6 == null) {
        break missingId;
      }

      id = R.id.et_acheivement7;
      EditText etAcheivement7 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement7 == null) {
        break missingId;
      }

      id = R.id.et_acheivement8;
      EditText etAcheivement8 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement8 == null) {
        break missingId;
      }

      id = R.id.et_acheivement9;
      EditText etAcheivement9 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement9 == null) {
        break missingId;
      }

      id = R.id.iv_achievementresume_next;
      AppCompatButton ivAchievementresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementresumeNext == null) {
        break missingId;
      }

      id = R.id.iv_back_achievement;
      ImageView ivBackAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAchievement == null) {
        break missingId;
      }

      id = R.id.layout_add_acheivement;
      LinearLayout layoutAddAcheivement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAcheivement == null) {
        break missingId;
      }

      id = R.id.text_achievement_count;
      TextView textAchievementCount = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_acheivement1;
      TextInputLayout tvAcheivement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement1 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement10;
      TextInputLayout tvAcheivement10 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement10 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement2;
      TextInputLayout tvAcheivement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement2 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement3;
      TextInputLayout tvAcheivement3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement3 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement4;
      TextInputLayout tvAcheivement4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement4 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement5;
      TextInputLayout tvAcheivement5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement5 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement6;
      TextInputLayout tvAcheivement6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement6 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement7;
      TextInputLayout tvAcheivement7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement7 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement8;
      TextInputLayout tvAcheivement8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement8 == null) {
        break missingId;
      }

      id = R.id.tv_acheivement9;
      TextInputLayout tvAcheivement9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement9 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast to ConstraintLayout is the last
      // check, so a root of another class raises ClassCastException here rather than the
      // missing-view error.
      return new FragmentAchievementBinding((ConstraintLayout) rootView, achvCard,
          btnAddMoreAcheivement, btnNext, btnPrevious, chkAcheivement, etAcheivement1,
          etAcheivement10, etAcheivement2, etAcheivement3, etAcheivement4, etAcheivement5,
          etAcheivement6, etAcheivement7, etAcheivement8, etAcheivement9, ivAchievementresumeNext,
          ivBackAchievement, layoutAddAcheivement, textAchievementCount, toolbar, tvAcheivement1,
          tvAcheivement10, tvAcheivement2, tvAcheivement3, tvAcheivement4, tvAcheivement5,
          tvAcheivement6, tvAcheivement7, tvAcheivement8, tvAcheivement9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/btn_next when that button was missing, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate either gets a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
