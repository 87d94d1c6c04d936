/*
 * Opens a third-party map chooser for one service center and closes the activity once that chooser
 * goes away. onCreate reads the center from a Serializable "ServiceCenterBean" extra or, failing
 * that, from a JSON string in "ZKServiceCenterBean" parsed with Gson. If a center is found and the
 * popup sees at least one map app, the popup is shown with the current start location and a car
 * route. If not, a toast or log entry is produced and the activity finishes at once. The lifecycle
 * overrides wrap their super calls in start and end trace markers.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.LocationUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.RouteTypeBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.Popup.ThirdMapPopup;

import java.io.Serializable;

public class ServiceCenterMapDetailActivity extends XesBaseActivity{

    /**
     * Holds whichever raw extra onCreate read last: first the Serializable extra, then the JSON
     * String when the fallback is taken.
     */
    public Object obj;

    /**
     * Stays null when neither extra yields a center, and that null sends onCreate to the error
     * branch.
     */
    private ServiceCenterBean mServiceCenterBean = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_center_map_detail;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        Serializable serializableExtra = getIntent().getSerializableExtra("ServiceCenterBean");
        // The Serializable extra is written to obj before the type check, so any value set earlier
        // by injection is replaced here.
        obj = serializableExtra;
        if (obj instanceof ServiceCenterBean) {
            mServiceCenterBean = (ServiceCenterBean) obj;
        }else if ((obj = getIntent().getStringExtra("ZKServiceCenterBean")) !=null){
            mServiceCenterBean = GsonUtil.gson().fromJson((String) obj,ServiceCenterBean.class);
        }
        if (mServiceCenterBean != null) {
            ThirdMapPopup thirdMapPopup = new ThirdMapPopup(mServiceCenterBean.getLatLng(), mServiceCenterBean.getName());
            // A count of zero means no map app can take the route, so nothing is shown and the
            // toast branch runs instead.
            int count = thirdMapPopup.getThirdMapCount(this);
            if(count > 0) {
                thirdMapPopup.setLatLngStart(LocationUtil.getStartLatLng());
                thirdMapPopup.setRouteType(RouteTypeBean.Type.car);
                thirdMapPopup.show(getSupportFragmentManager(),"");
                // Finishing on dismiss keeps the activity from staying open after the popup is
                // closed.
                thirdMapPopup.setOnFragmentDialogDismissListener(() -> {
                    ServiceCenterMapDetailActivity.this.finish();
                });
            }else {
                ToastUtil.show(this,getResources().getString(R.string.no_third_map_app));
                finish();
            }
        }else {
            LogUtil.e("错误坐标数据.");
            finish();
        }
        // finish() does not return early, so this end marker is recorded on every branch above.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
