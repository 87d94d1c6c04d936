/*
 * Fetches A/B test strategies for a list of scenes and applies the home and register results to
 * the shared state in ABTestConfig. Each response is indexed by scene. The home entry either sets
 * the local home status or, after home init, sends the local status back when the server
 * disagrees. The register entry passes through the write-once register status. Accepted choices
 * are sent by solidificationStrategy, whose success writes preference flags that later responses
 * read.
 */
package com.elbevio.business.abtet

import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.saas.corebusiness.network.exception.RxUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.business.abtet.model.ABTestBean
import com.elbevio.business.abtet.net.ABTestManager

object ABTestAgent {

    /**
     * Selects the home branch: false lets the server tag set the local home status, and true makes
     * the local status take precedence.
     */
    var isHomeInit = false;

    /**
     * Attempt number of the current fetch, starting at 1; it is reset on success and after the
     * fallback.
     */
    var requestCount = 1

    fun getStrategiesByScene(uid: String?, arrayList: ArrayList<String>) {

        val map = LinkedHashMap<String, Any?>()
        map["scene"] = arrayList
        map["uid"] = uid

        ABTestManager.getApi().getStrategiesByScene(map).compose(
                RxUtil.rxSchedulerHelper()).subscribeWith(object : NetSubscriber<BaseResponse<ArrayList<ABTestBean>>>(null) {
            override fun onDataWithoutView(bean: BaseResponse<ArrayList<ABTestBean>>) {
                requestCount = 1
                // Keyed by scene, so a later bean with the same scene replaces an earlier one.
                val map = LinkedHashMap<String?, ABTestBean>()
                if (bean.data != null) {
                    bean.data?.let { list ->
                        list.forEach { bean ->
                            map[bean.scene] = bean
                        }
                    }
                    ///home-落地页策略--------------------成功
                    map.get(ABTestConfig.HomeStrategy.STRATEGY_SCENE)?.let { bean ->
                        PreferenceUtil.put(bean.scene, bean.customTag.toString())
                        if (isHomeInit) {//实例化过，看有没有策略，如果没有不设置，有的话上报
                            if (bean.isHit == true && bean.customTag != ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS) {
                                // The bean is overwritten with the local status before sending, so
                                // the server receives the value already applied locally, not its
                                // own tag.
                                bean.customTag = ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS
                                solidificationStrategy(uid, bean)
                            }
                        } else {
                            ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS = bean.customTag ?: "1"
                        }
                    }
                    map.get(ABTestConfig.RegisterStrategy.STRATEGY_SCENE)?.let { bean ->
                        bean.customTag?.let { tag ->
                            if (tag != ABTestConfig.RegisterStrategy.registerStrategyStatus ||
                                    tag == ABTestConfig.RegisterStrategy.registerStrategyStatus &&
                                    !PreferenceUtil.getBoolFalse(ABTestConfig.RegisterStrategy.KEY_STRATEGY_SCENE_SOLIDIFICATION_STATE)) {

                                // The setter only accepts a value while the status is Unknown. For
                                // example, with status A and server tag B the assignment is
                                // ignored, so the bean is reset to A and A is solidified.
                                ABTestConfig.RegisterStrategy.registerStrategyStatus = tag
                                bean.customTag = ABTestConfig.RegisterStrategy.registerStrategyStatus
                                solidificationStrategy(uid, bean)
                            }
                        }
                    }
                }
            }

            override fun onDataFailWithoutView(t: BaseResponse<ArrayList<ABTestBean>>?) {
                super.onDataFailWithoutView(t)
                // The first failure moves 1 to 2 and retries, and the second moves 2 to 3 and
                // retries. The third falls back to the old register status, which only sticks if
                // the status is still Unknown.
                if (requestCount == 3) {
                    ABTestConfig.RegisterStrategy.registerStrategyStatus = ABTestConfig.RegisterStrategy.LOCAL_REGISTER_STRATEGY_STATUS_OLD
                    requestCount = 1
                    return
                }
                requestCount++
                getStrategiesByScene(uid, arrayList)
            }
        })
    }

    /**
     * 固化实验组数据
     */
    fun solidificationStrategy(uid: String?, abTestBean: ABTestBean?) {
        // The uid is copied onto the bean so the request body carries it.
        abTestBean?.uid = uid
        NetHelper.getInstance().request(ABTestManager.getApi().solidificationStrategy(abTestBean),
                object : NetSubscriber<BaseResponse<Boolean?>>(null) {
                    override fun onDataWithoutView(configInfoBaseResponse: BaseResponse<Boolean?>) {
                        //记录固化成功标志
                        if (abTestBean?.scene == ABTestConfig.HomeStrategy.STRATEGY_SCENE) {
                            PreferenceUtil.put(abTestBean.scene, abTestBean.customTag)
                        } else if (abTestBean?.scene ?: null == ABTestConfig.RegisterStrategy.STRATEGY_SCENE) {
                            // Once this flag is set, later fetches no longer re-solidify a
                            // register tag that equals the current status.
                            PreferenceUtil.put(ABTestConfig.RegisterStrategy.KEY_STRATEGY_SCENE_SOLIDIFICATION_STATE, true)
                        }
                    }
                })
    }
}
