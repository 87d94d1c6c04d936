/*
 * Base screen that builds its content from a subclass-supplied view binding, then calls the
 * subclass hooks for view model setup, views and data in a fixed order. Each lifecycle callback
 * reports to MethodAgent with its own code before delegating to the framework. View models come
 * from one lazily created provider backed by the application-wide AndroidViewModelFactory, and
 * resource and asset lookups are routed through the dynamic skin classes.
 */
package com.garrora.xol.newclass.online.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.dynamic.skin.DynamicResourceManager;
import com.garrora.xes.app.dynamic.skin.ProxyResources;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseActivity<T extends ViewBinding, V extends BaseViewModel> extends AppCompatActivity {

    protected T binding;
    protected V mViewModel;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider.Factory mFactory;
    private Resources xesResources;

    /**
     * 获取布局组件InstaynceViewBinding
     * @return T
     */
    protected abstract T getViewBinding();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 设置订阅
     */
    protected abstract void initViewModel();

    /**
     * 请求数据
     */
    protected abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // getViewBinding must return a non-null binding, because its root becomes the content view
        // at once; the three hooks below therefore all run with binding already set.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initViewModel();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 创建ViewModel
     * @param modelClass ViewModel
     * @return T
     */
    protected <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        // The provider is built on the first request and reused after that, so repeated calls with
        // the same class return the same instance; this method's T is its own type parameter, not
        // the binding type.
        if(mActivityProvider == null){
            mActivityProvider = new ViewModelProvider(this, getAppFactory(this));
        }
        return mActivityProvider.get(modelClass);
    }


    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        // This check runs on every call, even once the factory is cached, so calling before the
        // activity is attached to its Application throws IllegalStateException.
        Application application = checkApplication(activity);
        if(mFactory == null){
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return mFactory;
    }

    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    @Override
    public Resources getResources() {
        // xesResources is held per activity, so each activity wraps its own resources.
        if (xesResources == null) {
            xesResources = new ProxyResources(super.getResources());
        }
        return xesResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the dynamic resource manager whenever it holds an asset manager, and
        // otherwise from the activity's default assets.
        if (DynamicResourceManager.getAssetManager() != null) {
            return DynamicResourceManager.getAssetManager();
        } else {
            return super.getAssets();
        }

    }
}
