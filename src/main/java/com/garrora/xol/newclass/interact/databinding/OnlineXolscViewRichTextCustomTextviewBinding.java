/*
 * Binds a custom text layout of a content TextView, a cursor view and an underline view, inflated
 * directly into a caller-supplied parent. That parent serves as the binding's root, so inflate
 * both adds the views and returns a binding rooted at the parent; bind throws naming the first of
 * the three ids it cannot find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

import java.util.Objects;

public final class OnlineXolscViewRichTextCustomTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final View underlineView;

  private OnlineXolscViewRichTextCustomTextviewBinding(@NonNull View rootView,
      @NonNull TextView contentTextView, @NonNull View cursorView, @NonNull View underlineView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.cursorView = cursorView;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewRichTextCustomTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once on a null parent, since the views cannot be attached without one.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the layout's views to parent.
    inflater.inflate(R.layout.online_xolsc_view_rich_text_custom_textview, parent);
    // Binds against parent, so the lookups search the whole parent, including any views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewRichTextCustomTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a missing view, id holds the failing id and control falls to the throw below.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.cursorView;
      View cursorView = rootView.findViewById(id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = rootView.findViewById(id);
      if (underlineView == null) {
        break missingId;
      }

      return new OnlineXolscViewRichTextCustomTextviewBinding(rootView, contentTextView, cursorView,
          underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
