/*
 * Binds the interview-questions layout to a typed holder with its ConstraintLayout root; the
 * layout's only required child is a RecyclerView. inflate builds the tree and defers to bind,
 * which fails fast with a NullPointerException naming the id if the list view is absent.
 */
package com.talrenix.resumemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrenix.resumemaker.R;

public final class ActivityInterviewQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInterviewqa;

  private ActivityInterviewQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInterviewqa) {
    this.rootView = rootView;
    this.rvInterviewqa = rvInterviewqa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_interviewqa;
      // Searches the views under rootView for the id. A null result means the layout lacks the
      // view, and id already holds R.id.rv_interviewqa for the error message below.
      RecyclerView rvInterviewqa = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewqa == null) {
        break missingId;
      }

      return new ActivityInterviewQuestionsBinding((ConstraintLayout) rootView, rvInterviewqa);
    }
    // getResourceName gives the full package:id/name form, so the exception text names the exact
    // view, for example ending in id/rv_interviewqa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
