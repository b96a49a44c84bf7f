/*
 * Binds the views of the resume objective layout to typed fields, so screen code can use them
 * without repeated lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind finds each of eleven child views by id and hands them, with the root, to the private
 * constructor. If any id is absent, bind stops at the first gap and throws instead of returning a
 * partial binding. After construction the object only holds these references and never reassigns
 * them.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResumeObjectiveBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout by bind. getRoot returns it so the caller can
   * place the whole screen into a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etObjective;

  @NonNull
  public final TextInputLayout inputObjective;

  @NonNull
  public final ImageView ivBackObjective;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AppCompatButton ivObjectiveresumeNext;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvObjective;

  @NonNull
  public final TextView tvObjectiveresumeToolbarText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentResumeObjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull EditText etObjective, @NonNull TextInputLayout inputObjective,
      @NonNull ImageView ivBackObjective, @NonNull ImageView ivInfo,
      @NonNull AppCompatButton ivObjectiveresumeNext, @NonNull TextView textView5,
      @NonNull Toolbar toolbar, @NonNull TextView tvObjective,
      @NonNull TextView tvObjectiveresumeToolbarText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etObjective = etObjective;
    this.inputObjective = inputObjective;
    this.ivBackObjective = ivBackObjective;
    this.ivInfo = ivInfo;
    this.ivObjectiveresumeNext = ivObjectiveresumeNext;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvObjective = tvObjective;
    this.tvObjectiveresumeToolbarText = tvObjectiveresumeToolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because with true LayoutInflater returns the parent rather
    // than the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_resume_objective, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeObjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id then still holds
    // the id that failed, and the code after the block uses it.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches only within rootView's subtree, so a view with this id placed
      // outside that subtree is not found.
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_objective;
      EditText etObjective = ViewBindings.findChildViewById(rootView, id);
      if (etObjective == null) {
        break missingId;
      }

      id = R.id.input_objective;
      TextInputLayout inputObjective = ViewBindings.findChildViewById(rootView, id);
      if (inputObjective == null) {
        break missingId;
      }

      id = R.id.iv_back_objective;
      ImageView ivBackObjective = ViewBindings.findChildViewById(rootView, id);
      if (ivBackObjective == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_objectiveresume_next;
      AppCompatButton ivObjectiveresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivObjectiveresumeNext == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_objective;
      TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvObjective == null) {
        break missingId;
      }

      id = R.id.tv_objectiveresume_toolbar_text;
      TextView tvObjectiveresumeToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveresumeToolbarText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentResumeObjectiveBinding((ConstraintLayout) rootView, btnBack, btnNext,
          etObjective, inputObjective, ivBackObjective, ivInfo, ivObjectiveresumeNext, textView5,
          toolbar, tvObjective, tvObjectiveresumeToolbarText);
    }
    // Reached only through a break. For example, if btn_back is found but btn_next is not, id
    // equals R.id.btn_next and the resource name ends in "id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no binding object at all, only this exception naming the first view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
