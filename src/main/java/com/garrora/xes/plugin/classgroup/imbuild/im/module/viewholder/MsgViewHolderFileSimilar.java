/*
 * Shows a card for a matched similar-question attachment with an icon, title and description, and
 * opens its link on tap. bindContentView stores the attachment and its url in fields. onItemClick
 * later reads those fields to decide where to go, so a click acts on the data from the last bind.
 * Only attachments of type CustomFileSimilarAttachment fill the views.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomFileSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 文件当中，匹配的相似题
 */
public class MsgViewHolderFileSimilar extends MsgViewHolderBase {

    public MsgViewHolderFileSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_file_similar_item;
    }

    /**
     * 对象属性
     */
    private RelativeLayout msgFileSimilarBody;  //背景
    private ImageView fileSimilarIv;    //题目图标、小贴士
    private TextView fileTitleTv;       //题目名称
    private TextView fileContentTv;     //题目、聊天内容
    /**
     * Kept from bindContentView so onItemClick can pass the title to the web screen.
     */
    private CustomFileSimilarAttachment attachment;
    /**
     * Read by onItemClick to pick the route by scheme and to pass as the web url.
     */
    private String url;

    @Override
    protected void inflateContentView() {
        msgFileSimilarBody = (RelativeLayout) findViewById(R.id.msgFileSimilarBody);
        fileSimilarIv = (ImageView) findViewById(R.id.fileSimilarIv);
        fileTitleTv = (TextView) findViewById(R.id.fileTitleTv);
        fileContentTv = (TextView) findViewById(R.id.fileContentTv);
    }

    @Override
    protected void bindContentView() {
        // 显示背景气泡
        if (isReceivedMessage()) {
            // Received messages get the left bubble drawable and sent ones the right file-message
            // bubble.
            msgFileSimilarBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            msgFileSimilarBody.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        // Other attachment types skip the filling step, so the cast is only attempted on a
        // matching type.
        if (message.getAttachment() instanceof CustomFileSimilarAttachment) {
            attachment = (CustomFileSimilarAttachment) message.getAttachment();
            fileTitleTv.setText(attachment.getTitle());
            fileContentTv.setText(attachment.getDes());
            url = attachment.getUrl();
            // An empty or null icon address shows the default drawable directly. Otherwise the
            // icon is loaded with that same drawable as its placeholder.
            if (TextUtils.isEmpty(attachment.getIcon())) {
                fileSimilarIv.setImageResource(R.drawable.classgroup_im_its_de);
            } else {
                ImageLoaderManager.getInstance().loadImage(attachment.getIcon(), R.drawable.classgroup_im_its_de, fileSimilarIv);
            }
        }
    }

    @Override
    protected void onItemClick() {
        // The url's scheme picks the route: xesteacher goes to toNative, http and https open
        // ITSWebActivity, and any other value starts nothing.
        String scheme = getScheme(url);
        if ("xesteacher".equals(scheme)) {
            toNative(url);
        } else if ("https".equals(scheme) || "http".equals(scheme)) {
            //进入h5页面
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            intent.putExtra("titleName", attachment.getTitle());
            intent.putExtra("webUrl", url);
            intent.putExtra("isShare", "isShare");
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

}
