/*
 * Exposes the online_xolsc_view_question_speech layout as a ViewBinding whose root is a
 * LinearLayout, unlike the ConstraintLayout roots of the other question bindings. It holds five
 * children: the stem and analysis views shared with the blank and choice bindings, a TextView, a
 * VoiceKeyboard, and a plain ScrollView where those bindings hold a NestedScrollView. Both inflate
 * overloads end in bind, which builds the binding only once all five views are found.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionAnalysisView;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionStemView;
import com.garrora.xol.newclass.online.keyboard.view.VoiceKeyboard;

public final class OnlineXolscViewQuestionSpeechBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and the cast in bind requires the layout's
   * top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionAnalysisView questionAnalysisView;

  @NonNull
  public final QuestionStemView questionStemView;

  /**
   * This is android.widget.ScrollView, so code shared with the blank or choice binding cannot pass
   * this field where a NestedScrollView is expected.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final VoiceKeyboard voiceKeyboard;

  private OnlineXolscViewQuestionSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionAnalysisView questionAnalysisView,
      @NonNull QuestionStemView questionStemView, @NonNull ScrollView scrollView,
      @NonNull TextView txtName, @NonNull VoiceKeyboard voiceKeyboard) {
    this.rootView = rootView;
    this.questionAnalysisView = questionAnalysisView;
    this.questionStemView = questionStemView;
    this.scrollView = scrollView;
    this.txtName = txtName;
    this.voiceKeyboard = voiceKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflated root as the return value, which bind needs, while parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_speech, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechBinding bind(@NonNull View rootView) {
    int id;
    // The break fires on the first null lookup, leaving id on that view. With voice_keyboard
    // missing, the four earlier views are found and voice_keyboard is reported.
    missingId: {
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
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.voice_keyboard;
      VoiceKeyboard voiceKeyboard = rootView.findViewById(id);
      if (voiceKeyboard == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new OnlineXolscViewQuestionSpeechBinding((LinearLayout) rootView, questionAnalysisView,
          questionStemView, scrollView, txtName, voiceKeyboard);
    }
    // The id is converted to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
