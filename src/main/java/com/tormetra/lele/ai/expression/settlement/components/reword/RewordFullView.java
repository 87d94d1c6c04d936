/*
 * Shows a reward popup in one of two modes: actionShowReword displays an item picture, and
 * actionShowCoin displays a coin count. Each mode starts a looping background animation and a
 * one-shot foreground animation. It takes a random caption and raw audio resource from one of two
 * three-entry tables, and records the mode in popType. The action button reads popType to call
 * either onAccept with the stored entity or onBack. Hiding or detaching the view calls releaseRes,
 * which stops the animations, clears the image, releases audio and bumps audioToken so that audio
 * tasks queued by setAudio are dropped.
 */
package com.tormetra.lele.ai.expression.settlement.components.reword;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * description ：答题奖励
 */
public class RewordFullView extends ConstraintLayout {

    /**
     * 加星效果
     */
    private TALLottieAnimationView coinLottie;
    /**
     * 背景效果
     */
    private TALLottieAnimationView lottieBg;
    /**
     * 道具背景图
     */
    private ImageView coinImage;
    /**
     * 领取星豆text
     */
    private TextView coinTitleTv;
    /**
     * Shows the "+N枚星豆" count in coin mode; item mode hides it by passing an empty string to
     * setCoinNum.
     */
    private TextView coinNumTv;
    /**
     * 领取按钮
     */
    private TextView coinActionTv;

    /**
     * 星豆---领取按钮回调
     */
    private IActionListener iActionListener;

    /**
     * Entity handed to onAccept when the button is pressed in coin mode; only actionShowCoin
     * assigns it, so it holds the last coin entity shown.
     */
    private AiSettlementEntity curRewardItemDTO;

    /**
     * 当前领取奖励类型
     */
    private String popType = "";
    /**
     * 领取星豆
     */
    private SparseArray<Map<String, Integer>> coinSparseArray;
    /**
     * 五星全对
     */
    private SparseArray<Map<String, Integer>> allSparseArray;
    /**
     * Draws which of the three caption and audio entries getRandomMap returns.
     */
    private Random random;

    /**
     * Static, so every instance of this view shares one lock around token checks, audio playback
     * and player release.
     */
    private static final Object audioLock = new Object();

    /**
     * Generation counter for audio: setAudio captures it when queuing, and releaseRes increments
     * it, so a queued play task that finds a different value returns without playing.
     */
    private int audioToken;


    /**
     * Every constructor ends in init, so the child views and both caption tables exist however the
     * view is created.
     */
    public RewordFullView(Context context) {
        super(context);
        init();
    }

    public RewordFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewordFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, the layout is added under this view and inflate returns this
        // view itself, so rootView is this layout. The phone variant is used when the device
        // reports being a phone.
        View rootView = LayoutInflater.from(getContext())
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_settlement_reword_layout_phone : R.layout.lele_ai_expression_settlement_reword_layout, this, true);

        // Being clickable makes this view consume touches on it instead of passing them to views
        // underneath.
        rootView.setClickable(true);
        rootView.setFocusable(true);

        coinLottie = rootView.findViewById(R.id.coin_lottie);
        lottieBg = rootView.findViewById(R.id.reward_lottie_bg);
        coinTitleTv = rootView.findViewById(R.id.coin_title_tv);
        coinNumTv = rootView.findViewById(R.id.coin_num_tv);
        coinActionTv = rootView.findViewById(R.id.coin_action_tv);
        // The button reads popType set by the last actionShow call: "coin" sends the stored entity
        // to onAccept, and any other value calls onBack. Hiding first, while attached, triggers
        // onVisibilityChanged, which releases animations and audio before the listener runs.
        coinActionTv.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (TextUtils.isEmpty(popType)) {

            }
            setVisibility(GONE);
            if ("coin".equals(popType)) {
                if (iActionListener != null) {

                    iActionListener.onAccept(curRewardItemDTO);
                }
            } else {
                if (iActionListener != null) {
                    iActionListener.onBack();
                }

            }

        }));
        coinImage = rootView.findViewById(R.id.coin_image);
        coinSparseArray = new SparseArray<>();

        allSparseArray = new SparseArray<>();
        random = new Random();
        // 初始化数据
        initializeData();
        initializeAllRewardData();
    }

    /**
     * The background loops with repeat count Integer.MAX_VALUE until releaseRes cancels it.
     * Cancelling and dropping listeners first lets a later show call restart it without listeners
     * from an earlier run.
     */
    private void initLottieBg() {
        if (lottieBg != null) {
            lottieBg.cancelAnimation();
            lottieBg.removeAllAnimatorListeners();
            lottieBg.setImageAssetsFolder("lele_et_settlement_reword_bg/images");
            lottieBg.setAnimation("lele_et_settlement_reword_bg/data.json");
            lottieBg.setRepeatCount(Integer.MAX_VALUE);
            lottieBg.playAnimation();
        }
    }

    /**
     * Fills keys 0 to 2, each with one caption mapped to one raw audio resource, matching the
     * range getRandomMap draws from; actionShowReword reads this table.
     */
    private void initializeAllRewardData() {
        //全部答对
        Map<String, Integer> level11 = new HashMap<>();
        level11.put("全部答对啦～奖励闪亮登场！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_03);
        allSparseArray.put(0, level11);

        Map<String, Integer> level22 = new HashMap<>();
        level22.put("哇塞～你是全对小勇士，快收下奖励吧！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_02);
        allSparseArray.put(1, level22);

        Map<String, Integer> level33 = new HashMap<>();
        level33.put("全对！小脑袋超聪明，惊喜奖励降临！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_01);
        allSparseArray.put(2, level33);
    }

    /**
     * Same shape as the all-correct table, with keys 0 to 2 holding one caption and its raw audio
     * each; actionShowCoin reads this table.
     */
    private void initializeData() {

        //获得星豆
        Map<String, Integer> level1 = new HashMap<>();
        level1.put("哇～星豆飞过来了！快收下吧～", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_1);
        coinSparseArray.put(0, level1);

        Map<String, Integer> level2 = new HashMap<>();
        level2.put("宝贝答题真棒！奖励星豆到手啦！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_2);
        coinSparseArray.put(1, level2);

        Map<String, Integer> level3 = new HashMap<>();
        level3.put("太棒啦～送你一把星豆豆！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_3);
        coinSparseArray.put(2, level3);
    }


    private void setLottieTitle(String tip) {
        if (coinTitleTv != null) {
            coinTitleTv.setText(tip);
        }
    }

    /**
     * A null or empty string hides the count view; any other text shows it.
     */
    private void setCoinNum(String coinNum) {
        if (coinNumTv != null) {
            if (TextUtils.isEmpty(coinNum)) {
                coinNumTv.setVisibility(GONE);
            } else {
                coinNumTv.setVisibility(VISIBLE);
                coinNumTv.setText(coinNum);
            }
        }
    }

    /**
     * Playback runs on the IO task service, not the caller's thread. The token is read now and
     * compared again inside the lock when the task runs. If releaseRes ran in between, the token
     * has moved on and the sound is dropped. Holding the lock while starting playback keeps a
     * release from interleaving with it.
     */
    private void setAudio(int audioResId) {
        final int token;
        synchronized (audioLock) {
            token = audioToken;
        }
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("setAudio") {
            @Override
            public void runTask() {
                synchronized (audioLock) {
                    if (token != audioToken) {
                        return;
                    }
                    MediaPlayerHelper.get().play(getContext(), audioResId);
                }
            }
        });
    }

    /**
     * Swaps the foreground animation to fileName/data.json, with images from fileName/images, and
     * plays it once (repeat count 0). Cancelling and clearing listeners first keeps a previous run
     * from carrying over.
     */
    private void loadLottie(String fileName) {
        if (coinLottie != null) {
            coinLottie.cancelAnimation();
            coinLottie.removeAllAnimatorListeners();
            coinLottie.setImageAssetsFolder(fileName + "/images");
            coinLottie.setAnimation(fileName + "/data.json");
            coinLottie.setRepeatCount(0);
            coinLottie.playAnimation();
        }
    }

    /**
     * Always makes the image view visible. An empty url loads nothing and leaves the current
     * drawable, which releaseRes sets to null.
     */
    private void setRewardImage(String url) {
        if (coinImage != null) {
            coinImage.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(url)){
                ImageManager imgM = ImageManager.getInstance(coinImage.getContext());
                imgM.showImage(coinImage, url);
            }

        }
    }


    /**
     * Item mode. rewardItemDTO must be non-null because its reward item is read. Shows an
     * all-correct caption and audio, the item's large picture and no coin count. Sets popType to
     * "item" so the button calls onBack; rewardItemDTO is not stored.
     */
    public void actionShowReword(AiSettlementEntity rewardItemDTO, boolean hasShow) {
        setVisibility(VISIBLE);
        initLottieBg();
        loadLottie("lele_et_settlement_all_reword");

        Map<String, Integer> dataMap = getRandomMap(allSparseArray);
        if (dataMap != null) {
            // Each table entry holds a single pair, so the loop takes that one caption and
            // resource id and breaks. A value of -1 would set the caption without playing audio.
            for (Map.Entry<String, Integer> entry : dataMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                setLottieTitle(key);
                if (value != -1) {
                    setAudio(value);
                }
                break;
            }
        }
        AiSettlementEntity.RewardItemDTO itemDTO = rewardItemDTO.getRewardItem();
        if (itemDTO != null) {
            setRewardImage(itemDTO.getLargePictureUrl());
        }else {
            setRewardImage("");

        }
        setCoinNum("");
        popType = "item";
    }


    /**
     * Coin mode. Stores the non-null rewardItemDTO for onAccept, hides the item image, draws from
     * the coin table and sets popType to "coin".
     */
    public void actionShowCoin(AiSettlementEntity rewardItemDTO, boolean hasShow) {
        curRewardItemDTO = rewardItemDTO;
        setVisibility(VISIBLE);

        if (coinImage != null) {
            coinImage.setVisibility(View.GONE);
        }
        initLottieBg();
        loadLottie( "lele_et_settlement_reword_coin");

        Map<String, Integer> dataMap = getRandomMap(coinSparseArray);
        if (dataMap != null) {
            for (Map.Entry<String, Integer> entry : dataMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                setLottieTitle(key);
                if (value != -1) {
                    setAudio(value);
                }
                break;
            }
        }
        // A positive count is shown, e.g. 5 gives "+5枚星豆"; otherwise coinNumTv is hidden.
        int coin = 0;
        // A null coin count is treated as 0 and hides the count.
        if(rewardItemDTO.getPointCoin()!=null){
            coin = rewardItemDTO.getPointCoin();
        }
        if(coin>0){
            setCoinNum("+"+coin+"枚星豆");
        } else {
            setCoinNum("");
        }
        popType = "coin";
    }


    /**
     * nextInt(3) yields 0, 1 or 2, the keys both tables fill. For example, 1 in the coin table
     * gives "宝贝答题真棒！奖励星豆到手啦！" with lele_enlighten_reward_coin_2. A table missing the drawn key
     * returns null, which is logged, and callers skip the caption and audio.
     */
    public Map<String, Integer> getRandomMap(SparseArray<Map<String, Integer>> curSparseArray) {
        int level = random.nextInt(3);
        Map<String, Integer> dataMap = curSparseArray.get(level);
        if (dataMap == null) {
            AiExpressionLog.logD("getCoinRandomMap", "初始数据出错" + level);
        }

        return dataMap;
    }


    /**
     * 设置按钮点击回调
     *
     */
    public void setActionListener(IActionListener iActionListener) {
        this.iActionListener = iActionListener;
    }

    /**
     * description ：回调事件
     */
    public interface IActionListener {

        /**
         * 接受
         */
        void onAccept(AiSettlementEntity rewardItemDTO);

        /**
         * 跳过
         */
        void onBack();

    }

    /**
     * Detaching releases animations, the image and audio, the same as hiding.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AiExpressionLog.logD("奖励view", "onDetachedFromWindow");
        releaseRes();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-visible state, GONE or INVISIBLE, of this view or an ancestor triggers the
        // release, including the GONE set by the action button.
        if (visibility != VISIBLE) {

            AiExpressionLog.logD("奖励view", "onVisibilityChanged");
            releaseRes();
        }
    }

    /**
     * 释放资源
     */
    private void releaseRes() {
        if (coinLottie != null) {
            coinLottie.cancelAnimation();
        }
        if (lottieBg != null) {
            lottieBg.cancelAnimation();
        }
        if (coinImage != null) {
            coinImage.setImageDrawable(null);
        }
        // Bumping the token under the lock that setAudio's tasks also take means a play task
        // queued before this point cannot start after the player is released.
        synchronized (audioLock) {
            audioToken++;
            MediaPlayerHelper.get().release();
        }
    }


}
