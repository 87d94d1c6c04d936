/*
 * Binds the third variant of the question-choice row: a LinearLayout root with an image and a key
 * label, and no text value or scroll view. inflate builds the tree, and bind resolves both
 * children. bind throws if either child is missing, so every field of a returned binding refers to
 * a view.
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

public final class OnlineXolscItemQuestionChoice3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final TextView txtKey;

  private OnlineXolscItemQuestionChoice3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgValue, @NonNull TextView txtKey) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.txtKey = txtKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here. addView below
    // attaches the root only for a true attachToParent, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_item_question_choice3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemQuestionChoice3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_value is checked before txt_key. If both are missing, the exception names img_value,
    // because the first failed lookup ends the block.
    missingId: {
      id = R.id.img_value;
      ImageView imgValue = rootView.findViewById(id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txt_key;
      TextView txtKey = rootView.findViewById(id);
      if (txtKey == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OnlineXolscItemQuestionChoice3Binding((LinearLayout) rootView, imgValue, txtKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
