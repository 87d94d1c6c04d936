/*
 * Binds the online_xolsc_phone_note_stamp_node_detail_view layout into one immutable holder: the
 * ConstraintLayout root plus ten child views found by ID. The root is exposed both through getRoot
 * and as the public consRoot field. inflate creates the tree and hands its root to bind. bind
 * casts the root first, then looks up the children in declaration order, and returns a new holder
 * only when none is null. A failed lookup leaves the labeled block with id still set to that
 * view's ID, which the exception then reports.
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

public final class OnlineXolscPhoneNoteStampNodeDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgRightClose;

  @NonNull
  public final ImageView imgStampClose;

  @NonNull
  public final ImageView imgStuHeader;

  /**
   * Typed as NoteStampViewPager, and talAnimationView as TALLottieAnimationView. The layout must
   * place instances of those classes at these IDs, or the assignment in bind fails with
   * ClassCastException.
   */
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

  private OnlineXolscPhoneNoteStampNodeDetailViewBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent-derived layout
   * params until the caller adds it to a container.
   */
  @NonNull
  public static OnlineXolscPhoneNoteStampNodeDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampNodeDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards
    // with parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_note_stamp_node_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampNodeDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // consRoot is the root itself, not a child, so consRoot and getRoot() return the same
      // object. This cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any ID is checked.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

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

      // tv_note_title is the last lookup. If only it is missing, all nine earlier views were found
      // and are then discarded with the thrown exception.
      id = R.id.tv_note_title;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      return new OnlineXolscPhoneNoteStampNodeDetailViewBinding((ConstraintLayout) rootView,
          consRoot, imgRightClose, imgStampClose, imgStuHeader, relNote, relNoteRoot, relTop,
          stampClose, stampCloseFont, talAnimationView, tvNoteTitle);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
