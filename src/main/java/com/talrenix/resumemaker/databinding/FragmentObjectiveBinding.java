/*
 * Connects the objective screen's layout to typed references for its views. inflate turns the
 * layout resource into a view tree and passes it to bind. bind looks up ten required child views
 * by id and hands them, with the root, to the private constructor, which stores them in final
 * fields. Because instances come only from bind, every public field of a returned object is
 * non-null. A layout missing any of those ids makes bind throw a NullPointerException, so a partly
 * filled binding is never returned.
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

public final class FragmentObjectiveBinding implements ViewBinding {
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

  /**
   * Private, so only bind can build an instance, and only after it has checked that every argument
   * is non-null.
   */
  private FragmentObjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull EditText etObjective, @NonNull TextInputLayout inputObjective,
      @NonNull ImageView ivBackObjective, @NonNull ImageView ivInfo,
      @NonNull AppCompatButton ivObjectiveresumeNext, @NonNull TextView textView5,
      @NonNull Toolbar toolbar, @NonNull TextView tvObjective) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own top view rather
    // than the parent. The parent is passed only so the root's layout attributes are resolved
    // against it. Attaching is done by the addView step below, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss; if both btn_next
    // and tv_objective were absent, the message would name only btn_next.
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new FragmentObjectiveBinding((ConstraintLayout) rootView, btnBack, btnNext, etObjective,
          inputObjective, ivBackObjective, ivInfo, ivObjectiveresumeNext, textView5, toolbar,
          tvObjective);
    }
    // Reached only through a break. getResourceName returns a package-qualified name of the form
    // package:id/entry, so a missing back button gives a message ending in "id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
