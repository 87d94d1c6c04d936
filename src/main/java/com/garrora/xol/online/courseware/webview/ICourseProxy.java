/*
 * Lists the commands a courseware view accepts from the classroom: page navigation, rest and
 * authorization states, touch gating, initial parameters, network recovery and resizing.
 * CourseWareWebView implements every method, mostly by forwarding a named command to its page,
 * while loading and reloadUrl act on the WebView itself.
 */
package com.garrora.xol.online.courseware.webview;

import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;

import org.json.JSONObject;

public interface ICourseProxy {
    void setSliceState();
    void cancelRestState();
    void loadPage(String lessonPage);
    void preLoadPage(String lessonPage);
    void pageToBlank();
    void refresh();
    void setTouchView(boolean touchView);
    void setCurrentGame(boolean isGame);
    void setHandleInitParam(String param);
    void setCourseWareFileName(String name);
    void setHandleStateParam(String param);
    void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel smallClassCourseWareViewModel);
    void loading(String url);
    void sendMsg(JSONObject msg);
    void getItsInfo();
    void getAuthorizePlay(String msg);
    void getCancelAuthorize(String msg);
    void reloadUrl();
    void reconnect();
    void reloadIts();
    void resizeCW(JSONObject msg);
    void setClickListener(IWebOnClickListener clickListener);
}
