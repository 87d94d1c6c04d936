/*
 * Holds shared state and styling helpers for coupon list rows; its own onBindViewHolder binds
 * nothing, so rows stay as inflated unless a subclass overrides it. setValid and setInvalid switch
 * a row between an active look and a greyed one. The initDisc methods choose between a money
 * amount, a discount figure or a bare unit and return the text to show. showInfo expands or
 * collapses the detail text from each coupon's pull flag. The list arrives through setmCoupon and
 * is then changed in place by setNewData and addData, while each coupon's selection is a "0"/"1"
 * string that changeCurrentCouponStates flips.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseCouponListAdapter extends RecyclerView.Adapter<BaseCouponListAdapter.ViewHolder> {
    /**
     * Static and not final; each adapter copies its current value, 15 by default, into couponNum
     * when it is created.
     */
    public static int MAX_COUPON_NUME = 15;
    /**
     * Copied once at construction, so a later change to MAX_COUPON_NUME does not reach an adapter
     * that already exists.
     */
    public int couponNum = MAX_COUPON_NUME;
    public boolean isAddHeader = false;
    /**
     * 满足最小可用的价格
     */
    public int miniPrice = 0;
    /**
     * Starts null; setmCoupon must supply it before setNewData or addData are used.
     */
    public List<CouponBean> list;
    public String type;
    /**
     * Set and read through setVitrlSelected and getVitrlSelected, whose parameter is named as a
     * price.
     */
    public int vitrlSelected = 0;

    /**
     * These fields are public, so subclasses and callers read and write them directly, with no
     * setter or refresh.
     */
    public OnCouponSelectListener onCouponSelectListener;
    public int classPrice;
    public int couponHaveSelectedPrice = 0;
    public int couponHaveSelectedNumber = 0;

    /**
     * Starts as an empty list; setSelectCouponBeans replaces it with the caller's list instead of
     * copying it.
     */
    public List<CouponBean> selectCouponBeans = new ArrayList<>();
    public Paint paint;
    public Context mContext;
    public int page;
    public int tvWidth;

    public static interface OnCouponSelectListener {
        void onCouponClick(int position, CouponBean couponBean);
        /**
         * The default body is empty, so implementers only need to supply onCouponClick.
         */
        default void onShowCouponTips(){};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        // mContext must be set before the first row is created, since inflating here and the style
        // helpers all read from it.
        return new ViewHolder(View.inflate(mContext, R.layout.item_coupon_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every view once when the row is created, so binding code only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvTime;
        public TextView ivType;
        public TextView tvRmb;
        public TextView tvCount;
        public TextView tvDiscount;
        public TextView tvInfo;
        public RelativeLayout rlTop;
        public RelativeLayout rlTopLayout;
        public TextView tvFullCount;
        public ImageView ivCheck;
        public ImageView ivUseless;
        public View layoutDiscount;
        public TextView tvOriginTag;
        public TextView tvOriginCoupon;
        public TextView tvOriginPrice;
        public TextView tvCouponNew;
        public Button btnToUse;
        public TextView tvCouponTimeDes;
        public TextView tvCouponDetail;
        public ImageView ivCouponDefaultTips;
        public TextView tvCouponCombineName;
        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_coupon_title);
            tvTime = (TextView) view.findViewById(R.id.tv_coupon_time);
            ivType = (TextView) view.findViewById(R.id.iv_coupon_type);
            tvRmb = (TextView) view.findViewById(R.id.tv_ymb);
            tvCount = (TextView) view.findViewById(R.id.tv_coupon_count);
            tvDiscount = (TextView) view.findViewById(R.id.tv_coupon_discount);
            tvInfo = (TextView) view.findViewById(R.id.tv_detail_info);
            rlTop = (RelativeLayout) view.findViewById(R.id.rl_coupon_top);
            rlTopLayout = (RelativeLayout) view.findViewById(R.id.xes_swipe_layout);
            tvFullCount = (TextView) view.findViewById(R.id.tv_full_count);
            ivCheck = (ImageView) view.findViewById(R.id.iv_coupon_check);
            ivUseless = (ImageView) view.findViewById(R.id.iv_coupon_useless);
            layoutDiscount = (View) view.findViewById(R.id.layout_discount);
            tvOriginTag = (TextView) view.findViewById(R.id.tvOriginTag);
            tvOriginCoupon = (TextView) view.findViewById(R.id.tvOriginCoupon);
            tvOriginPrice = (TextView) view.findViewById(R.id.tvOriginPrice);
            tvCouponNew = (TextView) view.findViewById(R.id.tv_coupon_new);
            btnToUse = (Button) view.findViewById(R.id.btn_coupon_2use);
            tvCouponTimeDes = (TextView) view.findViewById(R.id.tv_coupon_time_des);
            tvCouponDetail = (TextView) view.findViewById(R.id.tv_coupon_detail);
            ivCouponDefaultTips = (ImageView) view.findViewById(R.id.iv_coupon_default_tips);
            tvCouponCombineName = (TextView) view.findViewById(R.id.tv_coupon_combine_name);
        }
    }

    /**
     * Greys the texts and tags and hides the use button; tvFullCount takes the hint colour, not
     * the grey the others get.
     */
    public void setInvalid(ViewHolder holder) {
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.ivType.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvRmb.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvFullCount.setTextColor(mContext.getResources().getColor(R.color.hintColor));
        holder.tvInfo.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.tvOriginTag.setBackground(mContext.getResources().getDrawable(R.drawable.xeslogin_bg_radius_4_fff0f0f0));
        holder.tvOriginCoupon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_4_edeff0));
        holder.tvOriginCoupon.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
        holder.tvCouponNew.setBackground(mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_corner_new_disble));
        holder.tvCouponNew.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
        holder.tvCouponTimeDes.setTextColor(mContext.getResources().getColor(R.color.COLOR_C3C7CC));
        holder.btnToUse.setVisibility(View.GONE);
        holder.tvCouponDetail.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
        holder.tvCouponCombineName.setBackground(mContext.getResources().getDrawable(R.drawable.xeslogin_bg_radius_4_fff0f0f0));
        holder.tvCouponCombineName.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
    }

    /**
     * Every view that setInvalid changes is set back here, so a recycled row can move either way
     * between the two looks.
     */
    public void setValid(ViewHolder holder, CouponBean couponBean) {
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.COLOR_0F1114));
        holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_565D66));
        holder.ivType.setTextColor(mContext.getResources().getColor(R.color.COLOR_565D66));
        holder.tvRmb.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        holder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        holder.tvFullCount.setTextColor(mContext.getResources().getColor(R.color.COLOR_565D66));
        holder.tvInfo.setTextColor(mContext.getResources().getColor(R.color.COLOR_A1A6B3));
        holder.tvOriginTag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_4_ffebeb));
        holder.tvOriginCoupon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_4_fff7eb));
        holder.tvOriginCoupon.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        holder.tvCouponTimeDes.setTextColor(mContext.getResources().getColor(R.color.COLOR_F09000));
        holder.btnToUse.setVisibility(View.VISIBLE);
        holder.tvCouponDetail.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));

        // mutex 2 gets a filled tag with white text; 1 and any other value share the light tag
        // with brand-coloured text.
        if(couponBean.mutex == 1) {
            holder.tvCouponCombineName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_4_ffebeb));
            holder.tvCouponCombineName.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        } else if (couponBean.mutex == 2) {
            holder.tvCouponCombineName.setBackground(mContext.getResources().getDrawable(R.drawable.common_ktx_shape_radius_4_ff4b4b));
            holder.tvCouponCombineName.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
        } else {
            holder.tvCouponCombineName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_4_ffebeb));
            holder.tvCouponCombineName.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
        }

        holder.tvCouponNew.setBackground(mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_corner_new_enable));
        holder.tvCouponNew.setTextColor(mContext.getResources().getColor(R.color.COLOR_F09000));
    }

    /**
     * Money style: shows the currency label and amount and hides the discount mark.
     */
    public String initDiscGone(ViewHolder holder, CouponBean couponBean, float countRestrict, String discountDesc) {
        holder.tvDiscount.setVisibility(View.GONE);
        holder.tvRmb.setVisibility(View.VISIBLE);
        holder.tvCount.setVisibility(View.VISIBLE);
        holder.tvRmb.setText(InternationalizeUtils.priceLabel());
        holder.tvDiscount.setVisibility(View.GONE);
        // The cast drops the fraction, e.g. 99.9 becomes "99".
        return "" + (int) countRestrict;
    }

    /**
     * Discount style: shows the amount and discount mark and hides the currency label.
     */
    public String initDiscVisible(ViewHolder holder, CouponBean couponBean, float countRestrict, String discountDesc) {
        holder.tvDiscount.setVisibility(View.VISIBLE);
        holder.tvRmb.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.VISIBLE);
        // 折扣值按十分之一显示
        float discount = countRestrict / 10.0F;
        // Below 1 the value is joined to a string instead, e.g. 5 gives "0.5", because the ".0"
        // pattern has no integer digit and would print ".5".
        if(discount < 1.0F) {
            return "" + discount;
        }
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        return decimalFormat.format(discount);
    }

    /**
     * Hides amount, currency and discount mark and returns the unit as the text to show.
     */
    public String initDiscAllGone(ViewHolder holder, String unit) {
        holder.tvDiscount.setVisibility(View.GONE);
        holder.tvRmb.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.GONE);
        return unit;
    }

    public void showInfo(CouponBean couponBean, ViewHolder holder) {
        // A null applyType shows as empty text.
        String info = couponBean.applyType == null ? "" : couponBean.applyType;
        holder.tvInfo.setText(info);
        Drawable drawable = null;
        // Pull flag "0" collapses the detail text with a down arrow; any other value expands it
        // with an up arrow.
        if(couponBean.getIs_pull().equals("0")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_down);
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_up);
            holder.tvInfo.setVisibility(View.VISIBLE);
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum size is
        // set first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        holder.tvCouponDetail.setCompoundDrawables(null, null, drawable, null);
    }

    public void changeCurrentCouponStates(List<CouponBean> dataList, int position) {
        // "0" becomes "1"; any other value, null included, becomes "0".
        if("0".equals(dataList.get(position).getIs_selected())) {
            dataList.get(position).setIs_selected("1");
        } else {
            dataList.get(position).setIs_selected("0");
        }
    }

    public void setNewData(List<CouponBean> datas) {
        // Empties and refills the list set by setmCoupon in place, so the caller's list changes
        // too.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<CouponBean> couponBeans) {
        // Appends after the current rows in the same shared list and redraws all rows.
        list.addAll(couponBeans);
        notifyDataSetChanged();
    }

    public List<CouponBean> getDatas() {
        return list;
    }

    public void setHasAddHeader(boolean isAddHeader) {
        // Only stores the flag; rows are not redrawn.
        this.isAddHeader = isAddHeader;
    }

    public void setmCoupon(List<CouponBean> list) {
        // Keeps the caller's list without copying it and does not redraw.
        this.list = list;
    }

    public void setVitrlSelected(int selectPrice) {
        this.vitrlSelected = selectPrice;
    }

    public int getVitrlSelected() {
        return vitrlSelected;
    }

    public void setClassPrice(int price) {
        this.classPrice = price;
    }

    public void setOnCouponSelectListener(OnCouponSelectListener onCouponSelectListener) {
        this.onCouponSelectListener = onCouponSelectListener;
    }

    public void setSelectCouponBeans(List<CouponBean> couponBeans) {
        this.selectCouponBeans = couponBeans;
    }
}
