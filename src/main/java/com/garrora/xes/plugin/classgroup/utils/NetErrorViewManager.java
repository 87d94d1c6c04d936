/*
 * Fills in a shared error or empty-state layout. It shows one view, hides another, then sets the
 * tip text and the action button of the error layout according to one of three view types. The
 * network-error case opens the system wireless settings, and the no-data case passes button clicks
 * to a caller-supplied listener.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.R;

public class NetErrorViewManager {
    /**
     * Values accepted as viewType by setNetErrorView.
     */
    public static final int NET_ERROR_VIEW = 101;
    public static final int NO_DATA_VIEW = 102;
    public static final int DATA_ERROR_VIEW = 103;

    /**
     * The visibility changes happen for every viewType, including unknown ones. neterror must
     * contain the views, net_error_tip, net_not_open_or_error and set_network ids, or the casts
     * and setText calls below fail.
     */
    public static void setNetErrorView(Context mContext, View neterror, View v, View gone, int viewType, View.OnClickListener onClickListener) {
        v.setVisibility(View.VISIBLE);
        gone.setVisibility(View.GONE);

        LinearLayout ll = ((LinearLayout) neterror.findViewById(R.id.views));
        TextView tv_net_error_tip = ((TextView) neterror.findViewById(R.id.net_error_tip));
        TextView net_not_open_or_error = ((TextView) neterror.findViewById(R.id.net_not_open_or_error));
        TextView set_network = ((TextView) neterror.findViewById(R.id.set_network));

        switch (viewType) {
            case NO_DATA_VIEW:
                tv_net_error_tip.setText(mContext.getString(R.string.classgroup_network_went_wrong));
                net_not_open_or_error.setText(mContext.getString(R.string.classgroup_click_button_reload));
                set_network.setVisibility(View.VISIBLE);
                set_network.setText(mContext.getString(R.string.classgroup_reload_network_data));
                // A null listener is tolerated. The button is still shown but the click does
                // nothing.
                set_network.setOnClickListener(v1 -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(v1);
                    }
                });
                break;
            case NET_ERROR_VIEW:
                tv_net_error_tip.setText(mContext.getString(R.string.classgroup_net_not_connected));
                net_not_open_or_error.setText(mContext.getString(R.string.classgroup_open_network));
                set_network.setVisibility(View.VISIBLE);
                set_network.setText(mContext.getString(R.string.classgroup_setting));
                set_network.setOnClickListener(v1 -> {
                    // Starts the system wireless settings screen through the passed context.
                    mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                });
                break;
            case DATA_ERROR_VIEW:
                tv_net_error_tip.setText(mContext.getString(R.string.classgroup_im_webview_no_date));
                net_not_open_or_error.setText("");
                // No listener is set in this case. The button is hidden instead, and any listener
                // from an earlier call stays attached to it.
                set_network.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }
}
