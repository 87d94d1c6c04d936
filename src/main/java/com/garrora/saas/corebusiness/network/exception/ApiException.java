/*
 * Wraps a failed request's cause, code and message as a checked exception and picks what to show
 * the user. NETWORK_CONNECT_ERROR gets the no-network text and image, and every other code gets
 * the generic service-error pair.
 */
package com.garrora.saas.corebusiness.network.exception;

import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;

public class ApiException extends Exception {

    public int     code;
    public String  showMsg;
    public int     showImg;

    public ApiException(Throwable throwable, int code, String msg) {
        super(msg, throwable);
        this.code = code;
        if (code == ERROR.NETWORK_CONNECT_ERROR) {
            showMsg = CoreBusiness.getApplication().getString(R.string.core_business_network_connect_error);
            showImg = R.drawable.commonbusiness_cb_error_no_network;
        } else {
            showMsg = CoreBusiness.getApplication().getString(R.string.core_business_network_service_error);
            showImg = R.drawable.commonbusiness_common_server_error;
        }
    }
}
