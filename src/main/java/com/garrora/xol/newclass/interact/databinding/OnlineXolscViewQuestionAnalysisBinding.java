/*
 * Holds typed references to the six required views of the online_xolsc_view_question_analysis
 * layout, whose root must be a ScrollView. The inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind checks each id in order and either builds
 * the instance through the private constructor or throws, naming the first missing id.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.SpeechQuestionScoreView;

public final class OnlineXolscViewQuestionAnalysisBinding implements ViewBinding {
  /**
   * The view bind received, cast to ScrollView. getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerMyAnswer;

  @NonNull
  public final RecyclerView recyclerRightAnswer;

  /**
   * Declared as SpeechQuestionScoreView, so the view under that id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpeechQuestionScoreView speechQuestionScoreView;

  @NonNull
  public final TextView txtAnalysis;

  @NonNull
  public final TextView txtMyAnswer;

  @NonNull
  public final TextView txtRightAnswer;

  private OnlineXolscViewQuestionAnalysisBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerMyAnswer, @NonNull RecyclerView recyclerRightAnswer,
      @NonNull SpeechQuestionScoreView speechQuestionScoreView, @NonNull TextView txtAnalysis,
      @NonNull TextView txtMyAnswer, @NonNull TextView txtRightAnswer) {
    this.rootView = rootView;
    this.recyclerMyAnswer = recyclerMyAnswer;
    this.recyclerRightAnswer = recyclerRightAnswer;
    this.speechQuestionScoreView = speechQuestionScoreView;
    this.txtAnalysis = txtAnalysis;
    this.txtMyAnswer = txtMyAnswer;
    this.txtRightAnswer = txtRightAnswer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root without attaching it. Attaching happens only in
    // the next step.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_analysis, parent, false);
    // A null parent with attachToParent true makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView for the final cast. The six lookups run in field order, and id
   * always holds the one just tried.
   */
  @NonNull
  public static OnlineXolscViewQuestionAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_my_answer;
      RecyclerView recyclerMyAnswer = rootView.findViewById(id);
      if (recyclerMyAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_right_answer;
      RecyclerView recyclerRightAnswer = rootView.findViewById(id);
      if (recyclerRightAnswer == null) {
        break missingId;
      }

      // This id is speechQuestionScoreView, not snake_case like the others. The layout must use
      // exactly that name, or this lookup fails.
      id = R.id.speechQuestionScoreView;
      SpeechQuestionScoreView speechQuestionScoreView = rootView.findViewById(id);
      if (speechQuestionScoreView == null) {
        break missingId;
      }

      id = R.id.txt_analysis;
      TextView txtAnalysis = rootView.findViewById(id);
      if (txtAnalysis == null) {
        break missingId;
      }

      id = R.id.txt_my_answer;
      TextView txtMyAnswer = rootView.findViewById(id);
      if (txtMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_right_answer;
      TextView txtRightAnswer = rootView.findViewById(id);
      if (txtRightAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even if all six ids
      // were found.
      return new OnlineXolscViewQuestionAnalysisBinding((ScrollView) rootView, recyclerMyAnswer,
          recyclerRightAnswer, speechQuestionScoreView, txtAnalysis, txtMyAnswer, txtRightAnswer);
    }
    // id names the lookup that broke out of the block, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
