/*
 * Binds the first variant of the question-choice row: a LinearLayout root holding an image, a
 * custom scroll view, a key label and a rich-text value. The inflate overloads build the tree, and
 * bind turns it into fields that all hold views. Every child is required, so a layout that leaves
 * one out fails in bind instead of giving the binding a null field. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomScrollView;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;

public final class OnlineXolscItemQuestionChoice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final CustomScrollView scoreView;

  @NonNull
  public final TextView txtKey;

  @NonNull
  public final AnswerRichTextView txtValue;

  private OnlineXolscItemQuestionChoice1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgValue, @NonNull CustomScrollView scoreView, @NonNull TextView txtKey,
      @NonNull AnswerRichTextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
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
  public static OnlineXolscItemQuestionChoice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false lets the root use the parent's layout params without being
    // attached. The explicit addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_item_question_choice1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order img_value, scoreView, txt_key, txt_value, and the first null stops
    // the search. For example, if img_value and scoreView are found but txt_key is missing, id
    // holds txt_key, and the exception message ends with that view's full resource name.
    missingId: {
      id = R.id.img_value;
      ImageView imgValue = rootView.findViewById(id);
      if (imgValue == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout here, so a tree with a different root type fails with
      // ClassCastException after all four children have been found.
      return new OnlineXolscItemQuestionChoice1Binding((LinearLayout) rootView, imgValue, scoreView,
          txtKey, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
