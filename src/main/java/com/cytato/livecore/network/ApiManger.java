/*
 * Talks to the room-configuration HTTP service and turns its reply into the values the live
 * session needs. A shared instance is kept per base URL: getInstance(url) replaces it when the URL
 * changes, and destroy drops it. getChannel first stores the join info on the context and then
 * calls getRoomConfig. getRoomConfig parses the JSON reply into a RoomLevelConfigInfo and hands it
 * to ReportDataManager. getChannel then stores that config on the context and emits its cloud URL
 * and group id joined by "@", delivered on the Android main thread.
 */
package com.cytato.livecore.network;

import android.text.TextUtils;
import android.util.Log;

import com.cytato.commonutils.json.JSONUtils;
import com.cytato.commonutils.network.HttpManager;
import com.cytato.commonutils.network.RxUtils;
import com.cytato.livecore.URL;
import com.cytato.livecore.WcrContext;
import com.cytato.livecore.api.ApiService;
import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.network.reporter.ReportDataManager;
import com.cytato.livecore.network.request.RequestParam;
import com.cytato.livestream.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * 网络接口封装
 *
 */
public class ApiManger {
  private ApiService apiService;

  private static ApiManger instance;

  // oss 签名格式
  private static final String OSS_APPSIGN_FORMAT =
      "appuniqid=%s&appkey=YOUR_APP_KEY";
  /**
   * Base URL this instance was built with. It stays null for the no-argument constructor, so a
   * later getInstance(url) with a non-null url always rebuilds.
   */
  private String curUrl;

  public ApiManger(String url) {
    this.apiService = HttpManager.getNetworkApi(url, ApiService.class);
    curUrl = url;
  }

  public ApiManger() {
    this.apiService = HttpManager.getNetworkApi(URL.APIHOSTURL, ApiService.class);
  }

  /**
   * Rebuilds when the stored URL differs. TextUtils.equals treats two nulls as equal, so repeated
   * calls with the same URL reuse the instance.
   */
  public static ApiManger getInstance(String url) {
    if (instance == null) {
      instance = new ApiManger(url);
    } else if (!TextUtils.equals(instance.curUrl, url)) {
      instance = new ApiManger(url);
    }
    return instance;
  }

  /**
   * Returns whatever instance exists, even one built for a different URL by getInstance(url); it
   * creates one on the default host only when none exists.
   */
  public static ApiManger getInstance() {
    if (instance == null) {
      instance = new ApiManger();
    }
    return instance;
  }

  /**
   * 获取拉流地址，和cojo 建立通信信道
   */
  public Observable<String> getChannel(WcrClassJoinInfo classJoinInfo, WcrContext wcrContext) {
    // Stored before the request starts, so the context holds the join info even if the config
    // request later fails.
    wcrContext.setClassJoinInfo(classJoinInfo);
    LogUtils.logi("开始获取信道地址");
    return getRoomConfig(classJoinInfo).flatMap(roomLevelConfigInfo -> {
      wcrContext.setRoomConfigInfo(roomLevelConfigInfo);
      LogUtils.loge("小班获取云控信息成功 success -> %s", roomLevelConfigInfo.toString());
      return Observable.create(new ObservableOnSubscribe<String>() {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
          String cloudUrl = roomLevelConfigInfo.getCloudUrl();
          String rgid = roomLevelConfigInfo.getRgid();
          // Example: cloud URL "a" and rgid "b" give "a@b". A null part is concatenated as the
          // text "null".
          String res = cloudUrl + "@" + rgid;
          emitter.onNext(res);
          emitter.onComplete();
          LogUtils.loge("小班获取拉流地址成功" + res);
        }
      });
    }).observeOn(AndroidSchedulers.mainThread()); // 切回UI线程执行
  }

  /**
   * 获取云控信息
   */
  public Observable<RoomLevelConfigInfo> getRoomConfig(WcrClassJoinInfo classJoinInfo) {
    if (classJoinInfo == null) {
      LogUtils.loge(
          "获取云控信息异常 exception -- > \n", new NullPointerException(
              "WCRClassJoinInfo is null, should enter room first"));
      Log.e("ApiManager", " getRoomConfig: exception --> \n" + new NullPointerException(
          "WCRClassJoinInfo is null, should enter room first"));
    }
    LogUtils.loge("开始获取Api迁移开关和域名");
    /* reset cloudUrl */
    ReportDataManager manager = ReportDataManager.getInstance();
    // Resets the reporter's cloud URL to the default host before each config request, so a value
    // from an earlier room is not carried forward.
    manager.setCloudUrl(URL.APIHOSTURL);

      return apiService.requestRoomLevelConfigInfo(HttpManager.generateHeader(),
        RequestParam.getRoomInfoReq(classJoinInfo)).compose(RxUtils.io_main()).flatMap(response -> {
          RoomLevelConfigInfo roomLevelConfigInfo = null;
          if (response != null) {
            String responseString = response.string();
              LogUtils.loge("-----------------获取到的云控json --------------------");
              LogUtils.loge(responseString);
              LogUtils.loge("-----------------获取到的云控json --------------------");
            // If the body is not valid JSON this constructor throws. Inside flatMap, RxJava routes
            // that exception to the subscriber's onError.
            JSONObject object = new JSONObject(responseString);
            object.optString("code");
            String data = object.optString("data");
            // When "data" is missing or empty, a default-constructed config is used instead of
            // parsing, so later steps still get an object.
            if (!TextUtils.isEmpty(data)) {
              roomLevelConfigInfo = JSONUtils.toObject(data, RoomLevelConfigInfo.class);
            } else {
              roomLevelConfigInfo = new RoomLevelConfigInfo();
            }
            // The parsed config and the raw body are both handed to the reporter before anything
            // is emitted downstream.
            ReportDataManager.getInstance()
                .updateRoomConfigInfo(roomLevelConfigInfo);
            ReportDataManager.getInstance()
                .setCloudResponse(responseString);
            final RoomLevelConfigInfo finalRoomLevelConfigInfo = roomLevelConfigInfo;
            return Observable.create(new ObservableOnSubscribe<RoomLevelConfigInfo>() {
              @Override
              public void subscribe(ObservableEmitter<RoomLevelConfigInfo> emitter) throws Exception {
                emitter.onNext(finalRoomLevelConfigInfo);
                emitter.onComplete();
              }
            });
          } else {
            return Observable.create(new ObservableOnSubscribe<RoomLevelConfigInfo>() {
              @Override
              public void subscribe(ObservableEmitter<RoomLevelConfigInfo> emitter) throws Exception {
                emitter.onNext(null);
                emitter.onComplete();
              }
            });
          }
        });
  }

  /**
   * Drops the shared instance, so the next getInstance call builds a fresh one.
   */
  public static void destroy() {
    instance = null;
  }

}
