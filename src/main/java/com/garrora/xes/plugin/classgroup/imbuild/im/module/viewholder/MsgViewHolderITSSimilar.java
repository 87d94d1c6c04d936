/*
 * Renders a custom attachment message as a card with a title, a type label and an icon, and opens
 * its link when tapped. The base holder takes the layout from getContentResId, looks up the views
 * in inflateContentView and fills them from the current message in bindContentView.
 * bindContentView stores the attachment and its URL in fields that onItemClick later reads, so a
 * click relies on an earlier bind. A link with an http or https scheme opens ITSWebActivity, while
 * the xesteacher scheme only shows a toast.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomITSSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderITSSimilar extends MsgViewHolderBase {

    private LinearLayout itsBodyLL;
    private TextView itsSimilarTitleTv;
    private ImageView itsSimilarImageIv;
    private TextView msgTypeSimilarNameTv;

    /**
     * Set on each bind and read again on click for the title passed to the web page.
     */
    private CustomITSSimilarAttachment attachment;
    private String weburl;
    /**
     * Extra keys for the launched web activity; onItemClick uses only TITLENAME and WEBURL.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";
    public final String DES = "des";
    public final String TYPE = "type";


    public MsgViewHolderITSSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_its_similar_item;
    }

    @Override
    protected void inflateContentView() {
        itsBodyLL = (LinearLayout) findViewById(R.id.itsBodyLL);
        itsSimilarTitleTv = (TextView) findViewById(R.id.itsSimilarTitleTv);
        itsSimilarImageIv = (ImageView) findViewById(R.id.itsSimilarImageIv);
        msgTypeSimilarNameTv = (TextView) findViewById(R.id.msgTypeSimilarNameTv);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            itsBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        // This is a direct cast with no instanceof guard, so any other attachment type throws
        // ClassCastException here.
        attachment = (CustomITSSimilarAttachment) message.getAttachment();
        itsSimilarTitleTv.setText(attachment.getTitle());
        msgTypeSimilarNameTv.setText(attachment.getMessageTypeName());
        String icon = attachment.getIcon();
        // The icon is loaded through the shared loader, with a local default drawable passed along
        // with it.
        ImageLoaderManager.getInstance().loadImage(icon, R.drawable.classgroup_im_its_de, itsSimilarImageIv);
        weburl = attachment.getUrl();
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void onItemClick() {
        String scheme = getScheme(weburl);
        // Each scheme check calls equals on the constant, so a null scheme fails both tests and
        // the tap does nothing. Any scheme other than these three is ignored the same way.
        if ("xesteacher".equals(scheme)) {
            ToastUtil.show(context, "正在跳往本地");
        } else if ("https".equals(scheme) || "http".equals(scheme)) {
            Intent intent = new Intent();
            intent.setClass(context, ITSWebActivity.class);
            intent.putExtra(TITLENAME, attachment.getTitle());
            intent.putExtra(WEBURL, weburl);
            intent.putExtra("isShare","isShare");
            context.startActivity(intent);
        }
    }
}
