/*
 * Shows a message as a single line of notice text in place of the usual chat bubble.
 * bindContentView hides the base row's read marker, avatars, label and left text, and blanks the
 * two side images. It then picks the text: a localized default, replaced by the attachment's
 * content when that content is non-empty. handleTextNotification renders the chosen text with
 * emoji and tag spans and makes its links tappable.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomNoTalkingAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderNoTalking extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderNoTalking(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        // notificationTextView comes from the layout named by getContentResId, and
        // handleTextNotification needs it to be non-null.
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        mTvIsRead.setVisibility(View.GONE);
        mAvatarLeftTv.setVisibility(View.GONE);
        mAvatarRightTv.setVisibility(View.GONE);
        // The side images are INVISIBLE rather than GONE, so they still take up layout space while
        // staying hidden.
        mImageLeft.setVisibility(View.INVISIBLE);
        mImageRight.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTextLeft.setVisibility(View.GONE);

        String remindTxt = NimHelper.getmContext().getString(R.string.classgroup_im_msgview_holder_notalking_unknow_message_remind);

        // The cast assumes a CustomNoTalkingAttachment; a null attachment passes the cast and
        // keeps the default text.
        CustomNoTalkingAttachment attachment = (CustomNoTalkingAttachment) message.getAttachment();
        // A null or "" content keeps the default remind string.
        if (attachment != null && !TextUtils.isEmpty(attachment.getContent())) {
            remindTxt = attachment.getContent();
        }

        handleTextNotification(remindTxt);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod is what lets clickable spans added by MoonUtil respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
