/*
 * Plays robot TTS subtitles in step with the audio. Words parsed from TTS messages are queued by
 * start offset, and a single consumer thread, started at each speaking start, takes them earliest
 * first, sleeps until the start time plus offset, and posts each word as an AI status-2 text
 * event. A speaking stop or a new start clears the queue and interrupts the consumer, and TTS
 * messages arriving while not speaking are ignored.
 */
package com.tormetra.lele.ai.expression.seats.vm;

import android.os.SystemClock;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.seats.model.AiTtsModelInfo;
import com.cytato.livesdk.entity.AigcStatus;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiSubtitleController {

    private static final String TAG = "AiSubtitleController";
    /**
     * Ordered by startTime, so a word that arrives out of order still plays in offset order if it
     * arrives before the consumer has taken a later one.
     */
    private final PriorityBlockingQueue<AiTtsModelInfo> queue;
    private ExecutorService executor;
    /**
     * Volatile because the consumer thread reads it in its loop while callbacks change it.
     */
    private volatile boolean speaking;
    /**
     * Elapsed-realtime base to which each word's st offset is added; the sum is compared and slept
     * on in milliseconds.
     */
    private long speakingStartTime;
    private AIExpressSeatVM aiExpressSeatVM;

    public AiSubtitleController(AIExpressSeatVM aiExpressSeatVM){
        this.aiExpressSeatVM = aiExpressSeatVM;
        queue = new PriorityBlockingQueue<>(20, new Comparator<AiTtsModelInfo>() {
            @Override
            public int compare(AiTtsModelInfo o1, AiTtsModelInfo o2) {
                return Long.compare(o1.startTime, o2.startTime); // 按startTime从小到大
            }
        });
    }

    // 1. 监听aigc状态
    public void onAigcStatus(AigcStatus status) {
        if (status == AigcStatus.STATE_AUDIO_SPEAKING_START) {
            startSpeaking();
        } else if (status == AigcStatus.STATE_AUDIO_SPEAKING_STOP) {
            stopSpeaking();
        }
    }

    /**
     * Restarts rather than resumes: the previous consumer is interrupted, leftover words are
     * cleared and the time base reset before a new single-thread executor runs a fresh consumer.
     */
    private void startSpeaking() {
        AiExpressionLog.logD(TAG, "TTS start speaking");
        speaking = true;
        speakingStartTime = SystemClock.elapsedRealtime();
        if (executor != null) {
            executor.shutdownNow();
        }
        queue.clear();
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new ConsumerTask());
    }

    public void stopSpeaking() {
        AiExpressionLog.logD(TAG, "TTS stop speaking");
        speaking = false;
        queue.clear();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    // 2. 监听 TTS 消息
    public void onAigcTts(String ttsJsonString) {

        if (!speaking) return; // 说话结束后不再i执行

        try {
            JSONObject obj = new JSONObject(ttsJsonString);
            // Expects {"wb":[{"w":word,"st":offset},...]}; without a wb array nothing is queued, a
            // missing w gives empty text, and a missing st gives 0, which is posted at once.
            JSONArray wb = obj.optJSONArray("wb");
            if (wb == null) return;
            for (int i = 0; i < wb.length(); i++) {
                JSONObject wObj = wb.getJSONObject(i);
                AiTtsModelInfo subtitle = new AiTtsModelInfo();
                subtitle.word = wObj.optString("w");
                subtitle.startTime = wObj.optLong("st");
                queue.offer(subtitle);
            }
        } catch (Exception e) {
            AiExpressionLog.logE(TAG, "onAigcTts error " + e);
        }
    }

    private void postToCourseware(String word) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("queId", "");

            String statusStr = "2";
            jsonObject.put("status", statusStr);
            jsonObject.put("role", "ai");
            jsonObject.put("text", word);

        } catch (JSONException e) {
            AiExpressionLog.logE(TAG, "onAigcStatus error " + e);
        }
        // postValue is used because this runs on the consumer thread, not on the callback thread.
        aiExpressSeatVM.setAigcTextEvent.postValue(jsonObject);
    }

    // 3. 消费者线程
    private class ConsumerTask implements Runnable {
        @Override
        public void run() {
            // Exits when speaking turns false or shutdownNow interrupts the thread; take blocks
            // until a word arrives, and the interrupt is what wakes it on stop.
            while (speaking && !Thread.currentThread().isInterrupted()) {
                try {
                    AiTtsModelInfo subtitle = queue.take(); // 阻塞等待
                    long now = SystemClock.elapsedRealtime();
                    // Example: speaking started at 10000 ms elapsed, word st 1200, now 10500 gives
                    // delay 700, so the word is posted at about 11200; a word already late is
                    // posted immediately.
                    long delay = speakingStartTime + subtitle.startTime - now;
                    AiExpressionLog.logD(TAG, "ConsumerTask got word=" + subtitle.word +
                            ", startTime=" + subtitle.startTime + ", delay=" + delay);
                    if (delay > 0) {
                        Thread.sleep(delay);
                    }
                    postToCourseware(subtitle.word);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

}
