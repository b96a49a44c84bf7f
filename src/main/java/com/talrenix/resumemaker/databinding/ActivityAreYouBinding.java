/*
 * Binds the activity_are_you layout to typed references, with its root as a ConstraintLayout. The
 * static inflate methods build the view tree from the layout and hand its root to bind. bind looks
 * up each required child by ID in a fixed order and only then calls the private constructor.
 * Callers usually call inflate once, pass getRoot() to the screen, and reach children through the
 * public final fields. If any child is absent, bind throws rather than returning an object with
 * some fields unset.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAreYouBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView banneradView;

  @NonNull
  public final MaterialCardView chooseCV;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageiew4;

  @NonNull
  public final ImageView imageiew41;

  @NonNull
  public final ImageView imageiew5;

  @NonNull
  public final ImageView imageiew51;

  @NonNull
  public final TextView mainheading;

  @NonNull
  public final MaterialCardView professionalCV;

  @NonNull
  public final MaterialCardView resumeChoose;

  @NonNull
  public final MaterialCardView studentCV;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvStudent;

  /**
   * Private, so bind is the only way to get an instance; the argument order here must match the
   * order bind passes its locals, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityAreYouBinding(@NonNull ConstraintLayout rootView, @NonNull AdView banneradView,
      @NonNull MaterialCardView chooseCV, @NonNull ImageView imageView4,
      @NonNull ImageView imageView41, @NonNull ImageView imageView5, @NonNull ImageView imageView51,
      @NonNull ImageView imageiew4, @NonNull ImageView imageiew41, @NonNull ImageView imageiew5,
      @NonNull ImageView imageiew51, @NonNull TextView mainheading,
      @NonNull MaterialCardView professionalCV, @NonNull MaterialCardView resumeChoose,
      @NonNull MaterialCardView studentCV, @NonNull TextView text14, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView tvStudent) {
    this.rootView = rootView;
    this.banneradView = banneradView;
    this.chooseCV = chooseCV;
    this.imageView4 = imageView4;
    this.imageView41 = imageView41;
    this.imageView5 = imageView5;
    this.imageView51 = imageView51;
    this.imageiew4 = imageiew4;
    this.imageiew41 = imageiew41;
    this.imageiew5 = imageiew5;
    this.imageiew51 = imageiew51;
    this.mainheading = mainheading;
    this.professionalCV = professionalCV;
    this.resumeChoose = resumeChoose;
    this.studentCV = studentCV;
    this.text14 = text14;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvStudent = tvStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, so adding it to a window shows every view
    // referenced by the fields.
    return rootView;
  }

  @NonNull
  public static ActivityAreYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container, and the
    // addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and attaches by hand afterwards, so bind always
    // receives the layout's own root and never the parent. The parent is still passed here so the
    // root's layout params come from it. Calling with attachToParent true and a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_are_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreYouBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any lookup that returns null breaks out of this block past the return, straight to the throw
    // below; reaching the end of the block any other way is impossible because it ends in a
    // return.
    missingId: {
      // Each ID is assigned before its lookup, so id always names the view being checked.
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      id = R.id.banneradView;
      AdView banneradView = ViewBindings.findChildViewById(rootView, id);
      if (banneradView == null) {
        break missingId;
      }

      id = R.id.choose_CV;
      MaterialCardView chooseCV = ViewBindings.findChildViewById(rootView, id);
      if (chooseCV == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      // Example: if imageView4 and imageView41 are found but imageView5 is absent, the block
      // breaks here with id equal to R.id.imageView5, and the message ends with the resource name
      // id/imageView5.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageiew4;
      ImageView imageiew4 = ViewBindings.findChildViewById(rootView, id);
      if (imageiew4 == null) {
        break missingId;
      }

      id = R.id.imageiew41;
      ImageView imageiew41 = ViewBindings.findChildViewById(rootView, id);
      if (imageiew41 == null) {
        break missingId;
      }

      id = R.id.imageiew5;
      ImageView imageiew5 = ViewBindings.findChildViewById(rootView, id);
      if (imageiew5 == null) {
        break missingId;
      }

      id = R.id.imageiew51;
      ImageView imageiew51 = ViewBindings.findChildViewById(rootView, id);
      if (imageiew51 == null) {
        break missingId;
      }

      id = R.id.mainheading;
      TextView mainheading = ViewBindings.findChildViewById(rootView, id);
      if (mainheading == null) {
        break missingId;
      }

      id = R.id.professional_CV;
      MaterialCardView professionalCV = ViewBindings.findChildViewById(rootView, id);
      if (professionalCV == null) {
        break missingId;
      }

      id = R.id.resume_choose;
      MaterialCardView resumeChoose = ViewBindings.findChildViewById(rootView, id);
      if (resumeChoose == null) {
        break missingId;
      }

      id = R.id.student_CV;
      MaterialCardView studentCV = ViewBindings.findChildViewById(rootView, id);
      if (studentCV == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvStudent;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityAreYouBinding((ConstraintLayout) rootView, banneradView, chooseCV,
          imageView4, imageView41, imageView5, imageView51, imageiew4, imageiew41, imageiew5,
          imageiew51, mainheading, professionalCV, resumeChoose, studentCV, text14, textView14,
          textView15, textView16, tvStudent);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, because lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
