/*
 * Holds direct references to the five child views of a seat item layout whose root is a
 * ConstraintLayout, so callers do not repeat id lookups. Both inflate overloads end in bind. bind
 * finds three image views and two text views by id, in the order the fields are declared, and
 * builds the instance only when all five exist. If one is absent it throws before any instance is
 * made. The binding keeps only these final references and no other state.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlinePlaybackPhoneSeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoClassmate;

  @NonNull
  public final ImageView ivSeatStudent;

  @NonNull
  public final ImageView ivWinNum;

  @NonNull
  public final TextView txStudentName;

  @NonNull
  public final TextView txStudentState;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the same
   * view tree.
   */
  private OnlinePlaybackPhoneSeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoClassmate, @NonNull ImageView ivSeatStudent,
      @NonNull ImageView ivWinNum, @NonNull TextView txStudentName,
      @NonNull TextView txStudentState) {
    this.rootView = rootView;
    this.ivNoClassmate = ivNoClassmate;
    this.ivSeatStudent = ivSeatStudent;
    this.ivWinNum = ivWinNum;
    this.txStudentName = txStudentName;
    this.txStudentState = txStudentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlaybackPhoneSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlaybackPhoneSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params taken
    // from the parent without adding it yet. With a null parent the root gets no parent-derived
    // params.
    View root = inflater.inflate(R.layout.online_playback_phone_seat_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlaybackPhoneSeatItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_no_classmate;
      ImageView ivNoClassmate = rootView.findViewById(id);
      if (ivNoClassmate == null) {
        break missingId;
      }

      id = R.id.iv_seat_student;
      ImageView ivSeatStudent = rootView.findViewById(id);
      if (ivSeatStudent == null) {
        break missingId;
      }

      // The id keeps its mixed spelling iv_winNum, unlike the other ids, so any change to the
      // layout id must match it exactly.
      id = R.id.iv_winNum;
      ImageView ivWinNum = rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.tx_student_name;
      TextView txStudentName = rootView.findViewById(id);
      if (txStudentName == null) {
        break missingId;
      }

      id = R.id.tx_student_state;
      TextView txStudentState = rootView.findViewById(id);
      if (txStudentState == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all five lookups succeed.
      return new OnlinePlaybackPhoneSeatItemBinding((ConstraintLayout) rootView, ivNoClassmate,
          ivSeatStudent, ivWinNum, txStudentName, txStudentState);
    }
    // Reached only through a break, so id holds the lookup that failed. If iv_seat_student is
    // found but iv_winNum is not, the message names iv_winNum, and the two text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
