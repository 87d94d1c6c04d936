/*
 * Gives typed access to the views of the online_xolsc_pad_fragment_head_pick layout, a FrameLayout
 * root with eight required children. inflate builds the layout and delegates to bind, and bind
 * resolves each id in turn and bails out to a NullPointerException on the first absent one.
 * Because the private constructor is reached only after all eight lookups succeed, every public
 * field of an instance is non-null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscPadFragmentHeadPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name follows its id, btn_head_pick_comfirm, so renaming it in the layout changes
   * this field name as well.
   */
  @NonNull
  public final Button btnHeadPickComfirm;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadPickClose;

  /**
   * The id and field use the rl prefix but are bound as a RecyclerView; the cast in bind depends
   * on the view's actual class.
   */
  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLine and viewLineBottom are bound as plain View, so only base View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  /**
   * This constructor is private and does no checks of its own; it relies on bind having checked
   * every argument for null.
   */
  private OnlineXolscPadFragmentHeadPickBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnHeadPickComfirm, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivHeadPickClose, @NonNull RecyclerView rlContent,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.btnHeadPickComfirm = btnHeadPickComfirm;
    this.ivAvatar = ivAvatar;
    this.ivHeadPickClose = ivHeadPickClose;
    this.rlContent = rlContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadFragmentHeadPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with layout params that are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentHeadPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; addView below attaches the root only
    // when asked, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_head_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentHeadPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order sets which id is reported; for example, if both iv_avatar and view_line are
    // absent, the message names iv_avatar.
    missingId: {
      id = R.id.btn_head_pick_comfirm;
      Button btnHeadPickComfirm = rootView.findViewById(id);
      if (btnHeadPickComfirm == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_pick_close;
      ImageView ivHeadPickClose = rootView.findViewById(id);
      if (ivHeadPickClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RecyclerView rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of a different type throws ClassCastException
      // at this point.
      return new OnlineXolscPadFragmentHeadPickBinding((FrameLayout) rootView, btnHeadPickComfirm,
          ivAvatar, ivHeadPickClose, rlContent, tvName, tvTitle, viewLine, viewLineBottom);
    }
    // id holds the value of the lookup that failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
