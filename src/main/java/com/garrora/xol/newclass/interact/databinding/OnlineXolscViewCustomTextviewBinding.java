/*
 * Binds a text view, a cursor view and an underline view that are inflated directly into a
 * caller-supplied parent. The parent becomes the binding's root. bind checks the three ids in
 * order: content text, then cursor, then underline. It stops at the first missing one and throws a
 * NullPointerException naming it, so a binding exists only when all three views are present.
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

public final class OnlineXolscViewCustomTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final View underlineView;

  private OnlineXolscViewCustomTextviewBinding(@NonNull View rootView,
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
  public static OnlineXolscViewCustomTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the views to parent, so the lookups in bind run
    // against the parent.
    inflater.inflate(R.layout.online_xolsc_view_custom_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewCustomTextviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If underlineView is missing, for example, id holds
    // R.id.underlineView when the break reaches the throw.
    int id;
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

      return new OnlineXolscViewCustomTextviewBinding(rootView, contentTextView, cursorView,
          underlineView);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
