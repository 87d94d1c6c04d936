/*
 * Builds the periodic heartbeat report for a live room. Each run drains the quality samples
 * collected since the last run, both for the local published stream and for each user the playing
 * list marks as playing. It hands them, together with the accumulated publish volume string, to
 * the listener's reportHeartBeat. Sample lists live in the QualityStateManager singleton and
 * volume and user data in ReportDataManager, so other code can keep appending while this task
 * reads snapshots and removes only what it read. resetInfo wipes all of that shared state.
 */
package com.cytato.livecore.network.reporter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.network.QualityStateManager;
import com.cytato.livereporter.timer.task.ReportTask;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.weiduan.report.task.HeartBeatTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HeartbeatTimerTask extends ReportTask<IGroupLogReportListener> {

    private static final String TAG = HeartBeatTask.class.getSimpleName();

    /**
     * Start and run pass straight through to ReportTask; only payload building and reset are
     * specific to this task.
     */
    @Override
    public boolean onStartTask(IGroupLogReportListener callback) {
        return super.onStartTask(callback);
    }

    @Override
    public void run(IGroupLogReportListener callback) {
        super.run(callback);
    }

    /**
     * The publish samples are copied into an array and the copied samples are then removed from the
     * shared list, so each sample is reported once. The array stays null when there are no samples. The drain happens
     * before the callback null check, so samples are dropped even with no listener.
     */
    @Override
    protected void performTask(IGroupLogReportListener callback) {
        CopyOnWriteArrayList<WCRLiveStreamQuality> publishData = QualityStateManager.getInstance().getCurrentPublishQualitys(ReportDataManager.getInstance().getPublishStreamId());
        WCRLiveStreamQuality[] publishArrays = null;
        if (publishData != null && publishData.size() > 0) {
            publishArrays = publishData.toArray(new WCRLiveStreamQuality[publishData.size()]);
            for (WCRLiveStreamQuality sample : publishArrays) {
                publishData.remove(sample);
            }
        }
        // The volume string holds every level appended since the last resetPublishSoundLeve, comma
        // separated, e.g. "3,7,12"; this method does not clear it, so levels repeat in later
        // heartbeats until a reset.
        String publishSoundLeveMsg = ReportDataManager.getInstance().getPublishVolume().toString();
        JsonArray pulllData = createUserPullInfo();
        if (callback != null) {
            callback.reportHeartBeat(publishSoundLeveMsg, publishArrays, pulllData);
        }
    }

    /*
        每个拉流用户上报的字段:
        pull_type(拉流类型):  both：音视频都拉取
        audio：只拉取音频
        video：只拉取视频
        none：其他
        pull_uid(对端用户的uid): 表示拉的流是哪个对端用户的流
        streamid(拉取的流ID)
        ctime(数据的采样时间，单位秒)
        video_fps(拉流视频帧率): 数组
        video_bitrate(拉流视频码率): 数组
        audio_fps(拉流音频帧率): 数组
        audio_bitrate(拉流音频码率): 数组
        pull_loss(拉流丢包率)
        pull_delay(拉流时延)
        avtimestampdiff(音视频时间戳差)
        volume(拉流响度值)
        video_ifg / audio_ifg(视频 / 音频帧间隔)
    */
    private JsonArray createUserPullInfo() {
        List<WcrUser> userList = ReportDataManager.getInstance().getPlayingUsers();
        Map<String, CopyOnWriteArrayList<WCRLiveStreamQuality>> orgCloneUserPullDataList = QualityStateManager.getInstance().getCurrentPlayQualitys();
        JsonArray jArray = new JsonArray();
        // Users that are null or not playing get no entry; an empty user list, which
        // ReportDataManager returns when no listener is set, gives an empty array.
        for (WcrUser user : userList) {
            if (user == null || !user.isPlaying()) {
                //视频没有拉起来
                continue;
            }
            JsonObject playObject = new JsonObject();
            playObject.addProperty("pull_uid", user.getUserId());
            playObject.addProperty("streamid", user.getStreamId());
            // Example: audio open and video closed gives "audio"; both closed gives "none".
            playObject.addProperty("pull_type", user.isAudioOpen() && user.isVideoOpen() ? "both" : (user.isAudioOpen() && !user.isVideoOpen() ? "audio" : (user.isVideoOpen() && !user.isAudioOpen() ? "video" : "none")));
            // Samples are keyed by stream id; a user with no list still gets an entry holding only
            // ids, pull_type, the frame intervals and volume.
            CopyOnWriteArrayList<WCRLiveStreamQuality> cloneUserPullData = orgCloneUserPullDataList.get(user.getStreamId());

            if (cloneUserPullData != null) {
                // Stays true until some sample carries a real difference, so avtimestampdiff is
                // left out when every sample has the marker value or there are no samples.
                boolean avTimestampZero = true;
                //动态数据不为空
                JsonArray ctime = new JsonArray();
                JsonArray videoFps = new JsonArray();
                JsonArray videoBitRate = new JsonArray();
                JsonArray audioFps = new JsonArray();
                JsonArray audioBitRate = new JsonArray();
                JsonArray avTimestampDiff = new JsonArray();
                JsonArray pktLostRate = new JsonArray();
                JsonArray rtt = new JsonArray();
                // A snapshot is read, so samples appended during the loop stay for the next heartbeat.
                WCRLiveStreamQuality[] snapshot = cloneUserPullData.toArray(new WCRLiveStreamQuality[0]);
                int size = snapshot.length;
                for (int index = 0; index < size; index++) {
                    WCRLiveStreamQuality liveStreamQuality = snapshot[index];
                    // The sample time is divided by 1000 to give the seconds the ctime field list
                    // above asks for.
                    ctime.add(liveStreamQuality.getCurrentTime() / 1000);
                    videoFps.add(formatData(liveStreamQuality.getVideoFPS()));
                    videoBitRate.add(formatData(liveStreamQuality.getVideoBitrate()));
                    audioFps.add(formatData(liveStreamQuality.getAudioFps()));
                    audioBitRate.add(formatData(liveStreamQuality.getAudioBitrate()));
                    // Loss and round trip time are sent as read, unlike the four rate fields,
                    // which are rounded to whole numbers.
                    pktLostRate.add(liveStreamQuality.getPktLostRate());
                    rtt.add(liveStreamQuality.getRtt());
                    //Integer.MAX_VALUE 表示没有有效的音视频时间戳差
                    if (liveStreamQuality.getAvTimestampDiff() != Integer.MAX_VALUE) {
                        avTimestampZero = false;
                        avTimestampDiff.add(liveStreamQuality.getAvTimestampDiff());
                    }
                }
                // Read samples are removed so the next heartbeat only sends newer samples.
                for (WCRLiveStreamQuality sample : snapshot) {
                    cloneUserPullData.remove(sample);
                }
                // All seven arrays are added even when the snapshot was empty, each then being [].
                playObject.add("ctime", ctime);
                playObject.add("video_fps", videoFps);
                playObject.add("video_bitrate", videoBitRate);
                playObject.add("audio_fps", audioFps);
                playObject.add("audio_bitrate", audioBitRate);
                playObject.add("pull_loss", pktLostRate);
                playObject.add("pull_delay", rtt);
                if (!avTimestampZero) {
                    playObject.add("avtimestampdiff", avTimestampDiff);
                }
            }
            // These three fields come from the user object rather than the samples, so they appear
            // for every playing user.
            playObject.addProperty("video_ifg", String.valueOf(user.getVideoInterval()));
            playObject.addProperty("audio_ifg", String.valueOf(user.getAudioInterval()));
            playObject.addProperty("volume", user.getVolume().toString());
            jArray.add(playObject);
        }
        return jArray;
    }

    /**
     * Math.round picks the nearest whole number with halves going up, e.g. 29.5 becomes 30 and
     * 29.4 becomes 29, and the long result is then narrowed to int.
     */
    private int formatData(Double data) {
        return (int) Math.round(data);
    }

    /**
     * Clears both sample stores entirely, asks the playing-data listener to reset its user data
     * and swaps in a new empty volume builder, so the next heartbeat starts from nothing.
     */
    @Override
    protected void resetInfo() {
        QualityStateManager.getInstance().getCurrentPlayQualitys().clear();
        QualityStateManager.getInstance().getCurrentPublishQualitys().clear();
        ReportDataManager.getInstance().resetPlayingUser();
        ReportDataManager.getInstance().resetPublishSoundLeve();
    }
}
