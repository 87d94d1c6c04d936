/*
 * Shows the current user's avatar and name in a fixed 138 by 54 dp card, inflated and sized by
 * every constructor. Its initial values come from AppGlobal's user info at construction time.
 * Callers can replace the avatar or name afterwards and reveal a coin count.
 */
package com.garrora.online_new_phone.courseready.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public class CsReadyAvatorView extends ConstraintLayout {

    private CircleImageView mUserAvatar;
    private TextView mUserName;
    private TextView mTvCoinCount;
    private TextView mTvEdit;

    public CsReadyAvatorView(Context context) {
        super(context);
        initView(context);
    }

    public CsReadyAvatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CsReadyAvatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View parentView = View.inflate(context, R.layout.online_xolsc_phone_csready_avator, null);
        // addView gives the child default layout params from this ConstraintLayout, which is why
        // getLayoutParams below is not null.
        addView(parentView);

        int width = DensityUtil.dip2px(context, 138);
        int height = DensityUtil.dip2px(context, 54);
        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        parentView.setLayoutParams(layoutParams);

        mUserAvatar = parentView.findViewById(R.id.civ_user_avatar);
        mUserName = parentView.findViewById(R.id.tv_user_name);
        mTvCoinCount = parentView.findViewById(R.id.tv_coin);
        initData();
    }

    private void initData() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // Without a logged-in user, both values fall back to empty strings; the avatar then shows
        // the default circle drawable.
        String userAvatar = userInfo == null ? "" : userInfo.avatar;
        String nick = userInfo == null ? "" : userInfo.userName;
        setUserAvatar(userAvatar);
        mUserName.setText(nick);
    }

    public void setUserAvatar(String url) {
        // The default circle head drawable serves as both the placeholder and the error image.
        ImageManager.getInstance(getContext()).showCornerImage(mUserAvatar, url, R.drawable.online_image_head_icon_default_circle,
                R.drawable.online_image_head_icon_default_circle);
    }

    /**
     * An empty nickname is ignored, so the name set earlier stays.
     */
    public void setNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        mUserName.setText(nickname);
    }

    /**
     * Calling this reveals the coin label; null or empty input shows "0".
     */
    public void setCoinCount(String coinCount) {
        mTvCoinCount.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(coinCount)) {
            mTvCoinCount.setText("0");
        } else {
            mTvCoinCount.setText(coinCount);
        }
    }

    // Click listeners are ignored for this view.
    @Override
    public void setOnClickListener(OnClickListener l) {
    }
}
