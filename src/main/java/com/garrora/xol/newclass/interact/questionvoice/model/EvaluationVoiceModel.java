/*
 * Turns a raw speech-evaluation score into a display score and sorts it into one of three result
 * bands. evaluation() stores the raw value, maps it linearly onto score and then bands it against
 * lower bounds read from the server config, falling back to fixed bounds when the config cannot be
 * read. The band goes to mVoiceResult and isRight; only the first band counts as right.
 */
package com.garrora.xol.newclass.interact.questionvoice.model;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;

public class EvaluationVoiceModel {

    public static final int FIRST_VOICE = 1;//第一语音区间
    public static final int SECOND_VOICE = 2;//第二语音区间
    public static final int THRID_VOICE = 3;//第三语音区间

    /**
     * Stays -1 until evaluation() runs, and also when the score is below the third band's lower
     * bound.
     */
    private int mVoiceResult = -1;//语音结果区间
    /** 评测是否成功 */
    public boolean isEvaluationSuccess = true;
    /** 评测返回的原始分数 */
    public int realScore;
    /** 转换后的分数 */
    public int score;
    /** 上传后的音频地址 */
    public String path = "";
    //语音是否判定正确
    public boolean isRight;
    //syn为2时评测结束
    public int syn;

    private static final float SCORE_PASS = 70f;

    private static final float SCORE_START_QUALITY = 61.1f;
    private static final String TAG="EvaluationVoiceModel";

    public EvaluationVoiceModel() {
    }

    /** 获取评测语音结果类型 */
    public int getEvaluationVoiceResult() {
        return mVoiceResult;
    }

    /**
     * 评测语音结果是否结束
     */
    public boolean isEvaluationEnd(){
        return syn ==2;
    }

    public void evaluation(int rawScore) {
        realScore = rawScore;
        // The cast truncates, so raw 0 gives 61 and raw 50 gives 19.595 + 61.1 = 80.695, which
        // becomes 80.
        score = (int) (rawScore * 0.3919 + SCORE_START_QUALITY);
        evaluationVoiceResult();
    }

    /**
     * 评测语音结果
     */
    private void evaluationVoiceResult() {
        int firstVoice;
        int secondVoice;
        int thirdVoice;
        try {
            // Any failure in this chain, such as a null link or a bound that is not an integer,
            // drops all three bounds to the defaults together.
            ServerConfig.InteractConfig.JudgeConfigMode judgeConfigMode = AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeVoiceConfig.voiceJudge;
            firstVoice = Integer.parseInt(judgeConfigMode.judgeFirst.down);
            secondVoice = Integer.parseInt(judgeConfigMode.judgeSecond.down);
            thirdVoice = Integer.parseInt(judgeConfigMode.judgeThird.down);
        }catch (Exception e){
            LogUtil.d(TAG,()->e.getMessage());
            //配置不可用时使用默认区间
            firstVoice = 80;
            secondVoice = 62;
            thirdVoice = 0;
        }

        //达到第一区间下限
        if (score >= firstVoice) {
            mVoiceResult = FIRST_VOICE;
            isRight= true;
        }
        //达到第二区间下限
        else if (score >= secondVoice) {
            mVoiceResult = SECOND_VOICE;
            isRight= false;
        }else if (score>=thirdVoice){
            mVoiceResult = THRID_VOICE;
            isRight= false;
        }
    }
}
