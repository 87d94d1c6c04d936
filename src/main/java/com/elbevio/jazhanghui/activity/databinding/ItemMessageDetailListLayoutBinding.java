/*
 * Binds the message detail list item layout, a ConstraintLayout root with twelve children: three
 * Guidelines, a LinearLayout, a RecyclerView, an ImageView, four TextViews and two plain Views.
 * Either inflate overload creates the tree and calls bind. bind resolves the twelve IDs one at a
 * time, in alphabetical order of the IDs, and constructs the holder only when every lookup
 * succeeded. Otherwise it throws naming the first ID not found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemMessageDetailListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout msgDetailItemActionLl;

  @NonNull
  public final TextView msgDetailItemContentTv;

  /**
   * The Guideline fields give access to the layout's positioning guides; they are views in the
   * tree, so bind requires them like any other child.
   */
  @NonNull
  public final Guideline msgDetailItemEndLine;

  @NonNull
  public final TextView msgDetailItemExpire;

  @NonNull
  public final ImageView msgDetailItemHeadIv;

  /**
   * A nested RecyclerView inside this item; this class sets neither its adapter nor its layout
   * manager, so the caller must supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView msgDetailItemPicRv;

  @NonNull
  public final View msgDetailItemSpaceLine;

  @NonNull
  public final View msgDetailItemSpaceView;

  @NonNull
  public final Guideline msgDetailItemStartLine;

  @NonNull
  public final TextView msgDetailItemTimeTv;

  @NonNull
  public final TextView msgDetailItemTitleTv;

  @NonNull
  public final Guideline msgDetailItemTopLine;

  /**
   * Takes the root plus twelve children in field order. bind passes them positionally, so
   * reordering parameters here without updating that call would silently swap same-typed views
   * such as the four TextViews.
   */
  private ItemMessageDetailListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout msgDetailItemActionLl, @NonNull TextView msgDetailItemContentTv,
      @NonNull Guideline msgDetailItemEndLine, @NonNull TextView msgDetailItemExpire,
      @NonNull ImageView msgDetailItemHeadIv, @NonNull RecyclerView msgDetailItemPicRv,
      @NonNull View msgDetailItemSpaceLine, @NonNull View msgDetailItemSpaceView,
      @NonNull Guideline msgDetailItemStartLine, @NonNull TextView msgDetailItemTimeTv,
      @NonNull TextView msgDetailItemTitleTv, @NonNull Guideline msgDetailItemTopLine) {
    this.rootView = rootView;
    this.msgDetailItemActionLl = msgDetailItemActionLl;
    this.msgDetailItemContentTv = msgDetailItemContentTv;
    this.msgDetailItemEndLine = msgDetailItemEndLine;
    this.msgDetailItemExpire = msgDetailItemExpire;
    this.msgDetailItemHeadIv = msgDetailItemHeadIv;
    this.msgDetailItemPicRv = msgDetailItemPicRv;
    this.msgDetailItemSpaceLine = msgDetailItemSpaceLine;
    this.msgDetailItemSpaceView = msgDetailItemSpaceView;
    this.msgDetailItemStartLine = msgDetailItemStartLine;
    this.msgDetailItemTimeTv = msgDetailItemTimeTv;
    this.msgDetailItemTitleTv = msgDetailItemTitleTv;
    this.msgDetailItemTopLine = msgDetailItemTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here must contain all twelve IDs that bind looks up, or inflate itself
    // throws.
    View root = inflater.inflate(R.layout.item_message_detail_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, each overwriting id before searching, so when break leaves
    // the block id holds the failing ID. Example: if msg_detail_item_expire is absent, the action,
    // content and end line lookups succeed, the fourth breaks, and the message names expire.
    missingId: {
      id = R.id.msg_detail_item_action_ll;
      LinearLayout msgDetailItemActionLl = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemActionLl == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_content_tv;
      TextView msgDetailItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemContentTv == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_end_line;
      Guideline msgDetailItemEndLine = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemEndLine == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_expire;
      TextView msgDetailItemExpire = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemExpire == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_head_iv;
      ImageView msgDetailItemHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemHeadIv == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_pic_rv;
      RecyclerView msgDetailItemPicRv = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemPicRv == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_space_line;
      // Both spacer children are typed View, so the null check is all that is verified; any view
      // type carrying the ID is accepted.
      View msgDetailItemSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemSpaceLine == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_space_view;
      View msgDetailItemSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemSpaceView == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_start_line;
      Guideline msgDetailItemStartLine = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemStartLine == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_time_tv;
      TextView msgDetailItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_title_tv;
      TextView msgDetailItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemTitleTv == null) {
        break missingId;
      }

      id = R.id.msg_detail_item_top_line;
      // The top guideline comes last alphabetically, so a layout lacking only it still runs eleven
      // successful lookups before the exception.
      Guideline msgDetailItemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (msgDetailItemTopLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; it runs only after all
      // twelve children were found.
      return new ItemMessageDetailListLayoutBinding((ConstraintLayout) rootView,
          msgDetailItemActionLl, msgDetailItemContentTv, msgDetailItemEndLine, msgDetailItemExpire,
          msgDetailItemHeadIv, msgDetailItemPicRv, msgDetailItemSpaceLine, msgDetailItemSpaceView,
          msgDetailItemStartLine, msgDetailItemTimeTv, msgDetailItemTitleTv, msgDetailItemTopLine);
    }
    // Reached only via break; getResourceName expands the numeric id into its package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
