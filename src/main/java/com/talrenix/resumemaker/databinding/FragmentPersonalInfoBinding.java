/*
 * Connects the personal-information screen's layout to typed references for thirty-six child
 * views, including text fields and their TextInputLayout wrappers, radio buttons and groups, a
 * country code picker, a checkbox, images, a toolbar and labels. inflate turns the layout resource
 * into a view tree and passes it to bind. bind finds each view by id in a fixed order and then
 * calls the private constructor with all of them. An instance exists only when every lookup
 * succeeds, so its public fields are never null. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox chkProfile;

  /**
   * A container, not an input; the date value sits in tvDateOfBirth, which is a plain TextView
   * rather than an EditText.
   */
  @NonNull
  public final LinearLayout dobLL;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etIdcardNo;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBackPersonal;

  @NonNull
  public final ImageView ivEditPencil;

  /**
   * An AppCompatButton despite the iv prefix shared with the two ImageView fields above it; code
   * that expects an ImageView here would not compile.
   */
  @NonNull
  public final AppCompatButton ivPersonalresumeNext;

  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * Typed as the circle-image library's view, so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMarried;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbWidowed;

  /**
   * Bound separately from the six radio buttons. This class does not set which buttons belong to
   * which group; that comes from how the layout nests them.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgMaritalStatus;

  /**
   * A ConstraintLayout nested inside the root; it is a separate object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout scrolllayout;

  /**
   * The seven TextInputLayout fields are bound as objects separate from the EditText fields. This
   * class does not pair a wrapper with its field, so any pairing has to follow the layout.
   */
  @NonNull
  public final TextInputLayout textinputaddress;

  @NonNull
  public final TextInputLayout textinputcnic;

  @NonNull
  public final TextInputLayout textinputcontact;

  @NonNull
  public final TextInputLayout textinputemail;

  @NonNull
  public final TextInputLayout textinputname;

  @NonNull
  public final TextInputLayout textinputnation;

  @NonNull
  public final TextInputLayout textinputprofession;

  /**
   * The toolbar id name is also used in the objective layout. Each binding searches only its own
   * root's tree, so the shared name does not let one screen pick up the other's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvPersonalresumeToolbarText;

  @NonNull
  public final TextView tvUploadImgText;

  /**
   * Private; it takes the root plus thirty-six views in field order. Several parameters share a
   * type, such as seven EditText and six RadioButton, so a swapped argument in the call at the end
   * of bind would still compile and would silently bind the wrong view.
   */
  private FragmentPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull CheckBox chkProfile, @NonNull LinearLayout dobLL,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etFullname,
      @NonNull EditText etIdcardNo, @NonNull EditText etNationality, @NonNull EditText etNumber,
      @NonNull EditText etProfession, @NonNull ImageView img, @NonNull ImageView ivBackPersonal,
      @NonNull ImageView ivEditPencil, @NonNull AppCompatButton ivPersonalresumeNext,
      @NonNull LinearLayout layoutNumber, @NonNull CircleImageView profileImg,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbMarried,
      @NonNull RadioButton rbOthers, @NonNull RadioButton rbSingle, @NonNull RadioButton rbWidowed,
      @NonNull RadioGroup rgGender, @NonNull RadioGroup rgMaritalStatus,
      @NonNull ConstraintLayout scrolllayout, @NonNull TextInputLayout textinputaddress,
      @NonNull TextInputLayout textinputcnic, @NonNull TextInputLayout textinputcontact,
      @NonNull TextInputLayout textinputemail, @NonNull TextInputLayout textinputname,
      @NonNull TextInputLayout textinputnation, @NonNull TextInputLayout textinputprofession,
      @NonNull Toolbar toolbar, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvPersonalresumeToolbarText, @NonNull TextView tvUploadImgText) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.chkProfile = chkProfile;
    this.dobLL = dobLL;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etIdcardNo = etIdcardNo;
    this.etNationality = etNationality;
    this.etNumber = etNumber;
    this.etProfession = etProfession;
    this.img = img;
    this.ivBackPersonal = ivBackPersonal;
    this.ivEditPencil = ivEditPencil;
    this.ivPersonalresumeNext = ivPersonalresumeNext;
    this.layoutNumber = layoutNumber;
    this.profileImg = profileImg;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbMarried = rbMarried;
    this.rbOthers = rbOthers;
    this.rbSingle = rbSingle;
    this.rbWidowed = rbWidowed;
    this.rgGender = rgGender;
    this.rgMaritalStatus = rgMaritalStatus;
    this.scrolllayout = scrolllayout;
    this.textinputaddress = textinputaddress;
    this.textinputcnic = textinputcnic;
    this.textinputcontact = textinputcontact;
    this.textinputemail = textinputemail;
    this.textinputname = textinputname;
    this.textinputnation = textinputnation;
    this.textinputprofession = textinputprofession;
    this.toolbar = toolbar;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvPersonalresumeToolbarText = tvPersonalresumeToolbarText;
    this.tvUploadImgText = tvUploadImgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent-derived layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's top view. The
    // parent only informs how the root's layout attributes are resolved. Attachment happens
    // through addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor call to the
    // throw that follows the block.
    missingId: {
      id = R.id.ccp;
      // findChildViewById is generic, so the assignment to a typed local inserts a cast; a view of
      // the wrong class under this id throws ClassCastException instead of reaching the null
      // check.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chk_profile;
      CheckBox chkProfile = ViewBindings.findChildViewById(rootView, id);
      if (chkProfile == null) {
        break missingId;
      }

      id = R.id.dob_LL;
      LinearLayout dobLL = ViewBindings.findChildViewById(rootView, id);
      if (dobLL == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_idcard_no;
      EditText etIdcardNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdcardNo == null) {
        break missingId;
      }

      id = R.id.et_nationality;
      EditText etNationality = ViewBindings.findChildViewById(rootView, id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_profession;
      EditText etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back_personal;
      ImageView ivBackPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPersonal == null) {
        break missingId;
      }

      id = R.id.iv_edit_pencil;
      ImageView ivEditPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPencil == null) {
        break missingId;
      }

      id = R.id.iv_personalresume_next;
      AppCompatButton ivPersonalresumeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalresumeNext == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.profile_img;
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // The radio buttons are checked one by one like every other view, so a layout that drops any
      // single option fails the whole bind, not just that option.
      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_married;
      RadioButton rbMarried = ViewBindings.findChildViewById(rootView, id);
      if (rbMarried == null) {
        break missingId;
      }

      id = R.id.rb_others;
      RadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rb_widowed;
      RadioButton rbWidowed = ViewBindings.findChildViewById(rootView, id);
      if (rbWidowed == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_marital_status;
      RadioGroup rgMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgMaritalStatus == null) {
        break missingId;
      }

      // Looked up by its own id rather than taken from rootView; a layout whose root has this id
      // would still need a matching descendant.
      id = R.id.scrolllayout;
      ConstraintLayout scrolllayout = ViewBindings.findChildViewById(rootView, id);
      if (scrolllayout == null) {
        break missingId;
      }

      id = R.id.textinputaddress;
      TextInputLayout textinputaddress = ViewBindings.findChildViewById(rootView, id);
      if (textinputaddress == null) {
        break missingId;
      }

      id = R.id.textinputcnic;
      TextInputLayout textinputcnic = ViewBindings.findChildViewById(rootView, id);
      if (textinputcnic == null) {
        break missingId;
      }

      id = R.id.textinputcontact;
      TextInputLayout textinputcontact = ViewBindings.findChildViewById(rootView, id);
      if (textinputcontact == null) {
        break missingId;
      }

      id = R.id.textinputemail;
      TextInputLayout textinputemail = ViewBindings.findChildViewById(rootView, id);
      if (textinputemail == null) {
        break missingId;
      }

      id = R.id.textinputname;
      TextInputLayout textinputname = ViewBindings.findChildViewById(rootView, id);
      if (textinputname == null) {
        break missingId;
      }

      id = R.id.textinputnation;
      TextInputLayout textinputnation = ViewBindings.findChildViewById(rootView, id);
      if (textinputnation == null) {
        break missingId;
      }

      id = R.id.textinputprofession;
      TextInputLayout textinputprofession = ViewBindings.findChildViewById(rootView, id);
      if (textinputprofession == null) {
        break missingId;
      }

      // Lookups stay in alphabetical order of id name, so toolbar comes after the seven textinput
      // ids and before the three tv ids.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_personalresume_toolbar_text;
      TextView tvPersonalresumeToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalresumeToolbarText == null) {
        break missingId;
      }

      id = R.id.tv_upload_img_text;
      TextView tvUploadImgText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImgText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException only after all thirty-six lookups have passed.
      return new FragmentPersonalInfoBinding((ConstraintLayout) rootView, ccp, chkProfile, dobLL,
          etAddress, etEmail, etFullname, etIdcardNo, etNationality, etNumber, etProfession, img,
          ivBackPersonal, ivEditPencil, ivPersonalresumeNext, layoutNumber, profileImg, rbFemale,
          rbMale, rbMarried, rbOthers, rbSingle, rbWidowed, rgGender, rgMaritalStatus, scrolllayout,
          textinputaddress, textinputcnic, textinputcontact, textinputemail, textinputname,
          textinputnation, textinputprofession, toolbar, tvDateOfBirth, tvPersonalresumeToolbarText,
          tvUploadImgText);
    }
    // Only the first missing id is reported; if both et_email and tv_date_of_birth were absent,
    // the message would end in "id/et_email" and say nothing of the other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
