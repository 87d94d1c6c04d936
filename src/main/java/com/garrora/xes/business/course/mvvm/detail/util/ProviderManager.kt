/*
 * Looks up a service through ARouter by path and returns it only when it implements
 * IChangeStudent. Any other result, including no service at all, gives null.
 */
package com.garrora.xes.business.course.mvvm.detail.util

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 获取课程内云端的服务类
 */
class ProviderManager {

    companion object{

        /**
         * 获取切换UID的provider
         */
        fun getChangeStudentProvider(path:String):IChangeStudent?{
            val service =  ARouter.getInstance().build(path).navigation()
            if(service is IChangeStudent){
                return service
            }
            return null
        }
    }

}
