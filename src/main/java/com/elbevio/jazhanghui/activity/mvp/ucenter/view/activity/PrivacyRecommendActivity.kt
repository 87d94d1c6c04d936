/*
 * Shows two personalized-recommendation switches, one for records and one for location, and keeps
 * them in step with the stored preferences and the presenter. initEventAndData first shows the
 * stored values; getSwitch's answer then replaces them in onGetSwitch. Turning a switch on sends
 * both values to updateSwitch at once. Turning one off first asks for confirmation in a dialog
 * whose return button calls reset. The presenter answers in onSwitch: success stores the new state
 * and refreshes other pages, failure restores the switches. mSwtichBean holds the last confirmed
 * state, which the listeners, dialogs and callbacks all share.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity

import android.os.Bundle
import android.widget.Switch
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.saas.corebusiness.eventbus.tab.EventTabMineRefresh
import com.garrora.saas.corebusiness.utils.EventBusAidl
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyRecommendContract
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyRecommendPresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import org.greenrobot.eventbus.EventBus

/**
 * 个性化推荐
 */
class PrivacyRecommendActivity  : MvpActivity<PrivacyRecommendPresenter>(), PrivacyRecommendContract.View {

    /**
     * When set, the first switch-on event of either switch clears it and sends no update.
     */
    private var isResetOn = false
    /**
     * True while code writes isChecked, so the listeners send no update and show no dialog.
     */
    private var isSyncing = false
    /**
     * Tags passed to updateSwitch and handed back to onSwitch to choose which tracking event is
     * sent. Any tag other than switchRecord takes the location branch.
     */
    private val switchRecord = 1
    private val switchLocation = 2

    /**
     * Each confirmation dialog is built on the first turn-off of its switch and reused after that.
     * Its confirm button reads mSwtichBean at click time, so it sends the other switch's current
     * confirmed value.
     */
    var locationDialog : CommonDialog? = null
    var recordDialog : CommonDialog? = null

    override fun getLayout(): Int {
        return R.layout.activity_recommend_privacy
    }

    override fun setListener() {
        // Turning on sends the update at once, taking the location value from mSwtichBean. Turning
        // off only opens the dialog, and nothing is sent until the user confirms. Example: with
        // record=false and location=true confirmed, turning record on sends record=true,
        // location=true tagged switchRecord.
        findViewById<Switch>(R.id.switch_privacy_recommend_record).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !isSyncing) {
                if(isResetOn){
                    isResetOn = false
                }else{
                    var bean = PrivacySwitchBean()
                    bean.user_record_switch = true
                    bean.location_switch = mSwtichBean!!.location_switch
                    showLoadingDialog();
                    mPresenter.updateSwitch(bean,switchRecord)
                }
            } else if (!isSyncing) {
                if (recordDialog == null){
                    recordDialog = CommonDialog(this)
                    recordDialog!!.setContent(resources.getString(R.string.privacy_record_tips))
                    recordDialog!!.setTitle(resources.getString(R.string.privacy_record_title))
                    recordDialog!!.setPositiveButton(resources.getString(R.string.sure_to_close)
                    ) {
                        var bean = PrivacySwitchBean()
                        bean.user_record_switch = false
                        bean.location_switch = mSwtichBean!!.location_switch
                        showLoadingDialog();
                        mPresenter.updateSwitch(bean,switchRecord)
                    }
                    recordDialog!!.setNegativeButton(resources.getString(R.string.string_return)
                    ) { reset() }
                    recordDialog!!.setPosButtonColor(R.color.COLOR_39000000)
                    recordDialog!!.setNegButtonColor(R.color.COLOR_FFAA0A)
                }

                recordDialog!!.show()
            }
            // This tracking runs on every change of the switch, including writes made while
            // isSyncing is set.
            val map: MutableMap<String, Any> = HashMap()
            map["type"] = if (isChecked) "open" else "close"
            TrackUtil.track("129-2926", map)
        }
        // Mirrors the record listener with the two fields swapped. It copies user_record_switch
        // from mSwtichBean, so one update never changes the other switch.
        findViewById<Switch>(R.id.switch_privacy_recommend_location).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !isSyncing) {
                if(isResetOn){
                    isResetOn = false
                }else{
                    var bean = PrivacySwitchBean()
                    bean.location_switch = true
                    bean.user_record_switch = mSwtichBean!!.user_record_switch

                    showLoadingDialog();
                    mPresenter.updateSwitch(bean,switchLocation)
                }
            } else if (!isSyncing) {
                if(locationDialog == null){
                    locationDialog = CommonDialog(this)
                    locationDialog!!.setContent(resources.getString(R.string.privacy_location_tips))
                    locationDialog!!.setTitle(resources.getString(R.string.privacy_location_title))
                    locationDialog!!.setPositiveButton(resources.getString(R.string.sure_to_close)) {
                        var bean = PrivacySwitchBean()
                        bean.location_switch = false
                        bean.user_record_switch = mSwtichBean!!.user_record_switch

                        showLoadingDialog();
                        mPresenter.updateSwitch(bean,switchLocation)
                    }
                    locationDialog!!.setNegativeButton(resources.getString(R.string.string_return)) { reset() }
                    locationDialog!!.setPosButtonColor(R.color.COLOR_39000000)
                    locationDialog!!.setNegButtonColor(R.color.COLOR_FFAA0A)
                }
                locationDialog!!.show()
            }
            val map: MutableMap<String, Any> = HashMap()
            map["type"] = if (isChecked) "open" else "close"
            TrackUtil.track("129-2927", map)
        }
    }

    override fun initEventAndData() {
        title = resources.getString(R.string.personalized_recommend)

        // Stored values are shown before the presenter is asked. Its answer arrives in
        // onGetSwitch, which overwrites both the bean and the switches.
        mSwtichBean = PrivacySwitchBean()
        mSwtichBean?.location_switch = PreferenceUtil.getBoolTrue("privacy_recommend_location")
        mSwtichBean?.user_record_switch = PreferenceUtil.getBoolTrue("privacy_recommend_record")

        findViewById<Switch>(R.id.switch_privacy_recommend_location).isChecked = mSwtichBean!!.location_switch
        findViewById<Switch>(R.id.switch_privacy_recommend_record).isChecked = mSwtichBean!!.user_record_switch
        mPresenter.getSwitch()
    }

    override fun initInject() { activityComponent.inject(this) }


    /**
     * Declared lateinit, so initEventAndData must assign it before any listener or presenter
     * callback reads it.
     */
    lateinit var mSwtichBean :PrivacySwitchBean
    /**
     * bean is the requested state and switchType the tag given to updateSwitch. On success, the
     * switch the user moved already shows the requested value, and setChecked runs listeners only
     * on a change, so that write triggers nothing. Example: with record=true and location=false
     * confirmed, confirming record off sends false/false. Success stores both as false and tracks
     * type close, value success. Failure calls reset, which turns record back on, and tracks type
     * close, value fail.
     */
    override fun onSwitch(bean :PrivacySwitchBean,switchType :Int ,succ :Boolean) {
        hideLoadingDialog();
        if(succ) {

            findViewById<Switch>(R.id.switch_privacy_recommend_record).isChecked = bean.user_record_switch
            findViewById<Switch>(R.id.switch_privacy_recommend_location).isChecked = bean.location_switch

            val map = mutableMapOf<String, Any>()
            map["privacy_recommend_record"] = bean!!.user_record_switch;
            map["privacy_recommend_location"] = bean!!.location_switch;
            // Preferences and mSwtichBean are both updated, so the next initEventAndData and later
            // listener calls start from this confirmed state.
            PreferenceUtil.put(map,false);

            mSwtichBean.user_record_switch = bean.user_record_switch
            mSwtichBean.location_switch = bean.location_switch

            // Only successful updates notify the home and mine pages.
            refreshData()

            val resultMap :MutableMap<String, Any> = HashMap() ;
            if(switchType == switchRecord){
                resultMap["type"] = if(!bean.user_record_switch) "close" else "open";
                resultMap["value"] = "success";
                TrackUtil.track("129-2924",resultMap)
            }else{
                resultMap["type"] = if(!bean.location_switch) "close" else "open";
                resultMap["value"] = "success";
                TrackUtil.track("129-2925",resultMap)
            }
        }else{
            reset();
            val resultMap :MutableMap<String, Any> = HashMap() ;
            if(switchType == switchRecord){
                // On failure, the tracked type is the requested value, not the restored one.
                resultMap["type"] = if(!bean!!.user_record_switch) "close" else "open";
                resultMap["value"] = "fail";
                TrackUtil.track("129-2924",resultMap)
            }else{
                resultMap["type"] = if(!bean!!.location_switch) "close" else "open";
                resultMap["value"] = "fail";
                TrackUtil.track("129-2925",resultMap)
            }
        }
    }

    override fun onGetSwitch(bean: PrivacySwitchBean?) {
        // A null bean keeps the stored values that initEventAndData already shows.
        if(bean != null){
            mSwtichBean.location_switch = bean.location_switch
            mSwtichBean.user_record_switch = bean.user_record_switch
            val map = mutableMapOf<String, Any>()
            map["privacy_recommend_record"] = mSwtichBean!!.user_record_switch;
            map["privacy_recommend_location"] = mSwtichBean!!.location_switch;
            PreferenceUtil.put(map,false);

            // Writing isChecked runs the switch listeners whenever the value changes; isSyncing
            // keeps them from acting as a tap would.
            isSyncing = true
            findViewById<Switch>(R.id.switch_privacy_recommend_location).isChecked = mSwtichBean!!.location_switch
            findViewById<Switch>(R.id.switch_privacy_recommend_record).isChecked = mSwtichBean!!.user_record_switch
            isSyncing = false
        }
    }

    /**
     * Puts both switches back to mSwtichBean. Both dialogs' return buttons and every failed update
     * call it.
     */
    fun reset(){
        // Must be set before the isChecked writes below. setChecked runs the listener at once, and
        // this flag makes it skip the server update and the close dialog.
        isSyncing = true;

        // Also closes the loading dialog opened before updateSwitch, which matters on the failure
        // path.
        hideLoadingDialog();
        findViewById<Switch>(R.id.switch_privacy_recommend_record).isChecked = mSwtichBean.user_record_switch
        findViewById<Switch>(R.id.switch_privacy_recommend_location).isChecked = mSwtichBean.location_switch
        isSyncing = false
    }

    //刷新首页与我的页面
    fun refreshData(){
        //刷新首页
        EventBusAidl.sendEventLoginSuccess("首页刷新",3);
        //刷新个人页面
        EventBus.getDefault().post(EventTabMineRefresh("刷新我的页面"));
    }

    /**
     * Like the other lifecycle overrides, this wraps the super call in start (true) and end
     * (false) traces.
     */
    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
