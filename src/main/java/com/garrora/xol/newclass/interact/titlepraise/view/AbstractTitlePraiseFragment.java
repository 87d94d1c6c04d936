/*
 * Bridges classroom interaction messages to a TitlePraiseVM and renders what comes back through
 * abstract hooks that subclasses implement. Start, stop, page, top and revert messages go to the
 * view model, and its bundle and top-message LiveData drive rendering. Each new bundle is drawn,
 * plays the praise sound once per title, and either triggers the first fetch of the user's own
 * board card or recomputes that cached card's board status for the newly shown title. The card
 * comes from MyBoardInfoFetcher using the act id and event type set by start or revert. It is
 * fetched again when the title-upgraded or local-title-stored bus events fire.
 */
package com.garrora.xol.newclass.interact.titlepraise.view;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.interact.commonpraise.network.MyBoardInfoFetcher;
import com.garrora.xol.newclass.interact.commonpraise.view.MyRankCardView;
import com.garrora.xol.newclass.interact.titlepraise.model.TitlePraiseBundle;
import com.garrora.xol.newclass.interact.titlepraise.vm.TitlePraiseVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 称号表扬 Fragment 抽象基类
 * 子类通过 {@link #showData} 实现具体的数据渲染。
 */
public abstract class AbstractTitlePraiseFragment<T extends ViewBinding>
        extends BaseInteractFragment<ViewBinding, TitlePraiseVM> {

    private static final String TAG = "AbstractTitlePraiseFragment";

    // ==================== 子类可访问的 View 引用 ====================
    protected View mRootView;
    /**
     * These views may stay null, and handleTop checks each before hiding it; mRootView is not
     * checked, so loadDefaultBg needs it set before a TOP message arrives.
     */
    protected View clContentArea;
    protected ImageView ivTitle;
    protected MyRankCardView mMyRankCardView;
    protected FrameLayout flRankListContainer;
    protected RecyclerView mRvAllStuList;
    protected View vContentOuterBg;
    protected View ivCongOnboard;

    /**
     * Keyed by the bundle's current title; a key that is present means its sound has already
     * played. Only initData clears it, so start and revert do not replay sounds.
     */
    protected Map<String, Boolean> titlePraiseAudioMap = new HashMap<>();
    /**
     * Set once in initData from the device model and used only to pick the background argument in
     * loadDefaultBg.
     */
    protected boolean isPD1;
    /**
     * Assigned by start and revert; while it is empty, fetchMyCardInfo and both title bus handlers
     * do nothing.
     */
    protected String mCurrentActId;
    protected InteractEventType mCurrentEventType;

    // 我的卡片数据拉取状态
    private boolean mMyCardFetched = false;
    /**
     * Card from the last successful fetch, or null before one succeeds and after start or revert;
     * it lets a title switch recompute board status without a network call.
     */
    private MyBoardInfoBean mMyBoardInfoBean = null;

    /** 当前正在展示的称号拼音 */
    protected String mCurrentDisplayTitle = "";

    // ==================== 抽象方法 ====================

    /**
     * 渲染排行榜数据到 UI（由子类实现）
     */
    protected abstract void showData(TitlePraiseBundle bundle);

    // ==================== ViewModel 初始化 ====================

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TitlePraiseVM.class);
    }

    // ==================== 消息分发 ====================

    @Override
    protected void start(InteractModel interactModel) {
        mCurrentActId = interactModel.getActId();
        mCurrentEventType = interactModel.getInteractEventType();
        // Resetting both before the view model handles the message makes the next bundle start a
        // fresh fetch for this act instead of reusing the previous act's card.
        mMyCardFetched = false;
        mMyBoardInfoBean = null;
        viewModel.dealStartMessage(interactModel);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        viewModel.dealStopMessage(interactModel);
    }

    @Override
    protected void defaultType(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "其他消息");
        viewModel.dealPointMessage(interactModel);
    }

    @Override
    protected void pre(InteractModel interactModel) {
        // The message data must hold a command entry; commands other than DATA and TOP are
        // ignored.
        if ("DATA".equals(
                interactModel.getData().get("command").toString())) {
            viewModel.dealTurnPageMessage(interactModel);
        } else if ("TOP".equals(
                interactModel.getData().get("command").toString())) {
            viewModel.dealTopMessage(interactModel);
        }
    }

    @Override
    protected void finish(InteractModel interactModel) {
        if (getContext() != null) {
            // Drops Glide's in-memory image cache so bitmaps loaded for this screen are released
            // along with the fragment.
            Glide.get(getContext()).clearMemory();
        }
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        mCurrentActId = interactModel.getActId();
        mCurrentEventType = interactModel.getInteractEventType();
        // Same reset as start, so a reverted interaction fetches its card again on the next
        // bundle.
        mMyCardFetched = false;
        mMyBoardInfoBean = null;
        viewModel.dealRevertMessage(interactModel);
    }

    // ==================== 数据观察 ====================

    @Override
    protected void initData() {
        // Clearing here lets each initData pass play every title's sound once more.
        titlePraiseAudioMap.clear();
        isPD1 = "TALIH-PD1 alps".equalsIgnoreCase(DeviceInfoUtility.getPhoneModel(false));

        // Every bundle is rendered first; the sound and card updates below depend on its current
        // title.
        viewModel.getTitlePraiseBundle().observe(this, new Observer<TitlePraiseBundle>() {
            @Override
            public void onChanged(TitlePraiseBundle titlePraiseBundle) {
                showData(titlePraiseBundle);

                // 称号音频播放
                if (!titlePraiseAudioMap.containsKey(
                        titlePraiseBundle.getPraiseInfo().getCurrentTitle())) {
                    // Example: the first bundle with title "xueba" plays the sound and stores the
                    // key, so later bundles with "xueba" stay silent until a different title
                    // appears.
                    viewModel.playMedia(getContext(), R.raw.online_xolsc_title_praise);
                    titlePraiseAudioMap.put(
                            titlePraiseBundle.getPraiseInfo().getCurrentTitle(), true);
                }

                // 我的卡片数据拉取
                String displayTitle = titlePraiseBundle.getPraiseInfo().getCurrentTitle();
                // Stored before any fetch so the success callback compares against the title shown
                // when the response arrives, not the one shown when the request began.
                mCurrentDisplayTitle = displayTitle;
                // The flag is set before the request so bundles arriving while it is in flight
                // don't start another. If that request fails, the cached card stays null, so later
                // bundles neither refetch nor update until a bus event or a new start.
                if (!mMyCardFetched) {
                    mMyCardFetched = true;
                    fetchMyCardInfo();
                } else if (mMyBoardInfoBean != null) {
                    // 切换到新称号，更新上板状态
                    updateBoardStatusForTitle(displayTitle);
                }
            }
        });

        viewModel.getTopMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String topTitle) {
                handleTop(topTitle);
            }
        });

        // Sticky, so the last posted courseware position is delivered as soon as this observer
        // registers.
        LiveDataBus.get().withSticky(
                "courseware_position", RectF.class
        ).observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                LogUtil.d(TAG, () -> "课件位置 " + rectF);
                updateFragmentLayout(rectF);
            }
        });

        // 称号升级
        LiveDataBus.get().with("praise_my_title_upgraded", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String titlePinyin) {
                        // An empty pinyin is ignored here, while the local-title-stored handler
                        // below refetches whatever value it receives.
                        if (!TextUtils.isEmpty(mCurrentActId) && !TextUtils.isEmpty(titlePinyin)) {
                            LogUtil.d(TAG, () -> "称号升级，重新拉取称号榜单我的卡片: " + titlePinyin);
                            fetchMyCardInfo();
                        }
                    }
                });

        // 本地称号已写入
        LiveDataBus.get().with("praise_local_title_stored", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String titlePinyin) {
                        if (!TextUtils.isEmpty(mCurrentActId)) {
                            LogUtil.d(TAG, () -> "本地称号已写入，重新拉取称号榜单我的卡片");
                            fetchMyCardInfo();
                        }
                    }
                });
    }

    // ==================== TOP 消息处理 ====================

    private void handleTop(String topTitle) {
        LogUtil.e(TAG, () -> "handleTop..." + topTitle);
        // The background is loaded and the outer background shown before the rank views are
        // hidden, so the top state replaces the list view.
        loadDefaultBg(isPD1);
        if (vContentOuterBg != null) {
            vContentOuterBg.setVisibility(View.VISIBLE);
        }
        if (mMyRankCardView != null) {
            mMyRankCardView.setVisibility(View.GONE);
        }
        if (flRankListContainer != null) {
            flRankListContainer.setVisibility(View.GONE);
        }
        if (ivCongOnboard != null) {
            ivCongOnboard.setVisibility(View.GONE);
        }
        if (mRvAllStuList != null) {
            mRvAllStuList.setVisibility(View.GONE);
        }
        // Runs after all rank views are hidden, so overrides see the final TOP layout.
        onTopDisplayed(topTitle);
    }

    /**
     * TOP 消息显示完成后的回调，子类可覆写。
     *
     * @param topTitle TOP 消息中的称号
     */
    protected void onTopDisplayed(String topTitle) {
    }

    // ==================== 切换称号时更新上板状态 ====================

    /**
     * 切换到新称号时，用本地已存的称号更新"我的卡片"的上板状态文案。
     */
    private void updateBoardStatusForTitle(String currentTitle) {
        String userTitle = getUserTitlePinYin();
        // A missing local title is treated as "canyu", which the off-board text treats as having
        // no title.
        if (TextUtils.isEmpty(userTitle)) {
            userTitle = "canyu";
        }
        // Example: a local "gaoshou" against a displayed "gaoshou" gives status 1; against "xueba"
        // it gives status 0 plus an off-board message.
        boolean isOnList = userTitle.equals(currentTitle);
        final String finalUserTitle = userTitle;  // lambda 需要 effectively final
        LogUtil.d(TAG, () -> "title switch: currentTitle=" + currentTitle
                + " userTitle=" + finalUserTitle + " isOnList=" + isOnList);
        // Changes the cached card in place, so the next title switch starts from this updated
        // state.
        mMyBoardInfoBean.setBoardStatus(isOnList ? 1 : 0);
        if (!isOnList) {
            mMyBoardInfoBean.setOffBoardMessage(
                    selectTitleOffBoardMessage(mMyBoardInfoBean, userTitle, currentTitle));
        }
        showMyCardData(mMyBoardInfoBean);
    }

    /**
     * 从本地读取已存的称号拼音。
     */
    private static String getUserTitlePinYin() {
        try {
            // Any exception while reading user info, such as missing user data, yields an empty
            // title.
            return AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin;
        } catch (Exception e) {
            return "";
        }
    }

    // ==================== 拉取我的卡片数据 ====================

    /**
     * 拉取称号榜单我的卡片数据
     */
    private void fetchMyCardInfo() {
        if (TextUtils.isEmpty(mCurrentActId) || mCurrentEventType == null) {
            LogUtil.d(TAG, () -> "fetchMyCardInfo skipped: actId or eventType is null");
            return;
        }

        String studentName = "";
        String classId = "";
        String tutorId = "";
        String tutorTitle = "";
        // A single try block means the first failing read leaves that field and every later one
        // empty, while earlier reads keep their values.
        try {
            studentName = AppGlobal.getInstance().getUserInfo().userName;
            classId = AppGlobal.getInstance().getmClassInfo().stdClassId;
            tutorId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
            tutorTitle = AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin;
        } catch (Exception e) {
            // 取不到的字段保持空串
        }

        MyBoardInfoFetcher.fetch(
                mCurrentActId,
                mCurrentEventType,
                studentName,
                classId,
                tutorId,
                tutorTitle,
                new MyBoardInfoFetcher.Callback() {
                    @Override
                    public void onSuccess(MyBoardInfoBean bean) {
                        // 用本地称号判断上板状态
                        String userTitle = getUserTitlePinYin();
                        // Same rule as updateBoardStatusForTitle: an empty local title becomes
                        // "canyu" before comparing.
                        if (TextUtils.isEmpty(userTitle)) {
                            userTitle = "canyu";
                        }
                        // Reads mCurrentDisplayTitle at callback time, so a title switch during
                        // the request is reflected in the status.
                        boolean isOnList = userTitle.equals(mCurrentDisplayTitle);
                        bean.setBoardStatus(isOnList ? 1 : 0);
                        if (!isOnList) {
                            bean.setOffBoardMessage(
                                    selectTitleOffBoardMessage(bean, userTitle, mCurrentDisplayTitle));
                        }
                        // Cached only on success; later title switches reuse this card.
                        mMyBoardInfoBean = bean;
                        showMyCardData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtil.d(TAG, () -> "title praise my card fetch failed: " + t.getMessage());
                        // Null tells the subclass the fetch failed; the previously cached card, if
                        // any, is left in place.
                        showMyCardData(null);
                    }
                });
    }

    /**
     * 根据称号等级差异选择上板文案，文案为空时回退到通用的未上板文案。
     */
    private static String selectTitleOffBoardMessage(MyBoardInfoBean bean, String userTitle, String currentTitle) {
        String msg;
        // Example: a user with "xueba" (order 4) on a "gaoshou" (3) board gets the higher message;
        // a user with "xinshou" (1) gets the lower one. An unknown user title orders as 0 and so
        // also gets the lower message.
        if (TextUtils.isEmpty(userTitle) || "canyu".equals(userTitle)) {
            // 用户无称号
            msg = bean.getTitleOffBoardNoTitle();
        } else if (getTitleOrder(userTitle) > getTitleOrder(currentTitle)) {
            // 用户称号高于榜单称号
            msg = bean.getTitleOffBoardHigher();
        } else {
            // 用户称号低于或等于榜单称号
            msg = bean.getTitleOffBoardLower();
        }
        // A missing specific text falls back to the card's general off-board message.
        return TextUtils.isEmpty(msg) ? bean.getOffBoardMessage() : msg;
    }

    /**
     * 获取称号等级序号，等级越高数字越大，用于比较称号高低。
     */
    private static int getTitleOrder(String pinyIn) {
        // Titles are ranked by a fixed list; "canyu" and empty input rank lowest.
        if (TextUtils.isEmpty(pinyIn) || "canyu".equals(pinyIn)) {
            return 0;
        }
        switch (pinyIn) {
            case "xinshou":
                return 1;
            case "nengshou":
                return 2;
            case "gaoshou":
                return 3;
            case "xueba":
                return 4;
            case "xueba1":
                return 5;
            case "xueba2":
                return 6;
            case "xueba3":
                return 7;
            case "xuesheng":
                return 8;
            case "xuesheng1":
                return 9;
            case "xuesheng2":
                return 10;
            case "xueshen":
                return 11;
            case "shenwang":
                return 12;
            // Any title not listed ranks 0, the same as "canyu", so comparisons involving it never
            // count as higher than another title.
            default:
                return 0;
        }
    }

    /**
     * 渲染"我的卡片"数据到 UI（由子类实现具体渲染逻辑）。
     * 传入 null 表示拉取失败。
     */
    protected abstract void showMyCardData(MyBoardInfoBean myBoardInfoBean);

    // ==================== 生命周期 ====================

    /**
     * 课件位置变化处理（由子类实现布局调整）
     */
    protected abstract void updateFragmentLayout(RectF rectF);

    protected void loadDefaultBg(boolean isPD1) {
        // Skips loading when the fragment is detached, where getContext would be null or resources
        // unusable.
        if (getContext() == null || !isAdded()) return;
        mRootView.setVisibility(View.VISIBLE);
        // The third argument is 3 on the matching device model and 2 otherwise; the background is
        // applied to the root view itself.
        ImageManager.getInstance(getContext()).setCompressBackground(
                mRootView,
                R.drawable.online_business_new_title_praise_bg,
                isPD1 ? 3 : 2
        );
    }

}
