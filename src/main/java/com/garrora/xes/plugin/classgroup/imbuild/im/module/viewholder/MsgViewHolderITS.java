/*
 * Shows a card with an image, title and type name taken from the attachment, and opens the
 * attachment's url in ITSWebActivity when tapped. bindContentView stores the attachment in a field
 * and onItemClick reads it, so a tap relies on an earlier bind. Before launching, the url may gain
 * extra query parameters depending on the attachment type.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomITSAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.JzhConstants;

public class MsgViewHolderITS extends MsgViewHolderBase {
    /**
     * 对象属性
     */
    private LinearLayout itsBodyLL;
    private ImageView itsImageIv;
    private TextView itsTitleTv;
    private TextView msgTypeNameTv;
    private CustomITSAttachment attachment;

    /**
     * Extra keys for the title and url in the launch intent.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";

    public MsgViewHolderITS(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_its_item;
    }

    @Override
    protected void inflateContentView() {
        itsBodyLL = (LinearLayout) findViewById(R.id.itsBodyLL);
        itsImageIv = (ImageView) findViewById(R.id.itsImageIv);
        itsTitleTv = (TextView) findViewById(R.id.itsTitleTv);
        msgTypeNameTv = (TextView) findViewById(R.id.msgTypeNameTv);
    }

    @Override
    protected void bindContentView() {
        // 显示背景气泡
        if (isReceivedMessage()) {
            // Received messages get the left bubble drawable and sent ones the right file-message
            // bubble.
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        attachment = (CustomITSAttachment) message.getAttachment();
        itsTitleTv.setText(attachment.getTitle());
        msgTypeNameTv.setText(attachment.getMessageTypeName());

        // Glide shows the default drawable while the icon loads.
        Glide.with(itsImageIv.getContext())
                .load(attachment.getIcon())
                .placeholder(R.drawable.classgroup_im_its_de)
                .into(itsImageIv);
    }

    @Override
    protected void onItemClick() {
        String url = attachment.getUrl();
        // Parameters are appended with a leading ampersand, so the url needs an existing query
        // string. For type 11, a url ending in ?id=5 becomes ?id=5&source=android. Type 12 instead
        // adds userType=parent and the app version name, and other types are left as they are.
        if (12 == attachment.getType()) {
            url = url + "&userType=parent&versionName=" + JzhConstants.APP_VERSION_NAME;
        } else if (11 == attachment.getType()) {
            url = url + "&source=android";
        }

        Intent intent = new Intent();
        intent.setClass(this.context, ITSWebActivity.class);
        intent.putExtra(TITLENAME, attachment.getTitle());
        intent.putExtra(WEBURL, url);
        intent.putExtra("des", attachment.getDes());
        intent.putExtra("type", attachment.getType());
        this.context.startActivity(intent);
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }
}
