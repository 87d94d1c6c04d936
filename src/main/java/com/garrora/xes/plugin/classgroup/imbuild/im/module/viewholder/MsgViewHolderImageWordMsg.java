/*
 * Shows an image-and-text message card with a title, body text and an icon, and opens the
 * attachment's URL in WebActivity on tap. bindContentView first calls setLayout to choose the
 * bubble background and which of two icon views is visible for the message side. It then casts the
 * attachment, fills the texts and loads the same icon into both icon views. onItemClick reads the
 * attachment field set during binding, so it relies on a bind having happened. Unlike the
 * similar-card holders, it launches without any scheme check.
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
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomImageWordAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderImageWordMsg extends MsgViewHolderBase {

    private LinearLayout imageWordBodyLl;
    private RelativeLayout imageWordRL;
    /**
     * The two icon views sit at opposite sides of the layout; setLayout keeps one visible and
     * hides the other.
     */
    private ImageView extensionNameIv;
    private ImageView extensionNameIvRight;
    private TextView titleTv;
    private TextView contentTv;

    private CustomImageWordAttachment attachment;
    /**
     * Extra keys for the title and URL handed to WebActivity.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";

    public MsgViewHolderImageWordMsg(BaseMultiItemFetchLoadAdapter adapter) {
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
        setLayout();
        // This direct cast throws ClassCastException if the message carries any other attachment
        // type.
        attachment = (CustomImageWordAttachment) message.getAttachment();
        titleTv.setText(attachment.getTitle());
        contentTv.setText(attachment.getContent());
        // Both views get the icon because visibility alone decides which one appears, so a reused
        // holder that switches sides still shows the image.
        ImageLoaderManager.getInstance().loadImage(attachment.getIcon(),R.drawable.classgroup_im_default_image,extensionNameIv);
        ImageLoaderManager.getInstance().loadImage(attachment.getIcon(),R.drawable.classgroup_im_default_image,extensionNameIvRight);
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    /**
     * 根据左右消息布局
     */
    private void setLayout() {
        // Received messages use the left bubble and show the right-hand icon; sent messages use
        // the right bubble and show the left-hand icon. Both visibilities are set on every call
        // because the holder is reused across messages.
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
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLENAME, attachment.getTitle());
        intent.putExtra(WEBURL, attachment.getUrl());
        context.startActivity(intent);
    }
}
