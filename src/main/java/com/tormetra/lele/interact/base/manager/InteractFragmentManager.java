/*
 * Turns interactive-lesson messages into fragments and tracks each fragment through an Add, Show
 * and Removing status held in one shared list. init must run first: it fetches the message manager
 * from the activity's view model and subscribes to the transaction wrapper's ready, remove and
 * destroy callbacks; registerInteractEvent then maps each event type to a fragment class and
 * routes that type's messages back here. A START message or a recovery message creates the
 * fragment, hands it to the wrapper and marks it Add, and when the wrapper reports it ready it
 * becomes Show and receives the messages cached for it. Later messages of the same type and
 * version go to the shown fragment, are cached while it is still Add, or still reach it while it
 * is Removing. The wrapper's remove callback moves a fragment to Removing, and its destroy
 * callback drops it from the list.
 */
package com.tormetra.lele.interact.base.manager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.InteractVersion;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.view.BaseTransactionFragment;
import com.tormetra.lele.interact.base.view.InteractTransactionWrapper;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractFragmentManager implements IInteractMessageListener {
    private static final String TAG = "InteractFragmentManager";
    /**
     * Set only in init; registerInteractEvent dereferences it, so registering before init throws a
     * NullPointerException.
     */
    private IInteractMessageManager mInteractEventManager;
    /**
     * Every fragment this manager tracks, each carrying its status and event type; being
     * copy-on-write, the for-each loops below can remove entries while they iterate over a
     * snapshot.
     */
    private CopyOnWriteArrayList<BaseTransactionFragment<ViewBinding, BaseViewModel>> mFragments = new CopyOnWriteArrayList<>();
    private InteractTransactionWrapper transactionWrapper;
    /**
     * Formatted InteractVersion key to fragment class to instantiate; registration always builds
     * the key with version "0.0".
     */
    private HashMap<String, Class> mInteractEventsMap;
    /**
     * Makes init run once; destroy resets it so a new activity can initialise again.
     */
    private boolean isInitialized = false;
    /**
     * Incentive listener per event type string, attached to a fragment only at the moment it is
     * created.
     */
    private HashMap<String, IInteractRequestIncentiveListener> mInteractRequestIncentiveListenerMap;

    private InteractFragmentManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialisation is thread-safe.
     */
    private static class FragmentInteractManagerHolder {
        private static final InteractFragmentManager INSTANCE = new InteractFragmentManager();
    }

    public static InteractFragmentManager getInstance() {
        return FragmentInteractManagerHolder.INSTANCE;
    }

    /*-------------------------------- 互动课总接口：互动课，恢复课，会话消息 start --------------------------*/

    /**
     * 互动课：注册互动监听回调
     * <p>
     *
     * @param interactRequestIncentiveListener interactRequestIncentiveListeners
     * @param type                             eventTypes
     */
    public void registerInteractRequestIncentiveEvent(IInteractRequestIncentiveListener interactRequestIncentiveListener, String type) {
        if (mInteractRequestIncentiveListenerMap == null) {
            mInteractRequestIncentiveListenerMap = new HashMap<>();
        }
        // A second registration for the same type replaces the first listener; fragments already
        // created keep the listener they were given.
        mInteractRequestIncentiveListenerMap.put(type, interactRequestIncentiveListener);
    }


    /**
     * 注册互动管理
     *
     * @param interactEventType interactEventType
     * @param interactFragment  interactFragment
     */
    public void registerInteractEvent(InteractEventType interactEventType, Class interactFragment) {
        if (mInteractEventsMap == null) {
            mInteractEventsMap = new HashMap<>();
        }
        // Only this manager is registered, so every message of the type returns through
        // onInteractEvent or onRevertInteractMessage.
        IInteractMessageListener[] interactEventBases = new IInteractMessageListener[]{this};
        // Later lookups build the key from the model's own version, so a message finds this class
        // only when its type and version format to the same key as this "0.0" registration.
        InteractVersion interactVersion = new InteractVersion(interactEventType, "0.0");

        // Registering the same type again replaces the fragment class for that key.
        mInteractEventsMap.put(interactVersion.format(), interactFragment);

        mInteractEventManager.registerInteractEventListeners(interactVersion, interactEventBases);
    }

    /*-------------------------------- 互动课总接口：互动课，恢复课，会话消息 end --------------------------*/
    /*-------------------------------- 互动课：互动课，恢复课，会话消息 start --------------------------*/

    @Override
    public void onInteractEvent(InteractModel interactModel) {
        dealFragmentStatus(interactModel);
    }

    /*-------------------------------- 互动课：互动课，恢复课，会话消息 end --------------------------*/
    /*-------------------------------- 恢复课：互动课，恢复课，会话消息 start --------------------------*/

    @Override
    public void onRevertInteractMessage(InteractModel interactModel) {
        dealFragmentRevertMsg(interactModel);
    }

    /*-------------------------------- 恢复课：互动课，恢复课，会话消息 end --------------------------*/

    /**
     * 互动课： 动态初始化 依赖注入
     *
     * @param interactTransactionWrapper interactTransactionWrapper
     * @param activity                   activity
     */
    public void init(InteractTransactionWrapper interactTransactionWrapper, FragmentActivity activity) {
        // A repeated call keeps the first wrapper and message manager until destroy runs.
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        // ViewModelProviders.of(activity) scopes the view model to the activity, so this manager
        // shares the message manager with other users of that activity's view model.
        mInteractEventManager = getInteractEventManager(activity);
        transactionWrapper = interactTransactionWrapper;
        // Must follow the assignment above, because initListener registers on transactionWrapper.
        initListener();
    }

    @SuppressWarnings("all")
    private IInteractMessageManager getInteractEventManager(FragmentActivity activity) {
        IInteractMessageManager interactEventManager =
                ViewModelProviders.of(activity).get(InteractMessageViewModel.class).getMessageManager();
        return interactEventManager;
    }

    private void initListener() {
        /*-------------------------------- 互动课：InteractTransactionWrapper start --------------------------*/

        transactionWrapper.addShowFragmentStatusListener(new InteractTransactionWrapper.FragmentLifeListener() {
            @Override
            public void onReady(Fragment fragment) {
                dealTransactionFragmentReady(fragment);
            }

            @Override
            public void onRemove(Fragment fragment) {
                dealTransactionFragmentRemove(fragment);
            }

            @Override
            public void onDestroy(Fragment fragment) {
                dealTransactionFragmentDestroy(fragment);
            }
        });

        /*-------------------------------- 互动课：InteractTransactionWrapper end --------------------------*/
    }

    private void dealTransactionFragmentDestroy(Fragment fragment) {
        BaseTransactionFragment baseTransactionFragment =
                fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (baseTransactionFragment == null) {
            return;
        }

        // Cached messages are otherwise kept after being replayed on ready, so they are released
        // here.
        if (baseTransactionFragment.mInteractEventBundles != null) {
            baseTransactionFragment.mInteractEventBundles.clear();
        }

        // Only a fragment already marked Removing leaves the list here; one destroyed while still
        // in Add or Show keeps its entry.
        removeRemovingFragmentByFragment(baseTransactionFragment);

        InteractUtility.alLog(TAG, "onDestroy", "fragment==" + fragment + "=====mFragments==" + mFragments);
    }

    private void removeRemovingFragmentByFragment(BaseTransactionFragment baseTransactionFragment) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            // Matches by identity, so the destroyed fragment must be the exact instance tracked in
            // the list.
            if (e.status == BaseTransactionFragment.Status.Removing
                    && baseTransactionFragment == e) {
                mFragments.remove(e);
            }
        }
    }

    /**
     * 互动课：InteractTransactionWrapper 监听互动课的移除
     * fragment status：
     * Show => Removing
     *
     * @param fragment fragment
     */
    public void dealTransactionFragmentRemove(Fragment fragment) {
        BaseTransactionFragment baseTransactionFragment =
                fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (baseTransactionFragment == null) {
            return;
        }
        // A fragment not in the list, or not currently Show, is ignored, so a second remove
        // callback for the same fragment does nothing.
        BaseTransactionFragment showFragment = getShowFragmentByFragment(baseTransactionFragment);

        if (showFragment == null) {
            return;
        }
        showFragment.status = BaseTransactionFragment.Status.Removing;

        // The wrapper is asked to remove the fragment only when its view model implements
        // IInteractMessageListener; otherwise it is just marked Removing.
        if (showFragment.getBaseVM() instanceof IInteractMessageListener) {
            transactionWrapper.removeInteractFragment(showFragment);
        }
        InteractUtility.alLog(TAG, "onRemove", "fragment==" + fragment);
    }

    /**
     * 互动课：InteractTransactionWrapper 监听互动课 强制移除
     * 游戏类互动强制移除时，将其interactModel回调给modelAction
     * <p>
     * fragment status：
     * Show=>Removing
     *
     * @param fragment    fragment
     * @param modelAction modelAction
     */
    public void dealTransactionFragmentRemoveByForce(Fragment fragment, IInteractModelAction modelAction) {
        // Same Show to Removing step as dealTransactionFragmentRemove, with a callback for game
        // fragments.
        BaseTransactionFragment baseTransactionFragment =
                fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (baseTransactionFragment == null) {
            return;
        }
        BaseTransactionFragment showFragment = getShowFragmentByFragment(baseTransactionFragment);
        if (showFragment == null) {
            return;
        }
        showFragment.status = BaseTransactionFragment.Status.Removing;

        // Only game fragments pass back the model they were created with; modelAction is
        // dereferenced only on this branch.
        if (showFragment instanceof BaseGameFragment) {
            modelAction.onResult(showFragment.interactModel);
        }

        if (showFragment.getBaseVM() instanceof IInteractMessageListener) {
            transactionWrapper.removeInteractFragment(showFragment);
        }
        InteractUtility.alLog(TAG, "onRemove", "fragment==" + fragment);
    }

    /**
     * @param baseTransactionFragment baseTransactionFragment
     * @return fragment
     */
    private BaseTransactionFragment getShowFragmentByFragment(BaseTransactionFragment baseTransactionFragment) {
        // Identity match, and only on an entry in Show status.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.status == BaseTransactionFragment.Status.Show
                    && e == baseTransactionFragment) {
                return e;
            }
        }
        return null;
    }

    /**
     * 互动课：InteractTransactionWrapper 监听互动课事件
     * fragment status：
     * Add=>Show
     *
     * @param fragment fragment
     */
    private void dealTransactionFragmentReady(Fragment fragment) {
        BaseTransactionFragment baseTransactionFragment =
                fragment instanceof BaseTransactionFragment ? (BaseTransactionFragment) fragment : null;
        if (baseTransactionFragment == null) {
            return;
        }

        // Only a fragment still in Add is promoted, so a second ready callback for the same
        // fragment is ignored.
        BaseTransactionFragment addFragment = getAddFragmentByFragment(baseTransactionFragment);
        if (addFragment == null) {
            return;
        }

        // Status changes before delivery, so any message arriving during the replay below finds
        // this fragment as Show and goes straight to its view model.
        addFragment.status = BaseTransactionFragment.Status.Show;

        // Recovered fragments receive their single recovery model; live ones replay every message
        // cached since START.
        if (!addFragment.isFromRevert) {
            dealInteractFragmentReady(addFragment);
        } else {
            dealRevertFragmentReady(addFragment);
        }

        InteractUtility.alLog(TAG, "onReady", "fragment==" + fragment);
    }

    /*-------------------------------- 互动课：InteractTransactionWrapper start --------------------------*/

    /**
     * 互动课：InteractTransactionWrapper 监听恢复课事件：处理恢复课的互动课
     *
     * @param addFragment addFragment
     */
    private void dealRevertFragmentReady(BaseTransactionFragment addFragment) {
        // The recovery model is stored on the fragment in dealFragmentRevertMsg before it is
        // added.
        if (addFragment.interactModel != null) {
            BaseInteractFragmentVM baseVM = addFragment.getBaseVM();
            if (baseVM != null) {
                baseVM.onRevertInteractMessage(addFragment.interactModel);
            }
        }
    }

    /**
     * 互动课：InteractTransactionWrapper 监听恢复课事件：处理互动课的逻辑
     *
     * @param addFragment addFragment
     */
    private void dealInteractFragmentReady(BaseTransactionFragment addFragment) {
        // Replays in arrival order: a START followed by two updates received while the fragment
        // was in Add gives three onInteractEvent calls, START first.
        if (addFragment.mInteractEventBundles != null
                && addFragment.mInteractEventBundles.size() > 0) {
            BaseInteractFragmentVM baseVM = addFragment.getBaseVM();
            if (baseVM != null) {
                for (int i = 0; i < addFragment.mInteractEventBundles.size(); i++) {
                    baseVM.onInteractEvent((InteractModel) addFragment.mInteractEventBundles.get(i));
                }
            }
        }
    }
    /*-------------------------------- 互动课：InteractTransactionWrapper end --------------------------*/

    /**
     * @param baseTransactionFragment baseTransactionFragment
     * @return fragment
     */
    private BaseTransactionFragment getAddFragmentByFragment(BaseTransactionFragment baseTransactionFragment) {
        // Identity match, and only on an entry in Add status.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.status == BaseTransactionFragment.Status.Add
                    && e == baseTransactionFragment) {
                return e;
            }
        }
        return null;
    }

    /**
     * 互动课：处理恢复课的消息
     *
     * @param interactModel interactModel
     */
    private void dealFragmentRevertMsg(InteractModel interactModel) {
        InteractUtility.alLog(TAG, "dealFragmentRevertMsg", "revertInteractMessage==" + interactModel + "=====mFragments==" + mFragments);
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        // A missing message or an empty interaction list is logged and dropped, and no fragment is
        // created.
        if (revertInteractMessage == null || revertInteractMessage.interaction == null
                || revertInteractMessage.interaction.isEmpty()) {
            InteractUtility.alLog(TAG, "dealFragmentRevertMsg", "数据异常");
            return;
        }
        // 只取最后一条数据

        int size = revertInteractMessage.interaction.size();
        InteractEventType revertType =
                InteractEventType.getInteractType(revertInteractMessage.interaction.get(size - 1).type);

        // The shown-fragment lookup uses the model's own event type and version, while the
        // fragment class below is chosen by revertType.
        BaseTransactionFragment showFragment = getShowFragmentByType(interactModel);
        if (showFragment != null && showFragment.getBaseVM() != null) {
            showFragment.getBaseVM().onRevertInteractMessage(interactModel);
        } else {
            Class interactFragmentBaseClass = null;
            // A null or empty class map leaves the class null, so the message is dropped just
            // below.
            if (mInteractEventsMap != null && mInteractEventsMap.size() > 0) {
                InteractVersion interactVersion =
                        new InteractVersion(revertType, interactModel.getVersion());
                interactFragmentBaseClass = mInteractEventsMap.get(interactVersion.format());
            }

            if (interactFragmentBaseClass == null) {
                return;
            }

            BaseTransactionFragment interactFragmentBase = null;
            try {
                // newInstance needs an accessible no-argument constructor; if it fails, the stack
                // trace is printed and the recovery message is dropped.
                interactFragmentBase = (BaseTransactionFragment) interactFragmentBaseClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            if (interactFragmentBase == null) {
                return;
            }

            // Uses the type string of the recovery entry, so a listener registered for that type
            // is attached.
            addInteractRequestIncentiveListener(interactFragmentBase, revertType.getType());

            // Marks the fragment so that, once ready, it gets onRevertInteractMessage instead of a
            // replay of cached messages.
            interactFragmentBase.isFromRevert = true;
            interactFragmentBase.interactModel = interactModel;

            InteractVersion interactVersion =
                    new InteractVersion(revertType, interactModel.getVersion());

            // Without a wrapper the fragment is still tracked as Add but is never shown, so it
            // never gets a ready callback.
            if (transactionWrapper != null
                    && mInteractEventsMap != null
                    && mInteractEventsMap.get(interactVersion.format()) != null) {
                transactionWrapper.addInteractFragment(interactFragmentBase);
            }
            // Any fragment still waiting in Add stops being tracked, leaving this new one as the
            // only Add entry.
            clearAddFragment();
            interactFragmentBase.status = BaseTransactionFragment.Status.Add;
            interactFragmentBase.type = revertType;
            addInteractFragment(interactFragmentBase);


        }
    }

    /**
     * A type with no registered listener leaves the fragment's listener unset.
     */
    private void addInteractRequestIncentiveListener(BaseTransactionFragment interactFragmentBase, String type) {
        if (mInteractRequestIncentiveListenerMap != null && mInteractRequestIncentiveListenerMap.containsKey(type)) {
            interactFragmentBase.setInteractRequestIncentiveListener(mInteractRequestIncentiveListenerMap.get(type));
        }
    }

    private void addInteractFragment(BaseTransactionFragment interactFragmentBase) {
        // Compares class names, so an earlier entry of the same fragment class is dropped whatever
        // its status before the new one is appended.
        for (int i = 0; i < mFragments.size(); i++) {
            if (TextUtils.equals(mFragments.get(i).getClass().getName(), interactFragmentBase.getClass().getName())) {
                mFragments.remove(i);
            }
        }
        mFragments.add(interactFragmentBase);
    }

    /**
     * Resets the singleton so init can run again; the class map is emptied but kept, and the
     * listener map is recreated on the next registration.
     */
    public void destroy() {
        isInitialized = false;
        if (mInteractEventManager != null) {
            mInteractEventManager = null;
        }
        if (transactionWrapper != null) {
            transactionWrapper = null;
        }

        // Only stops tracking; the wrapper is not asked to remove any fragment.
        mFragments.clear();

        if (mInteractEventsMap != null) {
            mInteractEventsMap.clear();
        }
        if (mInteractRequestIncentiveListenerMap != null) {
            mInteractRequestIncentiveListenerMap.clear();
            mInteractRequestIncentiveListenerMap = null;
        }
    }

    /**
     * 处理互动状态：
     * 创建fragment，添加到mFragments中；
     * 通知对应的Fragment；
     * fragment尚未展示时，先缓存互动消息
     *
     * @param interactModel interactModel
     */
    private void dealFragmentStatus(final InteractModel interactModel) {
        InteractUtility.alLog(TAG, "dealFragmentStatus()", "interactEventState == "
                + interactModel.getInteractEventState());

        // Only START creates a fragment; every other state is routed to a fragment that already
        // exists.
        if (InteractEventState.START == interactModel.getInteractEventState()) {
            Class interactFragmentBaseClass = null;
            // With no registrations, or no class for this type and version, a START message is
            // ignored.
            if (mInteractEventsMap != null && mInteractEventsMap.size() > 0) {
                InteractVersion interactVersion =
                        new InteractVersion(interactModel.getInteractEventType(), interactModel.getVersion());
                interactFragmentBaseClass = mInteractEventsMap.get(interactVersion.format());
            }

            if (interactFragmentBaseClass == null) {
                return;
            }

            BaseTransactionFragment interactFragmentBase = null;
            try {
                // Needs an accessible no-argument constructor; on failure the START message is
                // dropped after the stack trace is printed.
                interactFragmentBase = (BaseTransactionFragment) interactFragmentBaseClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            if (interactFragmentBase == null) {
                return;
            }

            addInteractRequestIncentiveListener(interactFragmentBase, interactModel.getInteractEventType().getType());

            // Marks a live fragment so that, once ready, it replays cached messages instead of
            // receiving a recovery model.
            interactFragmentBase.isFromRevert = false;
            interactFragmentBase.interactModel = interactModel;

            InteractVersion interactVersion =
                    new InteractVersion(interactModel.getInteractEventType(), interactModel.getVersion());

            // The class check repeats the lookup above with the same key, so in practice this only
            // requires a wrapper.
            if (transactionWrapper != null
                    && mInteractEventsMap != null
                    && mInteractEventsMap.get(interactVersion.format()) != null) {
                transactionWrapper.addInteractFragment(interactFragmentBase);
            }
            // A newer START replaces any fragment still waiting in Add, so at most one fragment is
            // pending at a time.
            clearAddFragment();
            interactFragmentBase.status = BaseTransactionFragment.Status.Add;
            interactFragmentBase.type = interactModel.getInteractEventType();
            addInteractFragment(interactFragmentBase);

            // The START model is cached as the first message, so the view model receives it on
            // ready along with any updates that arrive before then.
            addCacheInteractMessage(interactModel, interactFragmentBase);
        } else {
            // Lookup order is Show, then Add, then Removing; each lookup matches type and version,
            // and a message with no match is dropped.
            BaseTransactionFragment showFragment = getShowFragmentByType(interactModel);
            if (showFragment != null) {
                if (showFragment.getBaseVM() != null) {
                    showFragment.getBaseVM().onInteractEvent(interactModel);
                }
            } else {
                BaseTransactionFragment addFragment = getAddFragmentByType(interactModel);
                if (addFragment != null) {
                    addCacheInteractMessage(interactModel, addFragment);
                } else {
                    // fragment已处于Removing状态时，仍将互动消息转发给它
                    BaseTransactionFragment removeFragment = getRemovingFragmentByType(interactModel);
                    if (removeFragment != null && removeFragment.getBaseVM() != null) {
                        removeFragment.getBaseVM().onInteractEvent(interactModel);
                    }
                }

            }
        }
    }

    private BaseTransactionFragment getRemovingFragmentByType(InteractModel interactModel) {
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.type == interactModel.getInteractEventType()
                    && e.status == BaseTransactionFragment.Status.Removing
                    && TextUtils.equals(e.interactModel.getVersion(), interactModel.getVersion())) {
                return e;
            }
        }
        return null;
    }

    /**
     * 获取待添加互动课事件
     *
     * @param interactModel interactModel
     * @return fragment
     */
    private BaseTransactionFragment getAddFragmentByType(InteractModel interactModel) {
        // Returns the first Add entry matching type and version; the START path keeps only one Add
        // entry at a time.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.type == interactModel.getInteractEventType()
                    && e.status == BaseTransactionFragment.Status.Add
                    && TextUtils.equals(e.interactModel.getVersion(), interactModel.getVersion())) {
                return e;
            }
        }
        return null;
    }

    /**
     * 获取已展示互动课事件
     *
     * @param interactModel interactModel
     * @return fragment
     */
    private BaseTransactionFragment getShowFragmentByType(InteractModel interactModel) {
        // First shown fragment matching type and version wins if several share a type.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.type == interactModel.getInteractEventType()
                    && e.status == BaseTransactionFragment.Status.Show
                    && TextUtils.equals(e.interactModel.getVersion(), interactModel.getVersion())) {
                return e;
            }
        }
        return null;
    }

    /**
     * 互动课：清除所有待添加的互动课
     */
    private void clearAddFragment() {
        // Safe to remove during this loop because the copy-on-write list iterates a snapshot.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.status == BaseTransactionFragment.Status.Add) {
                mFragments.remove(e);
            }
        }
    }

    /**
     * 添加待处理的消息
     *
     * @param interactModel    interactModel
     * @param interactFragment interactFragment
     */
    private void addCacheInteractMessage(InteractModel interactModel,
                                         BaseTransactionFragment interactFragment) {
        if (interactFragment == null) {
            return;
        }
        // The cache is created lazily, the first time a message is stored for the fragment.
        if (interactFragment.mInteractEventBundles == null) {
            interactFragment.mInteractEventBundles = new CopyOnWriteArrayList<>();
        }
        // Messages are appended in arrival order, which is the order dealInteractFragmentReady
        // replays them.
        interactFragment.mInteractEventBundles.add(interactModel);
    }

    /**
     * 清除所有fragment
     */
    public void removeAllInteracts() {
        // Only empties the tracking list; neither the wrapper nor the fragments are told, and the
        // clear after the loop covers anything added meanwhile.
        if (mFragments != null && mFragments.size() > 0) {
            for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
                mFragments.remove(e);
            }
            mFragments.clear();
        }
    }

    /**
     * 根据类型清除fragment
     *
     * @param interactEventType type
     */
    private void removeInteractFragmentInner(InteractEventType interactEventType) {
        InteractUtility.alLog(TAG, "removeInteractFragmentInner", "=====mFragments==" + mFragments);
        // Matches by type only, ignoring version, and prefers a shown fragment over a pending one.
        BaseTransactionFragment<ViewBinding, BaseViewModel> showFragment =
                removeShowFragmentByType(interactEventType);
        if (showFragment == null) {
            BaseTransactionFragment<ViewBinding, BaseViewModel> addFragment =
                    removeAddFragmentByType(interactEventType);
            if (addFragment == null) {
                return;
            }
            // The entry is already out of the list before it is closed, so the destroy callback
            // later finds nothing to remove for it.
            addFragment.closeFragmentEvent();
            transactionWrapper.removeInteractFragment(addFragment);
            return;
        }
        showFragment.closeFragmentEvent();
        transactionWrapper.removeInteractFragment(showFragment);
    }

    private BaseTransactionFragment<ViewBinding, BaseViewModel> removeAddFragmentByType(InteractEventType interactEventType) {
        if (mFragments == null || mFragments.size() <= 0) {
            return null;
        }

        // Removes and returns only the first pending fragment of the type.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.type == interactEventType
                    && e.status == BaseTransactionFragment.Status.Add) {
                mFragments.remove(e);
                return e;
            }
        }
        return null;
    }

    private BaseTransactionFragment<ViewBinding, BaseViewModel> removeShowFragmentByType(InteractEventType interactEventType) {
        if (mFragments == null || mFragments.size() <= 0) {
            return null;
        }
        // Removes and returns only the first shown fragment of the type.
        for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
            if (e.type == interactEventType && e.status == BaseTransactionFragment.Status.Show) {
                mFragments.remove(e);
                return e;
            }
        }
        return null;
    }

    public BaseTransactionFragment getCurrentInteractFragment(InteractEventType interactEventType) {
        if (mFragments != null && mFragments.size() > 0) {
            for (BaseTransactionFragment<ViewBinding, BaseViewModel> e : mFragments) {
                // Returns the first tracked fragment of the type in any status, Add, Show or
                // Removing.
                if (e.type == interactEventType) {
                    return e;
                }
            }
        }
        return null;
    }

    public Set<BaseTransactionFragment> getAllInteractFragment() {
        if (mFragments == null) {
            return null;
        }

        // Returns a new set, so callers can change it without touching the tracked list; list
        // order is not kept.
        Set<BaseTransactionFragment> showFragments = new HashSet<>();
        showFragments.addAll(mFragments);
        return showFragments;
    }

    /**
     * IInteractModelAction
     */
    public interface IInteractModelAction {
        /**
         * Receives the model of a game fragment removed through
         * dealTransactionFragmentRemoveByForce.
         */
        void onResult(InteractModel interactModel);
    }
}
