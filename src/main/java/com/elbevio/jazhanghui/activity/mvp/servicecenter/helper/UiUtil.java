/*
 * Helpers for the service center screens: a confirm-then-dial dialog, either bound to a view's
 * click or shown at once, with event tracking; opening TranFullActivity for navigation from a
 * ServiceCenterBean or from a bare address and coordinates; and screen size lookup. Everything is
 * static and holds no state, and each dialog is built fresh per call.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity;
import com.elbevio.jazhanghui.activity.utils.TelUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

public class UiUtil {

    public final static int RequestCode_ACCESS_FINE_LOCATION = 100;
    public final static int RequestCode_LOCATION_SOURCE_SETTINGS = 101;
    public final static int RequestCode_CALL_PHONE = 102;
    public final static int RequestCode_APPLICATION_DETAILS_SETTINGS = 103;
    public final static int RequestCode_ACCESS_CAMERA = 105;


    /**
     * Origin codes passed as from; doTrackPhoneClick sends one event for From_List and a second
     * for every other value, so From_Map and From_Detial are tracked the same.
     */
    public final static int From_List = 1;
    public final static int From_Map = 2;
    public final static int From_Detial = 3;
    public final static String ServiceCenterBean = "ServiceCenterBean";
    public final static String ZKServiceCenterBean = "ZKServiceCenterBean";
    public final static String LatLng_Start = "LatLng_Start";


    /**
     * A new dialog is built on every tap, so the bean is read at click time; with a null bean the
     * listener is still installed and the tap does nothing.
     */
    public static void setPhoneClickListener(final Context context, final int from, View parentView, ServiceCenterBean bean) {
        parentView.setOnClickListener(v -> {
            if (bean == null) return;
            CommonDialog dialog = new CommonDialog(context);
            dialog.setContent(context.getResources().getString(R.string.call_service_phone) + "\n" + bean.getPhone());
            dialog.setPositiveButton(context.getResources().getString(R.string.call), view -> {
                TelUtil.takePhone(bean.getPhone());
                doTrackCallPhoneClick(from);
            });
            dialog.setNegativeButton(context.getResources().getString(R.string.hk_cancel), null);
            dialog.show();
            // Tracked as soon as the dialog opens, whether or not the user then dials.
            doTrackPhoneClick(from);

        });
    }

    private static void doTrackPhoneClick(int from) {
        if (from == From_List) {
            TrackUtil.track("12-008-002$0.0.2");
        } else {
            TrackUtil.track("12-009-002$0.0.2");
        }
    }

    private static void doTrackCallPhoneClick(int from) {
    }

    /**
     * Same dialog as the click listener but shown at once; an empty phone returns before any
     * dialog or tracking, and the fixed event below is sent each time the dialog opens.
     */
    public static void callPhone(final Context context, String phone) {
        if (StringUtil.isEmpty(phone)) return;
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContent(context.getResources().getString(R.string.call_service_phone) + "\n" + phone);
        dialog.setPositiveButton(context.getResources().getString(R.string.call), view -> {
            TelUtil.takePhone(phone);
        });
        dialog.setNegativeButton(context.getResources().getString(R.string.hk_cancel), null);
        dialog.show();
        TrackUtil.track("12-023-003$0.0.6");
    }

    /**
     * Each null guard returns silently with no toast; the start coordinates are not checked and
     * are passed on as given, possibly null.
     */
    public static void showNavigatePopup(AppCompatActivity activity, double[] LatLngStart, ServiceCenterBean bean) {
        if (activity == null) return;
        if (bean == null) return;
        if (bean.getLatLng() == null) return;
        Intent intent = new Intent(activity, TranFullActivity.class);
        intent.putExtra("serviceCenterBean", bean);
        intent.putExtra("LatLng" , LatLngStart);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the transition, and it must follow startActivity
        // to apply to this launch.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Coordinates of exactly 0.0 count as missing, so lat 31.2 with lng 0.0 shows the no-data
     * toast. Otherwise a new bean gets lat and lng as decimal strings, 31.2 becoming "31.2", and
     * goes to showNavigatePopup with the start point from LocationUtil.
     */
    public static void JumpToMapPage(AppCompatActivity activity, String addr, String title, double lat, double lng) {
        if (lat != 0.0 && lng != 0.0) {
            ServiceCenterBean bean = new ServiceCenterBean();
            bean.setAddress(addr);
            bean.setLat(String.valueOf(lat));
            bean.setLng(String.valueOf(lng));
            bean.setName(title);
            showNavigatePopup(activity, LocationUtil.getStartLatLng(), bean);
        } else {
            ToastUtil.show(activity, activity.getString(R.string.navigation_has_no_data));
        }
    }

    /**
     * Raw pixels from the context's display metrics, not density-independent units.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


}
