/*
 * Gives typed access to the online_xolsc_pad_note_stamp_note_list_item layout: a ConstraintLayout
 * root with two ImageViews, four TextViews and a plain View. inflate builds the tree, optionally
 * attaches it to the parent, and hands the root to bind. bind finds the seven children by ID and
 * fills the final fields; it stores the root twice, as the private rootView and the public
 * consRoot.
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

public final class OnlineXolscPadNoteStampNoteListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as consRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself rather than at a child found by ID, so calls on consRoot change the
   * whole item view.
   */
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

  @NonNull
  public final View viewBorder;

  private OnlineXolscPadNoteStampNoteListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPadNoteStampNoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadNoteStampNoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match the
    // parent's type; attachToParent true then adds the root right away and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.online_xolsc_pad_note_stamp_note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadNoteStampNoteListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // Lookups follow the order of the fields, and a null result breaks out with id set to the ID
      // that failed. When several views are missing, the first one here is the one reported.
      id = R.id.img_big_content;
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

      id = R.id.view_border;
      // Typed as plain View, so any widget class under view_border satisfies this lookup.
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      return new OnlineXolscPadNoteStampNoteListItemBinding((ConstraintLayout) rootView, consRoot,
          imgBigContent, imgHeader, tvLabelLeft, tvLabelRight, tvStuName, tvSubmitTime,
          viewBorder);
    }
    // Example: if tv_stu_name is absent, the search stops there with id equal to R.id.tv_stu_name,
    // and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
