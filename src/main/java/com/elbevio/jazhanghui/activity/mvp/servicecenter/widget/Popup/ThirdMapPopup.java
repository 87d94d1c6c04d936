/*
 * The caller builds the sheet with the centre's place and name and may set a start place, a route
 * type and a dismiss callback before it is shown. onCreateView lists the installed map apps in
 * MapApp order. A tap calls openRoute, which builds that app's link in routeUri, starts it inside
 * that package, then dismisses the sheet. Place, name, start and route type survive recreation
 * through the saved bundle, but the callback does not.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.Popup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.RouteTypeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The sheet that hands the route to a service centre to a map app on the phone: one row per map app installed
 * (getThirdMapCount says how many), then cancel. A row opens that app's directions from the start place (the user's,
 * when known) to the centre, travelled as the route type says. The map apps (package and directions link) are
 * chosen: the tree names none.
 */
public class ThirdMapPopup extends BaseDialogFragment {

    /** A map app: its package, its name's string and how it takes a route. */
    enum MapApp {
        /**
         * Declaration order is the order of the rows, since installedMaps walks values().
         */
        AMAP("com.autonavi.minimap", R.string.jzhlive_map_amap),
        BAIDU("com.baidu.BaiduMap", R.string.jzhlive_map_baidu),
        TENCENT("com.tencent.map", R.string.jzhlive_map_tencent);

        final String pkg;
        final int nameRes;

        MapApp(String pkg, int nameRes) {
            this.pkg = pkg;
            this.nameRes = nameRes;
        }
    }

    /** Told when the sheet goes away. */
    public interface DismissCallBack {
        void onDismiss();
    }

    /**
     * latLngEnd must hold at least {lat, lng}: routeUri reads indexes 0 and 1 without checking the
     * length.
     */
    private double[] latLngEnd;
    private String endName;
    private double[] latLngStart;
    /**
     * Car unless setRouteType changes it; routeUri maps each type to each app's own word or
     * number.
     */
    private RouteTypeBean.Type routeType = RouteTypeBean.Type.car;
    private DismissCallBack dismissCallBack;

    /**
     * The system rebuilds a fragment through this no-argument constructor; onCreate then restores
     * the fields from the saved bundle.
     */
    public ThirdMapPopup() {
    }

    /** latLngEnd: the centre's {lat, lng}; endName: its name. */
    public ThirdMapPopup(double[] latLngEnd, String endName) {
        this.latLngEnd = latLngEnd;
        this.endName = endName;
    }

    /**
     * Read only when a row is tapped, so a value set at any time before the tap takes effect; null
     * or fewer than two values means no start.
     */
    public void setLatLngStart(double[] latLngStart) {
        this.latLngStart = latLngStart;
    }

    public void setRouteType(RouteTypeBean.Type routeType) {
        this.routeType = routeType;
    }

    public void setDismissCallBack(DismissCallBack dismissCallBack) {
        this.dismissCallBack = dismissCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, and the constructor's values stand.
        if (savedInstanceState != null) {
            latLngEnd = savedInstanceState.getDoubleArray("latLngEnd");
            endName = savedInstanceState.getString("endName");
            latLngStart = savedInstanceState.getDoubleArray("latLngStart");
            // getSerializable gives null when the key is absent; instanceof is false for null, so
            // routeType then keeps its car default.
            Object type = savedInstanceState.getSerializable("routeType");
            if (type instanceof RouteTypeBean.Type) {
                routeType = (RouteTypeBean.Type) type;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDoubleArray("latLngEnd", latLngEnd);
        outState.putString("endName", endName);
        outState.putDoubleArray("latLngStart", latLngStart);
        // dismissCallBack is not saved, so after recreation it stays null until it is set again.
        outState.putSerializable("routeType", routeType);
    }

    /** How many of the map apps are installed. */
    public int getThirdMapCount(Context context) {
        // Queries the package manager anew on each call; a null context gives 0.
        return installedMaps(context).size();
    }

    private static List<MapApp> installedMaps(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        PackageManager pm = context.getPackageManager();
        List<MapApp> installed = new ArrayList<>();
        for (MapApp app : MapApp.values()) {
            try {
                // Only whether this throws matters: NameNotFoundException means the app is not on
                // the phone, and the app is skipped.
                pm.getPackageInfo(app.pkg, 0);
                installed.add(app);
            } catch (PackageManager.NameNotFoundException e) {
                // not on the phone
            }
        }
        return installed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jzhlive_popup_third_map;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        LinearLayout list = root.findViewById(R.id.ll_third_map_list);
        for (MapApp app : installedMaps(getContext())) {
            // The cast requires the item layout's root view to be a TextView.
            TextView row = (TextView) inflater.inflate(R.layout.jzhlive_item_third_map, list, false);
            row.setText(app.nameRes);
            row.setOnClickListener(v -> {
                openRoute(app);
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved, which can happen once the map app comes to the front.
                dismissAllowingStateLoss();
            });
            list.addView(row);
        }
        root.findViewById(R.id.tv_third_map_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }

    private void openRoute(MapApp app) {
        // Without a context or a destination nothing starts, but the row's click still dismisses
        // the sheet.
        if (getContext() == null || latLngEnd == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(routeUri(app)));
        // setPackage limits the intent to that app, so no other app that handles the same link is
        // chosen.
        intent.setPackage(app.pkg);
        try {
            // If the app has gone since the sheet was built, the tap only closes the sheet.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // the app went away meanwhile
        }
    }

    /** The map app's directions link from latLngStart (or where the app finds the user) to the centre. */
    String routeUri(MapApp app) {
        // Uri.encode percent-escapes the name, so "A B" becomes "A%20B"; a null name becomes an
        // empty one.
        String name = endName == null ? "" : Uri.encode(endName);
        // Locale.US keeps a dot as the decimal mark on any device, and %f gives six decimals, so
        // 39.9 becomes "39.900000".
        String end = String.format(Locale.US, "%f,%f", latLngEnd[0], latLngEnd[1]);
        String start = latLngStart == null || latLngStart.length < 2 ? null
                : String.format(Locale.US, "%f,%f", latLngStart[0], latLngStart[1]);
        switch (app) {
            case AMAP: {
                // The t number is bus 1, walk 2, ride 3 and car 0.
                int t = routeType == RouteTypeBean.Type.bus ? 1 : routeType == RouteTypeBean.Type.walk ? 2
                        : routeType == RouteTypeBean.Type.ride ? 3 : 0;
                // Here the numbers join the string through Double.toString (39.9 as "39.9"), not
                // the %f text; start only decides whether slat and slon are added.
                String uri = "amapuri://route/plan/?dlat=" + latLngEnd[0] + "&dlon=" + latLngEnd[1] + "&dname=" + name
                        + "&dev=0&t=" + t;
                if (start != null) {
                    uri += "&slat=" + latLngStart[0] + "&slon=" + latLngStart[1];
                }
                return uri;
            }
            case BAIDU: {
                String mode = routeType == RouteTypeBean.Type.bus ? "transit" : routeType == RouteTypeBean.Type.walk
                        ? "walking" : routeType == RouteTypeBean.Type.ride ? "riding" : "driving";
                // When a start is known, the origin part carries an empty name after "|name:";
                // without a start no origin is sent.
                return "baidumap://map/direction?destination=latlng:" + end + "|name:" + name
                        + (start != null ? "&origin=latlng:" + start + "|name:" : "")
                        + "&coord_type=gcj02&mode=" + mode;
            }
            // default serves TENCENT and also any constant added to MapApp later, so a new app
            // needs its own case.
            default: {
                String type = routeType == RouteTypeBean.Type.bus ? "bus" : routeType == RouteTypeBean.Type.walk
                        ? "walk" : routeType == RouteTypeBean.Type.ride ? "bike" : "drive";
                // With no start, fromcoord is the literal CurrentLocation; the end uses the %f
                // text, e.g. tocoord=39.900000,116.400000.
                return "qqmap://map/routeplan?type=" + type + "&to=" + name + "&tocoord=" + end
                        + (start != null ? "&fromcoord=" + start : "&fromcoord=CurrentLocation");
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from a row tap, cancel or anything else, whenever a
        // callback is set.
        if (dismissCallBack != null) {
            dismissCallBack.onDismiss();
        }
    }

    @NonNull
    @Override
    public List<View> getEyeProtectionView() {
        // Returns an empty, unmodifiable list, so no view of this sheet is listed.
        return Collections.emptyList();
    }
}
