/*
 * Binds one custom_experiance_layout card, exposing its ten child views as final fields: three
 * text inputs, a checkbox, three text views, two images and a table row. Inflate builds the card
 * from the layout, optionally adds it to a parent, and passes it to bind. Bind searches the card's
 * subtree for each ID in turn and throws on the first absent one, so a returned binding never
 * carries a null view. Nothing here reads or writes the views' contents; callers own that.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomExperianceLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the narrower MaterialCardView type, so callers
   * get card APIs without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox chkCurrentlyWorkHere;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etJobDescription;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemTvExperianceCount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TableRow rowAdd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvJoiningDate;

  private CustomExperianceLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox chkCurrentlyWorkHere, @NonNull EditText etDesignation,
      @NonNull EditText etJobDescription, @NonNull EditText etOrganizationName,
      @NonNull ImageView img, @NonNull TextView itemTvExperianceCount,
      @NonNull ImageView ivDelete, @NonNull TableRow rowAdd, @NonNull TextView tvEndDate,
      @NonNull TextView tvJoiningDate) {
    this.rootView = rootView;
    this.chkCurrentlyWorkHere = chkCurrentlyWorkHere;
    this.etDesignation = etDesignation;
    this.etJobDescription = etJobDescription;
    this.etOrganizationName = etOrganizationName;
    this.img = img;
    this.itemTvExperianceCount = itemTvExperianceCount;
    this.ivDelete = ivDelete;
    this.rowAdd = rowAdd;
    this.tvEndDate = tvEndDate;
    this.tvJoiningDate = tvJoiningDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExperianceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExperianceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets parent's layout params apply while still
    // returning the card itself, which bind casts. Attaching is done by hand below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_experiance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExperianceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A missing view sets id and breaks out here, skipping the constructor call. The order of
    // checks decides which ID is reported when several are absent; with both et_designation and
    // tv_end_date gone, only et_designation is named.
    missingId: {
      CheckBox chkCurrentlyWorkHere = ViewBindings.findChildViewById(rootView, R.id.chk_currently_work_here);
      if (chkCurrentlyWorkHere == null) {
        id = R.id.chk_currently_work_here;
        break missingId;
      }

      EditText etDesignation = ViewBindings.findChildViewById(rootView, R.id.et_designation);
      if (etDesignation == null) {
        id = R.id.et_designation;
        break missingId;
      }

      EditText etJobDescription = ViewBindings.findChildViewById(rootView, R.id.et_job_description);
      if (etJobDescription == null) {
        id = R.id.et_job_description;
        break missingId;
      }

      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, R.id.et_organization_name);
      if (etOrganizationName == null) {
        id = R.id.et_organization_name;
        break missingId;
      }

      // R.id.img and R.id.iv_delete are app-wide IDs, but the search is confined to this card's
      // subtree, so another layout using the same ID does not interfere.
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView itemTvExperianceCount = ViewBindings.findChildViewById(rootView, R.id.item_tv_experiance_count);
      if (itemTvExperianceCount == null) {
        id = R.id.item_tv_experiance_count;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      TableRow rowAdd = ViewBindings.findChildViewById(rootView, R.id.row_add);
      if (rowAdd == null) {
        id = R.id.row_add;
        break missingId;
      }

      TextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_end_date);
      if (tvEndDate == null) {
        id = R.id.tv_end_date;
        break missingId;
      }

      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, R.id.tv_joining_date);
      if (tvJoiningDate == null) {
        id = R.id.tv_joining_date;
        break missingId;
      }

      // Reached only after all ten lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a MaterialCardView.
      return new CustomExperianceLayoutBinding((MaterialCardView) rootView, chkCurrentlyWorkHere,
          etDesignation, etJobDescription, etOrganizationName, img, itemTvExperianceCount, ivDelete,
          rowAdd, tvEndDate, tvJoiningDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
