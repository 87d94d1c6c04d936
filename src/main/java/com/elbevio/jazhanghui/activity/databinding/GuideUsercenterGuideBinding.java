/*
 * Binds the layout guide_usercenter_guide to typed view fields: inflate builds the view tree and
 * hands its root to bind. bind looks up six child views by ID in a fixed order. It builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first field whose view
 * was not found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

/** A bindable of layout {@code R.layout.guide_usercenter_guide}. */
public final class GuideUsercenterGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstUserGuideLayout;

  @NonNull
  public final ImageView guideView;

  @NonNull
  public final ImageView userFirstGuid;

  @NonNull
  public final ImageView userFirstTipsImg;

  @NonNull
  public final ImageView userFirstTipsView;

  @NonNull
  public final LinearLayout userSecondGuideLayout;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so no field of
   * a built binding is null.
   */
  private GuideUsercenterGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstUserGuideLayout, @NonNull ImageView guideView,
      @NonNull ImageView userFirstGuid, @NonNull ImageView userFirstTipsImg,
      @NonNull ImageView userFirstTipsView, @NonNull LinearLayout userSecondGuideLayout) {
    this.rootView = rootView;
    this.firstUserGuideLayout = firstUserGuideLayout;
    this.guideView = guideView;
    this.userFirstGuid = userFirstGuid;
    this.userFirstTipsImg = userFirstTipsImg;
    this.userFirstTipsView = userFirstTipsView;
    this.userSecondGuideLayout = userSecondGuideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideUsercenterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideUsercenterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand. So attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_usercenter_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideUsercenterGuideBinding bind(@NonNull View rootView) {
    // Name of the first binding field whose view is not found
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId already naming that
    // field, skipping the return. For example, if user_first_guid is absent, the message ends with
    // "userFirstGuid" and the later lookups never run.
    missingId: {
      missingId = "firstUserGuideLayout";
      RelativeLayout firstUserGuideLayout = rootView.findViewById(R.id.first_user_guide_layout);
      if (firstUserGuideLayout == null) {
        break missingId;
      }

      missingId = "guideView";
      ImageView guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "userFirstGuid";
      ImageView userFirstGuid = rootView.findViewById(R.id.user_first_guid);
      if (userFirstGuid == null) {
        break missingId;
      }

      missingId = "userFirstTipsImg";
      ImageView userFirstTipsImg = rootView.findViewById(R.id.user_first_tips_img);
      if (userFirstTipsImg == null) {
        break missingId;
      }

      missingId = "userFirstTipsView";
      ImageView userFirstTipsView = rootView.findViewById(R.id.user_first_tips_view);
      if (userFirstTipsView == null) {
        break missingId;
      }

      missingId = "userSecondGuideLayout";
      LinearLayout userSecondGuideLayout = rootView.findViewById(R.id.user_second_guide_layout);
      if (userSecondGuideLayout == null) {
        break missingId;
      }

      return new GuideUsercenterGuideBinding((RelativeLayout) rootView, firstUserGuideLayout,
          guideView, userFirstGuid, userFirstTipsImg, userFirstTipsView, userSecondGuideLayout);
    }
    // Reached only through a break, because the block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
