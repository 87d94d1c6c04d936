/*
 * Owns one message manager for the ViewModel's lifetime and forwards incoming channel JSON into
 * it. It also keeps two in-memory key-value caches, one for data and one for UI state, that live
 * only as long as this ViewModel. When the ViewModel is cleared, the manager's listener is
 * detached and both caches are emptied.
 */
package com.tormetra.lele.interact.base.vm;

import android.app.Application;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.manager.IInteractMessageManager;
import com.tormetra.lele.interact.base.manager.NewInteractMessageManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InteractMessageViewModel extends BaseViewModel {

    private static final String TAG = "InteractMessageViewModel";
    private IInteractMessageManager mMessageManager;
    /**
     * Keys are strings chosen by the caller, and values are untyped, so the caller fixes the type
     * on restore.
     */
    private Map<String, Object> abcResumeData;
    private Map<String, Object> abcResumeUIData;

    public InteractMessageViewModel(Application application) {
        super(application);
        mMessageManager = new NewInteractMessageManager();
        abcResumeData = new HashMap<>();
        abcResumeUIData = new HashMap<>();
    }

    public IInteractMessageManager getMessageManager() {
        return mMessageManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mMessageManager.setInteractStateListener(null);//取消监听
        clearLocalCache();
        clearUILocalCache();
    }

    public void onChannelMsgLiveData(JSONObject jsonObject) {
        // The JSON is passed unchanged to the manager, with no parsing here.
        mMessageManager.publishPomeloData(jsonObject);
    }

    //存储数据
    public <T> void storeCache2Local(String key, T value) {
        abcResumeData.put(key, value);
    }

    //恢复数据
    public <T> T tryRestoreLocalCache(String key) {
        // This is an unchecked cast. It returns null for a missing key, and a wrong type fails
        // only where the caller assigns the result.
        return (T) abcResumeData.get(key);
    }

    //清除缓存
    public void clearLocalCache() {
        abcResumeData.clear();
    }

    //存储UI数据
    public <T> void storeUICache2Local(String key, T value) {
        abcResumeUIData.put(key, value);
    }

    //恢复UI数据
    public <T> T tryUIRestoreLocalCache(String key) {
        return (T) abcResumeUIData.get(key);
    }

    //清除UI缓存
    public void clearUILocalCache() {
        abcResumeUIData.clear();
    }

}
