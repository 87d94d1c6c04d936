/*
 * Routes classroom interaction messages to fragments and tracks each fragment through the states
 * Add, Show and Removing. Event types and versions are mapped to fragment classes. A start message
 * creates a fragment by reflection, hands it to the transaction wrapper and caches the message
 * until the wrapper reports the fragment ready; the cached messages are then replayed to its view
 * model. Later messages go to the showing fragment, else are cached on the pending one, else reach
 * one being removed, and revert messages follow the same path with the revert flag set. init must
 * run before any registration, and all state lives in one shared instance.
 */
package com.garrora.xol.newclass.interact.base.manager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionblankfill.view.AbstractQuestionBlankFillFragment;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 互动事件和fragment的管理类
 */
public class InteractFragmentManager implements IInteractMessageListener {

    /**
     * Main-module tag for the remote logs and tag for the debug log in dealFragmentStatus.
     */
    private static final String TAG = "InteractFragmentManager";
    // 互动事件管理中心
    private IInteractMessageManager mInteractEventManager;
    /**
     * Performs the actual fragment add and remove and reports ready, remove and destroy back
     * through the listeners attached in initListener; null until init and again after destroy.
     */
    private InteractTransactionWrapper transactionWrapper;
    // 互动fragment队列
    private CopyOnWriteArrayList<BaseTransactionFragment<ViewBinding, BaseViewModel>> mFragments = new CopyOnWriteArrayList<>();
    // 互动事件集合
    private HashMap<String, Class> mInteractEventsMap;
    /**
     * Fragments that were in Show when the activity saved its state. It is cleared on restart and
     * consulted when a fragment becomes ready, so a re-created fragment of the same class can be
     * dropped.
     */
    private List<BaseTransactionFragment> mOnSaveInstanceShowings = new ArrayList<>();

    private static final boolean DEBUG = false;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guarantees it is created once without explicit locking.
     */
    private static class FragmentInteractManagerHolder {
        private static final InteractFragmentManager INSTANCE = new InteractFragmentManager();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private InteractFragmentManager() {
    }

    public static InteractFragmentManager getInstance() {
        return FragmentInteractManagerHolder.INSTANCE;
    }

    /**
     * 注册互动事件
     */
    public void registerInteractEvent(InteractEventType type, Class fragmentClass) {
        // Keys come from InteractVersion.format with the fixed version "0.0", so a later
        // registration of the same type replaces the earlier class. mInteractEventManager is
        // dereferenced without a check, so init must be called first.
        if (mInteractEventsMap == null) {
            mInteractEventsMap = new HashMap<>();
        }
        // The manager itself is the only listener registered for this version; its callbacks
        // arrive in onInteractEvent and onRevertInteractMessage.
        IInteractMessageListener[] listener = new IInteractMessageListener[]{InteractFragmentManager.this};
        InteractVersion version = new InteractVersion(type, "0.0");
        mInteractEventsMap.put(version.format(), fragmentClass);
        mInteractEventManager.registerInteractEventListeners(version, listener);
    }

    /**
     * 注册互动事件(有版本号区分的)
     */
    public void registerInteractEvent(InteractEventType type, String version, Class fragmentClass) {
        // Like the overload above but with an explicit version string, so one event type can map
        // to several fragment classes, such as the "0.0" and "1.0" keys that dealFragmentStatus
        // looks up for the remapped question types.
        if (mInteractEventsMap == null) {
            mInteractEventsMap = new HashMap<>();
        }
        IInteractMessageListener[] listener = new IInteractMessageListener[]{InteractFragmentManager.this};
        InteractVersion interactVersion = new InteractVersion(type, version);
        mInteractEventsMap.put(interactVersion.format(), fragmentClass);
        mInteractEventManager.registerInteractEventListeners(interactVersion, listener);
    }

    /**
     * 互动消息监听
     */
    @Override
    public void onInteractEvent(InteractModel interactModel) {
        // Called for each message of a registered type and version: start messages create
        // fragments, others are routed to an existing one.
        dealFragmentStatus(interactModel);
    }

    /**
     * 撤回消息监听
     */
    @Override
    public void onRevertInteractMessage(InteractModel interactModel) {
        // Same routing for a revert message; see dealFragmentRevertMsg.
        dealFragmentRevertMsg(interactModel);
    }

    /**
     * Stores both collaborators before attaching listeners, since initListener checks each for
     * null and skips any that is missing.
     */
    public void init(IInteractMessageManager interactMessageManager, InteractTransactionWrapper transactionWrapper) {
        this.mInteractEventManager = interactMessageManager;
        this.transactionWrapper = transactionWrapper;
        initListener();
    }

    private void initListener() {
        if (mInteractEventManager != null) {
            // Lets the message manager ask for a fragment of a type to be closed, which is handled
            // by removeInteractFragmentInner.
            mInteractEventManager.setFragmentInteractEventProxy(new InteractMessageManager.FragmentInteractEventProxy() {
                @Override
                public void removeInteractFragment(InteractEventType type) {
                    removeInteractFragmentInner(type);
                }
            });
        }

        if (transactionWrapper != null) {
            // Snapshot the Show fragments when state is saved and discard the snapshot on restart;
            // the snapshot is read only when a later fragment becomes ready.
            transactionWrapper.addOnActivityLifeChangeListener(new InteractTransactionWrapper.OnActivityLifeChangeListener() {
                @Override
                public void onSaveInstanceState() {
                    saveShowingFragment();
                }

                @Override
                public void onRestart() {
                    clearSaveFragment();
                }

                @Override
                public void onRestoreInstanceState() {

                }
            });

            // These callbacks drive the state machine: ready moves Add to Show, remove moves Show
            // to Removing, and destroy drops a Removing entry from mFragments.
            transactionWrapper.addShowFragmentStatusListener(new InteractTransactionWrapper.FragmentLifeListener() {
                @Override
                public void onReady(Fragment fragment) {
                    // The flag is set to false on each ready and to true after each destroy is
                    // handled, with no count of how many fragments remain.
                    LiveDataBus.get().with("interactive_all_destroyed").setValue(false);
                    LogUtil.d("YH", () -> "onReady fragment = " + fragment);
                    dealTransactionFragmentReady(fragment);
                }

                @Override
                public void onRemove(Fragment fragment) {
                    LogUtil.d("YH", () -> "onRemove fragment = " + fragment);
                    dealTransactionFragmentRemove(fragment);
                }


                @Override
                public void onDestroy(Fragment fragment) {
                    LogUtil.d("YH", () -> "onDestroy fragment = " + fragment);
                    dealTransactionFragmentDestroy(fragment);
                    LiveDataBus.get().with("interactive_all_destroyed").setValue(true);
                }
            });
        }
    }

    /**
     * Ignores fragments that are not BaseTransactionFragment. Clears the cached messages so none
     * are replayed later, then drops the entry only if it is still tracked in Removing; a fragment
     * already taken out by removeInteractFragmentInner or clearAddFragment is not found and
     * nothing else changes.
     */
    private void dealTransactionFragmentDestroy(Fragment fragment) {
        BaseTransactionFragment transactionFragment = fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (transactionFragment == null) {
            return;
        }

        if (transactionFragment.mInteractEventBundles != null) {
            transactionFragment.mInteractEventBundles.clear();
        }

        removeRemovingFragmentByFragment(transactionFragment);
        LogUtil.d("YH", () -> ("InteractFragmentManager onDestroy  , mFragments = " + mFragments));
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onDestroy").addObjContent("fragment", fragment).addObjContent("mFragments", mFragments).log();
    }

    /**
     * Matches by identity, not class. The for-each walks a CopyOnWriteArrayList snapshot, so
     * removing inside the loop does not throw.
     */
    private void removeRemovingFragmentByFragment(BaseTransactionFragment transactionFragment) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.status == BaseTransactionFragment.Status.Removing && transactionFragment == fragment) {
                mFragments.remove(fragment);
            }
        }
    }

    /**
     * Only a tracked fragment in Show is handled; others return early. It is also taken out of the
     * saved-state list, so a later ready does not compare against it.
     */
    private void dealTransactionFragmentRemove(Fragment fragment) {
        BaseTransactionFragment transactionFragment = fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (transactionFragment == null) {
            return;
        }
        BaseTransactionFragment showFragmentByFragment = getShowFragmentByFragment(transactionFragment);
        if (showFragmentByFragment == null) {
            return;
        }

        if (mOnSaveInstanceShowings != null && mOnSaveInstanceShowings.size() > 0) {
            mOnSaveInstanceShowings.remove(showFragmentByFragment);
        }

        // Marked Removing but kept in mFragments until onDestroy, so dealFragmentStatus can still
        // send it update messages while it leaves.
        showFragmentByFragment.status = BaseTransactionFragment.Status.Removing;
        // The wrapper is asked to remove the fragment here only when its view model is an
        // IInteractMessageListener.
        if (showFragmentByFragment.getBaseVM() instanceof IInteractMessageListener) {
            transactionWrapper.removeInteractFragment(showFragmentByFragment);
        }
        LogUtil.d("YH", () -> ("InteractFragmentManager onRemove  , mFragments = " + mFragments));
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onRemove").addObjContent("fragment", fragment).addObjContent("mFragments", mFragments).log();
    }

    /**
     * Identity match limited to Show; returns null for fragments in any other state or not
     * tracked.
     */
    private BaseTransactionFragment getShowFragmentByFragment(BaseTransactionFragment transactionFragment) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.status == BaseTransactionFragment.Status.Show && fragment == transactionFragment) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Runs the saved-state check first, then promotes a tracked Add fragment to Show. A fragment
     * that is not tracked in Add gets no status change and no replay.
     */
    private void dealTransactionFragmentReady(Fragment fragment) {
        BaseTransactionFragment transactionFragment = fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (transactionFragment == null) {
            return;
        }
        dealOnRestoreInstanceStateFragment(fragment);
        BaseTransactionFragment addFragment = getAddFragmentByFragment(transactionFragment);
        if (addFragment == null) {
            return;
        }
        // Status becomes Show before the replay, so later non-start messages go directly to the
        // view model rather than into the cache.
        addFragment.status = BaseTransactionFragment.Status.Show;

        // A normal fragment replays its cached start and update messages; a revert fragment gets
        // one revert call with the model stored at creation.
        if (!addFragment.isFromRevert) {
            dealInteractFragmentReady(addFragment);
        } else {
            dealRevertFragmentReady(addFragment);
        }

        LogUtil.d("YH", () -> ("InteractFragmentManager onReady  , mFragments = " + mFragments));
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onReady").addObjContent("fragment", fragment).addObjContent("mFragments", mFragments).log();
    }

    /**
     * No-op when the model or view model is null; the cached message list is not used on this
     * path.
     */
    private void dealRevertFragmentReady(BaseTransactionFragment addFragment) {
        if (addFragment.interactModel != null) {
            BaseInteractFragmentVM baseVM = addFragment.getBaseVM();
            if (baseVM != null) {
                baseVM.onRevertInteractMessage(addFragment.interactModel);
            }
        }
    }

    /**
     * Replays in arrival order: a start followed by two updates cached before ready yields three
     * onInteractEvent calls in that order. The list is not cleared here;
     * dealTransactionFragmentDestroy clears it.
     */
    private void dealInteractFragmentReady(BaseTransactionFragment addFragment) {
        if (addFragment.mInteractEventBundles != null && addFragment.mInteractEventBundles.size() > 0) {
            BaseInteractFragmentVM baseVM = addFragment.getBaseVM();
            if (baseVM != null) {
                for (int i = 0; i < addFragment.mInteractEventBundles.size(); i++) {
                    baseVM.onInteractEvent((InteractModel) addFragment.mInteractEventBundles.get(i));
                }
            }
        }
    }

    /**
     * Identity match limited to Add.
     */
    private BaseTransactionFragment getAddFragmentByFragment(BaseTransactionFragment transactionFragment) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.status == BaseTransactionFragment.Status.Add && fragment == transactionFragment) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Drops the saved snapshot on activity restart, so no ready fragment is compared against it.
     */
    private void clearSaveFragment() {
        if (mOnSaveInstanceShowings != null && mOnSaveInstanceShowings.size() > 0) {
            mOnSaveInstanceShowings.clear();
        }
    }

    /**
     * Appends the current Show fragments to the snapshot instead of replacing it.
     */
    private void saveShowingFragment() {
        if (mOnSaveInstanceShowings != null) {
            List<BaseTransactionFragment> allShowingFragment = getAllShowingFragment();
            if (allShowingFragment != null) {
                mOnSaveInstanceShowings.addAll(allShowingFragment);
            }
        }
    }

    /**
     * Returns a new list, empty when nothing is in Show, and never null.
     */
    private List<BaseTransactionFragment> getAllShowingFragment() {
        List<BaseTransactionFragment> list = new ArrayList<>();
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i).status == BaseTransactionFragment.Status.Show) {
                list.add(mFragments.get(i));
            }
        }
        return list;
    }

    /**
     * For each saved fragment of the same class but a different instance, the newly ready fragment
     * is removed through the wrapper when it has a view model, and the saved entry is dropped. For
     * example, saved A1 and ready A2 of one class remove A2 and take A1 off the list; a saved
     * entry that is the same instance is left alone.
     */
    void dealOnRestoreInstanceStateFragment(Fragment fragment) {
        LogUtil.d("YH", () -> "mOnSaveInstanceShowings = " + mOnSaveInstanceShowings);
        if (mOnSaveInstanceShowings.size() > 0) {
            Iterator<BaseTransactionFragment> iterator = mOnSaveInstanceShowings.iterator();
            while (iterator.hasNext()) {
                BaseTransactionFragment saveFragment = iterator.next();
                LogUtil.d("YH", () -> "dealOnRestoreInstanceStateFragment saveFragment = " + saveFragment);
                if (saveFragment != fragment && saveFragment.getClass() == fragment.getClass() && fragment instanceof BaseTransactionFragment && ((BaseTransactionFragment) fragment).getBaseVM() != null) {
                    if (transactionWrapper != null) {
                        transactionWrapper.removeInteractFragment(fragment);
                    }
                    // Removal goes through the iterator because mOnSaveInstanceShowings is an
                    // ArrayList, which throws ConcurrentModificationException if changed directly
                    // during the loop.
                    iterator.remove();
                }
            }
        }
    }


    /**
     * 撤回事件处理逻辑
     */
    private void dealFragmentRevertMsg(InteractModel interactModel) {
        // Rejects a revert with no interaction list. The new fragment's type comes from the last
        // entry of that list, while the showing fragment is looked up by the model's own event
        // type and version.
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("dealFragmentRevertMsg").addObjContent("revertInteractMessage", interactModel).addObjContent("mFragments", mFragments).log();
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null || revertInteractMessage.interaction == null
                || revertInteractMessage.interaction.isEmpty()) {
            InteractUtility.alLog(TAG, "dealFragmentRevertMsg", "数据异常");
            return;
        }

        // 获取最后一个互动事件的类型
        int size = revertInteractMessage.interaction.size();
        // For example, a list of three interactions takes the type at index 2.
        InteractEventType revertInteractType = InteractEventType.getInteractType(revertInteractMessage.interaction.get(size - 1).type);

        BaseTransactionFragment showFragmentByType = getShowFragmentByType(interactModel);
        if (showFragmentByType != null && showFragmentByType.getBaseVM() != null) {
            // For a question fragment on the same act, the revert is forwarded only when
            // curInteraction's actModule equals the STOP state, and a null curInteraction ends
            // handling. A question fragment on a different act, or any other fragment type,
            // receives it directly.
            if (showFragmentByType instanceof BaseQuestionFragment || showFragmentByType instanceof AbstractQuestionBlankFillFragment) {
                // 正在显示的fragment为习题fragment
                if (TextUtils.equals(showFragmentByType.interactModel.getActId(), interactModel.getActId())) {
                    Map curInteraction = revertInteractMessage.curInteraction;
                    if (curInteraction == null) {
                        return;
                    }
                    if (TextUtils.equals((String) curInteraction.get("actModule"), InteractEventState.STOP.getState())) {
                        showFragmentByType.getBaseVM().onRevertInteractMessage(interactModel);
                    }

                } else {
                    showFragmentByType.getBaseVM().onRevertInteractMessage(interactModel);
                }
            } else {
                showFragmentByType.getBaseVM().onRevertInteractMessage(interactModel);
            }
        } else {
            // 当前没有显示fragment

            Class fragmentClass = null;
            // Same class lookup and remapping as in dealFragmentStatus, but keyed by the revert
            // type and the model's version.
            if (mInteractEventsMap != null && mInteractEventsMap.size() > 0) {
                InteractVersion version = new InteractVersion(revertInteractType, interactModel.getVersion());
                fragmentClass = mInteractEventsMap.get(version.format());
                // For these two types at "0.0", when no template info has queSource "config" and
                // NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk returns true, the version is
                // rewritten to "1.0" and the lookup repeated. The second result replaces the
                // first, so with no class registered under "1.0" the revert is dropped.
                if (version.type == InteractEventType.QUESTION_CHALLENGE || version.type == InteractEventType.QUESTION_WARM_UP) {
                    // 旧版本的试卷类型的题目是否需要使用新的SDK
                    if (TextUtils.equals(version.version, "0.0")) {
                        InteractionTemplateMapInfo templateMapInfo = interactModel.getTemplateMapInfo();
                        if (templateMapInfo == null || !TextUtils.equals(templateMapInfo.queSource, "config")) {
                            if (NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk()) {
                                version.version = "1.0";
                                fragmentClass = mInteractEventsMap.get(version.format());
                            }
                        }
                    }
                }
            }

            if (fragmentClass == null) {
                return;
            }
            BaseTransactionFragment fragment = null;
            try {
                // Reflection needs an accessible no-argument constructor; on
                // IllegalAccessException or InstantiationException the trace is printed and the
                // revert is dropped.
                fragment = (BaseTransactionFragment) fragmentClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            if (fragment == null) {
                return;
            }
            // The revert flag makes dealTransactionFragmentReady call onRevertInteractMessage
            // instead of replaying cached messages, and no message is cached on this path.
            fragment.isFromRevert = true;
            fragment.interactModel = interactModel;
            // The class was resolved above, a remapped version included. The fragment below is
            // tracked in mFragments whether or not a wrapper is set to take it.
            if (transactionWrapper != null) {
                transactionWrapper.addInteractFragment(fragment);
            }
            // 添加一个新的fragment到队列里
            clearAddFragment();
            // After clearAddFragment the new fragment is the only tracked one in Add; older
            // pending fragments stay with the wrapper but are no longer promoted when they become
            // ready.
            fragment.status = BaseTransactionFragment.Status.Add;
            fragment.type = revertInteractType;
            // The type is set to the revert type so later lookups by type find this fragment.
            addInteractFragment(fragment);
        }
    }

    // 添加一个新的fragment到队列里
    private void addInteractFragment(BaseTransactionFragment fragment) {
        // Entries with the same class name are removed by index, and the new fragment is appended
        // at the end of the list.
        for (int i = 0; i < mFragments.size(); i++) {
            if (TextUtils.equals(mFragments.get(i).getClass().getName(), fragment.getClass().getName())) {
                mFragments.remove(i);
            }
        }
        mFragments.add(fragment);
    }

    /**
     * 释放缓存
     */
    public void destroy() {
        // Drops pending fragments, releases both collaborators and empties the fragment list and
        // the registration map; init and fresh registrations are needed before messages are routed
        // again.
        clearAddFragment();
        if (mInteractEventManager != null) {
            mInteractEventManager = null;
        }
        if (transactionWrapper != null) {
            transactionWrapper = null;
        }

        mFragments.clear();
        if (mInteractEventsMap != null) {
            mInteractEventsMap.clear();
        }
    }

    private void dealFragmentStatus(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "dealFragmentStatus() " + InteractUtility.getLogString(interactModel));
        // Only START creates a fragment; every other state is treated as an update or stop for an
        // existing fragment of the same type and version.
        if (InteractEventState.START == interactModel.getInteractEventState()) {
            // 新开一个互动
            Class fragmentClass = null;
            if (mInteractEventsMap != null && mInteractEventsMap.size() > 0) {
                // A message of type T and version "1.0" reads the class registered under
                // InteractVersion(T, "1.0").format(); a null or empty map leaves fragmentClass
                // null and the message is dropped.
                InteractVersion version = new InteractVersion(interactModel.getInteractEventType(), interactModel.getVersion());
                fragmentClass = mInteractEventsMap.get(version.format());
                if (version.type == InteractEventType.QUESTION_CHALLENGE || version.type == InteractEventType.QUESTION_WARM_UP) {
                    // 旧版本的试卷类型的题目是否需要使用新的SDK
                    if (TextUtils.equals(version.version, "0.0")) {
                        InteractionTemplateMapInfo templateMapInfo = interactModel.getTemplateMapInfo();
                        if (templateMapInfo == null || !TextUtils.equals(templateMapInfo.queSource, "config")) {
                            if (NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk()) {
                                // As in the revert path, the "1.0" lookup replaces the "0.0"
                                // result even when it is null.
                                version.version = "1.0";
                                fragmentClass = mInteractEventsMap.get(version.format());
                            }
                        }
                    }
                }
            }


            if (fragmentClass == null) {
                return;
            }

            // Same reflective creation as the revert path: a failure prints the trace and drops
            // the message.
            BaseTransactionFragment fragment = null;
            try {
                fragment = (BaseTransactionFragment) fragmentClass.newInstance();
            }
            catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            if (fragment == null) {
                return;
            }
            fragment.isFromRevert = false;
            fragment.interactModel = interactModel;
            // The class was resolved above, a remapped version included.
            if (transactionWrapper != null) {
                transactionWrapper.addInteractFragment(fragment);
            }
            // 添加一个新的fragment到队列里
            clearAddFragment();
            // Older pending Add fragments are dropped from tracking first, so a start that arrives
            // before the previous fragment is ready takes over routing, and that fragment's cached
            // messages are never replayed.
            fragment.status = BaseTransactionFragment.Status.Add;
            fragment.type = interactModel.getInteractEventType();
            addInteractFragment(fragment);

            // 缓存互动消息，等待fragment就绪后再分发
            addCacheInteractMessage(interactModel, fragment);
        } else {
            // 更新互动事件或者停止互动事件
            // 先获取正在显示的fragment
            BaseTransactionFragment showFragmentByType = getShowFragmentByType(interactModel);
            // Order for non-start messages: a Show fragment gets the message at once, an Add
            // fragment caches it for replay on ready, a Removing fragment gets it at once, and
            // with none of these it is ignored. All three lookups also need the fragment's model
            // version to equal the message version.
            if (showFragmentByType != null) {
                if (showFragmentByType.getBaseVM() != null) {
                    showFragmentByType.getBaseVM().onInteractEvent(interactModel);
                }
            } else {
                // 当前没有正在显示的fragment，获取已经添加的fragment和移除中的fragment
                BaseTransactionFragment fragment = null;
                fragment = getAddFragmentByType(interactModel);
                if (fragment != null) {
                    // 已经添加fragment到界面上，等待fragment的创建
                    addCacheInteractMessage(interactModel, fragment);
                } else {
                    // 当前没有正在显示的fragment，也没有正在添加的fragment，获取正在移除的fragment
                    fragment = getRemovingFragmentByType(interactModel);
                    if (fragment != null) {
                        if (fragment.getBaseVM() != null) {
                            fragment.getBaseVM().onInteractEvent(interactModel);
                        }
                    }
                }
            }
        }
    }

    // 找出正在移除中的
    private BaseTransactionFragment getRemovingFragmentByType(InteractModel interactModel) {
        // Returns the first match in list order. The version check reads interactModel on each
        // fragment whose type and state match; both creation paths here set it.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.type == interactModel.getInteractEventType() && fragment.status == BaseTransactionFragment.Status.Removing && TextUtils.equals(fragment.interactModel.getVersion(), interactModel.getVersion())) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Same matching as getRemovingFragmentByType, restricted to Add.
     */
    private BaseTransactionFragment getAddFragmentByType(InteractModel interactModel) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.type == interactModel.getInteractEventType() && fragment.status == BaseTransactionFragment.Status.Add && TextUtils.equals(fragment.interactModel.getVersion(), interactModel.getVersion())) {
                return fragment;
            }
        }
        return null;
    }


    /**
     * Same matching as getRemovingFragmentByType, restricted to Show.
     */
    private BaseTransactionFragment getShowFragmentByType(InteractModel interactModel) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
            if (fragment.type == interactModel.getInteractEventType() && fragment.status == BaseTransactionFragment.Status.Show && TextUtils.equals(fragment.interactModel.getVersion(), interactModel.getVersion())) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Removing inside the for-each works because CopyOnWriteArrayList iterates over a snapshot.
     * Each Add entry leaves tracking only; the wrapper is not told.
     */
    private void clearAddFragment() {
        if (mFragments != null) {
            for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
                if (fragment.status == BaseTransactionFragment.Status.Add) {
                    mFragments.remove(fragment);
                }
            }
        }
    }

    /**
     * Creates the per-fragment cache on first use; dealInteractFragmentReady replays it and
     * dealTransactionFragmentDestroy clears it.
     */
    private void addCacheInteractMessage(InteractModel interactModel, BaseTransactionFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.mInteractEventBundles == null) {
            fragment.mInteractEventBundles = new CopyOnWriteArrayList<InteractModel>();
        }
        fragment.mInteractEventBundles.add(interactModel);
    }

    // 删除fragment
    private void removeInteractFragmentInner(InteractEventType type) {
        // Handles close requests from the message manager. A Show fragment of the type is taken
        // first, then an Add one, and either leaves mFragments at once instead of passing through
        // Removing. Version is not compared, so the first match of the type is closed.
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("removeInteractFragmentInner").addObjContent("mFragments", mFragments).log();

        BaseTransactionFragment fragment = removeShowFragmentByType(type);
        if (fragment == null) {
            fragment = removeAddFragmentByType(type);
        }
        if (fragment == null) {
            return;
        }
        // closeFragmentEvent runs on the fragment before the wrapper removes it.
        fragment.closeFragmentEvent();
        transactionWrapper.removeInteractFragment(fragment);

        // 移除一个互动之后，清空lottie的缓存
        try {
            // Empties Lottie's composition cache and caps it at one entry; any exception from
            // either call is swallowed so the close still completes.
            LottieCompositionFactory.clearCache(AppGlobal.application);
            LottieCompositionFactory.setMaxCacheSize(1);
        } catch (Exception e) {
        }
    }

    /**
     * Removes the first Add fragment of the type from tracking and returns it, or returns null.
     */
    private BaseTransactionFragment removeAddFragmentByType(InteractEventType type) {
        if (mFragments != null && mFragments.size() > 0) {
            for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
                if (fragment.type == type && fragment.status == BaseTransactionFragment.Status.Add) {
                    mFragments.remove(fragment);

                    return fragment;

                }
            }
        }

        return null;
    }

    // 移除正在显示的fragment
    private BaseTransactionFragment<ViewBinding, BaseViewModel> removeShowFragmentByType(InteractEventType type) {
        // Before a Show fragment leaves tracking, Glide's memory cache is cleared with the
        // fragment's context; this is skipped when the fragment has no context.
        if (mFragments != null && mFragments.size() > 0) {
            for (BaseTransactionFragment<ViewBinding, BaseViewModel> fragment : mFragments) {
                if (fragment.type == type && fragment.status == BaseTransactionFragment.Status.Show) {
                    if (fragment != null && fragment.getContext() != null) {
                        Glide.get(fragment.getContext()).clearMemory();
                    }
                    mFragments.remove(fragment);
                    return fragment;
                }
            }
        }

        return null;
    }


}
