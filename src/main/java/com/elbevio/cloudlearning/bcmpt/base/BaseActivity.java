/*
 * Base activity for the module's screens. It wraps lifecycle callbacks in ActivityAgent.onTrace
 * start and end markers, forces landscape unless ClConfig.isXesPhone is set, and clears shared
 * dialogs on destroy. On API 26 exactly, it uses reflection to check whether the theme is
 * translucent or floating, since that platform release rejects a fixed orientation for such
 * windows. For those windows it clears the manifest orientation before super.onCreate and ignores
 * any later setRequestedOrientation call. The empty getLayout, initEventAndData and setListener
 * overrides fill the parent's hooks for subclasses to replace.
 */
package com.elbevio.cloudlearning.bcmpt.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.utils.DestroyDialogNewUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseActivity extends com.garrora.xes.app.resource.base.BaseActivity {


    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onCreate", true);
        // The reset runs before super.onCreate so the stored ActivityInfo already holds
        // UNSPECIFIED when the parent and the framework continue creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                Log.i("Orientation", "onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        // The call goes through this class's own override, so on API 26 with a translucent or
        // floating theme the landscape request is dropped instead of passed on.
        if (!ClConfig.isXesPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onCreate", false);
    }


    @Override
    protected void onDestroy() {
        // Shared dialog helpers are cleared before super.onDestroy so no dialog tied to this
        // activity outlives it.
        DestroyDialogNewUtils.destroyDialpgUtils();
        LoadingHelper.getInstance().clearDialog(this);
        super.onDestroy();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only API 26 is checked; at every other level the request goes straight to the parent.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                Log.i("Orientation", "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Reads the theme attributes through the platform's internal Window styleable array, then asks
     * the hidden static ActivityInfo.isTranslucentOrFloating to classify them. Any reflection
     * failure is logged and yields false, so callers then treat the window as opaque. The
     * TypedArray is recycled in finally whether or not the lookup succeeded.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets screenOrientation on the activity's private mActivityInfo to
     * SCREEN_ORIENTATION_UNSPECIFIED, so the orientation declared in the manifest no longer
     * applies. It returns true on success and false if the field cannot be reached; the caller
     * only logs the result.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onRestart() {
        // Each traced callback emits a start marker, runs the parent, then emits an end marker, so
        // the trace brackets the parent's work.
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.bcmpt.base.BaseActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
