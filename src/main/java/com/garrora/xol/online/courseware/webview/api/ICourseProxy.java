package com.garrora.xol.online.courseware.webview.api;

import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;

import org.json.JSONObject;

/**
 * @Description 课件sdk和webview 通信接口
 */
public interface ICourseProxy {

    /**
     * 发送消息给课件
     */
    void sendMsg(JSONObject jsonObject);

    /**
     * 设置课件进入不能翻页状态
     */
    void setSliceState();

    /**
     * 从中断状态回复正常状态
     */
    void cancelRestState();

    /**
     * true and false flip the value CourseWareWebView returns from its touch listener. Switching
     * to true also cancels a gesture held while it was false.
     */
    void setTouchView(boolean isTouchView);

    /**
     * 课件初始化的参数
     * @param handleInitParam
     */
    void setHandleInitParam(String handleInitParam);

    /**
     * 课件状态的参数
     * @param handleStateParam
     */
    void setHandleStateParam(String handleStateParam);

    /**
     * 加载白板
     * @param preUrl
     */
    void loadPage(String preUrl);
    /**
     * 预加载白板
     * @param preUrl
     */
    void preLoadPage(String preUrl);

    /**
     * 翻页到空白页
     */
    void pageToBlank();

    /**
     * 设置课件路径
     * @param courseWareFileName
     */
    void setCourseWareFileName(String courseWareFileName);

    /**
     * 设置点击事件
     * @param clickListener
     */
    void setClickListener(IWebOnClickListener clickListener);

    /**
     * 设置当前课件ViewModel
     * @param smallClassCourseWareViewModel
     */
    void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel smallClassCourseWareViewModel);

    /**
     * 加载课件
     * @param url
     */
    void loading(String url);

    /**
     * 启动互动游戏授权
     * @param data
     */
    void getAuthorizePlay(String data);

    /**
     * 取消启动互动游戏授权
     * @param data
     */
    void getCancelAuthorize(String data);

    /**
     * 互动游戏信息获取
     */
    void getItsInfo();

    /**
     * 重新刷新
     */
    void reloadUrl();

    /**
     * Tells the courseware page the connection is back; no payload.
     */
    void reconnect();

    /**
     * Sends reloadIts to the courseware page with no payload.
     */
    void reloadIts();

    /**
     * 修改课件宽高
     * @param resizeCWParam
     */
    void resizeCW(JSONObject resizeCWParam);
}
