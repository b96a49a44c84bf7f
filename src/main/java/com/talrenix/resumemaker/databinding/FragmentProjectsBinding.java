/*
 * Holds typed references to the views of the fragment_projects layout, so callers need no per-view
 * lookups. An instance comes from one of the two inflate methods, which build the layout and then
 * pass its root to bind, or from calling bind directly on a view that already holds this layout.
 * bind looks up 34 ids beneath that root in a fixed order and throws on the first one that
 * resolves to nothing. Only when every lookup succeeds does it call the private constructor, so
 * each public field is assigned exactly once with a view that was found.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot; every other
 * field refers to a view found beneath that root and cannot be reassigned after construction.
 */
public final class FragmentProjectsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it, so a layout whose top view has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMoreProjects;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final CheckBox chkProjects;

  /**
   * Twelve EditText fields numbered 1 to 12 are declared in name order rather than numeric order,
   * so 10, 11 and 12 come between 1 and 2; the constructor parameters and the lookups in bind keep
   * that same order.
   */
  @NonNull
  public final EditText etProjectName1;

  @NonNull
  public final EditText etProjectName10;

  @NonNull
  public final EditText etProjectName11;

  @NonNull
  public final EditText etProjectName12;

  @NonNull
  public final EditText etProjectName2;

  @NonNull
  public final EditText etProjectName3;

  @NonNull
  public final EditText etProjectName4;

  @NonNull
  public final EditText etProjectName5;

  @NonNull
  public final EditText etProjectName6;

  @NonNull
  public final EditText etProjectName7;

  @NonNull
  public final EditText etProjectName8;

  @NonNull
  public final EditText etProjectName9;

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
   * Twelve TextInputLayout fields carry the same numbers as the EditText fields above and follow
   * the same name order, 1, 10, 11, 12, then 2 through 9.
   */
  @NonNull
  public final TextInputLayout tvProjectName1;

  @NonNull
  public final TextInputLayout tvProjectName10;

  @NonNull
  public final TextInputLayout tvProjectName11;

  @NonNull
  public final TextInputLayout tvProjectName12;

  @NonNull
  public final TextInputLayout tvProjectName2;

  @NonNull
  public final TextInputLayout tvProjectName3;

  @NonNull
  public final TextInputLayout tvProjectName4;

  @NonNull
  public final TextInputLayout tvProjectName5;

  @NonNull
  public final TextInputLayout tvProjectName6;

  @NonNull
  public final TextInputLayout tvProjectName7;

  @NonNull
  public final TextInputLayout tvProjectName8;

  @NonNull
  public final TextInputLayout tvProjectName9;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the arguments as given and checks nothing again.
   */
  private FragmentProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMoreProjects, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnPrevious, @NonNull CheckBox chkProjects,
      @NonNull EditText etProjectName1, @NonNull EditText etProjectName10,
      @NonNull EditText etProjectName11, @NonNull EditText etProjectName12,
      @NonNull EditText etProjectName2, @NonNull EditText etProjectName3,
      @NonNull EditText etProjectName4, @NonNull EditText etProjectName5,
      @NonNull EditText etProjectName6, @NonNull EditText etProjectName7,
      @NonNull EditText etProjectName8, @NonNull EditText etProjectName9,
      @NonNull ImageView ivBackProject, @NonNull AppCompatButton ivProjectresumeNext,
      @NonNull LinearLayout layoutAddLanguage, @NonNull MaterialCardView projctCrd,
      @NonNull Toolbar toolbar, @NonNull TextView tvProjectCount,
      @NonNull TextInputLayout tvProjectName1, @NonNull TextInputLayout tvProjectName10,
      @NonNull TextInputLayout tvProjectName11, @NonNull TextInputLayout tvProjectName12,
      @NonNull TextInputLayout tvProjectName2, @NonNull TextInputLayout tvProjectName3,
      @NonNull TextInputLayout tvProjectName4, @NonNull TextInputLayout tvProjectName5,
      @NonNull TextInputLayout tvProjectName6, @NonNull TextInputLayout tvProjectName7,
      @NonNull TextInputLayout tvProjectName8, @NonNull TextInputLayout tvProjectName9) {
    this.rootView = rootView;
    this.btnAddMoreProjects = btnAddMoreProjects;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chkProjects = chkProjects;
    this.etProjectName1 = etProjectName1;
    this.etProjectName10 = etProjectName10;
    this.etProjectName11 = etProjectName11;
    this.etProjectName12 = etProjectName12;
    this.etProjectName2 = etProjectName2;
    this.etProjectName3 = etProjectName3;
    this.etProjectName4 = etProjectName4;
    this.etProjectName5 = etProjectName5;
    this.etProjectName6 = etProjectName6;
    this.etProjectName7 = etProjectName7;
    this.etProjectName8 = etProjectName8;
    this.etProjectName9 = etProjectName9;
    this.ivBackProject = ivBackProject;
    this.ivProjectresumeNext = ivProjectresumeNext;
    this.layoutAddLanguage = layoutAddLanguage;
    this.projctCrd = projctCrd;
    this.toolbar = toolbar;
    this.tvProjectCount = tvProjectCount;
    this.tvProjectName1 = tvProjectName1;
    this.tvProjectName10 = tvProjectName10;
    this.tvProjectName11 = tvProjectName11;
    this.tvProjectName12 = tvProjectName12;
    this.tvProjectName2 = tvProjectName2;
    this.tvProjectName3 = tvProjectName3;
    this.tvProjectName4 = tvProjectName4;
    this.tvProjectName5 = tvProjectName5;
    this.tvProjectName6 = tvProjectName6;
    this.tvProjectName7 = tvProjectName7;
    this.tvProjectName8 = tvProjectName8;
    this.tvProjectName9 = tvProjectName9;
  }

  /**
   * Returns the exact view that bind received; the narrowed ConstraintLayout return type lets
   * callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * whenever it is true.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent rather than the inflated view when it attaches; inflating first keeps root pointing
    // at the layout's own top view, which bind needs. Passing parent still lets the inflater build
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind then throws for a missing id, the inflated
      // layout is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains this layout's ids; both inflate overloads also finish
   * here, so all construction goes through these checks.
   */
  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure: if both et_project_name1 and
    // et_project_name10 are absent, the message names et_project_name1 and neither
    // et_project_name10 nor any later id is checked.
    missingId: {
      id = R.id.btn_add_more_projects;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its generic return type is cast at this assignment, so a view with this id but an
      // incompatible class raises a ClassCastException instead of a null.
      Button btnAddMoreProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreProjects == null) {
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

      id = R.id.chk_projects;
      CheckBox chkProjects = ViewBindings.findChildViewById(rootView, id);
      if (chkProjects == null) {
        break missingId;
      }

      // From here the EditText ids are checked in name order, so et_project_name10 to 12 are tried
      // before et_project_name2.
      id = R.id.et_project_name1;
      EditText etProjectName1 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName1 == null) {
        break missingId;
      }

      id = R.id.et_project_name10;
      EditText etProjectName10 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName10 == null) {
        break missingId;
      }

      id = R.id.et_project_name11;
      EditText etProjectName11 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName11 == null) {
        break missingId;
      }

      id = R.id.et_project_name12;
      EditText etProjectName12 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName12 == null) {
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

      id = R.id.et_project_name6;
      EditText etProjectName6 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName6 == null) {
        break missingId;
      }

      id = R.id.et_project_name7;
      EditText etProjectName7 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName7 == null) {
        break missingId;
      }

      id = R.id.et_project_name8;
      EditText etProjectName8 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName8 == null) {
        break missingId;
      }

      id = R.id.et_project_name9;
      EditText etProjectName9 = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName9 == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      // The TextInputLayout ids are checked after the EditText and other views, again in name
      // order.
      id = R.id.tv_project_name1;
      TextInputLayout tvProjectName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName1 == null) {
        break missingId;
      }

      id = R.id.tv_project_name10;
      TextInputLayout tvProjectName10 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName10 == null) {
        break missingId;
      }

      id = R.id.tv_project_name11;
      TextInputLayout tvProjectName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName11 == null) {
        break missingId;
      }

      id = R.id.tv_project_name12;
      TextInputLayout tvProjectName12 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName12 == null) {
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

      id = R.id.tv_project_name6;
      TextInputLayout tvProjectName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName6 == null) {
        break missingId;
      }

      id = R.id.tv_project_name7;
      TextInputLayout tvProjectName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName7 == null) {
        break missingId;
      }

      id = R.id.tv_project_name8;
      TextInputLayout tvProjectName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName8 == null) {
        break missingId;
      }

      id = R.id.tv_project_name9;
      TextInputLayout tvProjectName9 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName9 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned views; the cast to ConstraintLayout assumes the
      // layout's top view has that type, matching the rootView field.
      return new FragmentProjectsBinding((ConstraintLayout) rootView, btnAddMoreProjects, btnNext,
          btnPrevious, chkProjects, etProjectName1, etProjectName10, etProjectName11,
          etProjectName12, etProjectName2, etProjectName3, etProjectName4, etProjectName5,
          etProjectName6, etProjectName7, etProjectName8, etProjectName9, ivBackProject,
          ivProjectresumeNext, layoutAddLanguage, projctCrd, toolbar, tvProjectCount, tvProjectName1,
          tvProjectName10, tvProjectName11, tvProjectName12, tvProjectName2, tvProjectName3,
          tvProjectName4, tvProjectName5, tvProjectName6, tvProjectName7, tvProjectName8,
          tvProjectName9);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:type/entry, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract and means a partly
    // filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
