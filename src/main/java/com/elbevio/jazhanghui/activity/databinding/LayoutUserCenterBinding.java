/*
 * Binds the layout_user_center layout, a RelativeLayout root whose views include a nested header
 * that gets its own XesFragmentUsercenterHeaderBinding. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind checks the required children in a fixed order,
 * takes the root itself as one of the exposed views, and binds the header view through that type's
 * own bind before constructing the holder. The first missing id ends the process with a
 * NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.widget.UserCenterBubbleContent;

public final class LayoutUserCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuideBg;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutUserCenter;

  @NonNull
  public final ConstraintLayout llUserCenterGuide;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final UserCenterBubbleContent rlNotice;

  @NonNull
  public final LinearLayout titleContent;

  @NonNull
  public final TextView tvUserCenterTitle;

  @NonNull
  public final XRecyclerView userCenterRecyleView;

  @NonNull
  public final View vStatusSpan;

  /**
   * Created by handing the header view to XesFragmentUsercenterHeaderBinding.bind, so it is a
   * binding object rather than a view.
   */
  @NonNull
  public final XesFragmentUsercenterHeaderBinding xesFragmentUsercenterHeader;

  private LayoutUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuideBg,
      @NonNull RelativeLayout layoutUserCenter, @NonNull ConstraintLayout llUserCenterGuide,
      @NonNull NestedScrollView nestedScrollView, @NonNull UserCenterBubbleContent rlNotice,
      @NonNull LinearLayout titleContent, @NonNull TextView tvUserCenterTitle,
      @NonNull XRecyclerView userCenterRecyleView, @NonNull View vStatusSpan,
      @NonNull XesFragmentUsercenterHeaderBinding xesFragmentUsercenterHeader) {
    this.rootView = rootView;
    this.ivGuideBg = ivGuideBg;
    this.layoutUserCenter = layoutUserCenter;
    this.llUserCenterGuide = llUserCenterGuide;
    this.nestedScrollView = nestedScrollView;
    this.rlNotice = rlNotice;
    this.titleContent = titleContent;
    this.tvUserCenterTitle = tvUserCenterTitle;
    this.userCenterRecyleView = userCenterRecyleView;
    this.vStatusSpan = vStatusSpan;
    this.xesFragmentUsercenterHeader = xesFragmentUsercenterHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params, because attachToRoot is false. The
    // optional addView below does the attaching, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.layout_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is iv_guide_bg, ll_user_center_guide, nestedScrollView, rl_notice, titleContent,
    // tvUserCenterTitle, user_center_recyle_view, vStatusSpan, xes_fragment_usercenter_header.
    // Absent nestedScrollView and vStatusSpan are reported as nestedScrollView.
    missingId: {
      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up. Because this cast comes after the
      // iv_guide_bg check, a root that lacks iv_guide_bg is reported as missing before its type is
      // checked.
      RelativeLayout layoutUserCenter = (RelativeLayout) rootView;

      id = R.id.ll_user_center_guide;
      ConstraintLayout llUserCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (llUserCenterGuide == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      UserCenterBubbleContent rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.titleContent;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvUserCenterTitle;
      TextView tvUserCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterTitle == null) {
        break missingId;
      }

      id = R.id.user_center_recyle_view;
      XRecyclerView userCenterRecyleView = ViewBindings.findChildViewById(rootView, id);
      if (userCenterRecyleView == null) {
        break missingId;
      }

      id = R.id.vStatusSpan;
      View vStatusSpan = ViewBindings.findChildViewById(rootView, id);
      if (vStatusSpan == null) {
        break missingId;
      }

      id = R.id.xes_fragment_usercenter_header;
      // Found as plain View, since it is handed to the header's own binding type rather than
      // stored directly.
      View xesFragmentUsercenterHeader = ViewBindings.findChildViewById(rootView, id);
      if (xesFragmentUsercenterHeader == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out of this method. It is not
      // turned into this method's missing-id message.
      XesFragmentUsercenterHeaderBinding binding_xesFragmentUsercenterHeader = XesFragmentUsercenterHeaderBinding.bind(xesFragmentUsercenterHeader);

      // The root is passed twice, once as rootView and once as layoutUserCenter.
      return new LayoutUserCenterBinding((RelativeLayout) rootView, ivGuideBg, layoutUserCenter,
          llUserCenterGuide, nestedScrollView, rlNotice, titleContent, tvUserCenterTitle,
          userCenterRecyleView, vStatusSpan, binding_xesFragmentUsercenterHeader);
    }
    // id still holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
