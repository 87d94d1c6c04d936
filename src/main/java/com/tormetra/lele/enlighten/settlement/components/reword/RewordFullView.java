/*
 * Full-screen reward popup that shows either an item reward or a coin reward over an endlessly
 * looping background animation, with a one-shot foreground animation, a title and a voice clip.
 * Callers invoke actionShowReword or actionShowCoin, which make the view visible, fill its child
 * views and record popType. The action button then hides the view and reports to the listener set
 * through setActionListener: onAccept for coin popups, onBack otherwise. Audio plays on an IO task
 * guarded by a static lock and a per-view token, so a release bumps the token and any queued play
 * that has not run yet is skipped.
 */
package com.tormetra.lele.enlighten.settlement.components.reword;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.enlighten.log.EnlightenLog;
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

public class  RewordFullView extends ConstraintLayout {

    private TALLottieAnimationView coinLottie;

    private ImageView coinImage;

    private TALLottieAnimationView lottieBg;

    private TextView coinTitleTv;

    private TextView coinNumTv;


    private TextView coinActionTv;

    /**
     * Keys 0 to 2, each holding a single-entry map from coin title text to a raw audio resource
     * id; filled by initializeData.
     */
    private SparseArray<Map<String, Integer>> coinSparseArray;

    /**
     * Same layout as coinSparseArray, but for item popups that are not stage rewards; filled by
     * initializeAllRewardData.
     */
    private SparseArray<Map<String, Integer>> allSparseArray;

    private Random random;

    private IActionListener iActionListener;

    /**
     * Empty until a show method runs, then "coin" or "item"; the click handler only compares it
     * against "coin".
     */
    private String popType = "";

    /**
     * Static, so it is shared by every instance and serializes token reads, playback and player
     * release on MediaPlayerHelper.
     */
    private static final Object audioLock = new Object();

    /**
     * Incremented by each releaseRes; setAudio captures it when asked to play, and the IO task
     * plays only if it is still unchanged.
     */
    private int audioToken;


    public RewordFullView(@NonNull Context context) {
        super(context);
        init();
    }

    public RewordFullView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewordFullView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Set only by actionShowCoin and handed to onAccept.
     */
    private SettlementEntity curRewardItemDTO;

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the flags set below apply
        // to the popup as a whole.
        View inflate = LayoutInflater.from(getContext())
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_enlighten_settlement_reword_layout_phone :
                                R.layout.lele_enlighten_settlement_reword_layout,
                        this, true);
        // A clickable root consumes touches, so views under the full-screen popup do not receive
        // them.
        inflate.setClickable(true);
        inflate.setFocusable(true);
        coinLottie = inflate.findViewById(R.id.coin_lottie);
        lottieBg = inflate.findViewById(R.id.reward_lottie_bg);
        coinTitleTv = inflate.findViewById(R.id.coin_title_tv);
        coinNumTv = inflate.findViewById(R.id.coin_num_tv);
        coinActionTv = inflate.findViewById(R.id.coin_action_tv);
        // An empty popType is only logged; it still falls to onBack because it is not "coin".
        // Hiding the view first triggers onVisibilityChanged, which stops animations and audio
        // before the listener is told.
        coinActionTv.setOnClickListener(new DebouncedClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (TextUtils.isEmpty(popType)) {
                EnlightenLog.logD("奖励", "没设置任何 popType");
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
        coinImage = inflate.findViewById(R.id.coin_image);
        coinSparseArray = new SparseArray<>();
        allSparseArray = new SparseArray<>();
        random = new Random();
        initializeData();
        initializeAllRewardData();
    }

    /**
     * Cancelling and removing listeners before loading lets a repeated show restart the background
     * from a clean state; a repeat count of Integer.MAX_VALUE keeps it looping for as long as the
     * popup is up.
     */
    private void initLottieBg() {
        if (lottieBg != null) {
            lottieBg.cancelAnimation();
            lottieBg.removeAllAnimatorListeners();
            lottieBg.setImageAssetsFolder(
                    "lele_et_settlement_reword_bg" + "/images");
            lottieBg.setAnimation(
                    "lele_et_settlement_reword_bg" + "/data.json");
            lottieBg.setRepeatCount(Integer.MAX_VALUE);
            lottieBg.playAnimation();
        }
    }

    /**
     * getRandomMap draws only indexes 0 to 2, so these three keys must stay in that range.
     */
    private void initializeAllRewardData() {
        Map<String, Integer> firstMap = new HashMap<>();
        firstMap.put("全部答对啦～奖励闪亮登场！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_03);
        allSparseArray.put(0, firstMap);

        Map<String, Integer> secondMap = new HashMap<>();
        secondMap.put("哇塞～你是全对小勇士，快收下奖励吧！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_02);
        allSparseArray.put(1, secondMap);

        Map<String, Integer> thirdMap = new HashMap<>();
        thirdMap.put("全对！小脑袋超聪明，惊喜奖励降临！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_all_01);
        allSparseArray.put(2, thirdMap);
    }

    private void initializeData() {
        Map<String, Integer> firstMap = new HashMap<>();
        firstMap.put("哇～星豆飞过来了！快收下吧～", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_1);
        coinSparseArray.put(0, firstMap);

        Map<String, Integer> secondMap = new HashMap<>();
        secondMap.put("宝贝答题真棒！奖励星豆到手啦！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_2);
        coinSparseArray.put(1, secondMap);

        Map<String, Integer> thirdMap = new HashMap<>();
        thirdMap.put("太棒啦～送你一把星豆豆！", com.tormetra.lele.basic_business.R.raw.lele_enlighten_reward_coin_3);
        coinSparseArray.put(2, thirdMap);
    }

    private void setLottieTitle(String title) {
        if (coinTitleTv != null) {
            coinTitleTv.setText(title);
        }
    }

    /**
     * An empty or null text hides the label instead of showing a blank line.
     */
    private void setCoinNum(String title) {
        if (coinNumTv != null) {
            if (TextUtils.isEmpty(title)) {
                coinNumTv.setVisibility(View.GONE);
            } else {
                coinNumTv.setVisibility(View.VISIBLE);
                coinNumTv.setText(title);
            }
        }
    }

    /**
     * The token is read at request time on the calling thread. Example: show captures token 0, the
     * popup is hidden before the IO task runs, releaseRes makes it 1, and the task sees 0 != 1 and
     * returns without playing.
     */
    private void setAudio(int resId) {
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
                    // Playing while holding the lock keeps releaseRes from releasing the player
                    // halfway through a start.
                    MediaPlayerHelper.get().play(getContext(), resId);
                }
            }
        });
    }

    /**
     * Expects an asset folder containing an images subfolder and data.json; a repeat count of 0
     * plays the animation once.
     */
    private void loadLottie(String localPath) {
        if (coinLottie != null) {
            coinLottie.cancelAnimation();
            coinLottie.removeAllAnimatorListeners();
            coinLottie.setImageAssetsFolder(
                    localPath + "/images");
            coinLottie.setAnimation(
                    localPath + "/data.json");
            coinLottie.setRepeatCount(0);
            coinLottie.playAnimation();
        }
    }

    /**
     * Always shows the image view; a null or empty URL falls back to the bundled placeholder
     * drawable.
     */
    private void setRewardImage(String url) {
        if (coinImage != null) {
            coinImage.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(url)) {
                ImageManager.getInstance(coinImage.getContext())
                        .showImage(coinImage,
                                com.tormetra.lele.basic_business.R.drawable.lele_et_reword_emp_url);
            } else {
                ImageManager.getInstance(coinImage.getContext()).showImage(coinImage, url);
            }
        }
    }

    /**
     * Item popup: a stage reward gets a fixed title and the stage audio, otherwise a random title
     * and audio pair comes from allSparseArray. rewordEntity must be non-null because it is
     * dereferenced below. curRewardItemDTO is not touched here.
     */
    public void actionShowReword(SettlementEntity rewordEntity, boolean stagePopReward) {
        setVisibility(VISIBLE);
        initLottieBg();

        loadLottie("lele_et_settlement_all_reword");
        if (stagePopReward) {
            setLottieTitle("哇塞～太厉害了，练习全部完成，奖励来喽～");
            setAudio(R.raw.lele_enlighten_reward_all_stage);
        } else {
            Map<String, Integer> randomMap = getRandomMap(allSparseArray);
            if (randomMap != null) {
                Iterator<Map.Entry<String, Integer>> iterator = randomMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    String key = entry.getKey();
                    int value = entry.getValue();
                    setLottieTitle(key);
                    // A -1 audio id means show the title without sound.
                    if (value != -1) {
                        setAudio(value);
                    }

                }
            }
        }
        // A missing reward item still shows the popup, with the placeholder image, and is logged.
        SettlementEntity.RewardItemDTO rewardItemDTO = rewordEntity.getRewardItem();

        if (rewardItemDTO != null) {
            setRewardImage(rewardItemDTO.getLargePictureUrl());
        } else {
            setRewardImage("");
            EnlightenLog.logD("actionShowReword", "全部答对物品弹窗奖励 未配置奖励");

        }
        // Item popups never show a count, so the label is hidden.
        setCoinNum("");
        popType = "item";
    }

    /**
     * Coin popup: the entity is kept for onAccept and the item image is hidden. rewardEntity must
     * be non-null because its counts are read.
     */
    public void actionShowCoin(SettlementEntity rewardEntity, boolean stagePopReward) {
        this.curRewardItemDTO = rewardEntity;
        setVisibility(VISIBLE);
        if (coinImage != null) {
            coinImage.setVisibility(GONE);
        }
        initLottieBg();
        loadLottie("lele_et_settlement_reword_coin");
        Map<String, Integer> randomMap = getRandomMap(coinSparseArray);
        if (randomMap != null) {
            Iterator<Map.Entry<String, Integer>> iterator = randomMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                int value = entry.getValue();
                setLottieTitle(key);
                if (value != -1) {
                    setAudio(value);

                }
                EnlightenLog.logD("actionShowCoin", "Key: " + key + ", Value: " + value);
            }
        }

        // Stage popups show getCoinNum, other popups show getIncrCoinNum, and a null count counts
        // as 0. For example, 5 gives "+5枚星豆". The label is hidden when the count is not above 0.
        int coinNum = 0;
        if (stagePopReward) {
            if (rewardEntity.getCoinNum() != null) {
                coinNum = rewardEntity.getCoinNum();
            }

        } else {
            if (rewardEntity.getIncrCoinNum() != null) {
                coinNum = rewardEntity.getIncrCoinNum();
            }
        }
        if (coinNum > 0) {
            setCoinNum("+" + coinNum + "枚星豆");
        } else {
            setCoinNum("");
        }
        // Makes the action button report onAccept instead of onBack.
        popType = "coin";
    }

    /**
     * nextInt(3) yields 0, 1 or 2. If the array lacks that key, null is logged and returned, and
     * callers then skip the title and audio, so the title keeps whatever text it had before.
     */
    public Map<String, Integer> getRandomMap(SparseArray<Map<String, Integer>> sparseArray) {
        int randomIndex = random.nextInt(3);
        Map<String, Integer> randomMap = sparseArray.get(randomIndex);
        if (randomMap == null) {
            EnlightenLog.logD("getCoinRandomMap", "初始数据出错" + randomIndex);
        }
        return randomMap;
    }

    public void setActionListener(IActionListener listener) {
        this.iActionListener = listener;
    }

    /**
     * Detaching releases the same resources as hiding.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EnlightenLog.logD("奖励view", "onDetachedFromWindow");
        releaseRes();
    }

    /**
     * Runs for visibility changes of this view or of an ancestor; both INVISIBLE and GONE release.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            EnlightenLog.logD("奖励view", "onVisibilityChanged");
            releaseRes();
        }
    }

    /**
     * May run more than once for a single popup, for example on hide and then on detach; each run
     * bumps the token again, which only makes pending plays stay skipped.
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
        // Bumping the token and releasing the player under the same lock that setAudio's task
        // holds means no queued play can start after the release.
        synchronized (audioLock) {
            audioToken++;
            MediaPlayerHelper.get().release();
        }
    }

    /**
     * onAccept receives the entity from the last actionShowCoin call; onBack is used for every
     * other pop type.
     */
    public interface IActionListener {

        void onBack();
        void onAccept(SettlementEntity itemProductDTO);

    }
}
