/*
 * Binds the right-hand list of a two-level picker, where TYPE_HEADER rows show a group title and
 * TYPE_CHILD rows show an item name, a selection state and, for venue items, a map entry. A child
 * row gets a bottom margin of 20 dp when it ends its group and 10 dp otherwise, and
 * isParentListItem decides this by looking at the next item in getData(). The showLocation flag
 * gates the map entry on every child row, and changing it through setShowLocation redraws the
 * whole list. Tapping a visible map entry parses the venue's coordinates and opens the map page
 * through UiUtil.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ServiceVenuesBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class MultipleRightListAdapter<T extends MultipleItemParentBean.MultipleItemChildBean> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int TYPE_HEADER = 0;//标题
    public static final int TYPE_CHILD = 1;//正文

    /**
     * When false, the location view is hidden on every child row, whatever the item holds.
     */
    private boolean showLocation;

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
        notifyDataSetChanged();
    }

    public MultipleRightListAdapter(List<T> data, boolean showLocation) {
        super(data);
        this.showLocation = showLocation;
        addItemType(TYPE_HEADER, R.layout.multiple_right_header_item_layout);
        addItemType(TYPE_CHILD, R.layout.multiple_right_child_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item == null) {
            return;
        }

        // Header rows only get their title text, and no other view in them is touched.
        if (helper.getItemViewType() == TYPE_HEADER) {
            helper.setText(R.id.header_title, item.getName());

        } else if (TYPE_CHILD == helper.getItemViewType()) {
            Context context = helper.itemView.getContext();
            TextView checkBox = helper.getView(R.id.checkBox);
            TextView name = helper.getView(R.id.name);
            TextView location = helper.getView(R.id.location);

            if (location != null) {
                location.setVisibility(showLocation ? View.VISIBLE : View.GONE);

                if(item instanceof  ServiceVenuesBean.VenuesBean){
                    ServiceVenuesBean.VenuesBean venuesBean =( ServiceVenuesBean.VenuesBean) item;

                    String latitude = venuesBean.getLatitude();
                    String longitude = venuesBean.getLongitude();
                    // When there is a parent name it is joined to the item name with no separator,
                    // so parent "Building A" and name "Room 3" give "Building ARoom 3".
                    final String venuesName = TextUtils.isEmpty(item.getParentName()) ? item.getName() : (item.getParentName() + item.getName());
                    final String classAddressDetail = venuesBean.getClassAddressDetail();

                    // For venues, the map entry appears only when showLocation is set and both
                    // latitude and longitude are non-empty.
                    location.setVisibility((!showLocation || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) ? View.GONE : View.VISIBLE);
                    location.setOnClickListener(v -> {
                        //跳转地图
                        intentToMap(helper.itemView.getContext(), classAddressDetail, venuesName, latitude, longitude);
                    });
                } else {
                    location.setVisibility(View.GONE);
                }
            }

            if (name != null && checkBox != null) {
                name.setText(item.getName());
                name.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
                checkBox.setSelected(item.isSelect());
            }

            // With data [H, C, C, H, C], the child at 2 is followed by a header and the child at 4
            // is last, so both get 20 dp, while the child at 1 gets 10 dp.
            if (isParentListItem(helper.getAdapterPosition())) {
                if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 20);
                }
            } else {
                if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 10);
                }
            }
        }
    }


    /**
     * Returns true when position is the last index or when the item right after it is a
     * TYPE_HEADER; any position past the last index gives false.
     */
    private boolean isParentListItem(int position) {
        List<T> data = getData();
        int size = data.size();
        if (position == size - 1) {
            return true;
        }

        int pos = position + 1;
        if (pos >= data.size()) {
            return false;
        }
        return data.get(pos).getItemType() == TYPE_HEADER;
    }

    //跳转地图页面
    private void intentToMap(Context context, String addressDetail, String venuesName, String latitude, String longitude) {
        // Goes on only when the context is non-null, then casts it to AppCompatActivity, so the
        // list has to be shown inside such an activity.
        SoftReference<Context> softReference = new SoftReference<>(context);
        if (softReference.get() != null) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // The coordinates are parsed inside the try, so a null or non-numeric latitude or
            // longitude throws here; the stack trace is printed and no map page opens.
            try {
                UiUtil.JumpToMapPage(activity, addressDetail, venuesName, Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
