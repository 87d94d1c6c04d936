/*
 * Binds a note-detail item layout with a ConstraintLayout root and one required ImageView. inflate
 * builds the tree and delegates to bind. bind casts the root, finds img_big_content by id and
 * builds the binding, or throws a NullPointerException naming that id when it is absent.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessNoteStampNoteDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the root here, so consRoot and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgBigContent;

  private OnlineXolscBusinessNoteStampNoteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imgBigContent) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgBigContent = imgBigContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters because attaching is done by hand below; it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_note_stamp_note_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteDetailItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before img_big_content is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.img_big_content;
      ImageView imgBigContent = rootView.findViewById(id);
      if (imgBigContent == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNoteStampNoteDetailItemBinding(rootView1, rootView1,
          imgBigContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
