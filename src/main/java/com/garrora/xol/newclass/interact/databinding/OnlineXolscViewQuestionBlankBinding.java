/*
 * Exposes the online_xolsc_view_question_blank layout as a ViewBinding with typed, final
 * references to its six id-bearing child views and its ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also wrap a view inflated elsewhere. An instance is built
 * only after every child lookup succeeds, so callers can use each field without null checks.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionAnalysisView;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionStemView;

public final class OnlineXolscViewQuestionBlankBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the passed view, the layout's top-level element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final QuestionAnalysisView questionAnalysisView;

  @NonNull
  public final QuestionStemView questionStemView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtName;

  private OnlineXolscViewQuestionBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull FrameLayout frameLayout,
      @NonNull QuestionAnalysisView questionAnalysisView, @NonNull QuestionStemView questionStemView,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.frameLayout = frameLayout;
    this.questionAnalysisView = questionAnalysisView;
    this.questionStemView = questionStemView;
    this.scrollView = scrollView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_blank, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes null and false and so skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionBlankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves on the first missing view, and id still holds that lookup's id.
    // Lookups run top to bottom, so with both frameLayout and scrollView absent, only frameLayout
    // is reported.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.questionAnalysisView;
      QuestionAnalysisView questionAnalysisView = rootView.findViewById(id);
      if (questionAnalysisView == null) {
        break missingId;
      }

      id = R.id.questionStemView;
      QuestionStemView questionStemView = rootView.findViewById(id);
      if (questionStemView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new OnlineXolscViewQuestionBlankBinding((ConstraintLayout) rootView, constraint,
          frameLayout, questionAnalysisView, questionStemView, scrollView, txtName);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/frameLayout,
    // so the exception points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
