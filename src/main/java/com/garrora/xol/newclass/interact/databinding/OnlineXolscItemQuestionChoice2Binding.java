/*
 * Binds the second variant of the question-choice row. It has the same LinearLayout root, scroll
 * view, key label and rich-text value as the first variant, but no image view. inflate builds the
 * tree from the layout and passes it to bind. bind finds each child by id and returns a binding
 * holding all three, or throws for the first one that is absent. Callers then update the row
 * through the fields instead of calling findViewById again.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomScrollView;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;

public final class OnlineXolscItemQuestionChoice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomScrollView scoreView;

  @NonNull
  public final TextView txtKey;

  @NonNull
  public final AnswerRichTextView txtValue;

  private OnlineXolscItemQuestionChoice2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomScrollView scoreView, @NonNull TextView txtKey,
      @NonNull AnswerRichTextView txtValue) {
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.txtKey = txtKey;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. Attaching is left to the addView
    // call below, which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_item_question_choice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is scoreView, then txt_key, then txt_value. If scoreView is missing, the method
    // throws at once without checking the other two, so only the first missing id is reported.
    missingId: {
      id = R.id.scoreView;
      CustomScrollView scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.txt_key;
      TextView txtKey = rootView.findViewById(id);
      if (txtKey == null) {
        break missingId;
      }

      id = R.id.txt_value;
      AnswerRichTextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      return new OnlineXolscItemQuestionChoice2Binding((LinearLayout) rootView, scoreView, txtKey,
          txtValue);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
