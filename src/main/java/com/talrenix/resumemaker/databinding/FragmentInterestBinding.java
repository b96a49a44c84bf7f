/*
 * Binds the fragment_interest layout: a ConstraintLayout holding buttons, a check box, a card, a
 * toolbar, a count label and twelve numbered interest fields, each EditText paired by number with
 * a TextInputLayout. inflate creates the view tree and hands it to bind. bind resolves thirty-four
 * children by ID in a fixed sequence and passes them to the private constructor, or throws naming
 * the first ID it cannot find. The instance holds only final references to one view tree, so a
 * rebuilt tree needs a new instance.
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

public final class FragmentInterestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type; bind casts the view it
   * receives to this type when constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind returns an instance only
   * after each lookup came back non-null, so callers need no null checks on these.
   */
  @NonNull
  public final Button btnAddMoreInterests;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkInterest;

  /**
   * The twelve etInterest fields are declared in resource-name order, so etInterest10 to
   * etInterest12 sit between etInterest1 and etInterest2. Match them by the number in the name,
   * not by position.
   */
  @NonNull
  public final EditText etInterest1;

  @NonNull
  public final EditText etInterest10;

  @NonNull
  public final EditText etInterest11;

  @NonNull
  public final EditText etInterest12;

  @NonNull
  public final EditText etInterest2;

  @NonNull
  public final EditText etInterest3;

  @NonNull
  public final EditText etInterest4;

  @NonNull
  public final EditText etInterest5;

  @NonNull
  public final EditText etInterest6;

  @NonNull
  public final EditText etInterest7;

  @NonNull
  public final EditText etInterest8;

  @NonNull
  public final EditText etInterest9;

  @NonNull
  public final MaterialCardView intrstCrd;

  @NonNull
  public final ImageView ivBackInterest;

  @NonNull
  public final AppCompatButton ivInterestresumeNext;

  @NonNull
  public final LinearLayout layoutAddLanguage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These tvInterest fields hold TextInputLayout containers, not TextView. They follow the same
   * name order as the EditText fields: 1, 10, 11, 12, then 2 onward.
   */
  @NonNull
  public final TextInputLayout tvInterest1;

  @NonNull
  public final TextInputLayout tvInterest10;

  @NonNull
  public final TextInputLayout tvInterest11;

  @NonNull
  public final TextInputLayout tvInterest12;

  @NonNull
  public final TextInputLayout tvInterest2;

  @NonNull
  public final TextInputLayout tvInterest3;

  @NonNull
  public final TextInputLayout tvInterest4;

  @NonNull
  public final TextInputLayout tvInterest5;

  @NonNull
  public final TextInputLayout tvInterest6;

  @NonNull
  public final TextInputLayout tvInterest7;

  @NonNull
  public final TextInputLayout tvInterest8;

  @NonNull
  public final TextInputLayout tvInterest9;

  @NonNull
  public final TextView tvInterestCount;

  /**
   * Private, so construction always goes through bind after every argument was found. The argument
   * order must match the field list exactly, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMoreInterests, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox chkInterest,
      @NonNull EditText etInterest1, @NonNull EditText etInterest10,
      @NonNull EditText etInterest11, @NonNull EditText etInterest12,
      @NonNull EditText etInterest2, @NonNull EditText etInterest3, @NonNull EditText etInterest4,
      @NonNull EditText etInterest5, @NonNull EditText etInterest6, @NonNull EditText etInterest7,
      @NonNull EditText etInterest8, @NonNull EditText etInterest9,
      @NonNull MaterialCardView intrstCrd, @NonNull ImageView ivBackInterest,
      @NonNull AppCompatButton ivInterestresumeNext, @NonNull LinearLayout layoutAddLanguage,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout tvInterest1,
      @NonNull TextInputLayout tvInterest10, @NonNull TextInputLayout tvInterest11,
      @NonNull TextInputLayout tvInterest12, @NonNull TextInputLayout tvInterest2,
      @NonNull TextInputLayout tvInterest3, @NonNull TextInputLayout tvInterest4,
      @NonNull TextInputLayout tvInterest5, @NonNull TextInputLayout tvInterest6,
      @NonNull TextInputLayout tvInterest7, @NonNull TextInputLayout tvInterest8,
      @NonNull TextInputLayout tvInterest9, @NonNull TextView tvInterestCount) {
    this.rootView = rootView;
    this.btnAddMoreInterests = btnAddMoreInterests;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chkInterest = chkInterest;
    this.etInterest1 = etInterest1;
    this.etInterest10 = etInterest10;
    this.etInterest11 = etInterest11;
    this.etInterest12 = etInterest12;
    this.etInterest2 = etInterest2;
    this.etInterest3 = etInterest3;
    this.etInterest4 = etInterest4;
    this.etInterest5 = etInterest5;
    this.etInterest6 = etInterest6;
    this.etInterest7 = etInterest7;
    this.etInterest8 = etInterest8;
    this.etInterest9 = etInterest9;
    this.intrstCrd = intrstCrd;
    this.ivBackInterest = ivBackInterest;
    this.ivInterestresumeNext = ivInterestresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.toolbar = toolbar;
    this.tvInterest1 = tvInterest1;
    this.tvInterest10 = tvInterest10;
    this.tvInterest11 = tvInterest11;
    this.tvInterest12 = tvInterest12;
    this.tvInterest2 = tvInterest2;
    this.tvInterest3 = tvInterest3;
    this.tvInterest4 = tvInterest4;
    this.tvInterest5 = tvInterest5;
    this.tvInterest6 = tvInterest6;
    this.tvInterest7 = tvInterest7;
    this.tvInterest8 = tvInterest8;
    this.tvInterest9 = tvInterest9;
    this.tvInterestCount = tvInterestCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root has no container layout params until
   * the caller adds it.
   */
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_interest, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so passing true with a null parent fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and names the view that
    // was not found.
    int id;
    // Each step assigns id first, looks the view up, and breaks out on null. Only the first absent
    // view in this sequence is ever reported, even if others are missing too.
    missingId: {
      id = R.id.btn_add_more_interests;
      // findChildViewById searches under rootView, not rootView itself, so the root's own ID is
      // not matched.
      Button btnAddMoreInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreInterests == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chk_interest;
      CheckBox chkInterest = ViewBindings.findChildViewById(rootView, id);
      if (chkInterest == null) {
        break missingId;
      }

      // Interest lookups follow the same name order as the fields. If et_interest2 and
      // et_interest10 were both absent, the error would name et_interest10 because it is checked
      // first.
      id = R.id.et_interest1;
      EditText etInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest1 == null) {
        break missingId;
      }

      id = R.id.et_interest10;
      EditText etInterest10 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest10 == null) {
        break missingId;
      }

      id = R.id.et_interest11;
      EditText etInterest11 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest11 == null) {
        break missingId;
      }

      id = R.id.et_interest12;
      EditText etInterest12 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest12 == null) {
        break missingId;
      }

      id = R.id.et_interest2;
      EditText etInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest2 == null) {
        break missingId;
      }

      id = R.id.et_interest3;
      EditText etInterest3 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest3 == null) {
        break missingId;
      }

      id = R.id.et_interest4;
      EditText etInterest4 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest4 == null) {
        break missingId;
      }

      id = R.id.et_interest5;
      EditText etInterest5 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest5 == null) {
        break missingId;
      }

      id = R.id.et_interest6;
      EditText etInterest6 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest6 == null) {
        break missingId;
      }

      id = R.id.et_interest7;
      EditText etInterest7 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest7 == null) {
        break missingId;
      }

      id = R.id.et_interest8;
      EditText etInterest8 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest8 == null) {
        break missingId;
      }

      id = R.id.et_interest9;
      EditText etInterest9 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest9 == null) {
        break missingId;
      }

      id = R.id.intrst_crd;
      MaterialCardView intrstCrd = ViewBindings.findChildViewById(rootView, id);
      if (intrstCrd == null) {
        break missingId;
      }

      id = R.id.iv_back_interest;
      ImageView ivBackInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivBackInterest == null) {
        break missingId;
      }

      id = R.id.iv_interestresume_next;
      AppCompatButton ivInterestresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_add_language;
      LinearLayout layoutAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLanguage == null) {
        break missingId;
      }

      // The same toolbar ID is looked up by the experience layout's binding. Each bind searches
      // only under its own root, so here it resolves to the toolbar inside this layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all EditText, card, button and toolbar lookups. An
      // absent container is therefore reported only when everything checked before it was found.
      id = R.id.tv_interest1;
      TextInputLayout tvInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest1 == null) {
        break missingId;
      }

      id = R.id.tv_interest10;
      TextInputLayout tvInterest10 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest10 == null) {
        break missingId;
      }

      id = R.id.tv_interest11;
      TextInputLayout tvInterest11 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest11 == null) {
        break missingId;
      }

      id = R.id.tv_interest12;
      TextInputLayout tvInterest12 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest12 == null) {
        break missingId;
      }

      id = R.id.tv_interest2;
      TextInputLayout tvInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest2 == null) {
        break missingId;
      }

      id = R.id.tv_interest3;
      TextInputLayout tvInterest3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest3 == null) {
        break missingId;
      }

      id = R.id.tv_interest4;
      TextInputLayout tvInterest4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest4 == null) {
        break missingId;
      }

      id = R.id.tv_interest5;
      TextInputLayout tvInterest5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest5 == null) {
        break missingId;
      }

      id = R.id.tv_interest6;
      TextInputLayout tvInterest6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest6 == null) {
        break missingId;
      }

      id = R.id.tv_interest7;
      TextInputLayout tvInterest7 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest7 == null) {
        break missingId;
      }

      id = R.id.tv_interest8;
      TextInputLayout tvInterest8 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest8 == null) {
        break missingId;
      }

      id = R.id.tv_interest9;
      TextInputLayout tvInterest9 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest9 == null) {
        break missingId;
      }

      id = R.id.tv_interest_count;
      TextView tvInterestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestCount == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentInterestBinding((ConstraintLayout) rootView, btnAddMoreInterests, btnBack,
          btnNext, chkInterest, etInterest1, etInterest10, etInterest11, etInterest12, etInterest2,
          etInterest3, etInterest4, etInterest5, etInterest6, etInterest7, etInterest8, etInterest9,
          intrstCrd, ivBackInterest, ivInterestresumeNext, layoutAddLanguage, toolbar, tvInterest1,
          tvInterest10, tvInterest11, tvInterest12, tvInterest2, tvInterest3, tvInterest4,
          tvInterest5, tvInterest6, tvInterest7, tvInterest8, tvInterest9, tvInterestCount);
    }
    // Converts the failing int ID into a name of the form package:id/entry. For example, a missing
    // tv_interest_count yields a message ending in id/tv_interest_count. An ID unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
