/*
 * Exposes the online_xolsc_view_question_choice layout as a ViewBinding holding its
 * ConstraintLayout root and eight child views. These include a RecyclerView, a RelativeLayout and
 * a ChooseSubmitTextView, next to the stem, analysis, scroll and name views also used by the
 * blank-question binding. Inflation routes through bind, which resolves every child before the
 * constructor runs, so a failed lookup never yields a partly filled binding.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionAnalysisView;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionStemView;
import com.garrora.xol.newclass.interact.ui.question.view.subview.ChooseSubmitTextView;

public final class OnlineXolscViewQuestionChoiceBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final QuestionAnalysisView questionAnalysisView;

  @NonNull
  public final QuestionStemView questionStemView;

  @NonNull
  public final RecyclerView recyclerViewChoice;

  @NonNull
  public final RelativeLayout rlCommit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ChooseSubmitTextView tvSubmit;

  @NonNull
  public final TextView txtName;

  private OnlineXolscViewQuestionChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull QuestionAnalysisView questionAnalysisView,
      @NonNull QuestionStemView questionStemView, @NonNull RecyclerView recyclerViewChoice,
      @NonNull RelativeLayout rlCommit, @NonNull NestedScrollView scrollView,
      @NonNull ChooseSubmitTextView tvSubmit, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.questionAnalysisView = questionAnalysisView;
    this.questionStemView = questionStemView;
    this.recyclerViewChoice = recyclerViewChoice;
    this.rlCommit = rlCommit;
    this.scrollView = scrollView;
    this.tvSubmit = tvSubmit;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent's layout params on the new root, but the
    // method still receives the root view rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_choice, parent, false);
    // Attaching here, after inflation, lets bind always receive the layout root; a true flag with
    // a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that could
    // not be found. With eight lookups in this order, a layout that has lost both rl_commit and
    // tv_submit is reported as missing rl_commit only.
    missingId: {
      id = R.id.constrain;
      ConstraintLayout constrain = rootView.findViewById(id);
      if (constrain == null) {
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

      id = R.id.recyclerView_choice;
      RecyclerView recyclerViewChoice = rootView.findViewById(id);
      if (recyclerViewChoice == null) {
        break missingId;
      }

      id = R.id.rl_commit;
      RelativeLayout rlCommit = rootView.findViewById(id);
      if (rlCommit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ChooseSubmitTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new OnlineXolscViewQuestionChoiceBinding((ConstraintLayout) rootView, constrain,
          questionAnalysisView, questionStemView, recyclerViewChoice, rlCommit, scrollView,
          tvSubmit, txtName);
    }
    // The failing id is turned into its resource name so the NullPointerException message names
    // the missing entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
