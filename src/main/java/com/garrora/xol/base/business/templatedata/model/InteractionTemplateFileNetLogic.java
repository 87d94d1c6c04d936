package com.garrora.xol.base.business.templatedata.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the list of interaction template file URLs and reports it through NetResult.
 */
public class InteractionTemplateFileNetLogic {

    private static final String TAG = "TemplateDataManager";

    /**
     * 获取互动模板文件分割数据
     */
    public static void getTemplateFileInfo(final NetResult<List<String>> callback) {
        // A response that cannot be parsed still ends in onSuccess, never onErr. The list then
        // holds only the entries read before the failure, or none.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getInteractionTemplateFile(OnlineApplication.PROTOCOL_VERSION), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String json) {
                List<String> temp = new ArrayList<>();
                try {
                    JSONObject jsonObject= new JSONObject(json);
                    JSONArray UrlList = jsonObject.getJSONArray("urlList");
                    for (int i = 0; i < UrlList.length(); i++) {
                        String path =  UrlList.getString(i);
                        temp.add(path);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty list is still passed to onSuccess; the extra "empty" log below is the
                // only sign of it.
                if(callback != null){
                    callback.onSuccess(temp);
                }
                //记录阿里云日志
                AliyunLogManager.logger().addMainModule("InteractionTemplateFileNetLogic").
                        addSubModule("onResponse").addObjContent("success"+json).log();
                if(temp.size() == 0){
                    AliyunLogManager.logger().addMainModule("InteractionTemplateFileNetLogic")
                            .addSubModule("onResponse").addObjContent("empty").log();
                }

            }

            @Override
            public void onErr(Throwable e) {
                String errMsg = e.getMessage();
                // Falls back to "netErr" so that onErr never receives a null or empty message.
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = "netErr";
                }
                if(callback != null){
                    callback.onErr(errMsg);
                }
                //记录阿里云日志
                AliyunLogManager.logger().addMainModule("InteractionTemplateFileNetLogic").
                        addSubModule("onResponse").addObjContent(errMsg).log();
            }
        });
    }


    /**
     * At most one of these methods runs for each request.
     */
    public interface NetResult<T>{

        void onSuccess(T result);

        void onErr(String errMsg);
    }

}
