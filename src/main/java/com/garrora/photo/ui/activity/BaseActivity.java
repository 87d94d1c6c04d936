/*
 * Provides a common base for screens in this package. onCreate sets the content view from
 * getLayoutId, then calls the hooks initView, loadRes, addEvent and initData in that order. It
 * then registers an observer with the theme provider if isRegisterThemeChange allows it, and
 * onDestroy unregisters it. Theme changes are posted to the UI thread and passed to
 * onThemChangeEvent, but only while the activity is not finishing or destroyed.
 */
package com.garrora.photo.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.photo.QZPhotoService;
import com.garrora.photo.ui.observable.ThemeChangeObserver;
import com.garrora.photo.util.LogUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseActivity extends AppCompatActivity{

    /**
     * 主题更换监听
     */
    private ThemeChangeObserver themeChangeObserver = new ThemeChangeObserver() {
        @Override
        public void onThemeChange() {
            // The finishing and destroyed check runs on the notifying thread, before anything is
            // posted, so subclass skin logic is not queued for an activity being torn down.
            if (!BaseActivity.this.isDestroyed() && !BaseActivity.this.isFinishing()) {
                // runOnUiThread runs the Runnable at once when already on the UI thread and posts
                // it otherwise, so onThemChangeEvent can safely touch views.
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onThemChangeEvent();              /***************子类如果有自己的window，就要在onThemChangeEvent重写换肤逻辑*****************/
                    }
                });

            } else {
                LogUtils.i("TtSy", "act isFinishing");
            }
        }
    };

    /**
     * 主题样式通用设置，在基类BaseActivity的onCreate声明
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // Any value of zero or below throws, negative ids included, even though the message only
        // mentions 0.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            throw new IllegalArgumentException("getLayoutId = 0");
        }
        // Views are found first so that loadRes, addEvent and initData can use them; subclasses
        // rely on this order.
        initView();
        loadRes();
        addEvent();
        initData();

        // The same check runs again in onDestroy, so an override should give the same answer both
        // times for register and unregister to pair up.
        if (isRegisterThemeChange()) {                  /***************子类可决定是否注册换肤机制*****************/
            registerThemeListener(true);
        }
    }

    /**
     * 注册/反注册监听
     */
    private void registerThemeListener(boolean register) {
        // The flag chooses registering or unregistering the same observer instance held in the
        // field.
        QZPhotoService.getInstance().getThemeProvider().registerObserver(themeChangeObserver, register);
    }

    /**
     * 换肤逻辑具体实现
     */
    protected void onThemChangeEvent() {
        // The default only logs; subclasses with their own windows override it to re-skin them.
        LogUtils.d("TtSy", "onThemChangeEvent:" + this);
    }

    protected boolean isRegisterThemeChange() {
        return true;                                /***************目前默认所有activity 都需要换肤 ******************************/
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterThemeChange()) {                  /***************子类可决定是否注册换肤机制*****************/
            registerThemeListener(false);
        }
    }

    /**
     * 必须返回布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件的操作放在此方法
     */
    protected void initView() {
    }


    /**
     * 加载资源
     */
    protected void loadRes() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }


    /**
     * 绑定事件
     */
    protected void addEvent() {
    }

    @Override
    protected void onResume() {
        // MethodAgent.ActivityManager is called before super with a different code in each
        // lifecycle method: 0 in onCreate, 1 in onStart, 2 in onResume and 3 in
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
