/*
 * Adds a code and a QR url to the inherited request parameters.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

public class QRcodeBean extends CommonRequestParam{
    public String code;

    public String qr_url;
}
