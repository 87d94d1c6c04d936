/*
 * Singleton that requests the student function recovery list, takes the first entry of its itsInfo
 * array as a JSONObject, and hands it to one registered IOnDataStatus listener. getMccStorageData
 * registers the listener and starts fetchCourseWareState, and the response callbacks share
 * toMccData, the isRequestEnd guard and the listener. Any failure or unusable reply is delivered
 * as an empty JSONObject, never null. After each delivery release() clears the data, the guard and
 * the listener, so the next call issues a new request.
 */
package com.tormetra.lele.courseware.business;

import android.text.TextUtils;

import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassGetStorageIManager {
    private static class SingletonHolder {
        private static ClassGetStorageIManager instance = new ClassGetStorageIManager();
    }

    private static final ClassGetStorageIManager instance = SingletonHolder.instance;

    public static ClassGetStorageIManager getInstance() {
        return instance;
    }

    private JSONObject toMccData = null;

    public interface IOnDataStatus {
        void onMccDataReceived(JSONObject json);
    }

    private ClassGetStorageIManager.IOnDataStatus iOnDataStatus;
    /**
     * True when no request is in flight. It is volatile so that a reset made from a response
     * callback is seen by callers on other threads.
     */
    private volatile boolean isRequestEnd = true;

    public void fetchCourseWareState() {
        if (toMccData != null) { // 有数据之后直接取数据就好
            return;
        }
        // During an in-flight request a second call only replaces the listener, which
        // getMccStorageData has just set, so only the latest listener receives the result.
        if (!isRequestEnd) { // 请求中直接return
            return;
        }
        isRequestEnd = false;
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getRecoverStudentFunctionList(),
                        new CustomResourceSubscriber<String>() {
                            @Override
                            public void onErr(Throwable t) {
                                //出现异常,默认空
                                toMccData = new JSONObject();
                                if (iOnDataStatus != null) {
                                    iOnDataStatus.onMccDataReceived(toMccData);
                                }
                                release();
                            }

                            @Override
                            public void onResponse(String result) {
                                CourseWareLog.serverLog("GetStorageWebAction",
                                        "getRecoverFunctionList[功能恢复] onResponse , " + result);

                                JSONObject courseWareJSON = null;
                                try {
                                    JSONObject jsonObject = null;
                                    if (!TextUtils.isEmpty(result)) {
                                        jsonObject = new JSONObject(result);
                                    }

                                    // 取 itsInfo 数组的第一项作为恢复数据
                                    if (jsonObject != null) {
                                        JSONArray jsonArray = jsonObject.optJSONArray("itsInfo");
                                        // Only the first itsInfo element is used, and it may be an
                                        // object or a JSON string; for example, a string element
                                        // holding {"a":1} yields that object. Any other type, or
                                        // an empty array, leaves courseWareJSON null.
                                        if (jsonArray != null && jsonArray.length() != 0) {
                                            Object object = jsonArray.opt(0);
                                            if (object instanceof JSONObject) {
                                                courseWareJSON = (JSONObject) object;
                                            } else if (object instanceof String) {
                                                courseWareJSON = new JSONObject((String) object);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    CourseWareLog.serverLog("GetStorageWebAction", "课件JS消息ERROR " + result);
                                }
                                toMccData = courseWareJSON == null ? new JSONObject() : courseWareJSON;
                                if (iOnDataStatus != null) {
                                    iOnDataStatus.onMccDataReceived(toMccData);
                                }
                                release();
                            }
                        });
    }

    public void getMccStorageData(IOnDataStatus iOnDataStatus) {
        // The cached path is taken only when a listener is given. With a null listener the call
        // falls through, and the fetch returns at once because data is present.
        if (toMccData != null && iOnDataStatus != null) {
            iOnDataStatus.onMccDataReceived(toMccData);
            release();
            return;
        }
        this.iOnDataStatus = iOnDataStatus;
        fetchCourseWareState();
    }

    public void release() {
        toMccData = null;
        isRequestEnd = true;
        iOnDataStatus = null;
    }
}
