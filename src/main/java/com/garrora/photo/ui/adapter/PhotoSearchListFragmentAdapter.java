/*
 * Binds a list of photo-search history entries to a RecyclerView and adds one footer row after
 * them that shows either a loading spinner or a no-more-records message. The owner fills it
 * through setList and listens through psAdapterInterface. Taps on an entry's image or checkbox go
 * to itemClick, which in select mode flips the entry's checked flag and redraws its checkbox
 * before reporting the entry. The static selectMode flag is shared by every instance and decides
 * both the row count and each row's layout, so whoever changes it must then call
 * notifyDataSetChanged.
 */
package com.garrora.photo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.logic.widget.RoundImageView;
import com.garrora.photo.ui.bean.PhotoSearchHistoryBean;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.ResUtils;

import java.util.ArrayList;

public class PhotoSearchListFragmentAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;//加载更多

    private LayoutInflater mInflater;
    private ArrayList<PhotoSearchHistoryBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Passed to the footer on bind: true shows the spinner, false shows the end-of-list text.
     */
    private boolean hasMore = true;
    private boolean isLoading;
    /**
     * Static, so one value applies to all adapter instances at once; the fragment's setSelectMode
     * writes it.
     */
    public static boolean selectMode = false;
    /**
     * When this is null, itemClick does nothing, so the checked flag is not toggled either.
     */
    public PSAdapterInterface psAdapterInterface;

    public interface PSAdapterInterface {
        void onAction(PhotoSearchHistoryBean bean);
    }


    public PhotoSearchListFragmentAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // 选择模式下没有加载更多页脚
        if (selectMode) {
            return TYPE_CONTENT;
        }

        // The footer sits one past the last entry, and only when the list is non-empty; for
        // example, 3 entries put the footer at position 3, which matches getItemCount returning 4.
        if (position == mList.size() && mList.size() > 0) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 页脚布局
        if (viewType == TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.psdk_item_search_load_more, parent, false);
            return new FootViewHolder(view);
        }
        View view = mInflater.inflate(R.layout.psdk_item_search_history, parent, false);
        return new PSViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is checked the same way it was chosen at creation, so each cast matches the
        // holder that onCreateViewHolder built.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((FootViewHolder) holder).updateView(hasMore);
            return;
        }
        final PSViewHolder mholder = (PSViewHolder) holder;
        // 内容布局
        PhotoSearchHistoryBean bean = mList.get(position);
        mholder.initData(bean);
        // Listeners are set again on every bind because holders are recycled; each bind captures
        // the current bean, so a reused holder reports the entry it now shows.
        mholder.stImage.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                itemClick(mholder, bean);
            }
        });
        mholder.checkBox.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                itemClick(mholder, bean);
            }
        });
    }

    private void itemClick(PSViewHolder holder, PhotoSearchHistoryBean bean) {
        if (psAdapterInterface != null) {
            if (selectMode) {
                // Changes the bean object itself, so initData shows the same state when the row is
                // bound again.
                bean.setChecked(!bean.isChecked());
                // Redraws only this checkbox instead of notifying the adapter, so the row is not
                // rebound.
                SourceLoadManager.getInstance().loadResource(mContext, bean.isChecked()?"psdk_checkbox_checked":"psdk_checkbox_uncheck", holder.checkBox);
            }
            psAdapterInterface.onAction(bean);
        }
    }

    /**
     * Keeps the caller's list object rather than a copy, then rebinds every row.
     */
    public void setList(ArrayList<PhotoSearchHistoryBean> list, boolean hasMore) {
        this.mList = list;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Outside select mode one extra row is added for the footer: 5 entries give 6 rows. An
        // empty list gives 0, so there is never a lone footer. In select mode 5 entries give 5
        // rows.
        return (mList.size()>0&&!selectMode) ? mList.size() + 1 : mList.size();
    }

    private static class PSViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView stImage;
        public TextView stTime;
        public ImageView checkBox;
        private RelativeLayout cardView;
        public Context context;
        public TextView dot;
        public TextView unsearchedTag;

        public PSViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            stImage = itemView.findViewById(R.id.st_image);
            stTime = itemView.findViewById(R.id.create_time);
            dot = itemView.findViewById(R.id.dot);
            // The separator dot is tinted with the app color once, when the holder is created, not
            // on each bind.
            int appColor = ResUtils.getAppColor(context);
            dot.setTextColor(appColor);
            checkBox = itemView.findViewById(R.id.checkbox);
            unsearchedTag = itemView.findViewById(R.id.unfind_text);
            cardView = itemView.findViewById(R.id.card_view);
        }

        public void initData(PhotoSearchHistoryBean bean) {
            // The params object is changed in place and then set back, so the new margin takes
            // effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cardView.getLayoutParams();
            if (bean.isShow_time_stamp()) {
                String time = bean.getFormated_time();
                stTime.setVisibility(View.VISIBLE);
                dot.setVisibility(View.VISIBLE);
                stTime.setText(time);
            } else {
                stTime.setVisibility(View.GONE);
                dot.setVisibility(View.GONE);
            }
            if (selectMode) {
                checkBox.setVisibility(View.VISIBLE);
                SourceLoadManager.getInstance().loadResource(context, bean.isChecked()?"psdk_checkbox_checked":"psdk_checkbox_uncheck", checkBox);
                // Both branches set the margin, -25dp in select mode and 15dp otherwise, because a
                // recycled holder may come from the other mode.
                params.leftMargin = CommonUtil.dpToPx(-25);
            } else {
                checkBox.setVisibility(View.GONE);
                params.leftMargin = CommonUtil.dpToPx(15);
            }
            cardView.setLayoutParams(params);

            // Only a tag value of 1 shows the label; any other value hides it.
            unsearchedTag.setVisibility(bean.getTag() == 1 ? View.VISIBLE : View.GONE);
            Glide.with(context).load(bean.getImage_url()).into(stImage);
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView loadingText;
        private ContentLoadingProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_progress);
            loadingText = view.findViewById(R.id.loading_text);
            // The footer spinner's drawable is tinted once with a fixed color in MULTIPLY mode.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#bbbbbb"), PorterDuff.Mode.MULTIPLY);
        }

        public void updateView(boolean hasMore) {
            progressBar.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            loadingText.setText(hasMore ? "加载中..." : "没有更多记录了");
        }
    }
}
