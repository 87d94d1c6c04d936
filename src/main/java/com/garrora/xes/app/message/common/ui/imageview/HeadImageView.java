package com.garrora.xes.app.message.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.CircleImageView;
import com.garrora.xes.plugin.classgroup.R;

/** An IM user's portrait in a circle: the user's avatar picture, or the default portrait. */
public class HeadImageView extends CircleImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the account's avatar (from the IM user profiles), the default portrait while it loads or without one. */
    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = account == null || NimUIKit.getUserInfoProvider() == null
                ? null : NimUIKit.getUserInfoProvider().getUserInfo(account);
        String avatar = userInfo == null ? null : userInfo.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            setImageResource(R.drawable.classgroup_im_personal_default_icon);
        } else {
            ImageLoaderManager.getInstance().loadCircleImage(avatar, R.drawable.classgroup_im_personal_default_icon, this);
        }
    }
}
