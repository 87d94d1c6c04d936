/*
 * Shows robot TTS subtitles word by word in step with the speech. A speaking-start status records
 * the start time, clears the queue and starts one consumer thread. onAigcTts parses word/offset
 * pairs into a queue ordered by offset. The consumer takes the earliest word, sleeps until start
 * time plus offset, then posts it to the view model as AI text. Speaking-stop, or stopSpeaking,
 * clears the flag and the queue and interrupts the consumer.
 */
package com.tormetra.lele.preview.seats.vm;

import android.os.SystemClock;

import com.tormetra.lele.preview.log.PreviewClassLog;
import com.tormetra.lele.preview.seats.model.PreviewTtsModelInfo;
import com.cytato.livesdk.entity.AigcStatus;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewSubtitleController {

    private static final String TAG = "PreviewSubtitleController";

    private final PriorityBlockingQueue<PreviewTtsModelInfo> queue;
    /**
     * Written on callback threads and read by the consumer loop, which stops once it turns false.
     */
    private volatile boolean speaking;
    /**
     * Elapsed-realtime clock value at speaking start; each word's "st" offset is added to it.
     */
    private long speakingStartTime;
    private ExecutorService executor;
    private PreviewClassSeatVM mSeatVM;

    public PreviewSubtitleController(PreviewClassSeatVM seatVM) {
        this.mSeatVM = seatVM;
        // 小顶堆：按照startTime排序，初始容量20
        queue = new PriorityBlockingQueue<>(20, new Comparator<PreviewTtsModelInfo>() {
            @Override
            public int compare(PreviewTtsModelInfo a, PreviewTtsModelInfo b) {
                return Long.compare(a.startTime, b.startTime);
            }
        });
    }

    public void onAigcStatus(AigcStatus status) {

        if (status == AigcStatus.STATE_AUDIO_SPEAKING_START) {
            startSpeaking();
        }else if (status == AigcStatus.STATE_AUDIO_SPEAKING_STOP) {
            stopSpeaking();
        }

    }

    private void startSpeaking() {

        PreviewClassLog.logD(TAG, "TTS start speaking");

        speaking = true;
        speakingStartTime = SystemClock.elapsedRealtime();
        if (executor != null) {
            // Interrupts any consumer left from an earlier utterance, so only one consumer drains
            // the queue.
            executor.shutdownNow();
        }
        // Drops words queued for the previous utterance before the new consumer starts.
        queue.clear();
        // 单线程池
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new ConsumerTask());

    }

    public void stopSpeaking() {

        PreviewClassLog.logD(TAG, "TTS stop speaking");

        speaking = false;
        queue.clear();
        // shutdownNow interrupts a consumer blocked in take() or sleeping, which ends its loop.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    /**
     * 接收TTS推送消息
     * @param ttsJson
     * {
     *     "wb":[
     *       {"st":320,"w":"..."},
     *       ......
     *     ]
     * }
     */
    public void onAigcTts(String ttsJson) {

        // Words that arrive while not speaking are dropped rather than queued.
        if (!speaking) return;
        try {
            JSONObject obj = new JSONObject(ttsJson);
            JSONArray wbArray = obj.optJSONArray("wb");
            if (wbArray == null) return;

            for (int i = 0; i < wbArray.length(); i++) {
                JSONObject item = wbArray.getJSONObject(i);
                PreviewTtsModelInfo ttsModel = new PreviewTtsModelInfo();
                ttsModel.word = item.optString("w");
                // A missing "st" gives 0, so that word is posted at once; a missing "w" gives an
                // empty word.
                ttsModel.startTime = item.optLong("st");
                queue.offer(ttsModel);
            }
        } catch (Exception e) {
            PreviewClassLog.logE(TAG, "onAigcTts error " + e);
        }
    }

    private class ConsumerTask implements Runnable {
        @Override
        public void run() {
            while (speaking && !Thread.currentThread().isInterrupted()) {
                try {
                    // PriorityBlockingQueue.take()：阻塞直到有数据
                    PreviewTtsModelInfo ttsModel = queue.take();
                    long now = SystemClock.elapsedRealtime();
                    // For example, a start at 10000 and st=320 give a target of 10320; if now is
                    // 10100, the thread sleeps 220 ms.
                    long targetTime = speakingStartTime + ttsModel.startTime;
                    long delay = targetTime - now;

                    PreviewClassLog.logD(TAG, "ConsumerTask got word=" + ttsModel.word + ", startTime=" + ttsModel.startTime + ", delay=" + delay);

                    // Words already late (delay of zero or less) are posted immediately, without
                    // waiting.
                    if (delay > 0) {
                        Thread.sleep(delay);
                    }

                    postToCourseware(ttsModel.word);

                } catch (InterruptedException e) {
                    // An interrupt, from shutdownNow, ends the consumer even if speaking is still
                    // true.
                    break;
                }
            }
        }
    }

    private void postToCourseware(String word) {

        JSONObject messageInfo = new JSONObject();
        try {
            messageInfo.put("queId", "");
            messageInfo.put("status", "2");
            messageInfo.put("role", "ai");
            messageInfo.put("text", word);
        } catch (JSONException e) {
            PreviewClassLog.logE(TAG,"onAigcStatus error " + e);
        }
        // postValue is used because this runs on the executor thread, not the main thread.
        mSeatVM.setAigcTextEvent.postValue(messageInfo);
    }
}
