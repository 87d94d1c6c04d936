/*
 * Binds a list of share targets into RecyclerView rows, each showing an icon and a name, and
 * reports taps to a registered IOnShareItemClick with the row position and that item's channel
 * type. Taps go through RxBinding, so only the first click in each one-second window is delivered.
 */
package com.elbevio.cloudlearning.englishtools.utills.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.elbevio.cloudlearning.englishtools.R;
import com.elbevio.cloudlearning.englishtools.utills.bean.ShareItemBean;
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SharePopAdapter extends BaseRecyclerAdapter<ShareItemBean, SharePopAdapter.ShareViewHolder> {
    private IOnShareItemClick mIOnShareItemClick;


    public SharePopAdapter(Context context, List<ShareItemBean> list) {
        super(context);
        // Stores the caller's list in the inherited list field, which every bind and click reads.
        this.list = list;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.ent_share_item_layout, parent, false);
        return new ShareViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.shareImg.setImageResource(list.get(position).getImageResource());
        holder.title.setText(list.get(position).getName());
        // The position is captured when the row is bound, so a click reports the position that row
        // held at its last bind.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The listener is looked up at click time, so it may be set after rows are
                    // bound; with none set, clicks are dropped.
                    if (mIOnShareItemClick != null) {
                        mIOnShareItemClick.onShareItemClick(position, list.get(position).getChannelType());
                    }
                });

    }

    public void setIOnShareItemClick(IOnShareItemClick iOnShareItemClick) {
        this.mIOnShareItemClick = iOnShareItemClick;
    }

    public interface IOnShareItemClick {
        void onShareItemClick(int position, SHARE_MEDIA mShareMedia);
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        ImageView shareImg;
        TextView title;

        ShareViewHolder(View itemView) {
            super(itemView);
            shareImg = itemView.findViewById(R.id.share_img);
            title = itemView.findViewById(R.id.title);
        }
    }
}
