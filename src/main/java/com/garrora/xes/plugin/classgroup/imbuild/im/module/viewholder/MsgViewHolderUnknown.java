/*
 * Renders a message that has no dedicated layout as a centered notification line. bindContentView
 * hides the base row's read marker, avatar, image, label and left-text views. It then chooses the
 * text: the message content first, then a String "content" value from the remote extension, then a
 * default string resource. handleTextNotification has MoonUtil turn emoji and tags into spans, and
 * a link movement method makes those spans tappable.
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
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.Map;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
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
        // These views use GONE so they take no space, while the two side images use INVISIBLE and
        // still reserve theirs.
        mTvIsRead.setVisibility(View.GONE);
        mAvatarLeftTv.setVisibility(View.GONE);
        mAvatarRightTv.setVisibility(View.GONE);
        mImageLeft.setVisibility(View.INVISIBLE);
        mImageRight.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTextLeft.setVisibility(View.GONE);

        // Default text, kept only when the message has no content and its remote extension has
        // no String "content" value.
        String content = NimHelper.getmContext().getString(R.string.classgroup_im_msgview_holder_notalking_unknow_message_remind);

        // Non-empty content always wins over the extension; for example, content "hi" shows "hi"
        // even when the extension holds a different "content" string.
        if (TextUtils.isEmpty(message.getContent())) {
            Map<String, Object> extensionMap = message.getRemoteExtension();
            if (extensionMap != null && !extensionMap.isEmpty()) {
                // Only a String "content" value replaces the default text.
                Object extensionContent = extensionMap.get("content");
                if (extensionContent instanceof String) {
                    content = (String) extensionContent;
                }
            }
        } else {
            content = message.getContent();
        }

        handleTextNotification(content);
    }

    private void handleTextNotification(String content) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, content, ImageSpan.ALIGN_BOTTOM);
        // Without a LinkMovementMethod, clickable spans in the text would render but would not
        // respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
