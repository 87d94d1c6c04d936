/*
 * Binds a rich text layout of one AppCompatTextView for content and two EditText inputs, inflated
 * into a caller-supplied parent that becomes the binding's root. bind checks the ids in the order
 * content, fill input, input, and throws naming the first one absent, so a returned binding always
 * has all three views.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

import java.util.Objects;

public final class OnlineXolscViewRichtextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView richTextContentView;

  @NonNull
  public final EditText richTextFillInputView;

  @NonNull
  public final EditText richTextInputView;

  private OnlineXolscViewRichtextviewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView richTextContentView,
      @NonNull EditText richTextFillInputView, @NonNull EditText richTextInputView) {
    this.rootView = rootView;
    this.richTextContentView = richTextContentView;
    this.richTextFillInputView = richTextFillInputView;
    this.richTextInputView = richTextInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewRichtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here because the layout's views are attached to it by the next
    // call.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_view_richtextview, parent);
    // Returns a binding rooted at parent, matching where the views were just added.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewRichtextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.richTextContentView;
      AppCompatTextView richTextContentView = rootView.findViewById(id);
      if (richTextContentView == null) {
        break missingId;
      }

      id = R.id.richTextFillInputView;
      // Declared as EditText, so a view under this id of another type fails with
      // ClassCastException rather than the missing-view message.
      EditText richTextFillInputView = rootView.findViewById(id);
      if (richTextFillInputView == null) {
        break missingId;
      }

      id = R.id.richTextInputView;
      EditText richTextInputView = rootView.findViewById(id);
      if (richTextInputView == null) {
        break missingId;
      }

      return new OnlineXolscViewRichtextviewBinding(rootView, richTextContentView,
          richTextFillInputView, richTextInputView);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
