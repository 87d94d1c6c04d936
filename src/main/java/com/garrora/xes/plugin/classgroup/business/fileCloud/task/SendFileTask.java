package com.garrora.xes.plugin.classgroup.business.fileCloud.task;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.plugin.classgroup.net.bean.BaseUrlModel;
import com.garrora.xes.plugin.classgroup.net.NetConfig;

import android.text.TextUtils;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a file-cloud message to the computer whose QR code was scanned: the scanned text, the uuid it carries and
 * the message's id, posted as a form (keys chosen: scan_text, uuid, msg_id) to the plugin's API host (the app's current server, else NetConfig's); the
 * server answers {"rlt": "true"} when the computer has it.
 */
public class SendFileTask {

    /** Path chosen: the tree names no path for the scan-to-send request; it sits beside the group file requests. */
    static final String PATH = "/chameleon/class/group/group/scan_code_share";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String scanText;
    private final String uuid;
    private final String msgId;
    private final Callback callback;

    public SendFileTask(String scanText, String uuid, String msgId, Callback callback) {
        this.scanText = scanText;
        this.uuid = uuid;
        this.msgId = msgId;
        this.callback = callback;
    }

    /** Sends the request; the callback hears the answer on OkHttp's thread. */
    public void enqueue() {
        FormBody body = new FormBody.Builder()
                .add("scan_text", scanText)
                .add("uuid", uuid)
                .add("msg_id", msgId)
                .build();
        Request request = new Request.Builder().url(baseUrl() + PATH).post(body).build();
        CLIENT.newCall(request).enqueue(callback);
    }

    private static String baseUrl() {
        BaseUrlModel model = GsonUtil.gson().fromJson(PreferenceUtil.getStr("current_servers"), BaseUrlModel.class);
        String url = model != null && !TextUtils.isEmpty(model.url) ? model.url : NetConfig.BASE_URL;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
