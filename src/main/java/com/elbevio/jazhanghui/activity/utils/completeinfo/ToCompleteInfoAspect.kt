/*
 * Guards methods annotated with ToCompleteInfo so they run only once the user's profile is
 * complete, deferring them otherwise. The around advice proceeds at once for complete profiles and
 * does nothing for guests. For an incomplete profile with no completion flow flagged in
 * preferences, it registers this aspect on the default EventBus, stores the join point in
 * tempJoinPoint and opens the city-and-grade screen. A later CompleteInfoSuccSubscriber event
 * clears the stored join point, unregisters and then runs it. A CompleteInfoCancelSubscriber event
 * only unregisters, leaving tempJoinPoint set until it is overwritten.
 */
package com.elbevio.jazhanghui.activity.utils.completeinfo

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.completeinfo.CompleteInfoCancelSubscriber
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber
import com.elbevio.business.util.PrefKey
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 完善个人信息处理AOP
 */
@Aspect
class ToCompleteInfoAspect {

    val TAG = "调试日志"

    //临时切入点
    var tempJoinPoint: ProceedingJoinPoint? = null
    /**
     * 设置切点
     */
    @Pointcut("execution(@com.elbevio.business.completeinfo.ToCompleteInfo * *(..))")
    fun point() {
    }

    /**
     * 处理方法
     *
     * @param joinPoint
     * @return
     * @throws Throwable
     */
    @Around(value = "point()")
    @Throws(Throwable::class)
    fun opPoint(joinPoint: ProceedingJoinPoint): Any? {

        if (XesApplicationUtil.DEBUG) {
            LogUtil.d("切入点日志 ${joinPoint.target} # ${joinPoint.signature}")
        }

        if (GuestBean.isGuest()) {
            return null
        }

        if (XesCompleteInfo.userInfoIsComple()) {
            joinPoint.proceed()
        } else {

            // When the flag is non-empty the advice returns null without navigating and without
            // storing the join point, so that call is dropped.
            PreferenceUtil.getStr("complete_info_process_is_op").let {
                if (it.isNullOrEmpty()) {
                    //临时切入点注册
                    try {
                        // Registration comes before storing the join point, so if register throws
                        // (EventBus rejects a subscriber that is already registered) tempJoinPoint
                        // keeps its earlier value.
                        EventBus.getDefault().register(this)
                        tempJoinPoint = joinPoint
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    var fromType = ""
                    joinPoint.target?.let { target ->
                        try {
                            // Only the target's own declared fields are searched; a missing
                            // loginSource or a static target leaves fromType empty.
                            val field = target.javaClass.getDeclaredField("loginSource")
                            field?.let {
                                field.isAccessible = true;
                                val obj = field.get(target)
                                if (obj is String) {
                                    fromType = obj
                                }
                            }
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace();
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace();
                        }
                    }
                    //该用户未设置城市信息,请设置城市信息
                    ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                        .withString("fromType", fromType)
                        .withString("token", PrefKey.getToken()).navigation()
                }
            }

        }

        return null
    }

    /**
     * 信息完善成功接收
     */
    @Subscribe
    fun onCompleteSucc(loginSubscriber: CompleteInfoSuccSubscriber) {
        try {
            //完善信息成功重新执行切入点
            val heldJoinPoint = tempJoinPoint
            // The join point is cleared and the subscription removed before proceed, so an
            // exception from the resumed method cannot leave the aspect registered or holding a
            // stale join point.
            tempJoinPoint = null
            EventBus.getDefault().unregister(this)
            heldJoinPoint?.proceed()
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

    /**
     * 信息完善取消接收
     */
    @Subscribe
    fun onCompleteCancel(loginSubscriber: CompleteInfoCancelSubscriber) {
        try {
            EventBus.getDefault().unregister(this)
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

    companion object {
        // The singleton the woven call sites reach (the members ajc adds to a singleton aspect; IntentUtil calls it).
        private val INSTANCE = ToCompleteInfoAspect()

        @JvmStatic
        fun aspectOf(): ToCompleteInfoAspect = INSTANCE

        /**
         * Reports the aspect as always present, matching the single INSTANCE that aspectOf
         * returns.
         */
        @JvmStatic
        fun hasAspect(): Boolean = true
    }
}
