/*
 * Holds the process-wide list of coupon popups and shows one as a dimmed, centered window when the
 * page it targets comes to the foreground. showPopOnPage matches a page name against each entry's
 * android_classes. showCouponPop builds the window, wires the close and action buttons and sends
 * tracking events. It also updates the entry's remaining show count, removing the entry from the
 * shared list when the count runs out, and init registers the singleton with EventBus for
 * CommonPopOttoBean events.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonPopHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static CommonPopHelper instance = new CommonPopHelper();

    /**
     * Entries leave this list only in showCouponPop, when their alert_time count reaches its last
     * showing.
     */
    private List<CouponPopupBean> popupBeans;

    private CommonPopHelper() {

    }

    public static CommonPopHelper getInstance() {
        return instance;
    }

    public List<CouponPopupBean> getPopupBeans() {
        return popupBeans;
    }

    public void init() {
        // Call once: EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(instance);
    }

    // Receives CommonPopOttoBean posts; nothing needs to be done with them here.
    @Subscribe
    public void onCommonPopEvent(CommonPopOttoBean bean) {
    }

    public static class CommonPopOttoBean {

        public String couponTtype;
    }

    public void showCouponPop(Context context, CouponPopupBean popupBean) {

        // -2 is the WRAP_CONTENT layout value, so the popup sizes to its content; outside touches
        // do not dismiss it and the background is dimmed with black at 0.4.
        final EasyPopup easyPopup = new EasyPopup(context).setContentView(R.layout.layout_dialog_coupon, -2, -2)

                .setBackgroundDimEnable(true)

                .setFocusAndOutsideEnable(false)

                .setDimColor(context.getResources().getColor(R.color.black))

                .setDimValue(0.4f)

                .createPopup();
        ImageView ivClose = easyPopup.getView(R.id.iv_dialog_coupon_close);
        ImageView ivDialog = easyPopup.getView(R.id.iv_dialog_coupon);
        TextView tvTitle = easyPopup.getView(R.id.tv_dialog_coupon_title);
        TextView tvCouponmsg = easyPopup.getView(R.id.tv_dialog_coupon_msg);
        TextView tvBtn = easyPopup.getView(R.id.tv_dialog_coupon_btn);

        // Empty texts leave the layout's default title and description in place; a missing picture
        // hides the image view.
        if (!TextUtils.isEmpty(popupBean.couponName)) {
            tvTitle.setText(popupBean.couponName);
        }
        if (!TextUtils.isEmpty(popupBean.couponDescription)) {
            tvCouponmsg.setText(popupBean.couponDescription);
        }

        if (!TextUtils.isEmpty(popupBean.pic_url)) {
            ImageLoaderManager.getInstance().loadImage(popupBean.pic_url, ivDialog);
        } else {
            ivDialog.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(popupBean.buttons)) {
            // Only the first button is used; an empty title hides it, though its click listener is
            // still set.
            final CouponPopupBean.PopBtn popBtn = popupBean.buttons.get(0);
            tvBtn.setText(popBtn.button_title);

            if (!TextUtils.isEmpty(popBtn.button_title)) {
                tvBtn.setText(popBtn.button_title);
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                tvBtn.setVisibility(View.GONE);
            }

            tvBtn.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(popBtn.action_url)) {
                    SchemeManagerActivity.startScheme(context, popBtn.action_url);
                }
                easyPopup.dismiss();

                // Tracking failures, such as a null track_dic, are caught so they cannot interrupt
                // the click.
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("activity_name", popupBean.track_dic.activity_name);
                    map.put("activity_id", popupBean.track_dic.activity_id);
                    map.put("button_name", popupBean.buttons.get(0).button_title);

                    TrackUtil.track("11-001-067$0.0.5", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }

        ivClose.setOnClickListener(v -> easyPopup.dismiss());

        // The context must be an Activity, since its window's decor view anchors the popup.
        easyPopup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The show-count bookkeeping runs after the popup is already on screen, and alert_interval
        // is read as milliseconds. With "60000", a show 30 s after lastPopTime changes nothing,
        // while a later one with alert_time 3 stores the new time and leaves 2; with alert_time 1
        // the entry is removed. An unparsable interval throws and leaves the entry unchanged.
        long nowTime = System.currentTimeMillis();
        try {
            if ((nowTime - popupBean.lastPopTime) > Long.parseLong(popupBean.alert_interval)) {
                if (popupBean.alert_time == 1) {
                    popupBeans.remove(popupBean);
                } else if (popupBean.alert_time > 1) {
                    popupBean.lastPopTime = nowTime;
                    popupBean.alert_time--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Map<String, String> map = new HashMap<>();
            map.put("activity_name", popupBean.track_dic.activity_name);
            map.put("activity_id", popupBean.track_dic.activity_id);

            TrackUtil.track("11-001-066$0.0.5", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPopOnPage(String pageName) {

        List<CouponPopupBean> popupBeans = CommonPopHelper.getInstance().getPopupBeans();

        if (ListUtils.isEmpty(popupBeans)) {
            return;
        }

        // 遍历副本，弹窗时可能从列表中移除
        for (CouponPopupBean popupBean : new ArrayList<>(popupBeans)) {
            // Only entries with alert_type 2 are page-triggered; a class name listed twice shows
            // the popup twice.
            if (popupBean.alert_type == 2) {
                if (!ListUtils.isEmpty(popupBean.android_classes)) {
                    for (String className : popupBean.android_classes) {

                        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(pageName)) {

                            if (className.equals(pageName)) {
                                showCouponPop(ActivityManager.getInstance().getTopActivity(), popupBean);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Serializable down to its nested types, so a whole entry serializes with its tracking data
     * and buttons.
     */
    public static class CouponPopupBean implements Serializable {

        public String couponName;
        public String couponDescription;
        public int alert_time;
        public String alert_interval;
        public int alert_type;
        public String alert_id;
        public String pic_url;
        public TrackDic track_dic;
        //上一次弹出时间 本地计算
        public long lastPopTime;
        public List<String> android_classes;

        public List<PopBtn> buttons;

        public static class TrackDic implements Serializable {
            public String activity_type;
            public String activity_id;
            public String activity_name;
        }

        public static class PopBtn implements Serializable {
            public String button_title;
            public String action_url;
        }
    }
}
