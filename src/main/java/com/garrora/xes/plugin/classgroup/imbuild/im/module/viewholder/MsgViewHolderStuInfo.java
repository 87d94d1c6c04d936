/*
 * Shows a student info card with the attachment's title and description on a left or right bubble
 * by message direction, and opens the attachment URL in ITSWebActivity on tap.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomStudentInfoAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderStuInfo extends MsgViewHolderBase {

    private LinearLayout itsBodyLL;//背景
    private TextView stuInfoTitle;
    private ImageView itsImageIv;
    private TextView stuInfoDes;

    /**
     * Set on every bind and read by onItemClick, so a click uses the message bound last.
     */
    private CustomStudentInfoAttachment attachment;

    public MsgViewHolderStuInfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_studyinfo_item;
    }

    @Override
    protected void inflateContentView() {
        itsBodyLL = (LinearLayout) findViewById(R.id.studyInfoBodyLl);
        stuInfoTitle = (TextView) findViewById(R.id.stuInfoTitle);
        stuInfoDes = (TextView) findViewById(R.id.stuInfoDes);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        attachment = (CustomStudentInfoAttachment) message.getAttachment();
        stuInfoTitle.setText(attachment.getTitle());
        stuInfoDes.setText(attachment.getDes());

    }

    @Override
    protected void onItemClick() {
        // The title and description go to the web page as extras together with the URL.
        String webUrl = attachment.getUrl();
        Intent intent = new Intent();
        intent.setClass(context, ITSWebActivity.class);
        intent.putExtra("titleName", attachment.getTitle());
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("des", attachment.getDes());
        context.startActivity(intent);
    }

    @Override
    protected boolean onItemLongClick() {

        return true;

    }


}
