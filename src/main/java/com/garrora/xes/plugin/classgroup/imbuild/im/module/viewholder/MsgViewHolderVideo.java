/*
 * Shows a video message as a rounded thumbnail whose size comes from the attachment's width and
 * height, bounded by the edge limits that MsgViewHolderThumbBase computes. bindContentView loads
 * the thumbnail path, else the local video path. If neither exists it shows the default drawable
 * and requests the download for a transferred or def attachment. onItemClick opens
 * LongVideoPreActivity with the local file or the remote URL plus a cover image, extracting the
 * cover from the local file when no thumbnail exists. mVideoPath and mPicPath are rewritten on
 * every click.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity;
import com.garrora.xes.app.common.utils.media.BitmapDecoder;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.ImageUtil;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

/**
 * 视频缩略图展示
 */
public class MsgViewHolderVideo extends MsgViewHolderBase {

    private RoundImageView msgVideoBody;
    private LinearLayout videoPlayLl;
    private TextView msgVideoTime;
    private String mVideoPath;
    private String mPicPath;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_video_item;
    }

    @Override
    protected void inflateContentView() {
        msgVideoBody = (RoundImageView) findViewById(R.id.msgVideoBody);
        videoPlayLl = (LinearLayout) findViewById(R.id.videoPlayLl);
        msgVideoTime = (TextView) findViewById(R.id.msgVideoTime);
    }

    @Override
    protected void bindContentView() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String path = attachment.getPath(); //本地路径
        String thumbPath = attachment.getThumbPath();

        int thumbWidth = attachment.getWidth();
        int thumbHeight = attachment.getHeight();


        // The view is sized before the image source is chosen, so the default-image case gets the
        // same dimensions as a loaded thumbnail.
        ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(thumbWidth, thumbHeight, MsgViewHolderThumbBase.getImageMaxEdge(), MsgViewHolderThumbBase.getImageMinEdge());
        setLayoutParams(imageSize.width, imageSize.height, msgVideoBody);

        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath, false);
        } else if (!TextUtils.isEmpty(path)) {
            // With no thumbnail, the local video file path itself is handed to the image loader.
            loadThumbnailImage(path, true);
        } else {
            loadThumbnailImage(null, false);
            // A download is requested only for transferred or def status; a failed or in-progress
            // attachment keeps the default image.
            if (message.getAttachStatus() == AttachStatusEnum.transferred
                    || message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }
    }

    @Override
    protected void onItemClick() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String path = attachment.getPath(); //本地路径
        String url = attachment.getUrl();
        // The local file is preferred; for example, an empty local path with a remote URL plays
        // from the URL.
        mVideoPath = TextUtils.isEmpty(path) ? url : path;

        String thumbPath = attachment.getThumbPath();
        // mPicPath is a field, set only when a thumbnail exists or extraction succeeds.
        // Otherwise it stays null for this click.
        mPicPath = null;
        if (!TextUtils.isEmpty(thumbPath)) {
            mPicPath = thumbPath;
        } else if (!TextUtils.isEmpty(path)) {
            String thumPath = attachment.getThumbPathForSave();
            // Writes a frame of the local video to the attachment's thumbnail save path; only a
            // true result makes that file the cover.
            boolean result = BitmapDecoder.extractThumbnail(path, thumPath);
            if (result) {
                mPicPath = thumPath;

            }
        }
        // context must be an Activity here or the cast throws ClassCastException; the cover path
        // passed along may be null.
        LongVideoPreActivity.start((Activity) context, mVideoPath, mPicPath);
    }

    private void loadThumbnailImage(String path, boolean fromSourceFile) {
        // Null and empty paths both fall back to the default image resource, and the same resource
        // is also passed to the loader when a path exists.
        if (TextUtils.isEmpty(path)) {
            msgVideoBody.setImageResource(R.drawable.classgroup_im_default_image);
        } else {
            ImageLoaderManager.getInstance().loadImage(path, R.drawable.classgroup_im_default_image, msgVideoBody);
        }
    }
}
