/*
 * Binds the views of the online_xolsc_phone_fragment_head_pick layout to typed fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which finds each
 * required view by id under the root. It stops at the first view it cannot find and throws an
 * error naming that id; otherwise it hands every view to the private constructor. A binding can
 * only be built through these static methods, and its fields never change afterwards, so each
 * reference stays tied to the view tree it came from.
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

public final class OnlineXolscPhoneFragmentHeadPickBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to FrameLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHeadPickComfirm;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadPickClose;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  private OnlineXolscPhoneFragmentHeadPickBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnHeadPickComfirm, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivHeadPickClose, @NonNull RecyclerView rlContent, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLineBottom) {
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
  public static OnlineXolscPhoneFragmentHeadPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have nothing to be resolved against,
    // so the caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentHeadPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, passing the parent only so the root's
    // layout params suit it; attaching here would return the parent, and bind would then receive
    // the wrong view.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_head_pick, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentHeadPickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, so if several views are absent only the first in this order is
    // reported; findViewById also checks rootView itself, and if two views share an id it returns
    // the first one found.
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

      // Reached only when all eight lookups succeeded, so every field of the binding is non-null.
      return new OnlineXolscPhoneFragmentHeadPickBinding((FrameLayout) rootView, btnHeadPickComfirm,
          ivAvatar, ivHeadPickClose, rlContent, tvName, tvTitle, viewLine, viewLineBottom);
    }
    // getResourceName gives the full package:type/entry form, e.g. <package>:id/tv_name when
    // tv_name is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class fails at once rather than yielding a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
