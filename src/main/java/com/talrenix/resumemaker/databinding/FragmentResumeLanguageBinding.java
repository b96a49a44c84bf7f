/*
 * Binds the views of the fragment_resume_language layout to typed, non-null fields. Either inflate
 * overload inflates that layout and sends its root to bind; bind can also be called on an existing
 * root. bind searches for nineteen children by id, throwing at the first absent one, and otherwise
 * passes them all to the private constructor. Apart from these references, the binding keeps no
 * state.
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
 * A private constructor means bind is the single source of instances, so no field can refer to a
 * view that bind did not find.
 */
public final class FragmentResumeLanguageBinding implements ViewBinding {
  /**
   * Holds the layout root as a ConstraintLayout, the type bind casts it to, and is handed out only
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkLanguage;

  /**
   * etLanguageName1 to etLanguageName5 and tvLanguageName1 to tvLanguageName5 are separate fields
   * found by separate ids; this class sets up no relation between an EditText and a
   * TextInputLayout of the same number.
   */
  @NonNull
  public final EditText etLanguageName1;

  @NonNull
  public final EditText etLanguageName2;

  @NonNull
  public final EditText etLanguageName3;

  @NonNull
  public final EditText etLanguageName4;

  @NonNull
  public final EditText etLanguageName5;

  @NonNull
  public final ImageView ivBackLanguage;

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
  public final TextInputLayout tvLanguageName2;

  @NonNull
  public final TextInputLayout tvLanguageName3;

  @NonNull
  public final TextInputLayout tvLanguageName4;

  @NonNull
  public final TextInputLayout tvLanguageName5;

  /**
   * Assigns every argument directly; the fields can be trusted as non-null only because bind
   * checks each view before calling this.
   */
  private FragmentResumeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull CheckBox chkLanguage, @NonNull EditText etLanguageName1,
      @NonNull EditText etLanguageName2, @NonNull EditText etLanguageName3,
      @NonNull EditText etLanguageName4, @NonNull EditText etLanguageName5,
      @NonNull ImageView ivBackLanguage, @NonNull AppCompatButton ivLanguageresumeNext,
      @NonNull LinearLayout layoutAddLanguage, @NonNull MaterialCardView lngCrd,
      @NonNull Toolbar toolbar, @NonNull TextView tvLanguageCount,
      @NonNull TextInputLayout tvLanguageName1, @NonNull TextInputLayout tvLanguageName2,
      @NonNull TextInputLayout tvLanguageName3, @NonNull TextInputLayout tvLanguageName4,
      @NonNull TextInputLayout tvLanguageName5) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chkLanguage = chkLanguage;
    this.etLanguageName1 = etLanguageName1;
    this.etLanguageName2 = etLanguageName2;
    this.etLanguageName3 = etLanguageName3;
    this.etLanguageName4 = etLanguageName4;
    this.etLanguageName5 = etLanguageName5;
    this.ivBackLanguage = ivBackLanguage;
    this.ivLanguageresumeNext = ivLanguageresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.lngCrd = lngCrd;
    this.toolbar = toolbar;
    this.tvLanguageCount = tvLanguageCount;
    this.tvLanguageName1 = tvLanguageName1;
    this.tvLanguageName2 = tvLanguageName2;
    this.tvLanguageName3 = tvLanguageName3;
    this.tvLanguageName4 = tvLanguageName4;
    this.tvLanguageName5 = tvLanguageName5;
  }

  /**
   * Overrides the ViewBinding method with the more specific ConstraintLayout return type, so
   * callers need no cast to use the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes are not
   * converted to layout parameters.
   */
  @NonNull
  public static FragmentResumeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, which bind must receive. A
    // non-null parent still decides which kind of layout parameters the root gets.
    View root = inflater.inflate(R.layout.fragment_resume_language, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. Adding
    // happens before bind, so the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one lookup per required child in the order written, which sorts by id, so
   * tv_language_count is checked before tv_language_name1. Example: if both tv_language_count and
   * tv_language_name2 are absent, only tv_language_count is reported, because the first null ends
   * the search.
   */
  @NonNull
  public static FragmentResumeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block gives every failed lookup one exit to the reporting code below. Success
    // returns from inside the block, so falling past it always means a view was missing.
    missingId: {
      // Setting id before the lookup is what lets the error path know which view failed. Moving
      // the assignment after the null check would report the wrong id.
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentResumeLanguageBinding((ConstraintLayout) rootView, btnBack, btnNext,
          chkLanguage, etLanguageName1, etLanguageName2, etLanguageName3, etLanguageName4,
          etLanguageName5, ivBackLanguage, ivLanguageresumeNext, layoutAddLanguage, lngCrd, toolbar,
          tvLanguageCount, tvLanguageName1, tvLanguageName2, tvLanguageName3, tvLanguageName4,
          tvLanguageName5);
    }
    // Only reachable by a break, so id holds the first missing id. getResourceName expands it to
    // package:id/entry form, for example package:id/lng_crd.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException carrying that resource name, so the caller
    // gets no binding at all rather than one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
