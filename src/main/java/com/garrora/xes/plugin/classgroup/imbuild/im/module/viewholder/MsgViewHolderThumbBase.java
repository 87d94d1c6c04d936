/*
 * Abstract base for message rows that show a thumbnail from a file attachment. bindContentView
 * picks a thumbnail source in a fixed order: the attachment's thumbnail path first, then a path
 * the subclass derives from the source file through thumbFromSourceFile, then none. In the last
 * case it also requests the attachment download when the attachment status is transferred or def.
 * It then calls refreshStatus, which sets the failure icon and the progress cover, label and bar
 * from the message and attachment status. The two static edge helpers scale DensityUtil.getWidth()
 * into size limits that other holders also use.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;

/**
 * 图片、视频消息显示基类
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    /**
     * Read by refreshStatus without a null check and never assigned in this class, so a subclass
     * must set progressCover and progressLabel before bindContentView runs.
     */
    protected View progressCover;
    protected TextView progressLabel;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * 返回图片或视频的最大边
     */
    public static int getImageMaxEdge() {
        // The int cast truncates toward zero; for example, a width of 1080 gives 556 here (556.875
        // cut down), and getImageMinEdge gives 256 from 256.5.
        return (int) (DensityUtil.getWidth() * (0.515625));
    }

    /**
     * 返回图片或视频的最小边
     */
    public static int getImageMinEdge() {
        return (int) (DensityUtil.getWidth() * (0.2375));
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        // The message's attachment must be a FileAttachment or one of its subtypes, such as an
        // image or video attachment, or this cast throws ClassCastException.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();

        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath, false);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnailImage(thumbFromSourceFile(path), true);
        } else {
            loadThumbnailImage(null, false);
            // Only a transferred or def attachment with no local file triggers a download here;
            // other statuses, such as fail or transferring, leave the row on the empty thumbnail.
            if (message.getAttachStatus() == AttachStatusEnum.transferred
                    || message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }

        refreshStatus();
    }

    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The failure icon is updated only when neither file exists locally; once either path is
        // set, its visibility is left as it was.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                mImFail.setVisibility(View.VISIBLE);
            } else {
                mImFail.setVisibility(View.GONE);
            }
        }
        // The sending check applies whatever the message direction, while the transferring check
        // applies only to received messages.
        if (message.getStatus() == MsgStatusEnum.sending
                || (isReceivedMessage() && message.getAttachStatus() == AttachStatusEnum.transferring)) {
            progressCover.setVisibility(View.VISIBLE);
            mPbSending.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.VISIBLE);
        } else {
            progressCover.setVisibility(View.GONE);
            mPbSending.setVisibility(View.GONE);
            progressLabel.setVisibility(View.GONE);
        }
    }

    private void loadThumbnailImage(String path, boolean fromSourceFile) {
        setImageSize(path);
    }

    protected abstract String thumbFromSourceFile(String path);

    private void setImageSize(String thumbPath) {
        int defaultWidth = 0;
        int defaultHeight = 0;

        // Width and height stay 0 for any message type other than image or video.
        if (message.getMsgType() == MsgTypeEnum.image) {
            ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
            defaultWidth = imageAttachment.getWidth();
            defaultHeight = imageAttachment.getHeight();
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
            defaultWidth = videoAttachment.getWidth();
            defaultHeight = videoAttachment.getHeight();
        }
    }
}
