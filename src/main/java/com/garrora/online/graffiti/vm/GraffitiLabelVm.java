/*
 * Shows a name label for the newest stroke in each batch of actions. Only the last action in the
 * list is checked; it is skipped when its uid is filtered, or when it lacks points or a non-empty
 * user name. Otherwise a label is built at its last point, with its stroke color and the user's
 * name as text. The label is posted to the main thread and set on the LiveData that
 * getStudentWxAction returns. The holder registers the lecturer's uid as filtered when it creates
 * this model.
 */
package com.garrora.online.graffiti.vm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;

import com.garrora.online.graffiti.mode.GraffitiLabelMode;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;
import java.util.Set;

//显示涂鸦用户名称
public class GraffitiLabelVm {
    private final MutableLiveData<GraffitiLabelMode> userLabedModeMutableLiveData = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Uids whose actions never produce a label; adding a uid twice has no extra effect.
     */
    private final Set<String> set = new ArraySet<>();

    public MutableLiveData<GraffitiLabelMode> getStudentWxAction() {
        return userLabedModeMutableLiveData;
    }

    public void addFilterUid(String uid) {
        this.set.add(uid);
    }
    public void dealGraffitiActions(List<WXWBAction> actionLit) {
        if (actionLit != null && actionLit.size() > 0) {
            // Earlier actions in a batch are never labeled, e.g. a batch from u1 then u2 labels
            // only u2, and a filtered last action suppresses the whole batch.
            WXWBAction action = actionLit.get(actionLit.size() - 1);
            if (set.contains(action.getUid())) {
                return;
            }
            dealGraffitiAction(action);
        }
    }

    /**
     * uid
     * strokeColor
     * pointList
     * userInfo
     */
    private void dealGraffitiAction(WXWBAction action) {
        if (action != null) {
            List<WXWBAction.PointData> pointDataList = action.getPointList();
            if (pointDataList != null && pointDataList.size() > 0) {
                WXWBAction.UserInfo userInfo = action.getUserInfo();
                if (userInfo != null) {
                    String uname = userInfo.getUname();
                    if (!TextUtils.isEmpty(uname)) {
                        WXWBAction.PointData data = pointDataList.get(pointDataList.size() - 1);
                        GraffitiLabelMode mode = new GraffitiLabelMode();
                        mode.setKey(action.getUid());
                        mode.setLabelColor(action.getStrokeColor());
                        mode.setLabelContent(uname);
                        mode.setX(data.getX());
                        mode.setY(data.getY());
                        // Posted because setValue must run on the main thread, which lets this
                        // method be called from the executor.
                        handler.post(() -> userLabedModeMutableLiveData.setValue(mode));
                    }
                }
            }
        }
    }

}
