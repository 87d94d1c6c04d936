/*
 * Binds one RichTextView from a layout that is inflated straight into a caller-supplied parent.
 * The root it keeps is that parent itself, so getRoot returns the container that was passed in
 * rather than a newly created view.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.RichTextView;

import java.util.Objects;

public final class OnlineXolscViewAnswerrichtextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView richtextView;

  private OnlineXolscViewAnswerrichtextviewBinding(@NonNull View rootView,
      @NonNull RichTextView richtextView) {
    this.rootView = rootView;
    this.richtextView = richtextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewAnswerrichtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so bind searches the parent
    // instead of a separate returned root.
    inflater.inflate(R.layout.online_xolsc_view_answerrichtextview, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewAnswerrichtextviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message below can name it if the view is absent.
    int id;
    missingId: {
      id = R.id.richtextView;
      RichTextView richtextView = rootView.findViewById(id);
      if (richtextView == null) {
        break missingId;
      }

      return new OnlineXolscViewAnswerrichtextviewBinding(rootView, richtextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
