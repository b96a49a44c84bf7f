/*
 * Wraps the views of the fragment_experiance layout so callers reach them through typed final
 * fields instead of repeated lookups. An instance comes either from inflate, which builds the
 * layout and then delegates to bind, or from bind on a view tree that already exists. bind looks
 * up sixteen child views by ID in a fixed order and throws on the first one that is absent.
 * Otherwise it hands all sixteen to the private constructor, and getRoot returns the
 * CoordinatorLayout they sit in.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentExperianceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * CoordinatorLayout type; bind casts the passed view to that type before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. bind checks every
   * lookup for null before constructing, so none of them is null on an instance it returns.
   */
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
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private FragmentExperianceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMoreExperiance, @NonNull CheckBox chkCurrentlyWorkHere,
      @NonNull EditText etDesignation, @NonNull EditText etJobDescription,
      @NonNull EditText etOrganizationName, @NonNull MaterialCardView experinceEntryCard,
      @NonNull ImageView img, @NonNull TextView itemTvExperianceCount, @NonNull ImageView ivBackExp,
      @NonNull ImageView ivDelete, @NonNull AppCompatButton ivExpresumeNext,
      @NonNull TableRow rowAdd, @NonNull RecyclerView rvExperiance, @NonNull Toolbar toolbar,
      @NonNull TextView tvEndDate, @NonNull TextView tvJoiningDate) {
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentExperianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand on
    // the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experiance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperianceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below needs.
    int id;
    // Each step sets id before looking up the view and leaves the block on null. Because the
    // checks run in this sequence, when several views are absent only the first one in this order
    // is reported.
    missingId: {
      id = R.id.btn_add_more_experiance;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root's
      // own ID never counts as a match.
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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentExperianceBinding((CoordinatorLayout) rootView, btnAddMoreExperiance,
          chkCurrentlyWorkHere, etDesignation, etJobDescription, etOrganizationName,
          experinceEntryCard, img, itemTvExperianceCount, ivBackExp, ivDelete, ivExpresumeNext,
          rowAdd, rvExperiance, toolbar, tvEndDate, tvJoiningDate);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/entry. For
    // example, if tv_end_date is the first absent view, the message ends in id/tv_end_date. It
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
