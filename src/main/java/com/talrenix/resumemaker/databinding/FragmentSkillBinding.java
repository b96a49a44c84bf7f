/*
 * Turns the skill-entry layout into one object that holds typed references to its views, so
 * callers reach each view through a field instead of looking it up by id. Both inflate methods
 * build the view tree and pass its root to bind. bind fetches every required child by id in a
 * fixed order and throws at the first one that is absent. Otherwise it hands all of them to the
 * private constructor. The result never changes after construction: every reference is set once,
 * and the root is reached through getRoot. The layout and this class must stay in step, because a
 * view removed from the layout makes bind throw.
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
 * Implements ViewBinding, whose only contract is getRoot. Instances come only from bind, because
 * the constructor is private.
 */
public final class FragmentSkillBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it is given to that class. A layout
     * with any other root class fails with ClassCastException in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddMoreSkills;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnPrevious;

    @NonNull
    public final CheckBox chkSkill;

    /**
     * The twelve EditText fields, etSkillName1 to etSkillName12, are in name-sorted order, which
     * puts 10, 11 and 12 between 1 and 2. The constructor parameters and the lookups in bind use
     * the same order, so a new field must be placed the same way in all three.
     */
    @NonNull
    public final EditText etSkillName1;

    @NonNull
    public final EditText etSkillName10;

    @NonNull
    public final EditText etSkillName11;

    @NonNull
    public final EditText etSkillName12;

    @NonNull
    public final EditText etSkillName2;

    @NonNull
    public final EditText etSkillName3;

    @NonNull
    public final EditText etSkillName4;

    @NonNull
    public final EditText etSkillName5;

    @NonNull
    public final EditText etSkillName6;

    @NonNull
    public final EditText etSkillName7;

    @NonNull
    public final EditText etSkillName8;

    @NonNull
    public final EditText etSkillName9;

    @NonNull
    public final ImageView ivBackSkills;

    /**
     * Declared as AppCompatButton, not ImageView, so the view under this id in the layout must be
     * a button class; anything else fails the cast in bind.
     */
    @NonNull
    public final AppCompatButton ivSkillsresumeNext;

    @NonNull
    public final LinearLayout layoutAddSkills;

    @NonNull
    public final MaterialCardView skillCard;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The twelve TextInputLayout fields follow the same name-sorted order as the EditText fields.
     * Nothing in this class ties tvSkillNameN to etSkillNameN; any pairing by number is up to the
     * caller.
     */
    @NonNull
    public final TextInputLayout tvSkillName1;

    @NonNull
    public final TextInputLayout tvSkillName10;

    @NonNull
    public final TextInputLayout tvSkillName11;

    @NonNull
    public final TextInputLayout tvSkillName12;

    @NonNull
    public final TextInputLayout tvSkillName2;

    @NonNull
    public final TextInputLayout tvSkillName3;

    @NonNull
    public final TextInputLayout tvSkillName4;

    @NonNull
    public final TextInputLayout tvSkillName5;

    @NonNull
    public final TextInputLayout tvSkillName6;

    @NonNull
    public final TextInputLayout tvSkillName7;

    @NonNull
    public final TextInputLayout tvSkillName8;

    @NonNull
    public final TextInputLayout tvSkillName9;

    @NonNull
    public final TextView tvSkillsCount;

    /**
     * Stores each reference as given, with no checks. The non-null promise on every field rests on
     * bind, the only caller, rejecting nulls first. Most parameters share a type, so a swapped
     * argument in bind would still compile; the parameter order must match the argument order
     * there exactly.
     */
    private FragmentSkillBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddMoreSkills,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrevious, @NonNull CheckBox chkSkill,
            @NonNull EditText etSkillName1, @NonNull EditText etSkillName10, @NonNull EditText etSkillName11,
            @NonNull EditText etSkillName12, @NonNull EditText etSkillName2, @NonNull EditText etSkillName3,
            @NonNull EditText etSkillName4, @NonNull EditText etSkillName5, @NonNull EditText etSkillName6,
            @NonNull EditText etSkillName7, @NonNull EditText etSkillName8, @NonNull EditText etSkillName9,
            @NonNull ImageView ivBackSkills, @NonNull AppCompatButton ivSkillsresumeNext,
            @NonNull LinearLayout layoutAddSkills, @NonNull MaterialCardView skillCard, @NonNull Toolbar toolbar,
            @NonNull TextInputLayout tvSkillName1, @NonNull TextInputLayout tvSkillName10,
            @NonNull TextInputLayout tvSkillName11, @NonNull TextInputLayout tvSkillName12,
            @NonNull TextInputLayout tvSkillName2, @NonNull TextInputLayout tvSkillName3,
            @NonNull TextInputLayout tvSkillName4, @NonNull TextInputLayout tvSkillName5,
            @NonNull TextInputLayout tvSkillName6, @NonNull TextInputLayout tvSkillName7,
            @NonNull TextInputLayout tvSkillName8, @NonNull TextInputLayout tvSkillName9,
            @NonNull TextView tvSkillsCount) {
        this.rootView = rootView;
        this.btnAddMoreSkills = btnAddMoreSkills;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.chkSkill = chkSkill;
        this.etSkillName1 = etSkillName1;
        this.etSkillName10 = etSkillName10;
        this.etSkillName11 = etSkillName11;
        this.etSkillName12 = etSkillName12;
        this.etSkillName2 = etSkillName2;
        this.etSkillName3 = etSkillName3;
        this.etSkillName4 = etSkillName4;
        this.etSkillName5 = etSkillName5;
        this.etSkillName6 = etSkillName6;
        this.etSkillName7 = etSkillName7;
        this.etSkillName8 = etSkillName8;
        this.etSkillName9 = etSkillName9;
        this.ivBackSkills = ivBackSkills;
        this.ivSkillsresumeNext = ivSkillsresumeNext;
        this.layoutAddSkills = layoutAddSkills;
        this.skillCard = skillCard;
        this.toolbar = toolbar;
        this.tvSkillName1 = tvSkillName1;
        this.tvSkillName10 = tvSkillName10;
        this.tvSkillName11 = tvSkillName11;
        this.tvSkillName12 = tvSkillName12;
        this.tvSkillName2 = tvSkillName2;
        this.tvSkillName3 = tvSkillName3;
        this.tvSkillName4 = tvSkillName4;
        this.tvSkillName5 = tvSkillName5;
        this.tvSkillName6 = tvSkillName6;
        this.tvSkillName7 = tvSkillName7;
        this.tvSkillName8 = tvSkillName8;
        this.tvSkillName9 = tvSkillName9;
        this.tvSkillsCount = tvSkillsCount;
    }

    /**
     * Returns the very view that bind was given, typed as ConstraintLayout, so callers can use it
     * as a layout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root gets no layout params from a
     * container. The caller places the returned root itself.
     */
    @NonNull
    public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachToRoot, even when attaching. With true, LayoutInflater
        // would return the parent instead of the layout's own root, and bind needs that root.
        // Passing parent still lets the root's layout params be built for that container.
        View root = inflater.inflate(R.layout.fragment_skill, parent, false);
        // Attaching is done by hand here. With attachToParent true, parent must be non-null, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root from either inflate, or on one the caller inflated some other way, as long
     * as it is a ConstraintLayout holding every id below.
     */
    @NonNull
    public static FragmentSkillBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single failure exit. Any break skips the return and lands on
        // the error path with id still holding the view that was not found. Since lookups run in
        // order, only the first missing id is reported: if btn_next and toolbar are both absent,
        // the message names btn_next.
        missingId: {
            id = R.id.btn_add_more_skills;
            // findChildViewById searches the views below rootView, not rootView itself. Its result
            // is cast to the declared type on assignment, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            Button btnAddMoreSkills = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMoreSkills == null) {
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

            id = R.id.chk_skill;
            CheckBox chkSkill = ViewBindings.findChildViewById(rootView, id);
            if (chkSkill == null) {
                break missingId;
            }

            // These lookups follow the same name-sorted order as the fields. If et_skill_name2 and
            // et_skill_name10 are both missing, et_skill_name10 is checked first and is the one
            // reported.
            id = R.id.et_skill_name1;
            EditText etSkillName1 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName1 == null) {
                break missingId;
            }

            id = R.id.et_skill_name10;
            EditText etSkillName10 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName10 == null) {
                break missingId;
            }

            id = R.id.et_skill_name11;
            EditText etSkillName11 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName11 == null) {
                break missingId;
            }

            id = R.id.et_skill_name12;
            EditText etSkillName12 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName12 == null) {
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

            id = R.id.et_skill_name6;
            EditText etSkillName6 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName6 == null) {
                break missingId;
            }

            id = R.id.et_skill_name7;
            EditText etSkillName7 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName7 == null) {
                break missingId;
            }

            id = R.id.et_skill_name8;
            EditText etSkillName8 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName8 == null) {
                break missingId;
            }

            id = R.id.et_skill_name9;
            EditText etSkillName9 = ViewBindings.findChildViewById(rootView, id);
            if (etSkillName9 == null) {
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
            // This is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id
            // would fail the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_skill_name1;
            TextInputLayout tvSkillName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName1 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name10;
            TextInputLayout tvSkillName10 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName10 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name11;
            TextInputLayout tvSkillName11 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName11 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name12;
            TextInputLayout tvSkillName12 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName12 == null) {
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

            id = R.id.tv_skill_name6;
            TextInputLayout tvSkillName6 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName6 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name7;
            TextInputLayout tvSkillName7 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName7 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name8;
            TextInputLayout tvSkillName8 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName8 == null) {
                break missingId;
            }

            id = R.id.tv_skill_name9;
            TextInputLayout tvSkillName9 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName9 == null) {
                break missingId;
            }

            id = R.id.tv_skills_count;
            TextView tvSkillsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillsCount == null) {
                break missingId;
            }

            // Reached only when all 34 lookups have succeeded, so every argument is non-null. The
            // root is cast to ConstraintLayout only here, after its children have been found.
            return new FragmentSkillBinding((ConstraintLayout) rootView, btnAddMoreSkills, btnNext, btnPrevious,
                    chkSkill, etSkillName1, etSkillName10, etSkillName11, etSkillName12, etSkillName2, etSkillName3,
                    etSkillName4, etSkillName5, etSkillName6, etSkillName7, etSkillName8, etSkillName9, ivBackSkills,
                    ivSkillsresumeNext, layoutAddSkills, skillCard, toolbar, tvSkillName1, tvSkillName10, tvSkillName11,
                    tvSkillName12, tvSkillName2, tvSkillName3, tvSkillName4, tvSkillName5, tvSkillName6, tvSkillName7,
                    tvSkillName8, tvSkillName9, tvSkillsCount);
        }
        // getResourceName returns the full name in package:type/entry form, so the message names
        // the exact layout id, for example one ending in id/btn_next.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing view ends binding with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
