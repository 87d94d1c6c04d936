/*
 * Shows a file message as a bubble with a file-type icon, name and size, and opens a file detail
 * screen when tapped. bindContentView first calls setLayout, which picks the bubble look from the
 * global chat theme and the message direction and shows one of the two icon views. It then fills
 * the texts and icons from the attachment. onItemClick builds the detail intent from the same
 * attachment plus the message uuid, with different extras for team and other sessions.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuilder;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ChatThemeStyle;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomFileAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.FileIcons;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleDrawable;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleLinearLayout;

public class MsgViewHolderFile extends MsgViewHolderBase {

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_file_item;
    }

    /**
     * 对象属性
     */
    private BubbleLinearLayout fileBodyLl;      //背景
    private RelativeLayout fileRL;      //文件图标部分
    private ImageView extensionNameIv;  //发送的图标
    private ImageView extensionNameIvRight; //接收的图标
    private TextView fileNameTv;    //文件名
    private TextView fileSizeTv;   //文件大小

    @Override
    protected void inflateContentView() {
        fileBodyLl = (BubbleLinearLayout) findViewById(R.id.fileBodyLl);
        fileRL = (RelativeLayout) findViewById(R.id.fileRL);
        extensionNameIv = (ImageView) findViewById(R.id.extensionNameIv);
        extensionNameIvRight = (ImageView) findViewById(R.id.extensionNameIvRight);
        fileNameTv = (TextView) findViewById(R.id.fileNameTv);
        fileSizeTv = (TextView) findViewById(R.id.fileSizeTv);
    }

    @Override
    protected void bindContentView() {
        setLayout();
        CustomFileAttachment attachment = (CustomFileAttachment)message.getAttachment();
        //根据布局设置文件名、大小
        fileNameTv.setText(attachment.getName());
        // Size and unit are joined with no separator, so a size of 12 with unit KB shows as 12KB.
        fileSizeTv.setText(attachment.getSize() + attachment.getUnit());
        // Both icon views get the same small icon for the file type, and setLayout decides which
        // one is visible.
        extensionNameIv.setImageResource(FileIcons.smallIcon(attachment.getFileType()));
        extensionNameIvRight.setImageResource(FileIcons.smallIcon(attachment.getFileType()));
    }

    /**
     * Chooses the bubble background and which icon view shows. A theme bitmap for that direction
     * replaces the drawn bubble. Without one, a BubbleDrawable arrow location and fill colour are
     * set: white for received messages and blue for sent ones.
     */
    private void setLayout() {
        ChatThemeStyle chatThemeStyle = ImBuilder.getChatThemeStyle();
        if (isReceivedMessage()) {          //对方消息
            // A missing theme and a theme with no received-message bitmap are handled the same way
            // and fall back to the drawn white bubble.
            if (chatThemeStyle == null || chatThemeStyle.msgBackgroundBitmap == null) {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(0);
                fileBodyLl.setmArrowLocation(arrowLocation);
                fileBodyLl.setBubbleColor(Color.parseColor("#ffffff"));
            } else {
                fileBodyLl.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.msgBackgroundBitmap));
            }
            // Received messages show the right-hand icon and hide the other. Both visibilities are
            // set on every bind because a holder can be rebound to a message from either side.
            extensionNameIv.setVisibility(View.GONE);
            extensionNameIvRight.setVisibility(View.VISIBLE);
        } else {                            //自己消息
            // The null check on the theme comes first, so a missing theme falls through to the
            // drawn blue bubble.
            if (chatThemeStyle != null && chatThemeStyle.selfMsgBackgroundBitmap != null) {
                fileBodyLl.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.selfMsgBackgroundBitmap));
            } else {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(1);
                fileBodyLl.setmArrowLocation(arrowLocation);
                fileBodyLl.setBubbleColor(Color.parseColor("#3E9CFC"));
            }
            extensionNameIvRight.setVisibility(View.GONE);
            extensionNameIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onItemClick() {
        CustomFileAttachment attachment = (CustomFileAttachment)message.getAttachment();
        Intent intent = new Intent(context, FileDetailActivity.class);
        // Team sessions pass only the origin tag and the message uuid as filecode. Every other
        // session type, not just P2P, also passes the attachment's id and its sender teacher id.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            intent.putExtra("from", "from_msg");
            intent.putExtra("filecode", message.getUuid());
        } else {
            intent.putExtra("from", "from_P2P_msg");
            intent.putExtra("filecode", message.getUuid());
            intent.putExtra("fileid", attachment.getId());
            intent.putExtra("filecode", message.getUuid());
            intent.putExtra("teacherid", attachment.getFromTeacherId());
        }
        context.startActivity(intent);
    }
}
