package com.tormetra.lele.sdk.api;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/***
 * 用来给APP使用SDK的服务快捷调用
 */
public interface LeleSdkServiceApi extends IProvider {

    /***
     * 初始化方法
     * @param application app的Application实例
     * @param appKey 调用初始化的AppKey
     */
    void initSdk(Application application, String appKey, int env);


    /***
     * 判断部分组件是否已经注册
     * @param targetClassName 需要判断的组件的全路径
     * @return 是否已经注册
     */
    boolean isSupportedClassRouter(String targetClassName);



    /***
     * 路由到相应的组件的界面
     * @param context 上下文
     * @param targetClassName 组件的全路径
     */
    void routeToClass(Context context, String targetClassName);

    /*** 【过期方法】*/
    @Deprecated
    void initMustInApplicationOnCreate(Application application);
}
