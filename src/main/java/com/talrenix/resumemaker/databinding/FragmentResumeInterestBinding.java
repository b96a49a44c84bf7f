/*
 * Binds the views of the fragment_resume_interest layout to typed, non-null fields. The inflate
 * overloads inflate that layout and pass its root to bind, while bind alone serves a root the
 * caller already holds. bind looks up nineteen child views by id and throws as soon as one is
 * absent. Only when all are present does it pass them to the private constructor. The result
 * stores references and nothing else.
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
 * Because the constructor is private, instances come only from bind, so each public field points
 * at a view that was present in the layout when bind ran.
 */
public final class FragmentResumeInterestBinding implements ViewBinding {
  /**
   * Layout root, typed ConstraintLayout to match the cast in bind; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkInterest;

  /**
   * Each of etInterest1 to etInterest5 and tvInterest1 to tvInterest5 is found by its own id.
   * Nothing in this class links an EditText to a TextInputLayout, so each is bound independently.
   */
  @NonNull
  public final EditText etInterest1;

  @NonNull
  public final EditText etInterest2;

  @NonNull
  public final EditText etInterest3;

  @NonNull
  public final EditText etInterest4;

  @NonNull
  public final EditText etInterest5;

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

  @NonNull
  public final TextInputLayout tvInterest1;

  @NonNull
  public final TextInputLayout tvInterest2;

  @NonNull
  public final TextInputLayout tvInterest3;

  @NonNull
  public final TextInputLayout tvInterest4;

  @NonNull
  public final TextInputLayout tvInterest5;

  @NonNull
  public final TextView tvInterestCount;

  /**
   * Plain assignment with no validation. Any null that reached here would go into a field marked
   * NonNull, which bind's checks prevent.
   */
  private FragmentResumeInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull CheckBox chkInterest, @NonNull EditText etInterest1, @NonNull EditText etInterest2,
      @NonNull EditText etInterest3, @NonNull EditText etInterest4, @NonNull EditText etInterest5,
      @NonNull MaterialCardView intrstCrd, @NonNull ImageView ivBackInterest,
      @NonNull AppCompatButton ivInterestresumeNext, @NonNull LinearLayout layoutAddLanguage,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout tvInterest1,
      @NonNull TextInputLayout tvInterest2, @NonNull TextInputLayout tvInterest3,
      @NonNull TextInputLayout tvInterest4, @NonNull TextInputLayout tvInterest5,
      @NonNull TextView tvInterestCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chkInterest = chkInterest;
    this.etInterest1 = etInterest1;
    this.etInterest2 = etInterest2;
    this.etInterest3 = etInterest3;
    this.etInterest4 = etInterest4;
    this.etInterest5 = etInterest5;
    this.intrstCrd = intrstCrd;
    this.ivBackInterest = ivBackInterest;
    this.ivInterestresumeNext = ivInterestresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.toolbar = toolbar;
    this.tvInterest1 = tvInterest1;
    this.tvInterest2 = tvInterest2;
    this.tvInterest3 = tvInterest3;
    this.tvInterest4 = tvInterest4;
    this.tvInterest5 = tvInterest5;
    this.tvInterestCount = tvInterestCount;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so constraint-specific calls on the
   * root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the root's layout_
   * attributes get no parent to become layout parameters against.
   */
  @NonNull
  public static FragmentResumeInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root rather than the parent. The
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_resume_interest, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is added before bind runs, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the nineteen required children in the order written and stops at the first one missing.
   * Example: with et_interest3 absent, btn_back through et_interest2 are found, then the null
   * result breaks out with id still equal to R.id.et_interest3. No view after it is searched.
   */
  @NonNull
  public static FragmentResumeInterestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of this labeled block to shared code that reports it. Normal
    // completion returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Assigning id first means that, on a break, id already names the view whose lookup failed.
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

      id = R.id.et_interest1;
      EditText etInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (etInterest1 == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_interest1;
      TextInputLayout tvInterest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest1 == null) {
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

      id = R.id.tv_interest_count;
      TextView tvInterestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestCount == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeeded.
      return new FragmentResumeInterestBinding((ConstraintLayout) rootView, btnBack, btnNext,
          chkInterest, etInterest1, etInterest2, etInterest3, etInterest4, etInterest5, intrstCrd,
          ivBackInterest, ivInterestresumeNext, layoutAddLanguage, toolbar, tvInterest1,
          tvInterest2, tvInterest3, tvInterest4, tvInterest5, tvInterestCount);
    }
    // Only a break leads here, so id is the first missing id. getResourceName gives its full name,
    // such as package:id/et_interest3, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with that name appended, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
