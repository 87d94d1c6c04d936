/*
 * Binds the layout online_xolsc_phone_view_question_notes_phone to typed view references. inflate
 * builds the tree and hands it to bind. bind takes the root itself as the all field and looks up
 * six more views by id. Unlike a lookup, the root cast cannot break out of the block. All
 * references are final once stored by the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewQuestionNotesPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final View contentBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind once every lookup has returned a non-null view.
   */
  private OnlineXolscPhoneViewQuestionNotesPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout all, @NonNull View contentBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtAgree, @NonNull TextView txtInfo, @NonNull TextView txtTimer,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.all = all;
    this.contentBg = contentBg;
    this.recyclerView = recyclerView;
    this.txtAgree = txtAgree;
    this.txtInfo = txtInfo;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNotesPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout parameters; a true attachToParent then
   * needs a non-null parent for addView.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionNotesPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_notes_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNotesPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and never breaks out; a root of another class fails here
      // with ClassCastException, before id has been set.
      ConstraintLayout all = (ConstraintLayout) rootView;

      id = R.id.content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView txtAgree = rootView.findViewById(id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // all and the first argument are the same view, so both fields refer to one
      // ConstraintLayout.
      return new OnlineXolscPhoneViewQuestionNotesPhoneBinding((ConstraintLayout) rootView, all,
          contentBg, recyclerView, txtAgree, txtInfo, txtTimer, txtTitle);
    }
    // For example, a missing txt_timer leaves id at R.id.txt_timer, so the message ends with its
    // resource name in package:id/txt_timer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
