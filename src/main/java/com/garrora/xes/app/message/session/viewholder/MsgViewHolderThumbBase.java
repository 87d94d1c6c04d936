/*
 * Binds image and video messages that show a thumbnail, sizing it from the file or the
 * attachment's stored dimensions. bindContentView picks a source in order: an existing thumbnail
 * path, a thumbnail derived by the subclass from the original file, or nothing. With nothing, it
 * may start a download. The thumbnail and a mask overlay always get the same computed size, and
 * the mask shows with the progress ring during transfer. refreshStatus then updates the failure
 * alert and progress from the message and attachment status.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.media.BitmapDecoder;
import com.garrora.xes.app.message.common.ui.imageview.MsgThumbImageView;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.widget.TextRoundProgress;
import com.garrora.xes.app.picker.album.helper.NimImageUtil;
import com.garrora.xes.plugin.classgroup.R;

import java.io.File;

/**
 * 缩略图消息的基类，图片和视频类型的消息有缩略图展示
 * <p/>
 * 图片消息
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected MsgThumbImageView thumbnail; // 缩略图控件
    protected TextRoundProgress progressPic; // 传输进度

    protected TextView longPic; // 长图

    /**
     * Overlay sized to match the thumbnail, with a side-specific background; it is visible only
     * while a transfer is in progress.
     */
    private View vPicMask;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressPic = (TextRoundProgress) findViewById(R.id.classgroup_msg_pic_progress);
        longPic = (TextView) findViewById(R.id.classgroup_msg_long_pic);
        vPicMask = (View) findViewById(R.id.classgroup_msg_pic_mask);
    }

    @Override
    protected void bindContentView() {
        FileAttachment msgAttachment = (FileAttachment) message.getAttachment();
        String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();

        // An existing thumbnail file is preferred. Otherwise the subclass derives one from the
        // original path, and only with neither is a download considered.
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath, false);
        } else {
            if (!TextUtils.isEmpty(path)) {
                loadThumbnailImage(thumbFromSourceFile(path), true);
            } else { // 没有图
                loadThumbnailImage(null, false);
                // A download is requested only in the transferred or default attach states, so a
                // transfer already running or failed is not restarted here.
                if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                    downloadAttachment();
                }
            }
        }

        refreshStatus();
    }

    /**
     * Subclasses return a displayable thumbnail path built from the original media file.
     */
    protected abstract String thumbFromSourceFile(String path);


    private void refreshStatus() {
        // 更新缩略图上的传输进度和失败状态字样
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The alert is only changed when there is no image at all; when a path exists, its
        // visibility is left untouched here.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) { // 没有图
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }

        // The overlay and progress show while this side sends the message, or while a received
        // attachment is still transferring. The adapter's progress is cast down to an int.
        if (message.getStatus() == MsgStatusEnum.sending || (isReceivedMessage() && message.getAttachStatus() == AttachStatusEnum.transferring)) {
            vPicMask.setVisibility(View.VISIBLE);
            progressPic.setVisibility(View.VISIBLE);
            progressPic.setProgress((int) getMsgAdapter().getProgress(message));
        } else {
            progressPic.setVisibility(View.GONE);
            vPicMask.setVisibility(View.GONE);
        }
    }


    private void loadThumbnailImage(String thumbPath, boolean isOriginal) {
        // Sizing runs even for a null path, so a placeholder takes the attachment's dimensions
        // before any image arrives.
        setImageSize(thumbPath);

        if (thumbPath != null) {
            // The same maximum edge caps both dimensions, and maskBg supplies the side-specific
            // default drawable.
            thumbnail.loadAsPath(thumbPath, getImageMaxEdge(), getImageMaxEdge(), maskBg());
            vPicMask.setBackgroundResource(getPicMask());
        }
    }

    /**
     * 设置缩略图尺寸
     *
     * @param path
     */
    private void setImageSize(String path) {
        // 读取图片尺寸
        int[] bounds = null;
        if (path != null) {
            // Reads only the file's dimensions; a null result leads to the attachment fallback.
            bounds = BitmapDecoder.decodeBound(new File(path));
        }

        // 获取不到图片尺寸, 则从附件获取
        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        // With no bounds from the file or the attachment, the existing layout params stay as they
        // are.
        if (bounds != null) {
            // Fits the source dimensions within the 210dp maximum and 60dp minimum edges.
            NimImageUtil.ImageSize size = NimImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            setLayoutParams(size.width, size.height, thumbnail);
            setLayoutParams(size.width, size.height, vPicMask);
            int width = size.width;
            int height = size.height;
            if (message.getMsgType() == MsgTypeEnum.image) {
                double aspectRatio = 0.0;
                // The ratio uses the display size, long side over short side. For 180x600 it is
                // 3.33, so the label shows; square or zero-sided sizes give 0.
                if (width > height && height != 0) { //宽 > 高
                    aspectRatio = width * 1.0 / height;
                } else if (height > width && width != 0) { // 高 > 宽
                    aspectRatio = height * 1.0 / width;
                }
                // 比例在3-4 显示长图
                if (aspectRatio >= 3 && aspectRatio <= 4) {
                    longPic.setVisibility(View.VISIBLE);
                } else {
                    longPic.setVisibility(View.GONE);
                }
            }
        }
    }

    private int maskBg() {
        return isReceivedMessage() ?
                R.drawable.nim_message_counselor_left_default_bg : R.drawable.nim_message_counselor_right_default_bg;
    }

    private int getPicMask() {
        return isReceivedMessage() ?
                R.drawable.nim_message_pic_mask_left_bg : R.drawable.nim_message_pic_mask_right_bg;
    }

    private int getImageMaxEdge() {
        return ScreenUtil.dip2px(context, 210);
    }

    private int getImageMinEdge() {
        return ScreenUtil.dip2px(context, 60);
    }
}
