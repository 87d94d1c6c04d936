/*
 * Forwards courseware loading, authorization and game events to TrackManager.track as an event id
 * plus a string map, and several methods write a debug line first. Load-result maps may hold
 * values that are not strings, so they pass through asText before tracking. The game methods fill
 * their map only with the non-empty fields they receive.
 */
package com.garrora.xol.newclass.newclassroom.courseware;

import android.text.TextUtils;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 课件组件打点
 */
public class CourseWareTrackLogic {
  private static final String TAG = "CourseWareTrackLogic";

  /**
   * 文件加载结果打点
   */
  public static void loadingResult(HashMap<String, ?> ext) {
    LogUtil.d(TAG, () -> "loadingResult  " + ext);
    // The map is converted first because the tracker takes String values only; a null ext throws
    // inside asText.
    TrackManager.track("146-2243", asText(ext));
  }

  /**
   * ITS开始加载文件打点
   */
  public static void itsLoading(HashMap<String, String> ext) {
    LogUtil.d(TAG, () -> "itsLoading  " + ext);
    TrackManager.track("146-2247", ext);
  }

  /**
   * ITS加载视频文件打点
   */
  public static void itsLoadingVideo(HashMap<String, String> ext) {
    LogUtil.d(TAG, () -> "itsLoadingVideo  " + ext);
    TrackManager.track("146-2246", ext);
  }

  /**
   * ITS加载音频文件打点
   */
  public static void itsLoadingAudio(HashMap<String, String> ext) {
    LogUtil.d(TAG, () -> "itsLoadingAudio  " + ext);
    TrackManager.track("146-2245", ext);
  }

  /**
   * 加载笔迹数据，不打点
   */
  public static void itsLoadingGraffiti(HashMap<String, String> ext) {
  }

  /**
   * 进教室加载数据结果打点
   */
  public static void loadingEnterClassResult(HashMap<String, ?> ext) {
    LogUtil.d(TAG, () -> "loadingEnterClassResult  " + ext);
    TrackManager.track("146-3915", asText(ext));
  }

  /**
   * The load results carry numbers; the tracker takes their text.
   */
  private static HashMap<String, String> asText(HashMap<String, ?> ext) {
    // Builds a new map and leaves the caller's map as it was; String.valueOf turns 3 into "3" and
    // turns a null value into the text "null".
    HashMap<String, String> map = new HashMap<>();
    for (java.util.Map.Entry<String, ?> entry : ext.entrySet()) {
      map.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return map;
  }

  /**
   * 通用打点，仅 pause 状态上报
   */
  public static void loadStateReport(String id, String state) {
    LogUtil.d(TAG, () -> "loadStateReport  id " + id + " state " + state);
    HashMap<String, String> map = new HashMap<>();
    map.put("courseware_file_id", id);
    // Only "pause" reaches the tracker; every other state just logs, and a null state throws, as
    // any switch on a String does.
    switch (state) {
      case "start":
        break;
      case "pause":
        TrackManager.track("129-3983", map);

        break;
      case "finish":
        break;
      default:
        break;
    }
  }

  /**
   * 授权课件打点
   */
  public static void authorizedCourseWares(boolean start) {
    if (start) {
      TrackManager.track("146-3436", null);
    } else {
      TrackManager.track("146-3435", null);
    }
  }

  /**
   * 游戏课件加载、翻页打点
   */
  public static void gameCourseLoad(String method, JSONObject jsonObject) {
    if (TextUtils.isEmpty(method) || jsonObject == null) {
      return;
    }
    HashMap<String, String> ext = new HashMap<>();
    String track = "";
    // An unknown method leaves track empty, so the fields below are still read but the last check
    // sends nothing.
    switch (method) {
      case "game_load_start":
        track = "click_FEen84Ao";
        break;
      case "game_load_complete":
        track = "click_T6PV1dBg";
        break;
      case "page_turning":
        track = "click_8OtcGP45";
        break;
      default:
        break;
    }
    // optString gives "" for a missing key, so absent fields are left out; a payload with only
    // game_uuid yields a one-entry map.
    String page_change_uuid = jsonObject.optString("page_change_uuid");
    String game_uuid = jsonObject.optString("game_uuid");
    String game_preload = jsonObject.optString("game_preload");
    if (!TextUtils.isEmpty(page_change_uuid)) {
      ext.put("page_change_uuid", page_change_uuid);
    }
    if (!TextUtils.isEmpty(game_uuid)) {
      ext.put("game_uuid", game_uuid);
    }
    if (!TextUtils.isEmpty(game_preload)) {
      ext.put("game_preload", game_preload);
    }
    if (!TextUtils.isEmpty(track)) {
      TrackManager.track(track, ext);
    }
  }

  /**
   * @param trackEvent 打点事件
   */
  public static void uploadGameStatus(String trackEvent, String game_id, String game_uuid) {
    // The event id comes from the caller, and the event is sent even when both ids are empty, with
    // an empty map.
    if (TextUtils.isEmpty(trackEvent)) {
      return;
    }
    HashMap<String, String> ext = new HashMap<>();
    if (!TextUtils.isEmpty(game_id)) {
      ext.put("game_id", game_id);
    }
    if (!TextUtils.isEmpty(game_uuid)) {
      ext.put("game_uuid", game_uuid);
    }
    TrackManager.track(trackEvent, ext);
  }

}
