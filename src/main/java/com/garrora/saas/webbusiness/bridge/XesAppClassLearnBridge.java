/*
 * Exposes native abilities to web pages through named bridge handlers: audio playback control,
 * opening a video page, and previewing a list of images. The constructor registers the handler
 * names with the base class, and handleBusinessLogic sends each incoming call by name to one
 * private method. The audio methods share one lazily created CommonAudioPlayer and the callback of
 * the latest start call, so the page that last started audio is the one told when playback
 * finishes, stops, pauses or fails. onHostDestroy releases the player and the callback, and a
 * later start call builds a new player.
 */
package com.garrora.saas.webbusiness.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.picker.photo.widget.PhotoUtil;
import com.garrora.xes.app.player.util.CommonAudioPlayer;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class XesAppClassLearnBridge extends SingleProcessHandler {

    /**
     * Created on the first start call that carries a non-empty url and kept until onHostDestroy;
     * stop, pause and resume have no effect while it is null.
     */
    private CommonAudioPlayer commonAudioPlayer;

    /**
     * Replaced on every start call, even one whose url is empty, and read by the single player
     * listener, so only the most recent page callback receives the playback notices.
     */
    private CallBackFunction startAudioCallBackFunction;

    public XesAppClassLearnBridge() {
        // Only names listed here reach handleBusinessLogic, and each also needs a case there to
        // reach a method.
        super("xesApp_nativeAbility_playVideo", "xesApp_nativeAbility_startAudio", "xesApp_nativeAbility_stopAudio",
                "xesApp_nativeAbility_pauseAudio", "xesApp_nativeAbility_resumeAudio",
                "xesApp_nativeAbility_playVideo", "xesApp_nativeAbility_scannerImg");
    }

    @Override
    protected void handleBusinessLogic(String handlerName, String data, CallBackFunction function) {
        // A name with no case is ignored. The video and image calls never answer the page, and of
        // the audio calls only start keeps the callback.
        switch (handlerName) {
            case "xesApp_nativeAbility_startAudio":
                xesApp_nativeAbility_startAudio(data, function);
                break;
            case "xesApp_nativeAbility_stopAudio":
                xesApp_nativeAbility_stopAudio(data, function);
                break;
            case "xesApp_nativeAbility_pauseAudio":
                xesApp_nativeAbility_pauseAudio(data, function);
                break;
            case "xesApp_nativeAbility_resumeAudio":
                xesApp_nativeAbility_resumeAudio(data, function);
                break;
            case "xesApp_nativeAbility_playVideo":
                xesApp_nativeAbility_playVideo(data);
                break;
            case "xesApp_nativeAbility_scannerImg":
                xesApp_nativeAbility_scannerImg(data);
                break;
        }
    }

    /**
     * 查看图片
     */
    private void xesApp_nativeAbility_scannerImg(String data) {
        // The preview runs only when ClickUtils.isFastClick() returns true; otherwise the call is
        // dropped without any answer.
        if (ClickUtils.isFastClick()) {
            try {
                JSONObject object = new JSONObject(data);
                // If urls is missing or is not an array, the list stays empty and no preview
                // opens.
                JSONArray urlArray = object.optJSONArray("urls");
                ArrayList<String> urlList = new ArrayList<String>();
                if (urlArray != null) {
                    for (int i = 0; i < urlArray.length(); i++) {
                        urlList.add(urlArray.getString(i));
                    }
                }
                String current = object.optString("current");
                if (!urlList.isEmpty()) {
                    // The preview needs an Activity on top; with none, the request is dropped.
                    Activity currentActivity = ActivityManager.getInstance().getTopActivity();
                    if (currentActivity != null) {
                        // indexOf gives the position of current in the list: for urls [a, b, c]
                        // and current b it is 1, and a value not in the list gives -1.
                        PhotoUtil.previewPhoto(currentActivity, urlList.indexOf(current), urlList);
                    }
                }
            } catch (Exception e) {
                LogUtil.e("WebViewBridge", "BridgeClassLearnPlugin====> xesApp_nativeAbility_scannerImg error:" + e.getMessage());
            }
        }
    }

    /**
     * 播放视频
     */
    private void xesApp_nativeAbility_playVideo(String data) {
        if (ClickUtils.isFastClick()) {
            try {
                JSONObject object = new JSONObject(data);
                String videoUrl = object.optString("videoUrl");
                // An absent or empty videoUrl opens nothing; otherwise the video page is routed to
                // with the url and an empty title.
                if (!TextUtils.isEmpty(videoUrl)) {
                    ARouter.getInstance()
                            .build("/viewtools/video")
                            .withString("VIDEO_URL", videoUrl)
                            .withString("VIDEO_TITLE", "")
                            .navigation();
                }
            } catch (Exception e) {
                LogUtil.e("WebViewBridge", "BridgeClassLearnPlugin====> xesApp_nativeAbility_playVideo error:" + e.getMessage());
            }
        }
    }

    //播放音频
    private void xesApp_nativeAbility_startAudio(String data, CallBackFunction function) {
        try {
            // Stored before the url check, so even a call with an empty url replaces the callback
            // that earlier audio would have answered.
            startAudioCallBackFunction = function;
            // Malformed data throws here and goes to the catch, which only logs, so the page gets
            // no answer.
            JSONObject object = new JSONObject(data);
            String url = object.optString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The listener is attached once, when the player is created; it reads the field
            // instead of capturing function, which is how each later start call redirects the
            // notices to its own callback.
            if (commonAudioPlayer == null) {
                commonAudioPlayer = new CommonAudioPlayer();
                commonAudioPlayer.setAudioPlayerListener(new CommonAudioPlayer.OnEnAudioPlayerListener() {
                    @Override
                    public void onAudioPreparing(String audioId) {
                    }

                    // Finish, stop, pause and error each answer with an empty string, so the page
                    // learns that playback ended or halted but not which of these happened.
                    @Override
                    public void onAudioFinished(String audioId) {
                        if (startAudioCallBackFunction != null) {
                            startAudioCallBackFunction.onCallBack("");
                        }
                    }

                    @Override
                    public void onAudioReady(String audioId) {
                    }

                    @Override
                    public void play(String audioId) {
                    }

                    @Override
                    public void stop() {
                        if (startAudioCallBackFunction != null) {
                            startAudioCallBackFunction.onCallBack("");
                        }
                    }

                    @Override
                    public void onPauseListener(String audioId) {
                        if (startAudioCallBackFunction != null) {
                            startAudioCallBackFunction.onCallBack("");
                        }
                    }

                    @Override
                    public void onErrorListener(String audioId) {
                        if (startAudioCallBackFunction != null) {
                            startAudioCallBackFunction.onCallBack("");
                        }
                    }

                });
            }
            // Every start call with a url hands it to the shared player, whether the player was
            // just created or already existed.
            commonAudioPlayer.toggleAudio(url);
        } catch (Exception e) {
            LogUtil.e("WebViewBridge", "BridgeClassLearnPlugin====> xesApp_nativeAbility_stopAudio error:" + e.getMessage());
        }
    }

    //停止播放 音频
    private void xesApp_nativeAbility_stopAudio(String data, CallBackFunction function) {
        // Before the first start call, or after onHostDestroy, this does nothing.
        if (commonAudioPlayer != null) {
            commonAudioPlayer.stop();
        }
    }

    //暂停播放 音频
    private void xesApp_nativeAbility_pauseAudio(String data, CallBackFunction function) {
        if (commonAudioPlayer != null) {
            commonAudioPlayer.pause();
        }
    }

    //继续播放 音频
    private void xesApp_nativeAbility_resumeAudio(String data, CallBackFunction function) {
        // Resumes the shared player; like pause and stop, it acts only once a start call has
        // created the player.
        if (commonAudioPlayer != null) {
            commonAudioPlayer.startPlayerAudio();
        }
    }

    /**
     * Destroys the player and drops both references, so the listener can no longer reach an old
     * page callback and the next start call builds a fresh player.
     */
    public void onHostDestroy() {
        if (commonAudioPlayer != null) {
            commonAudioPlayer.destroy();
            commonAudioPlayer = null;
        }
        if (startAudioCallBackFunction != null) {
            startAudioCallBackFunction = null;
        }
    }
}
