/*
 * Fetches classroom-note data over HTTP and hands it to callers as typed models. Each static
 * method builds a request from the shared AnyNetWorkManager API and subscribes with an anonymous
 * CustomResourceSubscriber<String>. The subscriber logs the raw body through NoteSealLog and turns
 * a non-empty body into NoteSealMyData or NoteSealGroupData with GsonUtils. It then reports the
 * outcome through a NetWorkCallBack. Neither method keeps state, so calls are independent.
 */
package com.tormetra.lele.interact.interact.noteseal.logic;

import android.text.TextUtils;

import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealGroupData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealMyData;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

public class NoteSealLogic {

    private static final String TAG = "NoteSealLogic";

    /**
     * Result channel for the fetch methods: onSuccess gets the parsed model, onError gets an
     * exception message, which can be null when the exception carries none.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T data);
        void onError(String msg);
    }

    /**
     * 获取本人的课堂笔记列表
     */
    public static void getMyNoteList(NetWorkCallBack<NoteSealMyData> callBack) {
        // The callback is dereferenced without a null check, so callers must pass one; the body
        // arrives as a raw String and is parsed here, not in the network layer.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNoteSealMyNoteList(), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String groupList) {
                try {
                    NoteSealLog.serverLog(TAG, "getMyNoteList Success:" + groupList);
                    NoteSealMyData noteSealMyData = new NoteSealMyData();
                    // An empty or null body is not an error: the caller gets a fresh
                    // NoteSealMyData whose liveId and goodSealCount are 0 and whose notes list is
                    // null.
                    if (!TextUtils.isEmpty(groupList)) {
                        noteSealMyData = GsonUtils.parseJsonWithGson(groupList, NoteSealMyData.class);
                    }
                    callBack.onSuccess(noteSealMyData);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                NoteSealLog.serverLog(TAG, "getMyNoteList onErr:" + throwable.getMessage());
                callBack.onError(throwable.getMessage());
            }
        });
    }

    /**
     * 获取所有人的课堂笔记列表
     */
    public static void getStuNoteList(String actId, NetWorkCallBack<NoteSealGroupData> callBack) {
        // Same flow as getMyNoteList, but actId is passed to the endpoint and an empty body yields
        // a NoteSealGroupData with a null notes list.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNoteSealStuNoteList(actId), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String groupList) {
                try {
                    NoteSealLog.serverLog(TAG, "getStuNoteList Success:" + groupList);
                    NoteSealGroupData mNoteSealGroupData = new NoteSealGroupData();
                    if (!TextUtils.isEmpty(groupList)) {
                        mNoteSealGroupData = GsonUtils.parseJsonWithGson(groupList, NoteSealGroupData.class);
                    }
                    callBack.onSuccess(mNoteSealGroupData);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                NoteSealLog.serverLog(TAG, "getStuNoteList onErr:" + throwable.getMessage());
                callBack.onError(throwable.getMessage());
            }
        });
    }

}
