/*
 * Drives the end-of-playback settlement screen. The constructor subscribes to the
 * "video_play_complete" bus event with the context as lifecycle owner; on completion it takes
 * either the current-title flow (dealFinishSettlement, when the global title strategy has
 * useNewWin == 1) or the settlement flow (handFinishSettlement), each fetching data through
 * PlaybackNetLogic. showTitleView gets a view from the SettlementViewProvider, wires its callbacks
 * and adds it to mParent, while missing data, request failures or a missing parent or provider
 * fall through to continueToExitPLayBack. isDealingSettlement blocks overlapping runs, and init
 * must run before completion for any view to appear.
 */
package com.garrora.xol.online.playback.common.settlement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.newclass.business.classroom.model.ChargeEnergyBean;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic;
import com.garrora.xol.online.playback.common.view.PlayBackCustomDialog;

/**
 * desc 回放结算页面controller，处理相关逻辑
 */
public class FinishSettlementController {

    /**
     * mContext is cast to LifecycleOwner, FragmentActivity and Activity in different places, so it
     * must be all three.
     */
    private Context mContext;
    private ViewGroup mParent;
    private static final String TAG = "FinishSettlementController";
    /**
     * Set when a completion event starts a run and cleared when the flow exits or the page closes;
     * while set, further completion events are ignored.
     */
    private boolean isDealingSettlement = false;
    AbstractFinishSettlementView finishSettlementView;

    //是否展示当前称号
    private boolean isShowCurrentTitle;
    /**
     * Supplied through init; while it is null, showTitleView shows nothing and takes the exit
     * path.
     */
    private SettlementViewProvider settlementViewProvider;

    public FinishSettlementController(Context context) {
        mContext = context;
        initListener();
    }

    private void initListener() {
        // The observer is bound to the context's lifecycle through this cast.
        LiveDataBus.get().with("video_play_complete").observe((LifecycleOwner) mContext, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                aliYunLog("VIDEO_PLAY_COMPLETE", "isDealingSettlement:" + isDealingSettlement);

                if (!isDealingSettlement) {
                    isDealingSettlement = true;
                    TitleUpdateStrategyInfo info = AppGlobal.getInstance().getmTitleUpgradeInfo();
                    //不配置默认走称号，配置 useNewWin 看情况走升级策略+勋章
                    if (info != null && info.useNewWin == 1) {
                        isShowCurrentTitle = false;
                        dealFinishSettlement(false);
                    } else {
                        isShowCurrentTitle = true;
                        handFinishSettlement(false);
                    }
                }
            }
        });
    }

    /**
     * Must be called before a completion event arrives, otherwise showTitleView finds no parent or
     * provider and exits instead of showing the page.
     */
    public void init(ViewGroup parent, SettlementViewProvider settlementViewProvider) {
        this.mParent = parent;
        this.settlementViewProvider = settlementViewProvider;
    }


    public void dealFinishSettlement(boolean isLeaveClass) {
        aliYunLog("dealFinishSettlement", " finish" + isLeaveClass);
        // Self-study classes skip settlement entirely and go straight to the exit path.
        if (!supportClassState()){
            continueToExitPLayBack(isLeaveClass);
            return;
        }

        // When leaving, an open settlement view shows its confirmation dialog and its
        // leaveClassConfirm callback finishes the activity later; with no view open the activity
        // finishes at once.
        if (isLeaveClass) {
            if (finishSettlementView!=null){
                finishSettlementView.showLeaveClassDialog();
            }else {
                continueToExitPLayBack(true);
            }
        } else {
            // If the current-title request fails, the code falls back to the settlement flow with
            // isShowCurrentTitle switched to true, so the next result is checked as a settlement
            // bean.
            PlaybackNetLogic.finishPlaybackcurrentTitle(new PlaybackNetLogic.NetWorkCallBack<FinishCurrentTitleBean>() {
                @Override
                public void onSuccess(FinishCurrentTitleBean finishCurrentTitleBean) {
                    showTitleView(null, finishCurrentTitleBean, isLeaveClass);
                }

                @Override
                public void onError(String message) {
                    isShowCurrentTitle = true;
                    handFinishSettlement(isLeaveClass);
                }

                @Override
                public void onNetErr() {
                    isShowCurrentTitle = true;
                    handFinishSettlement(isLeaveClass);
                }
            });
        }

    }

    //获取结算数据、展示称号
    private void handFinishSettlement(boolean isLeaveClass) {
        PlaybackNetLogic.finishPlaybackSettlement(new PlaybackNetLogic.NetWorkCallBack<FinishSettlementBean>() {
            @Override
            public void onSuccess(FinishSettlementBean finishSettlementBean) {
                // When false, as after handCurrentTitleData redirects here, the data fills the
                // view already shown instead of building a new one.
                if (isShowCurrentTitle) {
                    showTitleView(finishSettlementBean, null, isLeaveClass);
                } else {
                    //勋章
                    if (finishSettlementBean == null || TextUtils.isEmpty(finishSettlementBean.getTotalWinPinYin()) || finishSettlementBean.getDataList() == null || finishSettlementBean.getDataList().size() == 0) {
                        // A bean with no totalWinPinYin or an empty data list counts as nothing to
                        // show, so the flow exits.
                        continueToExitPLayBack(isLeaveClass);
                    } else {
                        if (finishSettlementView != null){
                            finishSettlementView.setData(finishSettlementBean);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                continueToExitPLayBack(isLeaveClass);
            }

            @Override
            public void onNetErr() {
                continueToExitPLayBack(isLeaveClass);
            }
        });
    }


    /**
     * bean is read when isShowCurrentTitle is true and finishSettlementBean when it is false; the
     * other argument is ignored. Example: the settlement flow passes (settlementBean, null) and
     * the current-title flow passes (null, titleBean).
     */
    private void showTitleView(FinishSettlementBean bean, FinishCurrentTitleBean finishSettlementBean, final boolean isLeaveClass) {
        if (isShowCurrentTitle) {
            if (bean == null || TextUtils.isEmpty(bean.getTotalWinPinYin()) || bean.getDataList() == null || bean.getDataList().size() == 0) {
                continueToExitPLayBack(isLeaveClass);
                return;
            }
        } else {
            if (finishSettlementBean == null) {
                continueToExitPLayBack(isLeaveClass);
                return;
            }
        }
        if (mParent != null && settlementViewProvider != null) {
            settlementViewProvider.showFinishSettlementView();
            finishSettlementView = settlementViewProvider.getFinishSettlementView();
            // This cast requires mContext to be a FragmentActivity.
            finishSettlementView.setActivity((FragmentActivity) mContext, false, true);
            if (isShowCurrentTitle) {
                finishSettlementView.setData(bean);
            } else {
                handCurrentTitleData(finishSettlementBean, isLeaveClass);
            }
            // These callbacks let the view request dialogs, confirm leaving, close itself, charge
            // energy and reload settlement data; they read the controller's fields at call time,
            // not at setup.
            finishSettlementView.setFinishSettlementProvider(new AbstractFinishSettlementView.FinishSettlementProvider() {
                @Override
                public CustomDialog.Builder getCustomDialogBuilder() {
                    return new PlayBackCustomDialog.Builder(mContext);
                }

                @Override
                public void leaveClassConfirm() {
                    continueToExitPLayBack(true);
                }

                @Override
                public void closeSettlementPage() {
                    if (mParent != null && finishSettlementView != null) {
                        mParent.removeView(finishSettlementView);
                        finishSettlementView = null;
                        // Clearing the guard here lets a later completion event start a new
                        // settlement run.
                        isDealingSettlement = false;
                    }
                    settlementViewProvider.closeFinishSettlementView();
                }

                @Override
                public void chargeEnergy() {
                    PlaybackNetLogic.chargeEnergy(new PlaybackNetLogic.NetWorkCallBack<ChargeEnergyBean>() {
                        @Override
                        public void onSuccess(ChargeEnergyBean chargeEnergyBean) {
                            if (chargeEnergyBean != null && finishSettlementView != null) {
                                finishSettlementView.chargeSuccess(chargeEnergyBean.totalWinPinYin, chargeEnergyBean.slaveContextV2, chargeEnergyBean.masterContext);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // A charge error reloads settlement data instead of reporting the
                            // error, while a network failure does nothing.
                            handFinishSettlement(false);
                        }

                        @Override
                        public void onNetErr() {
                        }
                    });
                }

                @Override
                public void getFinishSettlement() {
                    handFinishSettlement(false);
                }

                @Override
                public boolean isPlayback() {
                    return true;
                }

            });
            // The view is added full-screen over the parent only after its data and callbacks are
            // set.
            mParent.addView(finishSettlementView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            continueToExitPLayBack(isLeaveClass);
        }
    }


    private void handCurrentTitleData(FinishCurrentTitleBean finishSettlementBean, boolean isLeaveClass) {
        // A totalWinPinYin equal to "shenwang" switches to loading settlement data; any other
        // value shows the title data directly in the view just created.
        if (TextUtils.equals(finishSettlementBean.totalWinPinYin, "shenwang")) {
            handFinishSettlement(isLeaveClass);
        } else {
            finishSettlementView.setCurrentTitleData(finishSettlementBean);
        }
    }


    /**
     * The guard is cleared on every call. When leaving, the activity finishes, which needs
     * mContext to be an Activity; otherwise only an attached view is removed and the player stays.
     */
    private void continueToExitPLayBack(boolean isLeaveClass) {
        isDealingSettlement = false;
        if (isLeaveClass && mContext != null) {
            ((Activity) mContext).finish();
        } else if (mParent != null && finishSettlementView != null) {
            mParent.removeView(finishSettlementView);
            finishSettlementView = null;
            isDealingSettlement = false;
        }
    }

    /**
     * After this, exit calls no longer finish the activity or remove views, and a later completion
     * event takes the exit path because parent and provider are gone.
     */
    public void release() {
        mParent = null;
        mContext = null;
        finishSettlementView = null;
        settlementViewProvider = null;
    }

    public interface SettlementViewProvider {
        void showFinishSettlementView();

        AbstractFinishSettlementView getFinishSettlementView();

        void closeFinishSettlementView();
    }

    //上课态不需要处理
    private boolean supportClassState() {
        // Every live type except SELF_STUDY_CLASS gets the settlement flow.
        return AppGlobal.getInstance().getmLiveInfo().getLiveType() != LiveInfo.LiveType.SELF_STUDY_CLASS;
    }


    /**
     * Records each flow step in Aliyun under this controller's tag as the main module, which makes
     * the order of completion, exit and retry events traceable.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
