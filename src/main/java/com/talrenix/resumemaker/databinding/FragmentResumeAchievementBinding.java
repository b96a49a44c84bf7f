/*
 * Binds the views of the fragment_resume_achievement layout to typed fields so callers do not have
 * to look each one up by id. Both inflate overloads inflate the layout and then call bind, while
 * bind can also be given a root that was inflated elsewhere. bind looks up nineteen child views in
 * a fixed order: a card, two buttons, a checkbox, five numbered EditTexts, a further button, an
 * image, a layout, a text view, the toolbar and five numbered TextInputLayouts. It throws a
 * NullPointerException naming the first id it cannot find, otherwise it passes every view to the
 * private constructor. The instance holds only these final references, and getRoot returns the
 * ConstraintLayout root.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set only by the private constructor, which only bind calls, so a built
 * instance always holds all nineteen child views non-null.
 */
public final class FragmentResumeAchievementBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView achvCard;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final CheckBox chkAcheivement;

  /**
   * The five numbered EditTexts are separate fields, each found by its own id, so each one is
   * checked and reported on its own.
   */
  @NonNull
  public final EditText etAcheivement1;

  @NonNull
  public final EditText etAcheivement2;

  @NonNull
  public final EditText etAcheivement3;

  @NonNull
  public final EditText etAcheivement4;

  @NonNull
  public final EditText etAcheivement5;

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
   * The five numbered TextInputLayouts are likewise separate fields with separate lookups.
   */
  @NonNull
  public final TextInputLayout tvAcheivement1;

  @NonNull
  public final TextInputLayout tvAcheivement2;

  @NonNull
  public final TextInputLayout tvAcheivement3;

  @NonNull
  public final TextInputLayout tvAcheivement4;

  @NonNull
  public final TextInputLayout tvAcheivement5;

  /**
   * Private so that instances come only from bind, once all nineteen lookups have returned
   * non-null views.
   */
  private FragmentResumeAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView achvCard, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnPrevious, @NonNull CheckBox chkAcheivement,
      @NonNull EditText etAcheivement1, @NonNull EditText etAcheivement2,
      @NonNull EditText etAcheivement3, @NonNull EditText etAcheivement4,
      @NonNull EditText etAcheivement5, @NonNull AppCompatButton ivAchievementresumeNext,
      @NonNull ImageView ivBackAchievement, @NonNull LinearLayout layoutAddAcheivement,
      @NonNull TextView textAchievementCount, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout tvAcheivement1, @NonNull TextInputLayout tvAcheivement2,
      @NonNull TextInputLayout tvAcheivement3, @NonNull TextInputLayout tvAcheivement4,
      @NonNull TextInputLayout tvAcheivement5) {
    this.rootView = rootView;
    this.achvCard = achvCard;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chkAcheivement = chkAcheivement;
    this.etAcheivement1 = etAcheivement1;
    this.etAcheivement2 = etAcheivement2;
    this.etAcheivement3 = etAcheivement3;
    this.etAcheivement4 = etAcheivement4;
    this.etAcheivement5 = etAcheivement5;
    this.ivAchievementresumeNext = ivAchievementresumeNext;
    this.ivBackAchievement = ivBackAchievement;
    this.layoutAddAcheivement = layoutAddAcheivement;
    this.textAchievementCount = textAchievementCount;
    this.toolbar = toolbar;
    this.tvAcheivement1 = tvAcheivement1;
    this.tvAcheivement2 = tvAcheivement2;
    this.tvAcheivement3 = tvAcheivement3;
    this.tvAcheivement4 = tvAcheivement4;
    this.tvAcheivement5 = tvAcheivement5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here even when a parent is given, because inflating with attach set
    // to true would return the parent instead of the inflated root that bind expects. The parent
    // still lets inflation build layout params.
    View root = inflater.inflate(R.layout.fragment_resume_achievement, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so a break leaves exactly the failing id
      // there. For example, if achv_card through et_acheivement3 are found but et_acheivement4 is
      // missing, the block exits with id set to R.id.et_acheivement4, and the remaining eleven
      // lookups are skipped.
      id = R.id.achv_card;
      // findChildViewById returns null when no child matches. The result is assigned to the
      // declared type, so a view of another class under this id raises ClassCastException rather
      // than being reported as missing.
      MaterialCardView achvCard = ViewBindings.findChildViewById(rootView, id);
      if (achvCard == null) {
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

      id = R.id.et_acheivement1;
      EditText etAcheivement1 = ViewBindings.findChildViewById(rootView, id);
      if (etAcheivement1 == null) {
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

      // The TextInputLayout lookups come after all the EditText lookups. So if both an EditText
      // and a TextInputLayout are missing, the error names the EditText.
      id = R.id.tv_acheivement1;
      TextInputLayout tvAcheivement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheivement1 == null) {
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

      // The cast raises ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentResumeAchievementBinding((ConstraintLayout) rootView, achvCard, btnNext,
          btnPrevious, chkAcheivement, etAcheivement1, etAcheivement2, etAcheivement3,
          etAcheivement4, etAcheivement5, ivAchievementresumeNext, ivBackAchievement,
          layoutAddAcheivement, textAchievementCount, toolbar, tvAcheivement1, tvAcheivement2,
          tvAcheivement3, tvAcheivement4, tvAcheivement5);
    }
    // Reached only through a break. Converts the numeric id to its resource name so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
