/*
 * Tracks the graffiti drawing channel the student is on and keeps it in step with the server.
 * requestChannelData fetches the server's channel and timestamp, while sendChannelForNet posts a
 * new choice; both feed setCurrentChannelMessage. That method accepts only newer timestamps and
 * asks ChannelViewModel to check the channel when it changes. The bus key
 * navigation_graffiti_channel_flush receives each channel message, and receives "-1" when a switch
 * fails.
 */
package com.garrora.xol.newclass.online.mars.middle;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.mars.bean.GraffitiChannelData;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;

import okhttp3.ResponseBody;

public class GraffitiChannelCheckHolder {
  public static final boolean ENABLE = true;
  public static final String TAG = "GraffitiChannelCheckHolder";
  /**
   * Timestamp of the last accepted channel message; it starts at 0, so the first positive
   * timestamp is always accepted.
   */
  private long timestamp;
  /**
   * Current channel, taken as "1" until a newer message says otherwise.
   */
  private String channel = "1";
  private final ChannelViewModel channelViewModel;

  public GraffitiChannelCheckHolder(ChannelViewModel channelViewModel) {
    this.channelViewModel = channelViewModel;
  }

  public void setCurrentChannelMessage(String targetChannel, long targetTimestamp) {
    // The bus post comes before the timestamp check, so listeners hear every message, even a stale
    // one. Example: after ("2", 100) is accepted, ("1", 50) is posted to the bus but leaves the
    // channel and timestamp unchanged, while ("1", 150) switches the channel and calls
    // checkChannel("1"). A newer message on the same channel only advances the timestamp.
    LiveDataBus.get().with("navigation_graffiti_channel_flush").setValue(targetChannel);
    if (targetTimestamp > timestamp) {
      timestamp = targetTimestamp;
      if (!targetChannel.equals(channel)) {
        channel = targetChannel;
        channelViewModel.checkChannel(channel);
      }
    }
  }

  public void requestChannelData(String teaId, String liveId, String stuId) {
    // All three ids must be non-empty; otherwise no request is made and nothing is reported.
    if (!TextUtils.isEmpty(teaId) && !TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(
        stuId)) {
      AnyNetWorkManager.getInstance().request(
          AnyNetWorkManager.getInstance().getApi().getGraffitiChannelData(teaId, liveId, stuId),
          new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
              LogUtil.i(() -> "GraffitiChannelCheckHolder  requestChannelData" + response);
              GraffitiChannelData data = GsonUtils.parseJsonWithGson(response,
                  GraffitiChannelData.class);
              setCurrentChannelMessage(data.getChannel(),
                  data.getTimestamp());
            }

            @Override
            public void onErr(Throwable t) {
              LogUtil.i(() -> "GraffitiChannelCheckHolder  onErr" + t);
            }
          });
    }
  }

  public void sendChannelForNet(final Context context, String type, String userId,
      String liveId) {
    final String channelType = type;
    JsonObject objectParam = new JsonObject();
    objectParam.addProperty("channel", channelType);
    objectParam.addProperty("role", "stu");
    objectParam.addProperty("userId", userId);

    AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().
        setGraffitiChannelData(objectParam), new CustomResourceSubscriber<ResponseBody>() {
      @Override
      public void onResponse(ResponseBody response) {
        // Any throwable from the toast or the state update is logged here rather than escaping the
        // callback.
        try {
          LogUtil.i(TAG, () -> "setChannelForNet onResponse ");
          String channel = "";
          // Only types "1" and "2" get a label in the toast; any other type shows the message
          // without one.
          if (channelType.equals("1")) {
            channel = "一";
          } else if (channelType.equals("2")) {
            channel = "二";
          }
          toast(context, "您已成功切换信道" + channel);
          LogUtil.i(TAG,
              () -> "setChannelForNet onResponse: toast: " + Looper.getMainLooper().equals(
                  Looper.myLooper()));
          // The local clock stamps the switch, so it is accepted whenever that time is later than
          // the last accepted timestamp.
          setCurrentChannelMessage(channelType, System.currentTimeMillis());
        } catch (Throwable e) {
          e.printStackTrace();
          LogUtil.i(TAG, () -> "setChannelForNet onResponse: Throwable " + e);
        }
      }

      @Override
      public void onErr(Throwable t) {
        LogUtil.i(TAG, () -> "setChannelForNet onErr: " + t);
        t.printStackTrace();
        toast(context, "涂鸦线路切换失败,请稍后重试");
        // Posting "-1" tells flush listeners that the switch failed; onError below posts it too.
        LiveDataBus.get().with("navigation_graffiti_channel_flush").setValue("-1");
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
        LiveDataBus.get().with("navigation_graffiti_channel_flush").setValue("-1");
        LogUtil.i(TAG, () -> "setChannelForNet onResponse: Throwable " + t);
      }
    });
  }

  public void toast(final Context context, final String toast) {
    Toasty.showToast(context, toast);
  }
}
