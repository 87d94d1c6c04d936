/*
 * Gives typed access to the views of the item_business_notice layout. Both inflate overloads end
 * in bind, which looks up thirteen child views by id and stores them with the root in one holder
 * whose fields never change. A caller that already has an inflated tree can call bind directly.
 * Each call builds a fresh holder tied to that one view tree. A layout that lacks any of the
 * listed ids fails inside bind instead of later, when a field is first used.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemBusinessNoticeBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot; it is typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btActionNameOne;

  @NonNull
  public final TextView btActionNameTwo;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final LinearLayout llActionNameOne;

  @NonNull
  public final LinearLayout llActionNameTwo;

  @NonNull
  public final LinearLayout rlComfirm;

  @NonNull
  public final RelativeLayout rlMainPart;

  /**
   * Only the reference is held here: this class sets no adapter or layout manager on it, so the
   * list shows nothing until something else sets them.
   */
  @NonNull
  public final RecyclerView rvShowPhoto;

  @NonNull
  public final TextView tvBusinessTime;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticePersonName;

  @NonNull
  public final TextView tvNoticeTip;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ItemBusinessNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btActionNameOne, @NonNull TextView btActionNameTwo,
      @NonNull ImageView ivNoticeIcon, @NonNull LinearLayout llActionNameOne,
      @NonNull LinearLayout llActionNameTwo, @NonNull LinearLayout rlComfirm,
      @NonNull RelativeLayout rlMainPart, @NonNull RecyclerView rvShowPhoto,
      @NonNull TextView tvBusinessTime, @NonNull TextView tvNoticeMessage,
      @NonNull TextView tvNoticePersonName, @NonNull TextView tvNoticeTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btActionNameOne = btActionNameOne;
    this.btActionNameTwo = btActionNameTwo;
    this.ivNoticeIcon = ivNoticeIcon;
    this.llActionNameOne = llActionNameOne;
    this.llActionNameTwo = llActionNameTwo;
    this.rlComfirm = rlComfirm;
    this.rlMainPart = rlMainPart;
    this.rvShowPhoto = rvShowPhoto;
    this.tvBusinessTime = tvBusinessTime;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticePersonName = tvNoticePersonName;
    this.tvNoticeTip = tvNoticeTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was handed to bind, so its lifetime and parent are those of
    // that tree.
    return rootView;
  }

  @NonNull
  public static ItemBusinessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root get no container to build
    // LayoutParams against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When a parent is given, it only supplies the LayoutParams type.
    // Attaching is done separately below so that bind receives the item root, because inflate with
    // attach true returns the parent instead.
    View root = inflater.inflate(R.layout.item_business_notice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessNoticeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found, and the order of the steps decides which id is reported. For example, if
    // tv_notice_message is absent, the nine lookups before it succeed, id is
    // R.id.tv_notice_message when the block is left, and the last three ids are never checked.
    missingId: {
      id = R.id.bt_action_name_one;
      // findChildViewById searches the root's descendants by id. Assigning its result to a typed
      // local checks the type, so a view of another class under this id throws ClassCastException
      // rather than returning null.
      TextView btActionNameOne = ViewBindings.findChildViewById(rootView, id);
      if (btActionNameOne == null) {
        break missingId;
      }

      id = R.id.bt_action_name_two;
      TextView btActionNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (btActionNameTwo == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_name_one;
      LinearLayout llActionNameOne = ViewBindings.findChildViewById(rootView, id);
      if (llActionNameOne == null) {
        break missingId;
      }

      id = R.id.ll_action_name_two;
      LinearLayout llActionNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (llActionNameTwo == null) {
        break missingId;
      }

      id = R.id.rl_comfirm;
      LinearLayout rlComfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlComfirm == null) {
        break missingId;
      }

      id = R.id.rl_main_part;
      RelativeLayout rlMainPart = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPart == null) {
        break missingId;
      }

      id = R.id.rv_show_photo;
      RecyclerView rvShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvShowPhoto == null) {
        break missingId;
      }

      id = R.id.tv_business_time;
      TextView tvBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice_person_name;
      TextView tvNoticePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePersonName == null) {
        break missingId;
      }

      id = R.id.tv_notice_tip;
      TextView tvNoticeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // LinearLayout, even when that view contains all thirteen ids.
      return new ItemBusinessNoticeBinding((LinearLayout) rootView, btActionNameOne,
          btActionNameTwo, ivNoticeIcon, llActionNameOne, llActionNameTwo, rlComfirm, rlMainPart,
          rvShowPhoto, tvBusinessTime, tvNoticeMessage, tvNoticePersonName, tvNoticeTip, viewLine);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
