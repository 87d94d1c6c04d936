/*
 * Gives typed access to the online_xolsc_pad_note_stamp_node_detail_view layout, whose
 * ConstraintLayout root holds image views, RelativeLayouts, TextViews, a NoteStampViewPager, a
 * TALLottieAnimationView and a nested ConstraintLayout. inflate creates the tree and defers to
 * bind. bind resolves ten child views by ID and passes them to the private constructor, along with
 * the root twice, as rootView and as consRoot. bind returns a binding only after all ten lookups
 * succeed; the first missing ID ends the search and throws.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;

public final class OnlineXolscPadNoteStampNodeDetailViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind makes it the very same object as consRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself, so consRoot and getRoot() return one
   * object and changes to either affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgRightClose;

  @NonNull
  public final ImageView imgStampClose;

  @NonNull
  public final ImageView imgStuHeader;

  @NonNull
  public final NoteStampViewPager relNote;

  @NonNull
  public final ConstraintLayout relNoteRoot;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout stampClose;

  @NonNull
  public final TextView stampCloseFont;

  @NonNull
  public final TALLottieAnimationView talAnimationView;

  @NonNull
  public final TextView tvNoteTitle;

  private OnlineXolscPadNoteStampNodeDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imgRightClose,
      @NonNull ImageView imgStampClose, @NonNull ImageView imgStuHeader,
      @NonNull NoteStampViewPager relNote, @NonNull ConstraintLayout relNoteRoot,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout stampClose,
      @NonNull TextView stampCloseFont, @NonNull TALLottieAnimationView talAnimationView,
      @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgRightClose = imgRightClose;
    this.imgStampClose = imgStampClose;
    this.imgStuHeader = imgStuHeader;
    this.relNote = relNote;
    this.relNoteRoot = relNoteRoot;
    this.relTop = relTop;
    this.stampClose = stampClose;
    this.stampCloseFont = stampCloseFont;
    this.talAnimationView = talAnimationView;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadNoteStampNodeDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadNoteStampNodeDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_note_stamp_node_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadNoteStampNodeDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // From here on, each null result breaks out with id holding that view's ID. findViewById
      // checks the root itself before its descendants.
      id = R.id.img_right_close;
      ImageView imgRightClose = rootView.findViewById(id);
      if (imgRightClose == null) {
        break missingId;
      }

      id = R.id.img_stamp_close;
      ImageView imgStampClose = rootView.findViewById(id);
      if (imgStampClose == null) {
        break missingId;
      }

      id = R.id.img_stu_header;
      ImageView imgStuHeader = rootView.findViewById(id);
      if (imgStuHeader == null) {
        break missingId;
      }

      id = R.id.rel_note;
      // The declared type is checked at this assignment, so a view under rel_note that is not a
      // NoteStampViewPager or a subclass of it throws ClassCastException instead of reaching the
      // null check.
      NoteStampViewPager relNote = rootView.findViewById(id);
      if (relNote == null) {
        break missingId;
      }

      id = R.id.rel_note_root;
      ConstraintLayout relNoteRoot = rootView.findViewById(id);
      if (relNoteRoot == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.stamp_close;
      RelativeLayout stampClose = rootView.findViewById(id);
      if (stampClose == null) {
        break missingId;
      }

      id = R.id.stamp_close_font;
      TextView stampCloseFont = rootView.findViewById(id);
      if (stampCloseFont == null) {
        break missingId;
      }

      id = R.id.tal_animation_view;
      TALLottieAnimationView talAnimationView = rootView.findViewById(id);
      if (talAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      return new OnlineXolscPadNoteStampNodeDetailViewBinding((ConstraintLayout) rootView, consRoot,
          imgRightClose, imgStampClose, imgStuHeader, relNote, relNoteRoot, relTop, stampClose,
          stampCloseFont, talAnimationView, tvNoteTitle);
    }
    // Example: if every view except tv_note_title is present, id still equals R.id.tv_note_title
    // here, and the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
