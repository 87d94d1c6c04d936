package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.graphics.Color;
import android.text.style.ImageSpan;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleDrawable;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;

/**
 * 班群消息--文本消息: the text (its emoji drawn as pictures) in a bubble, white with its arrow on the left for a
 * received message, blue with white text and its arrow on the right for a sent one, as the voice and file bubbles.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private BubbleTextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_text_item;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.msgTextBody);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            bodyTextView.setmArrowLocation(BubbleDrawable.ArrowLocation.mapIntToValue(0));
            bodyTextView.setBubbleColor(Color.parseColor("#ffffff"));
            bodyTextView.setTextColor(Color.parseColor("#333333"));
        } else {
            bodyTextView.setmArrowLocation(BubbleDrawable.ArrowLocation.mapIntToValue(1));
            bodyTextView.setBubbleColor(Color.parseColor("#007DFF"));
            bodyTextView.setTextColor(Color.parseColor("#ffffff"));
        }
        MoonUtil.identifyFaceExpression(context, bodyTextView, message.getContent(), ImageSpan.ALIGN_BOTTOM);
    }

    @Override
    protected boolean onItemLongClick() {
        return false;
    }
}
