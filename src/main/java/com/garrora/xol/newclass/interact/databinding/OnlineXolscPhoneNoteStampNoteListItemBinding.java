/*
 * Wraps the online_xolsc_phone_note_stamp_note_list_item layout: the ConstraintLayout root,
 * repeated as consRoot, and seven child views resolved by ID in bind. inflate builds the view tree
 * and passes its root to bind. bind returns a holder only if all seven lookups return non-null;
 * otherwise it throws with the name of the first ID that failed.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscPhoneNoteStampNoteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgBigContent;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvLabelLeft;

  @NonNull
  public final TextView tvLabelRight;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Declared as plain View, so any widget type at view_border passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewBorder;

  private OnlineXolscPhoneNoteStampNoteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imgBigContent,
      @NonNull ImageView imgHeader, @NonNull TextView tvLabelLeft, @NonNull TextView tvLabelRight,
      @NonNull TextView tvStuName, @NonNull TextView tvSubmitTime, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgBigContent = imgBigContent;
    this.imgHeader = imgHeader;
    this.tvLabelLeft = tvLabelLeft;
    this.tvLabelRight = tvLabelRight;
    this.tvStuName = tvStuName;
    this.tvSubmitTime = tvSubmitTime;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampNoteListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampNoteListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is attached
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_note_stamp_note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampNoteListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // consRoot is the cast root rather than a looked-up child. It needs no null check and points
      // to the same object getRoot returns.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.img_big_content;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated ID in the layout binds whichever view is reached first.
      ImageView imgBigContent = rootView.findViewById(id);
      if (imgBigContent == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      TextView tvLabelLeft = rootView.findViewById(id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      TextView tvLabelRight = rootView.findViewById(id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Example: with the six earlier views found and view_border missing, id equals
      // R.id.view_border at the break and the exception names it. No partial holder is returned.
      id = R.id.view_border;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      return new OnlineXolscPhoneNoteStampNoteListItemBinding((ConstraintLayout) rootView, consRoot,
          imgBigContent, imgHeader, tvLabelLeft, tvLabelRight, tvStuName, tvSubmitTime, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
