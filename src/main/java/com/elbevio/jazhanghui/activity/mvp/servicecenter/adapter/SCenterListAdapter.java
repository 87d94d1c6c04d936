/*
 * Binds service centre entries into cards showing the name, distance, phone, business time, a
 * venue line built from the centre's teach points, and a studying marker. Each bind recomputes
 * which rows are visible, so a recycled holder never keeps another centre's visibility. doShowText
 * decides, field by field, whether the text view or its surrounding row is hidden when the value
 * is empty. Taps on the card go to an optional OnItemClickListener, while UiUtil sets up the phone
 * view's click for the bound centre.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeachPointBean;

import java.util.List;

public class SCenterListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    protected Context mContext;
    protected List<ServiceCenterBean> mList;
    /**
     * Full screen width in pixels, measured once in the constructor.
     */
    private int mScreenWidth = 0;

    public interface OnItemClickListener {
        void onItemClicked(ServiceCenterBean item);
    }

    public SCenterListAdapter(Context context, List<ServiceCenterBean> itemList) {
        this.mContext = context;
        this.mList = itemList;
        // "window" is the WINDOW_SERVICE name. From API 19, getRealSize includes areas such as the
        // system bars; before that, getSize gives only the app area.
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point pt = new Point();
        if (Build.VERSION.SDK_INT >= 19) {
            display.getRealSize(pt);
        } else {
            display.getSize(pt);
        }
        this.mScreenWidth = pt.x;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItem does not check for null, so it must only be
        // called for positions below this count.
        List<ServiceCenterBean> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public ServiceCenterBean getItem(int pos) {
        return this.mList.get(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(this.mContext, parent, R.layout.item_service_center_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServiceCenterBean item = getItem(position);
        // Venue line: each non-empty teach point name is followed by one space, and the line is
        // built only if at least one name remains. Example: names "A", "", "B" give "A B ", so the
        // text becomes the venue title string, then " | ", then "A B ".
        StringBuilder contentBulder = new StringBuilder();
        if (!ListUtils.isEmpty(item.getTeachpoint_list())) {
            StringBuilder teachSign2Builder = new StringBuilder();
            for (TeachPointBean bean : item.getTeachpoint_list()) {
                if (!TextUtils.isEmpty(bean.getTeachpoint_name())) {
                    teachSign2Builder.append(bean.getTeachpoint_name());
                    teachSign2Builder.append(" ");
                }
            }
            if (!TextUtils.isEmpty(teachSign2Builder.toString())) {
                contentBulder.append(this.mContext.getResources().getString(R.string.classandvenue_appraise_venue_mark_title));
                contentBulder.append(" | ");
                contentBulder.append(teachSign2Builder.toString());
            }
        }
        RelativeLayout SCenterNameLayout = (RelativeLayout) holder.getView(R.id.SCenter_Group_Name_layout);
        // 4 is INVISIBLE: the name row keeps its space while hidden, and it is reset on every bind
        // before the name decides its visibility.
        SCenterNameLayout.setVisibility(4);
        TextView SCenterName = (TextView) holder.getView(R.id.SCenter_Group_Name);
        LinearLayout timeLayout = (LinearLayout) holder.getView(R.id.ll_time_hint_view);
        TextView SCenterTime = (TextView) holder.getView(R.id.SCenter_Group_time);
        LinearLayout venueLayout = (LinearLayout) holder.getView(R.id.ll_address_hint_view);
        TextView SCenterAddress = (TextView) holder.getView(R.id.SCenter_Group_venue);
        TextView SCenterContent = (TextView) holder.getView(R.id.SCenter_Group_Phone);
        TextView readingTv = (TextView) holder.getView(R.id.service_center_reading_tv);
        TextView distanceTv = (TextView) holder.getView(R.id.SCenter_Group_distance_tv);
        // Distance, name and phone are hidden as single views, while time and venue hide their
        // whole row.
        doShowText(item.getFormatDistance(), distanceTv, null);
        doShowText(item.getName(), SCenterName, null);
        doShowText(item.getPhone(), SCenterContent, null);
        doShowText(item.business_time, SCenterTime, timeLayout);
        doShowText(contentBulder.toString(), SCenterAddress, venueLayout);
        // 0 is VISIBLE; the name's width is capped at 210dp, converted to pixels for this screen,
        // before its row is shown.
        if (SCenterName.getVisibility() == 0) {
            SCenterName.setMaxWidth(ScreenUtil.dip2px(this.mContext, 210.0f));
            SCenterNameLayout.setVisibility(0);
        } else {
            SCenterNameLayout.setVisibility(4);
        }
        // 8 is GONE: the studying marker takes no space unless in_study is set.
        readingTv.setVisibility(!item.in_study ? 8 : 0);
        // A new listener is set on every bind, so a recycled view reports the centre it now shows;
        // with no listener set, the tap is ignored.
        holder.getConvertView().setOnClickListener(v -> {
            OnItemClickListener onItemClickListener = this.mOnItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(item);
            }
        });
        // The phone view gets its own click handling from UiUtil for this centre, separate from
        // the card tap.
        UiUtil.setPhoneClickListener(this.mContext, 1, holder.getView(R.id.SCenter_Group_Phone), item);
    }

    // Without a layout the text view itself is shown or hidden, otherwise the layout around it
    private void doShowText(String text, TextView textView, LinearLayout layout) {
        // With no layout, an empty value hides the text view and leaves its old text in place.
        if (layout == null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(0);
                textView.setText(text);
                return;
            }
            textView.setVisibility(8);
        } else if (!TextUtils.isEmpty(text)) {
            layout.setVisibility(0);
            textView.setText(text);
        } else {
            layout.setVisibility(8);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Builds a new SCenterPointListAdapter over this centre's teach points and sets it on the
     * given ListView, replacing any adapter it had.
     */
    private void convertPoint(ListView view, ServiceCenterBean item) {
        SCenterPointListAdapter pointListAdapter = new SCenterPointListAdapter(this.mContext, item.getTeachpoint_list());
        view.setAdapter(pointListAdapter);
    }

    /**
     * A tap flips the centre's expanded flag and redraws the whole list through
     * notifyDataSetChanged.
     */
    private void setPointsBottomClickListener(View item, final ServiceCenterBean dataItem) {
        item.setOnClickListener(v -> {
            dataItem.setExpanded(!dataItem.isExpanded());
            notifyDataSetChanged();
        });
    }
}
