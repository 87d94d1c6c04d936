/*
 * Phone layout for the accompany chat panel: initView inflates it into this view and stores, in
 * inherited fields, the views the base class works with, including areas found inside the embedded
 * chat card.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyChatView;

public class PhoneAccompanyChatView extends BaseAccompanyChatView {
    public PhoneAccompanyChatView(Context context) {
        super(context);
    }

    public PhoneAccompanyChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneAccompanyChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns this view itself, so rootView is this view
        // rather than the layout's top element.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_playback_accompany_chat,this,true);
        //黑色区域
        viewTouchClose=rootView.findViewById(R.id.view_outside);
        //内容区域
        viewContent=rootView.findViewById(R.id.cl_content);
        // The three lookups below search inside nimFragment, so it must be found first; if the
        // layout lacks it, they fail on null.
        nimFragment=rootView.findViewById(R.id.im_card_fragment);
        //中间聊天内容区域
        commonContainer=nimFragment.findViewById(R.id.commonContainer);
        //顶部标题区域
        nimTopTitleArea=nimFragment.findViewById(R.id.top_title);
        //底部输入发送区域
        nimBottomInputArea=nimFragment.findViewById(R.id.chat_input_box);
    }
}
