/*
 * Sends full-link log records through FullLinkLogManager under one fixed business type, tagged
 * with caller-chosen first and second log types. The builder methods each start an ArrayMap with
 * "event_name"; most of them add an "event_content" JsonObject only when at least one optional
 * field survives. All of them then pass the map to the ArrayMap overload of setFullLinkLog. An
 * optional field is dropped when it is an empty string or equals the sentinel -1, so callers pass
 * -1 for any number they lack. The constants supply the log-type and event-name values that
 * callers pass in.
 */
package com.garrora.xol.newclass.newclassroom.courseware;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 全链路日志上报工具
 */
public class XyzPlayFullLinkUtils {
  private static final String TAG = "XyzPlayFullLinkUtils";
  /**
   * The FIRST_ and SECOND_ values travel in separate parameters, which is why both sets can reuse
   * "1".
   */
  public final static String FIRST_LOG_TYPE = "1";
  public final static String FIRST_LOG_TYPE_LOAD = "2";
  public final static String FIRST_LOG_TYPE_LIVE = "3";
  public final static String FIRST_LOG_TYPE_VIDEO = "4";
  public final static String FIRST_LOG_TYPE_PRELOAD = "5";
  public final static String SECOND_LOG_TYPE_EVENT = "1";
  public final static String SECOND_LOG_TYPE_VIDEO = "2";
  /**
   * These strings become the "event_name" entry; in this class, only VIDEO_SYNC is ever checked,
   * in setVideoFullLinkLog.
   */
  public static final String TURN_PAGE = "turn_page";
  public static final String ALL_RESOURCE_REQUEST = "all_resource_request";
  public static final String RESOURCE_UPDATE_ERROR = "resource_update_error";
  // 视频添加
  public static final String VIDEO_ATTACH = "video_attach";
  // 视频加载失败
  public static final String VIDEO_ERROR = "video_error";
  // 视频状态
  public static final String VIDEO_STATUS = "video_status";
  // 视频开始卡顿
  public static final String VIDEO_STALL_START = "video_stall_start";
  // 视频卡顿结束
  public static final String VIDEO_STALL_END = "video_stall_end";
  // 视频播放倍速
  public static final String VIDEO_MULTIPLE_SPEED = "video_multiple_speed";
  // 视频定位播放
  public static final String VIDEO_SYNC = "video_sync";
  // 视频切换播放列表
  public static final String VIDEO_SET_PLAYLIST = "video_set_playlist";
  // 视频seek
  public static final String VIDEO_SEEK = "video_seek";
  public static final String SHOW_VIDEO = "show_video";
  public static final String SHOW_ITS = "show_its";

  /**
   * 打点上传
   *
   * @param logText
   * @param firstLogType
   * @param secondLogType
   */
  public static void setFullLinkLog(ArrayMap logText, String firstLogType, String secondLogType) {
    // The ArrayMap overload is where every builder below ends up; the business type is fixed, so
    // only the two log types change from call to call.
    FullLinkLogManager.logger()
        .setBusinessType(19)
        .setFirstLogType(firstLogType)
        .setSecondLogType(secondLogType)
        .setContent(logText).log();
  }

  /**
   * Records a bare event name with no event_content; a String argument picks this overload over
   * the Object one because String is more specific.
   */
  public static void setFullLinkLog(String eventName, String firstLogType, String secondLogType) {
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", eventName);
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "eventName " + eventName);
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * Hands any content object to setContent as it is; an ArrayMap argument resolves to the ArrayMap
   * overload instead of this one.
   */
  public static void setFullLinkLog(Object logObject, String firstLogType, String secondLogType) {
    FullLinkLogManager.logger()
        .setBusinessType(19)
        .setFirstLogType(firstLogType)
        .setSecondLogType(secondLogType)
        .setContent(logObject).log();
  }

  /**
   * 资源更新错误是调用
   *
   * @param code
   * @param errorMsg
   * @param msg
   * @param firstLogType
   * @param secondLogType
   * @param type
   */
  public static void setFullLinkLog(int code, String errorMsg, String msg, String firstLogType, String secondLogType, String type) {
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "code " + code + " errorMsg " + errorMsg + " type " + type);
    try {
      if (!TextUtils.isEmpty(errorMsg)) {
        eventContent.addProperty("error_msg", errorMsg);
      }
      // -1 is the "no code" sentinel; 0 and every other value, including other negative numbers,
      // are reported.
      if (code != -1) {
        eventContent.addProperty("code", code);
      }
      if (!TextUtils.isEmpty(msg)) {
        eventContent.addProperty("msg", msg);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // An empty JsonObject is never attached, so a call with code -1 and both messages empty sends
    // only the event_name entry.
    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 交互题调用
   *
   * @param type
   * @param firstLogType
   * @param secondLogType
   * @param resource_id
   * @param page_id
   */
  public static void setFullLinkLog(String type, String firstLogType, String secondLogType, String resource_id, String page_id) {
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "resource_id " + resource_id + " page_id " + page_id + " type " + type);
    // Passing -1 as turnType keeps "type" out, so records for interactive questions hold at most
    // resource_id and page_id.
    processEventType(resource_id, page_id, -1, eventContent);
    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 课件组件调用
   * turnType 换页类型
   *
   * @param type
   * @param firstLogType
   * @param secondLogType
   * @param resource_id
   * @param page_id
   * @param turnType
   */
  public static void setFullLinkLog(String type, String firstLogType, String secondLogType, String resource_id, String page_id, int turnType) {
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "resource_id " + resource_id + " page_id " + page_id + " type " + type + " turnType " + turnType);
    // Differs from the interactive-question overload only in writing turnType as "type"; resource
    // "r1", page "" and turnType 2 give event_content {resource_id: r1, type: 2}.
    processEventType(resource_id, page_id, turnType, eventContent);
    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 课件组件调用，写入事件内容
   *
   * @param resource_id
   * @param eventContent
   */
  private static void processEventType(String resource_id, String page_id, int turnType, JsonObject eventContent) {
    // Writes into the caller's eventContent, and the caller attaches it only if at least one of
    // the three fields was set here.
    try {
      if (!TextUtils.isEmpty(resource_id)) {
        eventContent.addProperty("resource_id", resource_id);
      }
      if (!TextUtils.isEmpty(page_id)) {
        eventContent.addProperty("page_id", page_id);
      }
      if (turnType != -1) {
        eventContent.addProperty("type", turnType);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 视频事件回调
   *
   * @param firstLogType
   * @param secondLogType
   * @param resource_id
   * @param error_code
   * @param error_msg
   * @param type
   */
  public static void setVideoEventFullLinkLog(String type, String firstLogType, String secondLogType, String resource_id, String resource_url, int error_code
      , String error_msg, String status, long position, long time) {
    // Each of the seven optional fields is skipped when it is empty or -1; position 0 and time 0
    // are still reported, because only -1 is excluded.
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    if (!TextUtils.isEmpty(resource_id)) {
      eventContent.addProperty("resource_id", resource_id);
    }
    if (!TextUtils.isEmpty(resource_url)) {
      eventContent.addProperty("resource_url", resource_url);
    }
    if (!TextUtils.isEmpty(error_msg)) {
      eventContent.addProperty("error_msg", error_msg);
    }
    // Stored under "error_code" here, whereas the resource-update overload uses the key "code".
    if (error_code != -1) {
      eventContent.addProperty("error_code", error_code);
    }
    if (!TextUtils.isEmpty(status)) {
      eventContent.addProperty("status", status);
    }
    if (position != -1) {
      eventContent.addProperty("position", position);
    }
    if (time != -1) {
      eventContent.addProperty("time", time);
    }
    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    LogUtil.d(TAG, () -> "setFullLinkLog " + "type " + type + " resource_id " + resource_id + " error_msg " + error_msg + " error_code " + error_code);
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 视频添加、移除回调
   *
   * @param type
   * @param firstLogType
   * @param secondLogType
   * @param resource_id
   * @param resource_url
   * @param resType
   * @param pause
   * @param position
   * @param attach_id
   */
  public static void setVideoEventAttachFullLinkLog(String type, String firstLogType, String secondLogType, String resource_id, String resource_url, int resType
      , int pause, long position, String attach_id) {
    // resType is stored under "type", the same key the courseware overload uses for turnType; -1
    // for pause or position leaves that key out.
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    LogUtil.d(TAG,
        () -> "setFullLinkLog  " + "resource_id " + resource_id + " type " + type + " resType " + resType + " attach_id " + attach_id + " position " + position + " pause " + pause);
    if (!TextUtils.isEmpty(resource_id)) {
      eventContent.addProperty("resource_id", resource_id);
    }
    if (!TextUtils.isEmpty(resource_url)) {
      eventContent.addProperty("resource_url", resource_url);
    }
    if (resType != -1) {
      eventContent.addProperty("type", resType);
    }
    if (pause != -1) {
      eventContent.addProperty("pause", pause);
    }
    if (position != -1) {
      eventContent.addProperty("position", position);
    }
    if (!TextUtils.isEmpty(attach_id)) {
      eventContent.addProperty("attach_id", attach_id);
    }

    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 视频seek，暂停、播放的回调
   *
   * @param type
   * @param firstLogType
   * @param secondLogType
   * @param resource_id
   * @param resource_url
   * @param position
   * @param speed
   * @param time
   */
  public static void setVideoEventFullLinkLog(String type, String firstLogType, String secondLogType, String resource_id, String resource_url,
      long position, float speed, long time, int pause) {
    // This overload is chosen by its (long, float, long, int) tail; the float sentinel -1.f means
    // a speed of 1.0 or 0.5 is reported, but exactly -1.0 is dropped.
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    if (!TextUtils.isEmpty(resource_id)) {
      eventContent.addProperty("resource_id", resource_id);
    }
    if (!TextUtils.isEmpty(resource_url)) {
      eventContent.addProperty("resource_url", resource_url);
    }
    // The exact float comparison works because callers pass the literal -1 when speed is unknown.
    if (speed != -1.f) {
      eventContent.addProperty("speed", speed);
    }
    if (pause != -1) {
      eventContent.addProperty("pause", pause);
    }
    if (position != -1) {
      eventContent.addProperty("position", position);
    }
    if (time != -1) {
      eventContent.addProperty("time", time);
    }
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "resource_id " + resource_id + " type " + type + " speed " + speed + " time " + time + " position " + position + " pause " + pause);

    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }

  /**
   * 视频切换、定位播放回调
   *
   * @param type
   * @param firstLogType
   * @param secondLogType
   * @param list
   * @param isPlayImmediately
   */
  public static void setVideoFullLinkLog(String type, String firstLogType, String secondLogType, String list, boolean isPlayImmediately) {
    ArrayMap logText = new ArrayMap();
    logText.put("event_name", type);
    JsonObject eventContent = new JsonObject();
    // A null list leaves eventContent empty, so only event_name is sent; an empty but non-null
    // list is still written. type is compared with equals, so it must not be null.
    if (list != null) {
      // VIDEO_SYNC records carry only the list; every other type also records play_immediately, so
      // a playlist switch with true gives {list, play_immediately: true}.
      if (type.equals(VIDEO_SYNC)) {
        eventContent.addProperty("list", list);
      } else {
        eventContent.addProperty("list", list);
        eventContent.addProperty("play_immediately", isPlayImmediately);
      }
    }
    LogUtil.d(TAG, () -> "setFullLinkLog  " + "type " + type);

    if (eventContent.size() > 0) {
      logText.put("event_content", eventContent);
    }
    setFullLinkLog(logText, firstLogType, secondLogType);
  }
}
