/*
 * Sets up a full-screen classroom layer that reacts to end-of-class events and to in-class
 * evaluation messages. When the view is created, it fetches the activity-scoped
 * SmallClassViewModel, registers settlement-related fragment tags with FragmentTagManager
 * according to class type, and then subscribes to three LiveData streams. Each end-of-class stream
 * installs a fragment-status listener. When a FinishSettlementFragment appears, that listener
 * gives it a provider of dialog, exit, close and energy callbacks, then hands it the event data.
 * The view model's isFinishSettlement flag is shared state that the exit, close and failure paths
 * reset to false.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.classroom.model.ChargeEnergyBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.model.logics.SettlementNetWorkLogic;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.FinishSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.smallclassroom.vm.SmallClassViewModel;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.classevaluation.ClassEvaluationHolder;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationView;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationViewListener;
import com.garrora.xol.newclass.utility.CustomDialog;

/**
 * Subclasses supply the dialog builder and the layout id. The host context must be a
 * FragmentActivity, because it is cast to FragmentActivity, LifecycleOwner and Activity.
 */
public abstract class BaseFullScreenViewController<O extends BaseFullScreenViewModel, V extends ViewBinding> extends ViewController<O, V> {

    /**
     * This view model is scoped to the activity, so it is shared with other components of the same
     * activity. Its evaluation event feeds showClassEvaluation.
     */
    private SmallClassViewModel smallClassViewModel;

    private static final String TAG = "BaseFullScreenViewController";

    public BaseFullScreenViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void onCreatedView(View view) {
        // This must be assigned before init(), which observes it. The cast throws
        // ClassCastException if the context is not a FragmentActivity.
        smallClassViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(SmallClassViewModel.class);
        // Any exception during registration is printed and swallowed, so init() still runs and the
        // observers are still attached.
        try {
            // Feedback and PersonSettlement are registered unconditionally. The other tags are
            // registered only inside the class-type callbacks below.
            FragmentTagManager.getInstance().registerFragment(FragmentTag.Feedback.getTag(), FragmentTag.Feedback.getClazz());
            FragmentTagManager.getInstance().registerFragment(FragmentTag.PersonSettlement.getTag(), FragmentTag.PersonSettlement.getClazz());

            // Small and combined small classes register only FinishSettlement. New large classes
            // add Assembly and TeamSettlement. New attend large classes register only Assembly.
            new ClassTypeUtil() {
                @Override
                public void onSmallClass(LiveInfo liveInfo) {
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.FinishSettlement.getTag(), FragmentTag.FinishSettlement.getClazz());
                }

                @Override
                public void onNewLargeClass(LiveInfo liveInfo) {
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.Assembly.getTag(), FragmentTag.Assembly.getClazz());
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.TeamSettlement.getTag(), FragmentTag.TeamSettlement.getClazz());
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.FinishSettlement.getTag(), FragmentTag.FinishSettlement.getClazz());
                }

                @Override
                public void onNewAttendLargeClass(LiveInfo liveInfo) {
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.Assembly.getTag(), FragmentTag.Assembly.getClazz());
                }

                @Override
                public void onCombineSmallClass(LiveInfo liveInfo) {
                    FragmentTagManager.getInstance().registerFragment(FragmentTag.FinishSettlement.getTag(), FragmentTag.FinishSettlement.getClazz());
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    /**
     * All three observers are bound to the activity's lifecycle, so their callbacks stop once that
     * lifecycle is destroyed.
     */
    private void init() {
        //监听下课指令
        mViewModel.getOnFinishCurrent().observe((LifecycleOwner) getContext(), bean -> {
            //在回调中设置下课结算数据
            FragmentTagManager.getInstance().setOnFragmentStatusChangeListener(fragment -> {
                // The listener closes over this event's bean, so each new end-of-class event
                // installs a listener carrying the latest data. The provider is set before
                // setCurrentData, so its callbacks are already in place when the data arrives.
                if (fragment instanceof FinishSettlementFragment) {
                    FinishSettlementFragment finishFragment = ((FinishSettlementFragment) fragment);
                    finishFragment.setFinishSettlementProvider(new AbstractFinishSettlementView.FinishSettlementProvider() {
                        @Override
                        public CustomDialog.Builder getCustomDialogBuilder() {
                            return getLayerCustomDialogBuilder();
                        }

                        /**
                         * 退出课程时，弹框的确定按钮回调
                         */
                        @Override
                        public void leaveClassConfirm() {
                            // The flag is cleared before the activity is finished. The null check
                            // skips finishing when no context is available.
                            mViewModel.isFinishSettlement = false;
                            if (getContext() != null) {
                                ((Activity) getContext()).finish();
                            }
                        }

                        @Override
                        public void closeSettlementPage() {
                            closeSettlement(fragment);
                        }

                        @Override
                        public void chargeEnergy() {
                            // A non-null result updates the fragment with the win text and the two
                            // context strings. A null result or an error goes to handEnergyError,
                            // which either closes the page or refetches the data.
                            SettlementNetWorkLogic.getFullEnergy(new SettlementNetWorkLogic.NetworkCallBack<ChargeEnergyBean>() {
                                @Override
                                public void onSuccess(ChargeEnergyBean chargeEnergyBean) {
                                    if (chargeEnergyBean != null) {
                                        if (fragment != null) {
                                            ((FinishSettlementFragment) fragment).changeSuc(chargeEnergyBean.totalWinPinYin, chargeEnergyBean.slaveContextV2, chargeEnergyBean.masterContext);
                                        }
                                    } else {
                                        handEnergyError(fragment);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    handEnergyError(fragment);
                                }
                            });
                        }

                        @Override
                        public void getFinishSettlement() {
                            // For a group class this closes the page. For any other type it
                            // reloads settlement data through getFinishData.
                            handEnergyError(fragment);
                        }

                        @Override
                        public boolean isPlayback() {
                            // This path serves live class, so playback is reported as false.
                            return false;
                        }
                    });
                    // The first stream passes its bean through setCurrentData, whereas the second
                    // stream uses setData.
                    finishFragment.setCurrentData(bean);
                }
            });
        });

        //监听下课指令
        mViewModel.getOnFragmentStatusChangeListenerLivaData().observe((LifecycleOwner) getContext(), bean -> {
            //在回调中设置下课结算数据
            FragmentTagManager.getInstance().setOnFragmentStatusChangeListener(fragment -> {
                // The second stream differs from the first in its close callback. That callback
                // only removes the fragment and clears the flag, without the group-class jump to
                // goLargeClassSettlement. Its energy and reload callbacks do nothing.
                if (fragment instanceof FinishSettlementFragment) {
                    FinishSettlementFragment finishFragment = ((FinishSettlementFragment) fragment);
                    finishFragment.setFinishSettlementProvider(new AbstractFinishSettlementView.FinishSettlementProvider() {
                        @Override
                        public CustomDialog.Builder getCustomDialogBuilder() {
                            return getLayerCustomDialogBuilder();
                        }

                        /**
                         * 退出课程时，弹框的确定按钮回调
                         */
                        @Override
                        public void leaveClassConfirm() {
                            mViewModel.isFinishSettlement = false;
                            if (getContext() != null) {
                                ((Activity) getContext()).finish();
                            }
                        }

                        @Override
                        public void closeSettlementPage() {
                            if (fragment != null && fragment instanceof FinishSettlementFragment) {
                                ((FinishSettlementFragment) fragment).removeSettleFragment();
                            }
                            mViewModel.isFinishSettlement = false;
                        }

                        @Override
                        public void chargeEnergy() {

                        }

                        @Override
                        public void getFinishSettlement() {

                        }

                        @Override
                        public boolean isPlayback() {
                            return false;
                        }
                    });
                    // The bean from this stream is handed over through setData, the same method
                    // getFinishData uses for fetched models.
                    finishFragment.setData(bean);
                }
            });
        });
        //课中评价
        smallClassViewModel.getClassEvaluationEvent().observe((FragmentActivity) getContext(), message -> {
            // Null evaluation messages are ignored, so no view is added for them.
            if (message != null) {
                showClassEvaluation(message);
            }
        });
    }

    /**
     * Both providers use this builder for the exit-confirmation dialog, so each subclass decides
     * its look.
     */
    protected abstract CustomDialog.Builder getLayerCustomDialogBuilder();

    /**
     * A null fragment is ignored. For example, a live type of GROUP_CLASS leads to
     * closeSettlement, and any other live type leads to getFinishData.
     */
    private void handEnergyError(Fragment fragment) {
        if (fragment != null) {
            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS) {
                closeSettlement(fragment);
            } else {
                getFinishData(fragment);
            }
        }
    }

    /**
     * The steps run in order: remove the settlement fragment, then for group classes move on to
     * the large-class settlement, and finally clear the flag. The flag is cleared whatever the
     * fragment's type.
     */
    private void closeSettlement(Fragment fragment) {
        if (fragment != null && fragment instanceof FinishSettlementFragment) {
            ((FinishSettlementFragment) fragment).removeSettleFragment();
        }
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS) {
            ((BaseFullScreenViewModel) mViewModel).goLargeClassSettlement();
        }
        mViewModel.isFinishSettlement = false;
    }

    /**
     * 请求下课结算数据
     */
    private void getFinishData(Fragment fragment) {
        // A result is accepted only when totalWinPinYin is non-empty and the data list has at
        // least one item. For example, a model whose data list is empty clears the flag and leaves
        // the fragment unchanged. The cast in the success branch relies on callers passing
        // fragments that already passed the instanceof check in the status listener.
        SettlementNetWorkLogic.getFinishSettlementInfo(new SettlementNetWorkLogic.FinishSettlementCallBack() {
            @Override
            public void onSuccess(FinishSettlementBean model) {
                if (model == null || TextUtils.isEmpty(model.getTotalWinPinYin()) ||
                        model.getDataList() == null || model.getDataList().size() <= 0) {
                    mViewModel.isFinishSettlement = false;
                } else {
                    ((FinishSettlementFragment) fragment).setData(model);
                }
            }

            @Override
            public void onError(String message) {
                // A network failure gives up on the settlement and just clears the flag.
                mViewModel.isFinishSettlement = false;
            }
        });
    }

    /**
     * Both fields start null. They are created on the first evaluation message and reused for
     * later ones.
     */
    private ClassEvaluationHolder classEvaluationHolder;
    private EvaluationView evaluationView;
    /**
     * Subclasses return the layout resource for their full-screen view.
     */
    public abstract int getFullScreenViewLayoutId();

    /**
     * A single EvaluationView instance is re-added for every message, and its wrapper is resized
     * by box type each time.
     */
    private void showClassEvaluation(TeacherPomeloManager.ChatMessage msg) {
        if (classEvaluationHolder == null) {
            classEvaluationHolder = new ClassEvaluationHolder();
        }
        if (evaluationView == null) {
            evaluationView = new EvaluationView(getContext());
        }
        //显示在底部居中
        FrameLayout.LayoutParams okParams = new FrameLayout.LayoutParams(-2, -2);
        // The -2 values above are WRAP_CONTENT. The view sits at the bottom centre, with an 11 dp
        // top margin converted to pixels.
        okParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
        okParams.topMargin = DensityUtil.dip2px(getContext(), 11f);

        // A view that still has a parent cannot be added again. Detaching it first keeps addView
        // from throwing IllegalStateException when a message arrives while the previous one is
        // still shown.
        if (evaluationView.getParent() != null) {
            ((ViewGroup) evaluationView.getParent()).removeView(evaluationView);
        }
        ((ViewGroup) binding.getRoot()).addView(evaluationView,okParams);
        ViewGroup.LayoutParams layoutParams;
        // A boxType of "small" gives a 270 by 92 dp wrapper. Any other value, including a missing
        // key, gives 320 by 126 dp.
        if ("small".equals((String) msg.body.get("boxType"))) {
            layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 270f), DensityUtil.dip2px(getContext(), 92f));
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 320f), DensityUtil.dip2px(getContext(), 126f));
        }
        evaluationView.getClassEvaluationViewWrapper().setLayoutParams(layoutParams);

        // The holder fills the view from the message. The listener's onHide is the only place the
        // view is removed from the root.
        classEvaluationHolder.setHolderControlContent(evaluationView, msg, (FragmentActivity) getContext(), new EvaluationViewListener() {
            @Override
            public void onHide() {
                // Removal only detaches the view. The cached instance stays in the field and is
                // reused by the next message.
                LogUtil.e(TAG,()-> "课中评价view移除");
                ViewGroup coverView=(ViewGroup)binding.getRoot();
                if (coverView!=null&& evaluationView !=null)
                    coverView.removeView(evaluationView);
            }
        });
    }

}
