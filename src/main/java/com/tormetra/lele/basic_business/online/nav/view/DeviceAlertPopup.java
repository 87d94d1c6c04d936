/*
 * A non-focusable popup that lists alert entries in a RecyclerView. The constructor sizes it from
 * its measured layout, and setData later resizes it from the number of entries. The constructor
 * also inflates and measures the content, gives the adapter the shared dataList, and makes the
 * close icon dismiss the popup. setData refills that same list in place, so the adapter sees new
 * entries without being replaced. show displays the popup only when the anchor belongs to a live
 * Activity and is attached to a window.
 */
package com.tormetra.lele.basic_business.online.nav.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.nav.adapter.DeviceAlertAdapter;
import com.tormetra.lele.basic_business.online.nav.model.AlertModel;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球手风琴弹窗
 */
public class DeviceAlertPopup extends PopupWindow {

  private View view;
  private RecyclerView list_container;
  private DeviceAlertAdapter listAdapter;
  /**
   * Handed to the adapter once in the constructor, so setData must clear and refill it rather than
   * assign a new list.
   */
  private List<AlertModel> dataList = new ArrayList<>();
  private int defaultHeight;
  private int itemSpace;
  private int itemHeight;

  public DeviceAlertPopup(Context context) {
    this(context, null);
  }

  public DeviceAlertPopup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeviceAlertPopup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    view = LayoutInflater.from(context).inflate(R.layout.lele_popup_device_alert, null);
    // Measured with unspecified specs, so the first width and height match the layout's natural
    // size before any data arrives.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    setContentView(view);
    setWidth(view.getMeasuredWidth());
    setHeight(view.getMeasuredHeight());
    defaultHeight = context.getResources()
        .getDimensionPixelSize(R.dimen.lele_popup_device_alert_min_height);
    itemSpace = context.getResources()
        .getDimensionPixelSize(R.dimen.lele_popup_device_alert_item_space);
    itemHeight = context.getResources()
        .getDimensionPixelSize(R.dimen.lele_popup_device_alert_item_height);
    list_container = getContentView().findViewById(R.id.list_container);
    ImageView img_close = getContentView().findViewById(R.id.img_close);
    listAdapter = new DeviceAlertAdapter(dataList);
    list_container.setAdapter(listAdapter);
    list_container.setLayoutManager(new LinearLayoutManager(context));
    // Spacing uses the same item space dimension that setData adds per extra entry when it
    // computes the height.
    list_container.addItemDecoration(new SpaceItemDecoration(
        context.getResources().getDimensionPixelSize(R.dimen.lele_popup_device_alert_item_space),
        4));
    // Neither focusable nor closed by outside touches, so it stays up until the close icon or a
    // dismiss call.
    setFocusable(false);
    setOutsideTouchable(false);
    img_close.setOnClickListener(v -> {
      MethodAgent.onViewClicked(v);
      dismiss();
    });
  }

  public void setData(List<AlertModel> dataList) {
    this.dataList.clear();
    this.dataList.addAll(dataList);
    if (listAdapter != null) {
      listAdapter.notifyDataSetChanged();
    }
    // The minimum height holds one entry, and each further entry adds one item height plus one
    // space; three entries give defaultHeight + 2 * (itemSpace + itemHeight).
    int h = defaultHeight + (((dataList.size()) - 1) * (itemSpace + itemHeight));
    // A NullPointerException from update is logged rather than thrown, and the popup keeps its
    // previous size.
    try {
      update(getWidth(), h);
    } catch (NullPointerException e) {
      AliyunLogManager.logger()
          .addMainModule("DeviceAlertPopup")
          .addSubModule("setData")
          .addObjContent("error:" + e.toString())
          .log();
    }
  }

  public void show(View anchor) {
    if (anchor == null) {
      return;
    }

    Context context = anchor.getContext();
    if (!(context instanceof Activity) || ((Activity) context).isFinishing()
        || !anchor.isAttachedToWindow()) {
      return;
    }

    // Above API level 24 the popup is pinned to the top right of the anchor's window, 48 dp down;
    // older levels drop it below the anchor.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
      showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, DensityUtil.dip2px(context, 48));
    } else {
      showAsDropDown(anchor);
    }
    // Eye-protection coloring is applied to the content view on each successful show.
    EyeProtection.trySetEyeProtectionColor(view);
  }
}
