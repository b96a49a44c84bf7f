/*
 * Wraps one inflated language-entry screen layout and keeps a typed, final reference to its root
 * ConstraintLayout and to each named child: buttons, a checkbox, twelve numbered EditText and
 * TextInputLayout slots, a card, a toolbar and a count label. Construction runs one way: either
 * inflate overload inflates the layout and passes the root to bind, and bind finds every child and
 * calls the private constructor. bind is the only place that creates an instance, so an instance
 * exists only when every lookup has succeeded. No field changes after construction.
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
 * Instances come only from bind or inflate, never from the private constructor directly, so
 * callers can read any public field without a null check.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMoreLanguage;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkLanguage;

  /**
   * Numbered fields are declared, assigned and looked up in the string order of their names (1,
   * 10, 11, 12, 2 and so on), not in numeric order. When adding a slot, keep the same order in the
   * fields, the constructor parameters and bind, so the positional constructor arguments still
   * line up.
   */
  @NonNull
  public final EditText etLanguageName1;

  @NonNull
  public final EditText etLanguageName10;

  @NonNull
  public final EditText etLanguageName11;

  @NonNull
  public final EditText etLanguageName12;

  @NonNull
  public final EditText etLanguageName2;

  @NonNull
  public final EditText etLanguageName3;

  @NonNull
  public final EditText etLanguageName4;

  @NonNull
  public final EditText etLanguageName5;

  @NonNull
  public final EditText etLanguageName6;

  @NonNull
  public final EditText etLanguageName7;

  @NonNull
  public final EditText etLanguageName8;

  @NonNull
  public final EditText etLanguageName9;

  @NonNull
  public final ImageView ivBackLanguage;

  /**
   * Typed as AppCompatButton, and bind stores its lookup result in a variable of this type. The
   * view with id iv_languageresume_next must therefore be an AppCompatButton or a subclass, or the
   * generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton ivLanguageresumeNext;

  @NonNull
  public final LinearLayout layoutAddLanguage;

  @NonNull
  public final MaterialCardView lngCrd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguageCount;

  @NonNull
  public final TextInputLayout tvLanguageName1;

  @NonNull
  public final TextInputLayout tvLanguageName10;

  @NonNull
  public final TextInputLayout tvLanguageName11;

  @NonNull
  public final TextInputLayout tvLanguageName12;

  @NonNull
  public final TextInputLayout tvLanguageName2;

  @NonNull
  public final TextInputLayout tvLanguageName3;

  @NonNull
  public final TextInputLayout tvLanguageName4;

  @NonNull
  public final TextInputLayout tvLanguageName5;

  @NonNull
  public final TextInputLayout tvLanguageName6;

  @NonNull
  public final TextInputLayout tvLanguageName7;

  @NonNull
  public final TextInputLayout tvLanguageName8;

  @NonNull
  public final TextInputLayout tvLanguageName9;

  /**
   * Only stores the references it is given and checks none of them. The non-null guarantee on
   * every field comes from bind, which calls this only after all lookups succeed.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMoreLanguage, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox chkLanguage,
      @NonNull EditText etLanguageName1, @NonNull EditText etLanguageName10,
      @NonNull EditText etLanguageName11, @NonNull EditText etLanguageName12,
      @NonNull EditText etLanguageName2, @NonNull EditText etLanguageName3,
      @NonNull EditText etLanguageName4, @NonNull EditText etLanguageName5,
      @NonNull EditText etLanguageName6, @NonNull EditText etLanguageName7,
      @NonNull EditText etLanguageName8, @NonNull EditText etLanguageName9,
      @NonNull ImageView ivBackLanguage, @NonNull AppCompatButton ivLanguageresumeNext,
      @NonNull LinearLayout layoutAddLanguage, @NonNull MaterialCardView lngCrd,
      @NonNull Toolbar toolbar, @NonNull TextView tvLanguageCount,
      @NonNull TextInputLayout tvLanguageName1, @NonNull TextInputLayout tvLanguageName10,
      @NonNull TextInputLayout tvLanguageName11, @NonNull TextInputLayout tvLanguageName12,
      @NonNull TextInputLayout tvLanguageName2, @NonNull TextInputLayout tvLanguageName3,
      @NonNull TextInputLayout tvLanguageName4, @NonNull TextInputLayout tvLanguageName5,
      @NonNull TextInputLayout tvLanguageName6, @NonNull TextInputLayout tvLanguageName7,
      @NonNull TextInputLayout tvLanguageName8, @NonNull TextInputLayout tvLanguageName9) {
    this.rootView = rootView;
    this.btnAddMoreLanguage = btnAddMoreLanguage;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chkLanguage = chkLanguage;
    this.etLanguageName1 = etLanguageName1;
    this.etLanguageName10 = etLanguageName10;
    this.etLanguageName11 = etLanguageName11;
    this.etLanguageName12 = etLanguageName12;
    this.etLanguageName2 = etLanguageName2;
    this.etLanguageName3 = etLanguageName3;
    this.etLanguageName4 = etLanguageName4;
    this.etLanguageName5 = etLanguageName5;
    this.etLanguageName6 = etLanguageName6;
    this.etLanguageName7 = etLanguageName7;
    this.etLanguageName8 = etLanguageName8;
    this.etLanguageName9 = etLanguageName9;
    this.ivBackLanguage = ivBackLanguage;
    this.ivLanguageresumeNext = ivLanguageresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.lngCrd = lngCrd;
    this.toolbar = toolbar;
    this.tvLanguageCount = tvLanguageCount;
    this.tvLanguageName1 = tvLanguageName1;
    this.tvLanguageName10 = tvLanguageName10;
    this.tvLanguageName11 = tvLanguageName11;
    this.tvLanguageName12 = tvLanguageName12;
    this.tvLanguageName2 = tvLanguageName2;
    this.tvLanguageName3 = tvLanguageName3;
    this.tvLanguageName4 = tvLanguageName4;
    this.tvLanguageName5 = tvLanguageName5;
    this.tvLanguageName6 = tvLanguageName6;
    this.tvLanguageName7 = tvLanguageName7;
    this.tvLanguageName8 = tvLanguageName8;
    this.tvLanguageName9 = tvLanguageName9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was bound, not a new one, so a fragment can hand it to the framework
    // as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build LayoutParams from the layout's root
    // attributes. The root gets whatever default params the view it is later added to assigns.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given just to supply LayoutParams while leaving it unattached. If
   * attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. When LayoutInflater
    // attaches, it returns the parent instead of the inflated view, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the returned binding still wraps the
      // inflated root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere, such as a fragment's existing view, as long
   * as it has this layout's structure. The lookups run in a fixed order and build nothing until
   * every one has been found.
   */
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labelled block so it still holds the failing resource id after a
    // break and can be read below.
    missingId: {
      id = R.id.btn_add_more_language;
      Button btnAddMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreLanguage == null) {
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

      id = R.id.chk_language;
      CheckBox chkLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chkLanguage == null) {
        break missingId;
      }

      id = R.id.et_language_name1;
      EditText etLanguageName1 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName1 == null) {
        break missingId;
      }

      id = R.id.et_language_name10;
      EditText etLanguageName10 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName10 == null) {
        break missingId;
      }

      id = R.id.et_language_name11;
      EditText etLanguageName11 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName11 == null) {
        break missingId;
      }

      id = R.id.et_language_name12;
      EditText etLanguageName12 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName12 == null) {
        break missingId;
      }

      id = R.id.et_language_name2;
      EditText etLanguageName2 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName2 == null) {
        break missingId;
      }

      id = R.id.et_language_name3;
      EditText etLanguageName3 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName3 == null) {
        break missingId;
      }

      id = R.id.et_language_name4;
      EditText etLanguageName4 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName4 == null) {
        break missingId;
      }

      id = R.id.et_language_name5;
      EditText etLanguageName5 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName5 == null) {
        break missingId;
      }

      id = R.id.et_language_name6;
      EditText etLanguageName6 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName6 == null) {
        break missingId;
      }

      id = R.id.et_language_name7;
      EditText etLanguageName7 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName7 == null) {
        break missingId;
      }

      id = R.id.et_language_name8;
      EditText etLanguageName8 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName8 == null) {
        break missingId;
      }

      id = R.id.et_language_name9;
      EditText etLanguageName9 = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageName9 == null) {
        break missingId;
      }

      id = R.id.iv_back_language;
      ImageView ivBackLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLanguage == null) {
        break missingId;
      }

      id = R.id.iv_languageresume_next;
      AppCompatButton ivLanguageresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_add_language;
      LinearLayout layoutAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLanguage == null) {
        break missingId;
      }

      id = R.id.lng_crd;
      MaterialCardView lngCrd = ViewBindings.findChildViewById(rootView, id);
      if (lngCrd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_language_count;
      TextView tvLanguageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCount == null) {
        break missingId;
      }

      id = R.id.tv_language_name1;
      TextInputLayout tvLanguageName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName1 == null) {
        break missingId;
      }

      id = R.id.tv_language_name10;
      TextInputLayout tvLanguageName10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName10 == null) {
        break missingId;
      }

      id = R.id.tv_language_name11;
      TextInputLayout tvLanguageName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName11 == null) {
        break missingId;
      }

      id = R.id.tv_language_name12;
      TextInputLayout tvLanguageName12 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName12 == null) {
        break missingId;
      }

      id = R.id.tv_language_name2;
      TextInputLayout tvLanguageName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName2 == null) {
        break missingId;
      }

      id = R.id.tv_language_name3;
      TextInputLayout tvLanguageName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName3 == null) {
        break missingId;
      }

      id = R.id.tv_language_name4;
      TextInputLayout tvLanguageName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName4 == null) {
        break missingId;
      }

      id = R.id.tv_language_name5;
      TextInputLayout tvLanguageName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName5 == null) {
        break missingId;
      }

      id = R.id.tv_language_name6;
      TextInputLayout tvLanguageName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName6 == null) {
        break missingId;
      }

      id = R.id.tv_language_name7;
      TextInputLayout tvLanguageName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName7 == null) {
        break missingId;
      }

      id = R.id.tv_language_name8;
      TextInputLayout tvLanguageName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName8 == null) {
        break missingId;
      }

      id = R.id.tv_language_name9;
      TextInputLayout tvLanguageName9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView happens last,
      // so a wrong root type throws ClassCastException only after all children were found.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, btnAddMoreLanguage, btnBack,
          btnNext, chkLanguage, etLanguageName1, etLanguageName10, etLanguageName11,
          etLanguageName12, etLanguageName2, etLanguageName3, etLanguageName4, etLanguageName5,
          etLanguageName6, etLanguageName7, etLanguageName8, etLanguageName9, ivBackLanguage,
          ivLanguageresumeNext, layoutAddLanguage, lngCrd, toolbar, tvLanguageCount, tvLanguageName1,
          tvLanguageName10, tvLanguageName11, tvLanguageName12, tvLanguageName2, tvLanguageName3,
          tvLanguageName4, tvLanguageName5, tvLanguageName6, tvLanguageName7, tvLanguageName8,
          tvLanguageName9);
    }
    // getResourceName turns the numeric id back into a readable package:type/entry name. For
    // example, if the layout has no chk_language, the first three lookups succeed, id is left as
    // R.id.chk_language, and the message ends in ":id/chk_language".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout missing any one of these ids cannot be bound
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
