/*
 * Declares the contract for a component that receives interaction messages, hands them to
 * listeners registered for a given protocol version, and restores, cancels or removes them by
 * activity id. The three recoverInteract overloads restore by a single id, from stored state with
 * a first-init flag, or additionally with a flag saying a user action triggered it. Exactly two
 * methods have empty default bodies, so an implementer that does not override them does nothing
 * there.
 */
package com.garrora.xol.newclass.interact.base.manager;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;

/**
 * <p>互动题消息管理</p>
 */
public interface IInteractMessageManager {
    /**
     * <p>初始化互动题消息类型</p>
     *
     * @param versionCode 版本号
     */
    void registerInteractEventListeners(final InteractVersion versionCode, final IInteractMessageListener[] listeners);

    /**
     * The listener type is nested in InteractMessageManager, so this interface depends on that
     * class.
     */
    void setInteractStateListener(InteractMessageManager.IInteractStateListener interactStateListener);

    /**
     * <p>用于处理RTC等其他地方给过来的消息</p>
     *
     * @param data 传递给消息管理的数据
     */
    void publishPomeloData(TeacherPomeloManager.ChatMessage data);

    /**
     * <p>恢复互动题消息</p>
     *
     * @param actId 互动题id
     */
    void recoverInteract(long actId);

    /**
     * <p>恢复之前被屏蔽的互动题消息</p>
     */
    default void closeCurInteractAndRecover() {

    }

    /**
     * <p>从底层文件恢复互动题消息</p>
     *
     * @param isFirstInit 是否是第一次恢复
     */
    void recoverInteract(final boolean isFirstInit);

    /**
     * 新恢复被最小化的互动方法
     *
     * @param isFromHand  是不是有用户动作触发的，点击互动按钮
     */
    void recoverInteract(final boolean isFirstInit, boolean isFromHand);

    /**
     * <p>第二次恢复的时候删除之前的互动题消息</p>
     */
    default void clearInteractAndRecover() {

    }

    /**
     * <p>暂停之前将要恢复的互动题消息</p>
     *
     * @param actId 当前恢复的互动题id
     */
    void cancelRecoverInteract(long actId);

    /**
     * <p>删除互动题消息</p>
     */
    void removeInteract(long actId);

    /**
     * <p>课程销毁，释放资源，进行清空操作</p>
     */
    void destroy();

    /**
     * <p>设置想要屏蔽的互动题</p>
     *
     * @param config           被屏蔽的白名单活动类型
     * @param whiteEventListen 屏蔽的监听
     */
    void setInteractWhiteListener(InteractWhiteConfig config, IWhiteInteractEventListener whiteEventListen);

    /**
     * <p>关闭释放上一次回调活动类型</p>
     */
    void resetLastInteract();

    /**
     * <p>设置互动题监听</p>
     */
    void setFragmentInteractEventProxy(InteractMessageManager.FragmentInteractEventProxy interactEventProxy);

    /**
     * <p>设置当前主动收起的互动题，确定恢复选项</p>
     */
    void setHandConfirmRecoverInteractListener(InteractMessageManager.IHandCloseInteractListener listener);
}
