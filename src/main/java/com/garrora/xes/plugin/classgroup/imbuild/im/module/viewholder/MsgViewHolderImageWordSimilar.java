/*
 * Binds a link card with a title, a description and an icon, and opens a web page for http or
 * https links. bindContentView sets the bubble background by message direction. It fills the views
 * only when the attachment really is a CustomImagWordSimilarAttachment, storing both the
 * attachment and its URL for onItemClick. A missing icon uses a fixed local drawable instead of
 * the image loader. On a click, the URL's scheme decides what happens: xesteacher only shows a
 * toast, http or https opens ITSWebActivity, and any other scheme, including null, is ignored.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomImagWordSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderImageWordSimilar extends MsgViewHolderBase {
    //文本链接容器
    private RelativeLayout msgFileSimilarBody;
    private ImageView fileSimilarIv;
    private TextView fileTitleTv;
    private TextView fileContentTv;

    /**
     * Holds the URL captured at bind time; click handling reads this field rather than the
     * message.
     */
    private String url;
    private CustomImagWordSimilarAttachment attachment;

    public MsgViewHolderImageWordSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_image_word_similar_item;
    }

    @Override
    protected void inflateContentView() {
        msgFileSimilarBody = (RelativeLayout) findViewById(R.id.msgFileSimilarBody);
        fileSimilarIv = (ImageView) findViewById(R.id.fileSimilarIv);
        fileTitleTv = (TextView) findViewById(R.id.fileTitleTv);
        fileContentTv = (TextView) findViewById(R.id.fileContentTv);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            msgFileSimilarBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            msgFileSimilarBody.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }

        // Any other attachment type leaves the texts, the image and the url field as they were.
        if (message.getAttachment() instanceof CustomImagWordSimilarAttachment) {
            attachment =
                    (CustomImagWordSimilarAttachment) message.getAttachment();
            fileTitleTv.setText(attachment.getTitle());
            fileContentTv.setText(attachment.getDes());
            url = attachment.getUrl();

            // A null or empty icon string skips the loader and sets classgroup_bcm_ic_def
            // directly. A non-empty one is loaded with classgroup_im_default_image as the loader's
            // default drawable.
            if (TextUtils.isEmpty(attachment.getIcon())) {
                fileSimilarIv.setImageResource(R.drawable.classgroup_bcm_ic_def);
            } else {
                ImageLoaderManager.getInstance().loadImage(attachment.getIcon(), R.drawable.classgroup_im_default_image, fileSimilarIv);
            }
        }
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void onItemClick() {
        // Because the equals calls are made on the constants, a null scheme matches no branch and
        // the tap is ignored.
        String scheme = getScheme(url);
        if ("xesteacher".equals(scheme)) {
            ToastUtil.show(context, "正在跳往本地");
        } else if ("https".equals(scheme) || "http".equals(scheme)) {
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            // These literal keys are the same strings as the TITLENAME and WEBURL constants in
            // MsgViewHolderITSSimilar, so ITSWebActivity receives both cards' extras under the
            // same keys.
            intent.putExtra("titleName", attachment.getTitle());
            intent.putExtra("webUrl", url);
            intent.putExtra("isShare","isShare");
            context.startActivity(intent);
        }
    }

}
