/*
 * Phone version of the live classroom screen. It plugs a phone layout, a phone background, its own
 * view model and four phone layer controllers (content, tools, encourage, system) into the shared
 * base live-class activity, which calls these overridden hooks. The view model comes from the
 * activity-scoped provider. The overridden lifecycle callbacks call performance-trace markers
 * before the base implementation, and most of them call one again after it.
 */
package com.garrora.online_new_phone.ldclassroom;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityClassBinding;
import com.garrora.online_new_phone.ldclassroom.layer.content.PhoneLiveContentLayerController;
import com.garrora.online_new_phone.ldclassroom.layer.encourage.PhoneLiveEncourageLayerController;
import com.garrora.online_new_phone.ldclassroom.layer.system.PhoneLiveSystemLayerController;
import com.garrora.online_new_phone.ldclassroom.layer.tools.PhoneLiveToolsLayerController;
import com.garrora.xol.newclass.ldclassroom.BaseLiveClassActivity;
import com.garrora.xol.newclass.ldclassroom.layer.content.BaseLiveContentLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.BaseLiveEncourageLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.system.BaseLiveSystemLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.BaseLiveToolsLayerController;
import com.garrora.xol.newclass.online.img.ImageManager;

public class LiveClassActivity extends BaseLiveClassActivity<OnlineXolscPhoneActivityClassBinding, LiveClassVM> {

    @Override
    protected void initViewModel() {
        // The activity-scoped provider gives back the same LiveClassVM across configuration
        // changes; its default factory builds it through the constructor that takes an
        // Application.
        mViewModel = ViewModelProviders.of(this).get(LiveClassVM.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads binding.rootView, so the binding from getViewBinding must already be inflated when
        // initView runs; the compressed phone background is applied before the base view setup
        // runs.
        ImageManager.getInstance(this).setCompressBackground(binding.rootView, R.drawable.online_base_app_phone_bg);
        super.initView();
    }

    @Override
    protected OnlineXolscPhoneActivityClassBinding getViewBinding() {
        // Inflated without a parent view; the returned binding holds the rootView that initView
        // gives its background.
        return OnlineXolscPhoneActivityClassBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseLiveContentLayerController<?, ?> getContentLayerController(Context context) {
        // Each layer factory ignores the context argument and passes the activity itself to the
        // phone controller, so every controller gets this activity as its context.
        return new PhoneLiveContentLayerController(this);
    }

    @Override
    protected BaseLiveToolsLayerController<?, ?> getToolsLayerController(Context pContext) {
        return new PhoneLiveToolsLayerController(this);
    }

    @Override
    protected BaseLiveEncourageLayerController<?, ?> getEncourageLayerController(Context pContext) {
        return new PhoneLiveEncourageLayerController(this);
    }

    @Override
    protected BaseLiveSystemLayerController<?, ?> getLayerSystemController(Context pContext) {
        return new PhoneLiveSystemLayerController(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true/false trace pair wraps the super call, so the recorded span covers only the
        // base onCreate; onRestart, onResume and onStart use the same pair.
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.ldclassroom.LiveClassActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
