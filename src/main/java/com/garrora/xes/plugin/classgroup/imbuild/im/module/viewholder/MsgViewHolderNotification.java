/*
 * Shows a message as a single line of notice text using the same notification layout, hiding the
 * base row's other views first. The text comes from TeamNotificationHelper for the message and its
 * session id. getDisplayText is protected, so it is the hook for changing what gets shown.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderNotification extends MsgViewHolderBase {
    protected TextView notificationTextView;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The side images above are INVISIBLE and keep their layout space; the other views are
        // GONE.
        mTextLeft.setVisibility(View.GONE);

        handleTextNotification(getDisplayText());
    }

    protected String getDisplayText() {
        // When NimHelper has no context, this returns "" without calling TeamNotificationHelper,
        // and the row shows empty text.
        return NimHelper.getmContext() == null ? "" : TeamNotificationHelper.getTeamNotificationText(message, message.getSessionId());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // Without LinkMovementMethod, spans added by MoonUtil would show but could not be tapped.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
