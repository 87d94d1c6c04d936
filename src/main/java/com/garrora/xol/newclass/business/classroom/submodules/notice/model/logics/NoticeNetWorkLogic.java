/*
 * Fetches the classroom notice settings from the server and reports them to one callback. The
 * response JSON is read as "notification", then its "501" object, and that object is mapped to a
 * NoticeModel with Gson. If parsing throws, the callback gets a fallback model with open type "0",
 * which NoticePresenter treats as "hide the notice". Network failures go to onError without any
 * detail.
 */
package com.garrora.xol.newclass.business.classroom.submodules.notice.model.logics;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.notice.model.NoticeModel;

import org.json.JSONObject;

public class NoticeNetWorkLogic {

    private static final String TAG = "NoticeNetWorkLogic";

    /**
     * 调接口获取公告
     *
     * @param callBack
     */
    public static void getNotice(final NoticeInfoCallBack callBack) {
        // With no callback there is nobody to deliver to, so no request is made.
        if (callBack == null) return;
        LogUtil.d(TAG,()-> "getNotice");
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNotice(), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String response) {
                NoticeModel result;
                try {
                    JSONObject responseJson = new JSONObject(response);
                    JSONObject jsonObject = responseJson.getJSONObject("notification");
                    NoticeModel noticeModel = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("501").toString(), NoticeModel.class);
                    LogUtil.d(TAG,()-> "noticeModel:" + noticeModel.toString());
                    result = noticeModel;
                } catch (Exception e) {
                    LogUtil.d(TAG,()-> e.getMessage());
                    e.printStackTrace();
                    //json解析
                    NoticeModel noticeModel = new NoticeModel();
                    noticeModel.mOpenType = "0";
                    result = noticeModel;
                }
                if (result != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErr(Throwable e) {
                // The throwable is dropped. NoticePresenter's onError does nothing, so a failed
                // fetch keeps whatever is currently scheduled or shown.
                callBack.onError();
            }
        });
    }

    public interface NoticeInfoCallBack {
        void onSuccess(NoticeModel noticeModel);

        void onError();
    }

}
