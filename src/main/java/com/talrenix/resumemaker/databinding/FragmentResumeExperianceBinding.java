/*
 * Binds the views of the fragment_resume_experiance layout to typed, non-null fields so a caller
 * can reach each one without its own lookups. A caller either uses an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root it already
 * has. bind finds all sixteen child views by id, throws at the first absent one, and otherwise
 * hands them to the private constructor. The resulting object only holds references and keeps no
 * other state.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field
 * therefore refers to a view that bind actually found.
 */
public final class FragmentResumeExperianceBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the root to that type; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreExperiance;

  @NonNull
  public final CheckBox chkCurrentlyWorkHere;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etJobDescription;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final MaterialCardView experinceEntryCard;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemTvExperianceCount;

  @NonNull
  public final ImageView ivBackExp;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatButton ivExpresumeNext;

  @NonNull
  public final TableRow rowAdd;

  @NonNull
  public final RecyclerView rvExperiance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvJoiningDate;

  /**
   * Stores the arguments as given without checking them; the non-null promise on each field rests
   * on bind having rejected any missing view first.
   */
  private FragmentResumeExperianceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreExperiance, @NonNull CheckBox chkCurrentlyWorkHere,
      @NonNull EditText etDesignation, @NonNull EditText etJobDescription,
      @NonNull EditText etOrganizationName, @NonNull MaterialCardView experinceEntryCard,
      @NonNull ImageView img, @NonNull TextView itemTvExperianceCount,
      @NonNull ImageView ivBackExp, @NonNull ImageView ivDelete,
      @NonNull AppCompatButton ivExpresumeNext, @NonNull TableRow rowAdd,
      @NonNull RecyclerView rvExperiance, @NonNull Toolbar toolbar, @NonNull TextView tvEndDate,
      @NonNull TextView tvJoiningDate) {
    this.rootView = rootView;
    this.btnAddMoreExperiance = btnAddMoreExperiance;
    this.chkCurrentlyWorkHere = chkCurrentlyWorkHere;
    this.etDesignation = etDesignation;
    this.etJobDescription = etJobDescription;
    this.etOrganizationName = etOrganizationName;
    this.experinceEntryCard = experinceEntryCard;
    this.img = img;
    this.itemTvExperianceCount = itemTvExperianceCount;
    this.ivBackExp = ivBackExp;
    this.ivDelete = ivDelete;
    this.ivExpresumeNext = ivExpresumeNext;
    this.rowAdd = rowAdd;
    this.rvExperiance = rvExperiance;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvJoiningDate = tvJoiningDate;
  }

  /**
   * Returns the narrower RelativeLayout type, which an overriding method may do, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout_ attributes of the root element into
   * layout parameters, so the root arrives without them.
   */
  @NonNull
  public static FragmentResumeExperianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeExperianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. attachToRoot is
    // always false here so that inflate returns the layout's own root, not the parent, because
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_resume_experiance, parent, false);
    // Attachment is done by hand after inflation and before binding, and addView puts the root at
    // the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in the order written and returns a binding only
   * if every one is found. Example: if et_designation is absent, the first two lookups succeed and
   * the third returns null. The exception then names et_designation, and the lookups after it
   * never run.
   */
  @NonNull
  public static FragmentResumeExperianceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. Reaching the
    // return at its end means no break occurred.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id of the view that was
      // missing.
      id = R.id.btn_add_more_experiance;
      Button btnAddMoreExperiance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreExperiance == null) {
        break missingId;
      }

      id = R.id.chk_currently_work_here;
      CheckBox chkCurrentlyWorkHere = ViewBindings.findChildViewById(rootView, id);
      if (chkCurrentlyWorkHere == null) {
        break missingId;
      }

      id = R.id.et_designation;
      EditText etDesignation = ViewBindings.findChildViewById(rootView, id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.et_job_description;
      EditText etJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (etJobDescription == null) {
        break missingId;
      }

      id = R.id.et_organization_name;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = R.id.experince_entryCard;
      MaterialCardView experinceEntryCard = ViewBindings.findChildViewById(rootView, id);
      if (experinceEntryCard == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_tv_experiance_count;
      TextView itemTvExperianceCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvExperianceCount == null) {
        break missingId;
      }

      id = R.id.iv_back_exp;
      ImageView ivBackExp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackExp == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_expresume_next;
      AppCompatButton ivExpresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivExpresumeNext == null) {
        break missingId;
      }

      id = R.id.row_add;
      TableRow rowAdd = ViewBindings.findChildViewById(rootView, id);
      if (rowAdd == null) {
        break missingId;
      }

      id = R.id.rv_experiance;
      RecyclerView rvExperiance = ViewBindings.findChildViewById(rootView, id);
      if (rvExperiance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_joining_date;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentResumeExperianceBinding((RelativeLayout) rootView, btnAddMoreExperiance,
          chkCurrentlyWorkHere, etDesignation, etJobDescription, etOrganizationName,
          experinceEntryCard, img, itemTvExperianceCount, ivBackExp, ivDelete, ivExpresumeNext,
          rowAdd, rvExperiance, toolbar, tvEndDate, tvJoiningDate);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
