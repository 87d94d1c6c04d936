package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.plugin.classgroup.R;

/**
 * 班群消息--提示消息: a tip (a message of type tip, such as a revoke notice) in the middle of the list, without a
 * sender, as the notification rows show it.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        mTvIsRead.setVisibility(View.GONE);
        mAvatarLeftTv.setVisibility(View.GONE);
        mAvatarRightTv.setVisibility(View.GONE);
        mImageLeft.setVisibility(View.INVISIBLE);
        mImageRight.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTextLeft.setVisibility(View.GONE);
        String text = TextUtils.isEmpty(message.getContent()) ? "" : message.getContent();
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
