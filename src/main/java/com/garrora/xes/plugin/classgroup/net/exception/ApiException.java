/*
 * Exception carrying an ERROR code, with display text and an image picked from that code.
 * NETWORK_CONNECT_ERROR gets the connect-error string and the no-network drawable, and every other
 * code gets the service-error pair. The msg argument becomes getMessage() on its own, and showMsg
 * stays null when no app context is available.
 */
package com.garrora.xes.plugin.classgroup.net.exception;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

public class ApiException extends Exception {
    // 展示异常信息
    public String showMsg;
    // 展示图片
    public int showImg;
    public int code;

    public ApiException(Throwable throwable, int code, String msg) {
        super(msg, throwable);
        this.code = code;
        if (code == ERROR.NETWORK_CONNECT_ERROR) {
            if (NimHelper.getmContext() != null) {
                showMsg = NimHelper.getmContext().getString(R.string.classgroup_network_connect_error);
            }
            showImg = R.drawable.classgroup_common_error_no_network;
        } else {
            if (NimHelper.getmContext() != null) {
                showMsg = NimHelper.getmContext().getString(R.string.classgroup_network_service_error);
            }
            showImg = R.drawable.classgroup_ic_common_server_error;
        }
    }
}
