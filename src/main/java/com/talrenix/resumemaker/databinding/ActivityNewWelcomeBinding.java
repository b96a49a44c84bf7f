/*
 * Binds the welcome screen's layout, under a ConstraintLayout root, to a holder for its next
 * button, name EditText, image, text view and TextInputLayout. inflate builds the tree from
 * R.layout.activity_new_welcome and hands it to bind. bind resolves all five views by id and
 * throws a NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNextWelcome;

  @NonNull
  public final EditText etWelcomeName;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextInputLayout textinputname;

  /**
   * Private, so instances come only from bind after all five lookups have returned non-null views.
   */
  private ActivityNewWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNextWelcome, @NonNull EditText etWelcomeName,
      @NonNull ImageView imageView7, @NonNull TextView textView13,
      @NonNull TextInputLayout textinputname) {
    this.rootView = rootView;
    this.btnNextWelcome = btnNextWelcome;
    this.etWelcomeName = etWelcomeName;
    this.imageView7 = imageView7;
    this.textView13 = textView13;
    this.textinputname = textinputname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. attachToParent is
    // honored by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so a layout missing both
      // et_welcome_name and textinputname reports only et_welcome_name.
      id = R.id.btnNextWelcome;
      AppCompatButton btnNextWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnNextWelcome == null) {
        break missingId;
      }

      id = R.id.et_welcome_name;
      EditText etWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (etWelcomeName == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textinputname;
      // Last lookup; passing this check means every one of the five views was found.
      TextInputLayout textinputname = ViewBindings.findChildViewById(rootView, id);
      if (textinputname == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // only once every child has been found.
      return new ActivityNewWelcomeBinding((ConstraintLayout) rootView, btnNextWelcome, etWelcomeName,
          imageView7, textView13, textinputname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
