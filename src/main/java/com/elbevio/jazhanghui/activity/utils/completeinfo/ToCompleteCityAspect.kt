/*
 * Intercepts each execution of a method annotated with ToCompleteCity and decides whether its body
 * runs. The single around advice checks, in order, whether the user is a guest, whether the city
 * is still the default, and whether the complete-info preference flag is set. Only a non-default
 * city lets the intercepted method proceed. When the city is default and no completion flow is
 * flagged, it reads a loginSource string from the intercepted object and routes to the
 * city-and-grade screen with it and the stored token.
 */
package com.elbevio.jazhanghui.activity.utils.completeinfo

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.util.PrefKey
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 * 切片入口 :
 * 拦截登录后进行的判断城市年级
 */
@Aspect
class ToCompleteCityAspect {

    val TAG = "调试日志"


    /**
     * 设置切点
     */
    @Pointcut("execution(@com.elbevio.business.completeinfo.ToCompleteCity * *(..))")
    fun pointCity() {
    }

    /**
     * 处理方法
     *
     * @param joinPoint
     * @return
     * @throws Throwable
     */
    @Around(value = "pointCity()")
    @Throws(Throwable::class)
    fun opPoint(joinPoint: ProceedingJoinPoint): Any? {

        // Guests stop here: the intercepted method is not run and null goes back to the caller.
        if (GuestBean.isGuest()) {
            Log.d(TAG, "opPoint: GuestBean.isGuest() ")
            return null
        }

        if (XesCityUtils.isDefault()) {
            Log.d(TAG, "opPoint: XesCityUtils.isDefault() ")
            // A null or empty value under this key means no completion flow is in progress; any
            // other value means the user is already inside it, so a second screen is not opened.
            PreferenceUtil.getStr("complete_info_process_is_op").let {
                if (it.isNullOrEmpty()) {
                    Log.d(TAG, "opPoint: 完善信息 ")
                    var fromType = ""
                    joinPoint.target?.let { target ->
                        try {
                            // getDeclaredField looks only at the target's own class, so a
                            // loginSource declared in a superclass raises NoSuchFieldException and
                            // fromType stays empty; a static method has no target and also leaves
                            // it empty.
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
                } else {
                    Log.d(TAG, "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 ${PreferenceUtil.getStr("complete_info_process_is_op")}")
                }
            }
        } else {
            Log.d(TAG, "opPoint: 直接跳过")
            // Only this branch runs the original method; its return value is dropped and the
            // advice still returns null.
            joinPoint.proceed()
        }

        return null
    }

    companion object {
        // The singleton and the TAG accessor that the woven call sites reach (the members ajc adds to a singleton
        // aspect and to an aspect whose field is read inside woven code; the user center's adapters and the live
        // screens call them).
        private val INSTANCE = ToCompleteCityAspect()

        @JvmStatic
        fun aspectOf(): ToCompleteCityAspect = INSTANCE

        @JvmStatic
        fun `ajc$inlineAccessFieldGet$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$TAG`(
            aspect: ToCompleteCityAspect
        ): String = aspect.TAG
    }
}
