/*
 * Binds course comments into rows that show the time, user name, city, content and a circular
 * avatar. Items come from a raw list and are cast to PYCommentResponseBean.CommentsBean, so the
 * list must hold only that type. Each bind overwrites every text and the image, so a recycled row
 * keeps nothing from its previous item.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentResponseBean;

import java.util.List;

public class CommentAdapter extends BaseRecycleAdapter {
    public CommentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_courcedetial_comment;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object item, int position) {
        ViewHolder h = (ViewHolder) holder;
        PYCommentResponseBean.CommentsBean bean = (PYCommentResponseBean.CommentsBean) item;
        h.cource_comment_time.setText(bean.getTime());
        h.cource_comment_username.setText(bean.getUser_name());
        h.cource_comment_location.setText(bean.getResidecity());
        h.cource_comment_text.setText(bean.getContent());
        // The avatar is loaded through ImageLoaderManager, which is also given a local drawable
        // resource as the default image.
        ImageLoaderManager.getInstance().loadCircleImage(bean.getThumb(), R.mipmap.xesapp_mine, h.cource_comment_avaster);

    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not repeat the
     * findViewById calls.
     */
    class ViewHolder extends BaseHolder {
        ImageView cource_comment_avaster;
        TextView cource_comment_username;
        TextView cource_comment_time;
        TextView cource_comment_location;
        TextView cource_comment_text;

        LinearLayout layoutall;

        public ViewHolder(View itemView) {
            super(itemView);
            cource_comment_avaster = itemView.findViewById(R.id.cource_comment_avaster);
            cource_comment_username = itemView.findViewById(R.id.cource_comment_username);
            cource_comment_time = itemView.findViewById(R.id.cource_comment_time);
            cource_comment_location = itemView.findViewById(R.id.cource_comment_location);
            cource_comment_text = itemView.findViewById(R.id.cource_comment_text);
            layoutall = itemView.findViewById(R.id.layoutall);
        }
    }

}
