package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.ldclassroom.view.mediainteraction.SpaceItemDecoration;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.DeviceAlertAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlertPopup extends PopupWindow {
    private View view;
    private RecyclerView list_container;
    private DeviceAlertAdapter listAdapter;
    private int defaultHeight;
    private int itemSpace;
    private int itemHeight;

    private List<AlertModel> dataList = new ArrayList<>();

    public DeviceAlertPopup(Context context) {
        this(context, null);
    }

    public DeviceAlertPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceAlertPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_popup_device_alert, null);
        // measure(0, 0) means UNSPECIFIED in both directions. This gives the layout's natural
        // size, which is used as the initial popup size and later for centering in show.
        view.measure(0, 0);
        setContentView(view);
        setWidth(view.getMeasuredWidth());
        setHeight(view.getMeasuredHeight());
        defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.online_xolsc_popup_device_alert_min_height);
        itemSpace = context.getResources().getDimensionPixelSize(R.dimen.online_xolsc_popup_device_alert_item_space);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.online_xolsc_popup_device_alert_item_height);
        list_container = getContentView().findViewById(R.id.list_container);
        // The adapter shares dataList, so setData must change this list in place and not replace
        // it.
        listAdapter = new DeviceAlertAdapter(dataList);
        list_container.setAdapter(listAdapter);
        list_container.setLayoutManager(new LinearLayoutManager(context));
        list_container.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.online_xolsc_popup_device_alert_item_space), 4));

        // Focusable plus outside touchable lets a tap outside dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setData(List<AlertModel> data) {
        dataList.clear();
        dataList.addAll(data);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // defaultHeight fits one item, and each extra item adds itemSpace + itemHeight. For
        // example, 100 + (3 - 1) * (8 + 40) = 196 px. An empty list goes below defaultHeight.
        int height = defaultHeight + (data.size() - 1) * (itemSpace + itemHeight);
        try {
            // A NullPointerException here is logged and not rethrown. The list is already updated
            // either way.
            update(getWidth(), height);
        } catch (NullPointerException e) {
            AliyunLogManager.logger().addMainModule("DeviceAlertPopup").addSubModule("setData").addObjContent("error:" + e.toString()).log();
        }
    }

    public void show(View anchor) {
        if (null == anchor) {
            return;
        }
        Context context = anchor.getContext();
        // Showing needs a live Activity window and an anchor attached to it. Otherwise nothing is
        // shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        // Centers the popup under the anchor: for an anchor 200 px wide and content 120 px, x =
        // 100 - 60 = 40. y puts it 10 dp below.
        int x = anchor.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
        int y = DensityUtil.dip2px(context, 10);
        showAsDropDown(anchor, x, y);
        // Applied after showing, on the content view.
        EyeProtection.trySetEyeProtectionColor(view);
    }
}
