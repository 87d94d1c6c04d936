/*
 * Binds the five views of the note seal detail item layout, whose root must be a ConstraintLayout.
 * Here inflate creates a standalone root from the layout, adds it to a parent only when asked, and
 * then binds against that new root. bind walks the ids in a fixed order and throws on the first
 * one absent, so a returned object has every field filled, and getRoot returns the same
 * ConstraintLayout the fields live under.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealDetailImageView;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealDetailInfoView;

public final class LeleInteractNoteSealDetailItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noteSealDetailGroupIcon;

  @NonNull
  public final TextView noteSealDetailGroupName;

  @NonNull
  public final NoteSealDetailImageView noteSealDetailImage;

  @NonNull
  public final ImageView noteSealDetailImageBg;

  @NonNull
  public final NoteSealDetailInfoView noteSealDetailStuInfo;

  private LeleInteractNoteSealDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noteSealDetailGroupIcon, @NonNull TextView noteSealDetailGroupName,
      @NonNull NoteSealDetailImageView noteSealDetailImage, @NonNull ImageView noteSealDetailImageBg,
      @NonNull NoteSealDetailInfoView noteSealDetailStuInfo) {
    this.rootView = rootView;
    this.noteSealDetailGroupIcon = noteSealDetailGroupIcon;
    this.noteSealDetailGroupName = noteSealDetailGroupName;
    this.noteSealDetailImage = noteSealDetailImage;
    this.noteSealDetailImageBg = noteSealDetailImageBg;
    this.noteSealDetailStuInfo = noteSealDetailStuInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractNoteSealDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.lele_interact_note_seal_detail_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binds against the newly inflated root, not the parent, so the cast in bind applies to the
    // layout's own top view.
    return bind(root);
  }

  @NonNull
  public static LeleInteractNoteSealDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the first lookup that returned null, and that is the
    // id reported in the exception below.
    missingId: {
      id = R.id.note_seal_detail_group_icon;
      ImageView noteSealDetailGroupIcon = rootView.findViewById(id);
      if (noteSealDetailGroupIcon == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_group_name;
      TextView noteSealDetailGroupName = rootView.findViewById(id);
      if (noteSealDetailGroupName == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_image;
      NoteSealDetailImageView noteSealDetailImage = rootView.findViewById(id);
      if (noteSealDetailImage == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_image_bg;
      ImageView noteSealDetailImageBg = rootView.findViewById(id);
      if (noteSealDetailImageBg == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_stu_info;
      NoteSealDetailInfoView noteSealDetailStuInfo = rootView.findViewById(id);
      if (noteSealDetailStuInfo == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a ConstraintLayout; any other root class
      // throws ClassCastException even though every child was found.
      return new LeleInteractNoteSealDetailItemBinding((ConstraintLayout) rootView,
          noteSealDetailGroupIcon, noteSealDetailGroupName, noteSealDetailImage, noteSealDetailImageBg,
          noteSealDetailStuInfo);
    }
    // Resolves the id to its resource name so the message names the missing view, for example
    // note_seal_detail_image if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
