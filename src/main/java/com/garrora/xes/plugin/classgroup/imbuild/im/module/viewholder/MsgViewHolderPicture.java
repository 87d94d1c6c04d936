/*
 * Shows an image message as a thumbnail bubble and opens a full preview on tap. bindContentView
 * picks the picture source in order: thumbnail path, then local original, then a default image,
 * and asks for the attachment download only when neither local path exists and the status is
 * transferred or def. setImageSize fixes the view size whenever bounds can be found, and
 * onItemClick passes that size with the chosen image path to ShowYunXinImageActivity.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ShowYunXinImageActivity;
import com.garrora.xes.app.common.utils.media.BitmapDecoder;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanelAdapter;
import com.garrora.xes.plugin.classgroup.utils.ImageUtil;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

import java.io.File;

public class MsgViewHolderPicture extends MsgViewHolderBase {

    /**
     * Looked up in bindContentView, since inflateContentView does nothing in this holder.
     */
    private RoundImageView msgImBody;

    /**
     * Height sent as the thumb_height extra; it stays 0 until setImageSize finds bounds, then
     * becomes 490.
     */
    private int getImageSizeHeight;
    /**
     * Width sent as the thumb_width extra; it stays 0 until setImageSize finds bounds, then
     * becomes 325.
     */
    private int imageSizeWidth;

    private MsgListPanelAdapter.ViewHolderEventListener listener;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_pic_item;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {
        msgImBody = (RoundImageView) findViewById(R.id.msgImBody);

        final FileAttachment attachment = (FileAttachment) message.getAttachment();
        String originPath = attachment.getPath();
        final String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath, false);
        } else if (!TextUtils.isEmpty(originPath)) {
            loadThumbnailImage(originPath, true);
        } else {
            loadThumbnailImage(null, false);
            // Without any local file the default image is shown, and the download is started only
            // for the transferred and def states.
            if (message.getAttachStatus() == AttachStatusEnum.transferred ||
                    message.getAttachStatus() == AttachStatusEnum.def) {

                downloadAttachment();
            }
        }
    }

    /**
     * Last path given to loadThumbnailImage; null when the default image was used.
     */
    private String loadedThumbPath;

    /**
     * 显示缩略图
     */
    private void loadThumbnailImage(String thumbPath, boolean isOriginal) {
        setImageSize(thumbPath);
        this.loadedThumbPath = thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // 显示默认图，若默认图加载失败，则会显示默认破图的图片
            ImageLoaderManager.getInstance().loadImage(thumbPath, R.drawable.classgroup_im_default_image, msgImBody);
        } else {
            msgImBody.setImageResource(R.drawable.classgroup_im_default_image);
        }
    }

    /**
     * 设置图片大小
     */
    private void setImageSize(String thumbPath) {
        // Bounds come from decoding the local file first, then from the attachment's stored width
        // and height for image or video messages; any other type without a file leaves the view
        // size unchanged.
        int[] bounds = null;
        if (thumbPath != null) {
            bounds = BitmapDecoder.decodeBound(new File(thumbPath));
        }

        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{imageAttachment.getWidth(), imageAttachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{videoAttachment.getWidth(), videoAttachment.getHeight()};
            }
        }

        if (bounds != null) {
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(
                    bounds[0], bounds[1],
                    MsgViewHolderThumbBase.getImageMaxEdge(),
                    MsgViewHolderThumbBase.getImageMinEdge());
            // The size computed from the bounds and the max and min edges is replaced by a fixed
            // 325 by 490, so a 1000 by 200 picture and a 200 by 1000 picture get the same view
            // size.
            imageSize.width = 325;
            imageSizeWidth = 325;
            imageSize.height = 490;
            getImageSizeHeight = 490;

            setLayoutParams(imageSize.width, imageSize.height, msgImBody);
        }
    }

    @Override
    protected void picEditReSend(MsgListPanelAdapter.ViewHolderEventListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onItemClick() {
        // The attachment is cast to ImageAttachment here, while setImageSize also handles video.
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        /**
         * 原图的地址
         */
        String path = attachment.getPath();
        String url = attachment.getUrl();
        String thumbPath = attachment.getThumbPath();
        //优先使用原图url
        if (!TextUtils.isEmpty(url)) {
            path = url;
        }
        // Source order is remote URL, then local original, then thumbnail; e.g. an empty URL with
        // a local "/a.jpg" opens "/a.jpg".
        if (TextUtils.isEmpty(path)) {
            //没有原图时取本地缩略图
            path = attachment.getThumbPath();
        }
        //跳转到预览页
        Intent intent = new Intent(context, ShowYunXinImageActivity.class);
        intent.putExtra("image_file_path", path);
        intent.putExtra("thumb_path", thumbPath);
        intent.putExtra("thumb_width", imageSizeWidth);
        intent.putExtra("thumb_height", getImageSizeHeight);
        context.startActivity(intent);
    }


}
