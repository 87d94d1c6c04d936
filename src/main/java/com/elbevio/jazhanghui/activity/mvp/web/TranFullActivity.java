/*
 * Hands a service center's location to an external map app. It reads a ServiceCenterBean and start
 * coordinates from the intent and builds a ThirdMapPopup for the destination. If getThirdMapCount
 * finds at least one map app, it shows the popup with car routing and closes when the popup is
 * dismissed. Otherwise it toasts a message and closes. finish is overridden so that every close
 * path skips the exit animation.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.RouteTypeBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.Popup.ThirdMapPopup;

public class TranFullActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // The "serviceCenterBean" extra is required, since its coordinates and name are read just
        // below without a null check.
        ServiceCenterBean serviceCenterBean = (ServiceCenterBean) getIntent().getSerializableExtra("serviceCenterBean");
        double[] latLngStart = getIntent().getDoubleArrayExtra("LatLng");
        ThirdMapPopup thirdMapPopup = new ThirdMapPopup(serviceCenterBean.getLatLng(), serviceCenterBean.getName());
        int mapCount = thirdMapPopup.getThirdMapCount(this);
        if (mapCount > 0) {
            thirdMapPopup.setLatLngStart(latLngStart);
            thirdMapPopup.setRouteType(RouteTypeBean.Type.car);
            // Finishing on dismiss ties the activity's lifetime to the popup, so cancelling the
            // popup leaves nothing behind.
            thirdMapPopup.setDismissCallBack(()->{finish();});
            // The popup is shown with an empty fragment tag.
            thirdMapPopup.show(getSupportFragmentManager(), "");
        } else {
            ToastUtil.show(this, getResources().getString(R.string.no_third_map_app));
            finish();
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onCreate", false);
    }

    @Override
    public void finish(){
        super.finish();
        // Called after super.finish(), so both the enter and exit animations for this close are
        // set to none.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.TranFullActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
