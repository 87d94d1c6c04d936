package com.garrora.user.fusion.http;

import android.util.Log;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TallAccCanceMsg;

/**
 * The answer to one account request: onSuccess with the parsed answer, or onError / onCancel. The defaults of the
 * last two log what happened; callers that show it override them.
 */
public abstract class TalAccApiCallBack<T> {
    private static final String TAG = "TalAccApi";

    public abstract void onSuccess(T t);

    public void onError(TalAccErrorMsg errorMsg) {
        Log.w(TAG, "request failed: " + errorMsg);
    }

    public void onCancel(TallAccCanceMsg cancelMsg) {
        Log.i(TAG, "request cancelled: " + (cancelMsg == null ? null : cancelMsg.getMsg()));
    }
}
