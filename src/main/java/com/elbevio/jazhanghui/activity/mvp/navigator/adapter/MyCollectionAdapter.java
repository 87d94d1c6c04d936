/*
 * Lists collected items (CollectionBean.DataEntity) with an edit mode for selecting several at
 * once. The rows list passed to the constructor is used directly, so checked flags set here are
 * written onto the caller's entities. setMode shows or hides each row's selection icon, and
 * setAllChecked and setAllNoChecked write one checked value to every row. Each change is followed
 * by a full refresh. Binding shows the title, a shortened publication date and an optional rounded
 * cover image, and row clicks go to the OnItemClick callback.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

import java.util.Calendar;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.CollectionViewHolder> {
    private Context context;
    private List<CollectionBean.DataEntity> rows;
    /**
     * When true, every row shows its selection icon. It starts false, so the icons begin hidden.
     */
    private boolean mMode;
    /**
     * The row click calls this without a null check, so it is expected to be set before rows can
     * be clicked.
     */
    private OnItemClick onItemClick;

    public MyCollectionAdapter(Context context, List<CollectionBean.DataEntity> rows) {
        this.context = context;
        this.rows = rows;
    }

    public void setMode(boolean mode) {
        this.mMode = mode;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        // Requires rows to be non-null. Every entity is updated first, then one
        // notifyDataSetChanged redraws all of the icons.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setChecked(checked);//全选、全不选
        }
        notifyDataSetChanged();
    }

    /**
     * The argument alone decides the state, exactly as in setAllChecked, so passing true checks
     * every row.
     */
    public void setAllNoChecked(boolean checked) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setChecked(checked);//全选、全不选
        }
        notifyDataSetChanged();
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.minecollection_item, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, final int position) {
        LinearLayout rl_feed_layout = holder.rl_feed_layout;
        if (mMode) {
            holder.collectionSelect.setVisibility(View.VISIBLE);
        } else {
            holder.collectionSelect.setVisibility(View.GONE);
        }
        // The icon follows the entity's checked flag even while it is hidden, so it is already
        // correct when edit mode shows it.
        holder.collectionSelect.setImageResource(rows.get(position).isChecked() ? R.mipmap.xesapp_rdp_corner_checked : R.mipmap.xesapp_rdp_corner_uncheck);
        rl_feed_layout.setOnClickListener(v -> {
            // Passes the holder along with the bound position, so the callback can update that
            // row's icon directly.
            onItemClick.OnItemClickListener(holder, position);
        });
        CollectionBean.DataEntity dataEntity = rows.get(position);
        String imageUrl = dataEntity.getCover_photo_url();
        String title = dataEntity.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        holder.tv_feed_title.setText(title);
        // The publication time is in seconds. Multiplying by the long literal 1000L converts it to
        // milliseconds and keeps the arithmetic in long.
        long pubTime = dataEntity.getPub_datetime() * 1000L;
        String pubDate = DateUtil.formatTime(pubTime, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String currentYear = calendar.get(Calendar.YEAR) + "";
        // A date in the current year loses its first five characters (the year and the dash),
        // leaving MM-dd. Dates from other years keep the full yyyy-MM-dd form.
        if (pubDate.startsWith(currentYear)) {
            pubDate = pubDate.substring(5);
        }
        holder.tv_feed_source.setText(pubDate);
        rl_feed_layout.setTag(position);
        // With no cover URL the image is hidden. Otherwise it is loaded with 4-pixel rounded
        // corners and an empty-feed placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            holder.iv_feed_img.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                holder.iv_feed_img.setVisibility(View.GONE);
            } else {
                holder.iv_feed_img.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadRoundedCornersImages(imageUrl, R.mipmap.xesapp_home_feeds_empty_icon, 4, holder.iv_feed_img);
            }

        }

    }

    @Override
    public int getItemCount() {

        // A null rows list counts as empty.
        return null == rows ? 0 : rows.size();
    }

    /**
     * This is an inner, non-static class, so it can use the adapter's context to size the corner
     * radius.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_feed_layout;
        RoundImageView iv_feed_img;
        TextView tv_feed_title;
        TextView tv_feed_source;
        LinearLayout llFeedLayout;
        View vThin;
        public ImageView collectionSelect;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            rl_feed_layout = (LinearLayout) itemView.findViewById(R.id.rl_feed_layout);
            tv_feed_title = (TextView) itemView.findViewById(R.id.tv_feed_title);
            tv_feed_source = (TextView) itemView.findViewById(R.id.tv_feed_source);
            iv_feed_img = itemView.findViewById(R.id.iv_feed_img);
            llFeedLayout = itemView.findViewById(R.id.ll_feed_layout);
            vThin = itemView.findViewById(R.id.v_div_thin);
            collectionSelect = itemView.findViewById(R.id.collectionSelect);
            // Gives the rounded image view a 4dp radius, converted to pixels for the current
            // screen.
            iv_feed_img.setRadius(ScreenUtil.dip2px(context, 4));

        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnItemClickListener(CollectionViewHolder holder, int position);
    }

}
