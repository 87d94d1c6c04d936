/*
 * Keeps pages from following the user's system font scale and display size by rewriting the
 * configuration before the base context attaches, optionally makes the window full screen on
 * phones, and sets up the page in a fixed order. onCreate builds the view binding, sets it as the
 * content view, stamps the entry time, then calls initViewModel, initView and initData in that
 * order. MethodAgent.ActivityManager is called at the start of onCreate, onStart, onResume and
 * onWindowFocusChanged with the codes 0, 1, 2 and 3. Memory callbacks turn trim levels into
 * MemoryClearUtil levels.
 */
package com.tormetra.lele.basic_business.base.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.MemoryClearUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseActivity<T extends ViewBinding, V extends AndroidViewModel> extends AppCompatActivity {
    /**
     * Set in onCreate once the content view is in place, so it reads 0 until then.
     */
    private long enterTimeMillis;
    private ViewModelProvider.Factory mFactory;
    private ViewModelProvider mActivityProvider;
    protected V mViewModel;
    /**
     * Called from onCreate after the binding is set as the content view, and before initView and
     * initData.
     */
    protected abstract void initViewModel();
    protected abstract void initView();
    protected abstract void initData();
    /**
     * Called once in onCreate, after super.onCreate; the result must not be null because getRoot()
     * is called on it right away.
     */
    protected abstract T getViewBinding();


    protected T binding;


    //禁止 app 设置字体
    @Override
    protected void attachBaseContext(Context newBase) {
        // With a null context no override is applied, but super.attachBaseContext still runs.
        if(newBase != null) {
            try {
                //获取原有的Configuration
                Configuration configuration = newBase.getResources().getConfiguration();
                // One flag covers both font and density changes, so applyOverrideConfiguration
                // runs at most once, and only when something changed.
                boolean isUpdateFontScale = false;
                //获取原有的fontScale
                float fontScale = configuration.fontScale;
                //若fontScale不为1，则强制设为1
                if(fontScale != 1) {
                    configuration.fontScale = 1;
                    isUpdateFontScale = true;
                    ServerLog.log("Activity", "attachBaseContext", "fontScale=" + fontScale + " , 用户修改过系统字号");
                }

                int densityDpi = newBase.getResources().getDisplayMetrics().densityDpi;

                // Only above API 23; for example, if the user enlarged display size so densityDpi
                // reads 480 while the stable density is 420, the configuration is set back to 420.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
                    isUpdateFontScale = true;
                    ServerLog.log("Activity", "attachBaseContext", "densityDpi=" + densityDpi + " , 用户修改过显示大小");
                }

                if(isUpdateFontScale) {
                    // Any exception in this block is swallowed, and super.attachBaseContext still
                    // runs below.
                    applyOverrideConfiguration(configuration);
                }
            } catch (Exception e) {
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // Code 0 is sent before the window setup and before super.onCreate.
        MethodAgent.ActivityManager(this, 0);

        // Runs before super.onCreate and setContentView, so the window flags are in place before
        // any content is added.
        setFullScreenWindow();

        super.onCreate(savedInstanceState);

        // Assigned before the init hooks, so subclasses can use binding in initView and initData.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        enterTimeMillis = System.currentTimeMillis();
        initViewModel();
        initView();
        initData();
    }

    protected void setFullScreenWindow() {
        // Tablets and other non-phone devices keep the default window; subclasses may override
        // this method.
        if (!AppGlobal.getInstance().isPhoneDevice()) return;
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // SHORT_EDGES lets content extend into the cutout area along the short edges of the
            // screen.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }

    public long getEnterTimeMillis() {
        return enterTimeMillis;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The level 3 clear on destroy only happens while logging is turned on.
        if (LogUtil.isOpenLog()) {
            MemoryClearUtil.clearMemory(3);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (LogUtil.isOpenLog()) {
            LogUtil.d("BaseActivity", "[onLowMemory] 低内存警告: 释放内存资源, 所在页面: " + getClass().getSimpleName());
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level is logged together with the page's class name, whether or not a clear
        // follows.
        OnlineLog.logI("BaseActivity", "[onTrimMemory]", "level == " + level + " , 所在页面: " + getClass().getSimpleName());
        // RUNNING_MODERATE and RUNNING_LOW clear at level 1 only when logging is on;
        // RUNNING_CRITICAL, UI_HIDDEN and BACKGROUND clear at level 2; MODERATE and COMPLETE clear
        // at level 3; other levels only log.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
                if (LogUtil.isOpenLog()) {
                    MemoryClearUtil.clearMemory(1);
                }
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                MemoryClearUtil.clearMemory(2);
                break;
            case TRIM_MEMORY_UI_HIDDEN: // 进入后台
                MemoryClearUtil.clearMemory(2);
                break;
            case TRIM_MEMORY_BACKGROUND:
                MemoryClearUtil.clearMemory(2);
                break;
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                MemoryClearUtil.clearMemory(3);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Code 2 is sent before super.onResume, as codes 1 and 3 are in onStart and
        // onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 2);
        super.onResume();

    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);

    }
}
