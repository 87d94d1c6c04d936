package com.elbevio.business.widget.banner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of BannerView's pager. With more than one banner the pager holds two extra pages, a copy
 * of the last banner before the first and a copy of the first after the last, so turning on from
 * the end shows the first banner again (BannerIndicatorView moves the pager back onto the real
 * page once it settles). Subclasses bind and count the real banners only.
 */
public abstract class BannerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void onBannerBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract int getBannerItemCount();

    public abstract long getBannerItemId(int position);

    /** The banner shown at a pager position. */
    public int getRealPosition(int position) {
        int count = getBannerItemCount();
        if (count <= 1) {
            return position;
        }
        if (position == 0) {
            return count - 1;
        }
        if (position == count + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getItemCount() {
        int count = getBannerItemCount();
        return count > 1 ? count + 2 : count;
    }

    @Override
    public long getItemId(int position) {
        return getBannerItemId(getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBannerBindViewHolder(holder, getRealPosition(position));
    }
}
