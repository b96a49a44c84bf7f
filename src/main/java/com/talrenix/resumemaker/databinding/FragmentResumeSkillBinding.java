/*
 * Holds direct references to the nineteen child views of the fragment_resume_skill layout and to
 * its ConstraintLayout root. Among them are five EditText fields and five TextInputLayout fields,
 * each set numbered 1 to 5. The inflate overloads inflate that layout and hand the result to bind;
 * bind can also be called on an existing tree. bind resolves every id in a fixed order, constructs
 * the binding only when all of them are present, and otherwise throws an exception naming the
 * first id it could not find. The fields are final and assigned once in the private constructor.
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

public final class FragmentResumeSkillBinding implements ViewBinding {
  /**
   * bind casts the root to this type only after all nineteen lookups succeed, so a root of another
   * type surfaces as a ClassCastException, not as the missing-view error.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnNext;

  public final AppCompatButton btnPrevious;

  /**
   * A single CheckBox, separate from the numbered fields.
   */
  public final CheckBox chkSkill;

  public final EditText etSkillName1;

  public final EditText etSkillName2;

  public final EditText etSkillName3;

  public final EditText etSkillName4;

  public final EditText etSkillName5;

  public final ImageView ivBackSkills;

  /**
   * Declared as AppCompatButton despite its prefix, so the view behind iv_skillsresume_next must
   * be an AppCompatButton or bind fails on the assignment.
   */
  public final AppCompatButton ivSkillsresumeNext;

  public final LinearLayout layoutAddSkills;

  public final MaterialCardView skillCard;

  public final Toolbar toolbar;

  /**
   * These five fields are typed TextInputLayout, not TextView, so each view with a tv_skill_name
   * id must be a TextInputLayout or a subclass of it.
   */
  public final TextInputLayout tvSkillName1;

  public final TextInputLayout tvSkillName2;

  public final TextInputLayout tvSkillName3;

  public final TextInputLayout tvSkillName4;

  public final TextInputLayout tvSkillName5;

  public final TextView tvSkillsCount;

  /**
   * Private, so instances exist only through bind, which has already rejected every null reference
   * before calling this.
   */
  private FragmentResumeSkillBinding(ConstraintLayout rootView, AppCompatButton btnNext,
      AppCompatButton btnPrevious, CheckBox chkSkill, EditText etSkillName1, EditText etSkillName2,
      EditText etSkillName3, EditText etSkillName4, EditText etSkillName5, ImageView ivBackSkills,
      AppCompatButton ivSkillsresumeNext, LinearLayout layoutAddSkills,
      MaterialCardView skillCard, Toolbar toolbar, TextInputLayout tvSkillName1,
      TextInputLayout tvSkillName2, TextInputLayout tvSkillName3, TextInputLayout tvSkillName4,
      TextInputLayout tvSkillName5, TextView tvSkillsCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chkSkill = chkSkill;
    this.etSkillName1 = etSkillName1;
    this.etSkillName2 = etSkillName2;
    this.etSkillName3 = etSkillName3;
    this.etSkillName4 = etSkillName4;
    this.etSkillName5 = etSkillName5;
    this.ivBackSkills = ivBackSkills;
    this.ivSkillsresumeNext = ivSkillsresumeNext;
    this.layoutAddSkills = layoutAddSkills;
    this.skillCard = skillCard;
    this.toolbar = toolbar;
    this.tvSkillName1 = tvSkillName1;
    this.tvSkillName2 = tvSkillName2;
    this.tvSkillName3 = tvSkillName3;
    this.tvSkillName4 = tvSkillName4;
    this.tvSkillName5 = tvSkillName5;
    this.tvSkillsCount = tvSkillsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree that inflate produced or that was passed to bind; all public fields point
    // at views inside it.
    return rootView;
  }

  @NonNull
  public static FragmentResumeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that parent only supplies layout parameters; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_resume_skill, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeSkillBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id is set before each search, so breaking out leaves it naming the failed lookup; the return
    // at the end of the block runs only if none of the nineteen lookups broke out. For example, if
    // skill_card is missing, the first eleven lookups succeed, the twelfth breaks out with id
    // equal to R.id.skill_card, and the exception names that resource.
    missingId: {
      id = R.id.btn_next;
      // Null means rootView has no descendant with this id. The result is assigned to
      // AppCompatButton through an implicit cast, so a different view class throws a
      // ClassCastException here.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.chk_skill;
      CheckBox chkSkill = ViewBindings.findChildViewById(rootView, id);
      if (chkSkill == null) {
        break missingId;
      }

      // The five numbered EditText lookups run in order 1 to 5, so when several are absent the
      // lowest-numbered one is reported.
      id = R.id.et_skill_name1;
      EditText etSkillName1 = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName1 == null) {
        break missingId;
      }

      id = R.id.et_skill_name2;
      EditText etSkillName2 = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName2 == null) {
        break missingId;
      }

      id = R.id.et_skill_name3;
      EditText etSkillName3 = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName3 == null) {
        break missingId;
      }

      id = R.id.et_skill_name4;
      EditText etSkillName4 = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName4 == null) {
        break missingId;
      }

      id = R.id.et_skill_name5;
      EditText etSkillName5 = ViewBindings.findChildViewById(rootView, id);
      if (etSkillName5 == null) {
        break missingId;
      }

      id = R.id.iv_back_skills;
      ImageView ivBackSkills = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSkills == null) {
        break missingId;
      }

      id = R.id.iv_skillsresume_next;
      AppCompatButton ivSkillsresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillsresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_add_skills;
      LinearLayout layoutAddSkills = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSkills == null) {
        break missingId;
      }

      id = R.id.skill_card;
      MaterialCardView skillCard = ViewBindings.findChildViewById(rootView, id);
      if (skillCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextInputLayout lookups follow the same order 1 to 5, after the toolbar lookup.
      id = R.id.tv_skill_name1;
      TextInputLayout tvSkillName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName1 == null) {
        break missingId;
      }

      id = R.id.tv_skill_name2;
      TextInputLayout tvSkillName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName2 == null) {
        break missingId;
      }

      id = R.id.tv_skill_name3;
      TextInputLayout tvSkillName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName3 == null) {
        break missingId;
      }

      id = R.id.tv_skill_name4;
      TextInputLayout tvSkillName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName4 == null) {
        break missingId;
      }

      id = R.id.tv_skill_name5;
      TextInputLayout tvSkillName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName5 == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all nineteen references are non-null.
      id = R.id.tv_skills_count;
      TextView tvSkillsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsCount == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a ConstraintLayout itself.
      return new FragmentResumeSkillBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          chkSkill, etSkillName1, etSkillName2, etSkillName3, etSkillName4, etSkillName5,
          ivBackSkills, ivSkillsresumeNext, layoutAddSkills, skillCard, toolbar, tvSkillName1,
          tvSkillName2, tvSkillName3, tvSkillName4, tvSkillName5, tvSkillsCount);
    }
    // Converts the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
