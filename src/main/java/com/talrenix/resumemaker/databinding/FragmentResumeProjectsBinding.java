/*
 * Binds the views of the resume projects layout to typed fields for screen code. Either inflate
 * overload inflates the layout without attaching it, optionally adds it to a parent, then calls
 * bind. bind looks up nineteen child views one after another and builds the binding only when
 * every lookup succeeds. A missing view ends the search at that point and produces a
 * NullPointerException that names its resource. No state is shared between instances; each binding
 * refers only to the views under the root it was built from.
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

public final class FragmentResumeProjectsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final CheckBox chkProjects;

  /**
   * etProjectName1 to etProjectName5 and tvProjectName1 to tvProjectName5 share the suffixes 1 to
   * 5. bind looks each up by its own id, so the binding itself does not link an EditText to the
   * same-numbered TextInputLayout.
   */
  @NonNull
  public final EditText etProjectName1;

  @NonNull
  public final EditText etProjectName2;

  @NonNull
  public final EditText etProjectName3;

  @NonNull
  public final EditText etProjectName4;

  @NonNull
  public final EditText etProjectName5;

  @NonNull
  public final ImageView ivBackProject;

  @NonNull
  public final AppCompatButton ivProjectresumeNext;

  @NonNull
  public final LinearLayout layoutAddLanguage;

  @NonNull
  public final MaterialCardView projctCrd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProjectCount;

  /**
   * Declared as TextInputLayout, so the view at tv_project_name1 must be one. If the layout used a
   * plain TextView there, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextInputLayout tvProjectName1;

  @NonNull
  public final TextInputLayout tvProjectName2;

  @NonNull
  public final TextInputLayout tvProjectName3;

  @NonNull
  public final TextInputLayout tvProjectName4;

  @NonNull
  public final TextInputLayout tvProjectName5;

  /**
   * Private, so instances come only from bind, after all nineteen lookups have returned non-null
   * views.
   */
  private FragmentResumeProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrevious,
      @NonNull CheckBox chkProjects, @NonNull EditText etProjectName1,
      @NonNull EditText etProjectName2, @NonNull EditText etProjectName3,
      @NonNull EditText etProjectName4, @NonNull EditText etProjectName5,
      @NonNull ImageView ivBackProject, @NonNull AppCompatButton ivProjectresumeNext,
      @NonNull LinearLayout layoutAddLanguage, @NonNull MaterialCardView projctCrd,
      @NonNull Toolbar toolbar, @NonNull TextView tvProjectCount,
      @NonNull TextInputLayout tvProjectName1, @NonNull TextInputLayout tvProjectName2,
      @NonNull TextInputLayout tvProjectName3, @NonNull TextInputLayout tvProjectName4,
      @NonNull TextInputLayout tvProjectName5) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chkProjects = chkProjects;
    this.etProjectName1 = etProjectName1;
    this.etProjectName2 = etProjectName2;
    this.etProjectName3 = etProjectName3;
    this.etProjectName4 = etProjectName4;
    this.etProjectName5 = etProjectName5;
    this.ivBackProject = ivBackProject;
    this.ivProjectresumeNext = ivProjectresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.projctCrd = projctCrd;
    this.toolbar = toolbar;
    this.tvProjectCount = tvProjectCount;
    this.tvProjectName1 = tvProjectName1;
    this.tvProjectName2 = tvProjectName2;
    this.tvProjectName3 = tvProjectName3;
    this.tvProjectName4 = tvProjectName4;
    this.tvProjectName5 = tvProjectName5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is returned detached, which suits
    // callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because a true value would make LayoutInflater return the
    // parent instead of the inflated root. The parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_resume_projects, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeProjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The lookups run in field order, and the first null breaks out of this labeled block. The
    // error path after it therefore reports the earliest missing view, not all of them.
    missingId: {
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

      id = R.id.chk_projects;
      CheckBox chkProjects = ViewBindings.findChildViewById(rootView, id);
      if (chkProjects == null) {
        break missingId;
      }

      id = R.id.et_project_name1;
      // The next five lookups differ only in their numeric suffix. Renaming one of these ids in
      // the layout without changing it here makes bind fail at that lookup.
      EditText etProjectName1 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName1 == null) {
        break missingId;
      }

      id = R.id.et_project_name2;
      EditText etProjectName2 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName2 == null) {
        break missingId;
      }

      id = R.id.et_project_name3;
      EditText etProjectName3 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName3 == null) {
        break missingId;
      }

      id = R.id.et_project_name4;
      EditText etProjectName4 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName4 == null) {
        break missingId;
      }

      id = R.id.et_project_name5;
      EditText etProjectName5 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName5 == null) {
        break missingId;
      }

      id = R.id.iv_back_project;
      ImageView ivBackProject = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProject == null) {
        break missingId;
      }

      id = R.id.iv_projectresume_next;
      AppCompatButton ivProjectresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_add_language;
      LinearLayout layoutAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLanguage == null) {
        break missingId;
      }

      id = R.id.projct_crd;
      MaterialCardView projctCrd = ViewBindings.findChildViewById(rootView, id);
      if (projctCrd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Other bindings also look up R.id.toolbar. Each bind searches only the root it was given,
      // so the shared id does not cause a conflict between screens.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_project_name1;
      TextInputLayout tvProjectName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName1 == null) {
        break missingId;
      }

      id = R.id.tv_project_name2;
      TextInputLayout tvProjectName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName2 == null) {
        break missingId;
      }

      id = R.id.tv_project_name3;
      TextInputLayout tvProjectName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName3 == null) {
        break missingId;
      }

      id = R.id.tv_project_name4;
      TextInputLayout tvProjectName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName4 == null) {
        break missingId;
      }

      id = R.id.tv_project_name5;
      TextInputLayout tvProjectName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName5 == null) {
        break missingId;
      }

      // Reached only when all nineteen views exist. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentResumeProjectsBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          chkProjects, etProjectName1, etProjectName2, etProjectName3, etProjectName4, etProjectName5,
          ivBackProject, ivProjectresumeNext, layoutAddLanguage, projctCrd, toolbar, tvProjectCount,
          tvProjectName1, tvProjectName2, tvProjectName3, tvProjectName4, tvProjectName5);
    }
    // id holds the last id assigned before the break. For example, if the first four project-name
    // EditTexts exist but et_project_name5 does not, the name ends in "id/et_project_name5".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
