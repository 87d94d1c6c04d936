/*
 * Displays a long-video message as a card with a thumbnail, name and size, and opens
 * LongVideoSmallActivity for that video when tapped. bindContentView chooses the bubble background
 * by message direction. Only for a LongVideoAttachment does it copy the attachment's values into
 * fields and fill the views. onItemClick passes only the stored videoId, so the id it sends is the
 * one captured at the last bind. For any other attachment type, the views and fields keep what
 * they held before.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.LongVideoAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderLongVideo extends MsgViewHolderBase {
    /**
     * Thumbnail image view, found under the layout id videoLongIv.
     */
    private ImageView msgVideoBody;

    private RelativeLayout msgLongVideoBody;
    private TextView videoNameTv;
    private TextView videoSizeTv;

    private LongVideoAttachment msgAttachment;
    private String time;
    private String videoId;
    private String size;
    private String name;
    private String videoThumb;
    private String videoThumbWidth;
    private String videoThumbHeight;

    public MsgViewHolderLongVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_long_video_item;
    }

    @Override
    protected void inflateContentView() {
        msgVideoBody = (ImageView) findViewById(R.id.videoLongIv);
        msgLongVideoBody = (RelativeLayout) findViewById(R.id.msgLongVideoBody);
        videoNameTv = (TextView) findViewById(R.id.videoNameTv);
        videoSizeTv = (TextView) findViewById(R.id.videoSizeTv);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            msgLongVideoBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            // Sent messages use classgroup_im_msgitem_right_bg_new here, while the other card
            // holders in this package use the file-style right background.
            msgLongVideoBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_right_bg_new);
        }

        if (message.getAttachment() instanceof LongVideoAttachment) {
            msgAttachment = (LongVideoAttachment) message.getAttachment();
            time = msgAttachment.getVideoTime();
            videoId = msgAttachment.getVideoId();
            size = msgAttachment.getVideoSize();
            // The display name falls back to the classgroup_im_msgview_holder_long_video_content
            // string whenever either the size or the name is empty. Only when both are present is
            // the attachment's own name shown. For example, size "x" with name "" shows the
            // fallback, and so does size "" with name "a.mp4".
            name = TextUtils.isEmpty(msgAttachment.getVideoSize()) ? NimHelper.getmContext().getString(R.string.classgroup_im_msgview_holder_long_video_content) : (TextUtils.isEmpty(msgAttachment.getVideoName()) ? NimHelper.getmContext().getString(R.string.classgroup_im_msgview_holder_long_video_content) : msgAttachment.getVideoName());
            videoThumb = msgAttachment.getVideoThumb();
            videoThumbWidth = msgAttachment.getVideoThumbWidth();
            videoThumbHeight = msgAttachment.getVideoThumbHeight();
            videoNameTv.setText(name);
            videoSizeTv.setText(size);
            // A null or empty thumbnail sets the local mp4 icon without the loader; otherwise the
            // loader fetches the thumbnail, with that same icon as its default.
            if (TextUtils.isEmpty(videoThumb)) {
                msgVideoBody.setImageResource(R.drawable.classgroup_lib_group_file_mp4);
            } else {
                ImageLoaderManager.getInstance().loadImage(videoThumb, R.drawable.classgroup_lib_group_file_mp4, msgVideoBody);
            }
        }
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(context, LongVideoSmallActivity.class);
        // Only the video id is sent; the name, size and thumbnail stay in this holder.
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }
}
