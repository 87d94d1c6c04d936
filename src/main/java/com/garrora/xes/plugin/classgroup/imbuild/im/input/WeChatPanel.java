/*
 * Binds a card layout inside a given view. It looks up the card, spinner, icon, title and content
 * views, starts the spinner's frame animation with the spinner shown, and keeps the card hidden
 * until setWeChatViewVisible is called. The constructor stores its arguments before initView runs,
 * so the lookups use the passed view.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 分享微信相关组件
 */

public class WeChatPanel {
    protected ContainerBean container;

    protected View view;

    /* 微信卡片布局 */
    private LinearLayout weChatLayout;
    private LinearLayout weChatSpinnerLayout;
    private TextView weChatContent;
    private ImageView weChatLoading;
    private AnimationDrawable spinner;
    private TextView weChatTitle;
    private ImageView weChatIcon;

    private String weChatCardUrl;

    private EditText messageEditText;

    public WeChatPanel(ContainerBean container, View view, EditText messageEditText) {
        this.container = container;
        this.view = view;
        this.messageEditText = messageEditText;
        initView();
    }

    private void initView() {
        weChatLayout = (LinearLayout)view.findViewById(R.id.ll_we_chat_card);
        weChatSpinnerLayout = (LinearLayout)view.findViewById(R.id.ll_img_spinner);
        weChatLoading = (ImageView)view.findViewById(R.id.img_spinner);
        weChatIcon = (ImageView)view.findViewById(R.id.we_chat_icon);
        weChatTitle = (TextView)view.findViewById(R.id.we_chat_title);
        weChatContent = (TextView)view.findViewById(R.id.we_chat_content);
        // If the card layout is not in the view, setup stops here and no click listener or
        // animation is attached. setWeChatViewVisible and setWeChatViewLoading both need the
        // layouts to have been found.
        if (weChatLayout == null) return;
        weChatLayout.setOnClickListener(new OnWeChatCardClick());
        setWeChatViewLoading(View.VISIBLE);
        setWeChatViewVisible(View.GONE);
        // The spinner image's background must be an AnimationDrawable, or this cast throws.
        // start() then begins its frame loop.
        spinner = (AnimationDrawable)weChatLoading.getBackground();
        spinner.start();
    }

    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE, and applies it to the
     * whole card.
     */
    public void setWeChatViewVisible(int state) {
        weChatLayout.setVisibility(state);
    }

    /**
     * Shows or hides the layout that wraps the spinner; its animation keeps running either way.
     */
    public void setWeChatViewLoading(int loading) {
        weChatSpinnerLayout.setVisibility(loading);
    }

    private class OnWeChatCardClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The click is reported to MethodAgent first, and the handler returns early when
            // trackSwitch is set.
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) return;
        }
    }
}
