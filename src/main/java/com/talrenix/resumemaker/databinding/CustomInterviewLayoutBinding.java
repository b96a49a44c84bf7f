/*
 * Binds a custom_interview_layout card, giving typed handles to its question and answer text
 * views, an open button, and the card itself. Inflate creates the card and calls bind, which looks
 * up the four children in order and throws naming the first missing ID.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class CustomInterviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  /**
   * Refers to the same object as rootView. It is taken from the root by cast, not looked up, so it
   * can never be missing.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private CustomInterviewLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOpen,
      @NonNull CardView card, @NonNull TextView textAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.card = card;
    this.textAnswer = textAnswer;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the card rather than parent, and parent only
    // lends layout params; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.custom_interview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInterviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, R.id.btn_open);
      if (btnOpen == null) {
        id = R.id.btn_open;
        break missingId;
      }

      // The root doubles as the card field; this cast and the one in the return below both throw
      // ClassCastException if the root is not a CardView.
      CardView card = (CardView) rootView;

      TextView textAnswer = ViewBindings.findChildViewById(rootView, R.id.text_answer);
      if (textAnswer == null) {
        id = R.id.text_answer;
        break missingId;
      }

      TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
      if (tvAnswer == null) {
        id = R.id.tv_answer;
        break missingId;
      }

      TextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
      if (tvQuestion == null) {
        id = R.id.tv_question;
        break missingId;
      }

      return new CustomInterviewLayoutBinding((CardView) rootView, btnOpen, card, textAnswer,
          tvAnswer, tvQuestion);
    }
    // Converts the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
