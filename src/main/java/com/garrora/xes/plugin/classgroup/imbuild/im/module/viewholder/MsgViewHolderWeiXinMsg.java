/*
 * Renders a link card with a title, body text and an icon from a CustomWeiXinMsgAttachment.
 * bindContentView first sets the bubble background and shows one of two icon views according to
 * message direction. It then fills the text and loads the same icon URL into both icon views, so
 * whichever one is visible has the image. A click opens WebActivity with the attachment's title
 * and URL under the TITLENAME and WEBURL keys, reading the attachment field that binding stored.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomWeiXinMsgAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderWeiXinMsg extends MsgViewHolderBase {
    private ImageView extensionNameIv;
    private ImageView extensionNameIvRight;
    private LinearLayout imageWordBodyLl;
    private RelativeLayout imageWordRL;
    private TextView contentTv;
    private TextView titleTv;
    private CustomWeiXinMsgAttachment attachment;

    /**
     * These key strings, "titleName" and "webUrl", are the same literals MsgViewHolderWeekSimilar
     * uses for its web intent.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";

    public MsgViewHolderWeiXinMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_weixinmsg_item;
    }

    @Override
    protected void inflateContentView() {
        imageWordBodyLl = (LinearLayout) findViewById(R.id.imageWordBodyLl);
        imageWordRL = (RelativeLayout) findViewById(R.id.imageWordRL);
        extensionNameIv = (ImageView) findViewById(R.id.extensionNameIv);
        extensionNameIvRight = (ImageView) findViewById(R.id.extensionNameIvRight);
        titleTv = (TextView) findViewById(R.id.titleTv);
        contentTv = (TextView) findViewById(R.id.contentTv);
    }

    @Override
    protected void bindContentView() {
        // setLayout depends only on message direction, so it can run before the attachment is
        // read.
        setLayout();
        attachment = (CustomWeiXinMsgAttachment) message.getAttachment();
        titleTv.setText(attachment.getTitle());
        contentTv.setText(attachment.getContent());
        ImageLoaderManager.getInstance().loadImage(attachment.getIcon(), R.drawable.classgroup_im_default_image, extensionNameIv);
        // Both views get the icon because setLayout has already hidden one of them according to
        // direction.
        ImageLoaderManager.getInstance().loadImage(attachment.getIcon(), R.drawable.classgroup_im_default_image, extensionNameIvRight);
    }

    private void setLayout() {
        // Received messages use the left bubble with the right-side icon; sent messages use the
        // right bubble with the left-side icon.
        if (isReceivedMessage()) {
            imageWordBodyLl.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
            extensionNameIv.setVisibility(View.GONE);
            extensionNameIvRight.setVisibility(View.VISIBLE);
        } else {
            imageWordBodyLl.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
            extensionNameIvRight.setVisibility(View.GONE);
            extensionNameIv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onItemClick() {
        // attachment is null until bindContentView has run, so a click before binding would throw
        // NullPointerException.
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra(TITLENAME, attachment.getTitle());
        intent.putExtra(WEBURL, attachment.getUrl());
        context.startActivity(intent);
    }

    @Override
    protected boolean onItemLongClick() {
        // The true result goes back to the base class's long-click handling.
        return true;
    }
}
