/*
 * A RecyclerView adapter for a list of purchase rows followed by one footer item. The footer is
 * added whenever the list is non-empty and always sits at the last position. onBindViewHolder
 * styles each row from its state and off_type, truncates its name and forwards clicks to the
 * IPurchase callback. The footer is shown only when noMoreData is true. setList, setNoMoreData and
 * setIPurchase only store values and do not notify the adapter, so the caller must trigger a
 * refresh itself.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurcahseRowsBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseHolder> {
    /**
     * An empty list, as judged by ListUtils.isEmpty, yields zero items, so not even the footer is
     * shown.
     */
    private List<PurcahseRowsBean> mList;
    private static final int NORMAL_VIEW = 0x0;
    private static final int FOOT_VIEW = 0x1;
    /**
     * Public and also set through setNoMoreData; it is read only when the footer is bound.
     */
    public boolean noMoreData = false;
    private Context mContext;
    private IPurchase mIPurchase;

    public PurchaseAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PurchaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the last position inflates the footer
        // layout.
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false);
            return new PurchaseHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_purchase_loadmore, parent, false);
            return new PurchaseHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHolder holder, int position) {
        // The literal 0 is the NORMAL_VIEW value.
        if (getItemViewType(position) == 0) {
            final PurcahseRowsBean bean = mList.get(position);
            int class_type = bean.class_type;
            int state = bean.state;
            try {
                // Counts above 30 are shown, e.g. "31" shows 31 followed by the registered text,
                // while "30" hides the label. A non-numeric or null count makes parseInt throw,
                // and the catch hides the label.
                if (Integer.parseInt(bean.enrolment_count) > 30) {
                    holder.registerText.setVisibility(View.VISIBLE);
                    holder.registerText.setText(bean.enrolment_count + mContext.getResources().getString(R.string.have_registe));
                } else {
                    holder.registerText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.registerText.setVisibility(View.GONE);
            }
            // State 1 gets the enabled styling. Every other state is disabled and grey, with state
            // 0 using one status string and icon and all remaining values using another.
            if (bean.state == 1) {
                String needForTag = bean.start_time+ " - "+bean.end_time+ " "+mContext.getResources().getString(R.string.not_started);
                holder.timeText.setText(needForTag);
                holder.nameText.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
                holder.timeText.setTextColor(mContext.getResources().getColor(R.color.COLOR_626B80));
                holder.jianText.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF482C));
                holder.priceText.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF482C));
                holder.registerText.setTextColor(mContext.getResources().getColor(R.color.COLOR_626B80));
                holder.rootView.setBackgroundResource(R.mipmap.xesapp_pin_tuan_bg_enable);
                holder.mImageView.setBackgroundResource(R.mipmap.xesapp_purchase_starting);
                // Holders are recycled, so an enabled row must undo a setEnabled(false) left by a
                // disabled row bound earlier; the same applies to the colors and backgrounds.
                holder.rootView.setEnabled(true);
                setActivityName(bean, bean.activity_name, holder, true);
            } else {
                holder.rootView.setEnabled(false);
                holder.rootView.setBackgroundResource(R.mipmap.xesapp_pin_tuan_bg_have_end);
                String needForTag;
                if (bean.state == 0) {
                    needForTag = bean.start_time+ " - "+bean.end_time+ " "+mContext.getResources().getString(R.string.have_not_started);
                    holder.timeText.setText(needForTag);
                    holder.mImageView.setBackgroundResource(R.mipmap.xesapp_icon_book_purchase);
                } else {
                    needForTag = bean.start_time+ " - "+bean.end_time+ " "+mContext.getResources().getString(R.string.have_started);
                    holder.timeText.setText(needForTag);
                    holder.mImageView.setBackgroundResource(R.mipmap.xesapp_icon_clock_purchase);
                }
                setActivityName(bean, bean.activity_name, holder, false);
                holder.nameText.setTextColor(mContext.getResources().getColor(R.color.COLOR_9BA1B0));
                holder.timeText.setTextColor(mContext.getResources().getColor(R.color.COLOR_9BA1B0));
                holder.jianText.setTextColor(mContext.getResources().getColor(R.color.COLOR_9BA1B0));
                holder.priceText.setTextColor(mContext.getResources().getColor(R.color.COLOR_9BA1B0));
                holder.registerText.setTextColor(mContext.getResources().getColor(R.color.COLOR_9BA1B0));
            }

            // Each case sets size, bold, visibility and text for both price views so recycled
            // holders carry nothing over. An off_type outside 1 to 3 leaves these views exactly as
            // the previous binding left them.
            TextPaint jianPaint = holder.jianText.getPaint();
            TextPaint pricePaint = holder.priceText.getPaint();
            switch (bean.off_type) {
                case 1:
                    holder.jianText.setTextSize(13f);
                    holder.priceText.setTextSize(18f);
                    jianPaint.setFakeBoldText(false);
                    pricePaint.setFakeBoldText(true);
                    holder.jianText.setVisibility(View.GONE);
                    // Case 1 shows only the price label followed by the amount, with the other
                    // text hidden.
                    holder.priceText.setText(InternationalizeUtils.priceLabel() + bean.amount);
                    break;
                case 2:
                    holder.jianText.setVisibility(View.VISIBLE);
                    // Case 2 moves the amount into the larger bold jianText and puts the discount
                    // string in the smaller priceText.
                    holder.jianText.setText(bean.amount);
                    holder.jianText.setTextSize(18f);
                    holder.priceText.setText(mContext.getResources().getString(R.string.hk_discount));
                    holder.priceText.setTextSize(13f);
                    jianPaint.setFakeBoldText(true);
                    pricePaint.setFakeBoldText(false);
                    break;
                case 3:
                    holder.jianText.setTextSize(13f);
                    holder.priceText.setTextSize(18f);
                    jianPaint.setFakeBoldText(false);
                    pricePaint.setFakeBoldText(true);
                    holder.jianText.setVisibility(View.VISIBLE);
                    // Case 3 keeps case 1's sizes but also shows the lijian string in front of the
                    // priced amount.
                    holder.jianText.setText(mContext.getResources().getString(R.string.lijian));
                    holder.priceText.setText(InternationalizeUtils.priceLabel() + bean.amount);
                    break;
            }

            // bean is captured per binding, so a click reports the row bound at that moment. Rows
            // disabled above still consume touches but do not fire this listener.
            holder.rootView.setOnClickListener(v -> {
                if (mIPurchase != null) {
                    mIPurchase.click(bean);
                }
            });
        } else {
            if (noMoreData) {
                holder.footView.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the footer's space in the layout.
                holder.footView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Names longer than 25 characters are cut to 25 plus "...". For example, a 30-character name
     * becomes 28 characters. isStart is passed through to the title view.
     */
    private void setActivityName(PurcahseRowsBean bean, String str, PurchaseHolder holder, boolean isStart) {
        StringBuffer nameStr = new StringBuffer();
        if (str.length() <= 25) {
            nameStr.append(str);
        } else {
            nameStr.append(str.substring(0, 25));
            nameStr.append("...");
        }
        holder.nameText.setCourseTitleInfo(bean.tagId, bean.tagName, nameStr.toString(), isStart);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows the count is 6, so positions 0–4 are rows and position 5 is the footer.
        return (position == (getItemCount() - 1)) ? FOOT_VIEW : NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size() + 1;
    }

    public class PurchaseHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        PtCourseTitlTextView nameText;
        TextView timeText;
        TextView jianText;
        TextView priceText;
        TextView registerText;
        TextView footView;
        ImageView mImageView;

        /**
         * Only the fields for the given view type are looked up and the rest stay null, so binding
         * must use the same type check.
         */
        public PurchaseHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == NORMAL_VIEW) {
                rootView = itemView.findViewById(R.id.root_layout);
                nameText = itemView.findViewById(R.id.name_text);
                timeText = itemView.findViewById(R.id.time_text);
                jianText = itemView.findViewById(R.id.li_jian_text);
                priceText = itemView.findViewById(R.id.price_text);
                registerText = itemView.findViewById(R.id.have_register);
                mImageView = itemView.findViewById(R.id.im_bg_icon);
            } else if (viewType == FOOT_VIEW) {
                footView = itemView.findViewById(R.id.tv_bottom_view);
            }
        }
    }

    private int getImageNum(String str) {
        // Counts the occurrences of "image" through the split, e.g. "a image b image c" splits
        // into 3 parts and returns 2.
        String[] split = str.split("image");
        return split.length - 1;
    }

    /**
     * Only swaps the reference; call a notify method afterwards for the change to show.
     */
    public void setList(List<PurcahseRowsBean> list) {
        mList = list;
    }

    public void setIPurchase(IPurchase IPurchase) {
        mIPurchase = IPurchase;
    }

    public interface IPurchase {
        void click(PurcahseRowsBean bean);
    }

    public void setNoMoreData(boolean hasNew) {
        // Takes effect the next time the footer is bound.
        this.noMoreData = hasNew;
    }

    /**
     * Picks the class type label icon for the given stage and class type.
     */
    private int getClassTypeLabel(int stageType, int classType) {
        int logo;
        // stageType 1 selects the regular icon and any other stageType selects the gray-named
        // variant. A classType other than 1 or 2 always gets the online symbol, whatever the
        // stageType.
        switch (classType) {
            case 2://双师
                if (stageType == 1) {
                    logo = R.mipmap.xesapp_ic_py_symbol_dt;
                } else {
                    logo = R.mipmap.xesapp_icon_shuangshi_gray;
                }
                break;
            case 1://OMO
                if (stageType == 1) {
                    logo = R.mipmap.xesapp_ic_py_symbol_online;
                } else {
                    logo = R.mipmap.xesapp_icon_online_gray;
                }
                break;
            default:
                logo = R.mipmap.xesapp_ic_py_symbol_online;
                break;
        }
        return logo;
    }
}
