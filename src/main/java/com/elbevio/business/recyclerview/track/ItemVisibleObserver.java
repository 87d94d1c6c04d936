package com.elbevio.business.recyclerview.track;

import com.garrora.xes.app.common.utils.LogUtil;

/**
 * <一个Item的可见性变化监听>
 */

public interface ItemVisibleObserver {

	/**
	 * Every callback defaults to a log line only, so implementers override just the transitions
	 * they need.
	 */
	String TAG = "ItemVisibleObserver";

	/**
	 * 可见
	 *
	 * @param byFirstShowOrScroll 是否是 因为 初次显示 或者 RecyclerView滑动状态变化成功 触发的执行
	 */
	default void onVisible(boolean byFirstShowOrScroll) {
		// Logs the runtime class name, so the entry shows which implementation received the
		// callback.
		LogUtil.i(TAG, "onVisible: " + getClass().getName() + " byRecyclerViewReshow = " + byFirstShowOrScroll);

	}

	/**
	 * 从不可见变成可见
	 *
	 * @param byFirstShowOrScroll 是否是 因为 初次显示 或者 RecyclerView滑动状态变化成功 触发的执行
	 *                            其他看 {@link #onVisible(boolean) }
	 */
	default void onVisibleFromInvisible(boolean byFirstShowOrScroll) {
		LogUtil.i(TAG, "onVisibleFromInvisible: " + getClass().getName() + " byRecyclerViewReshow = " + byFirstShowOrScroll);

	}

	/**
	 * 有效可见
	 *
	 * @param byFirstShowOrScroll 是否是 因为 初次显示 或者 RecyclerView滑动状态变化成功 触发的执行
	 *                            其他看 {@link #onVisible(boolean) }
	 */
	default void onValidVisible(boolean byFirstShowOrScroll) {
		LogUtil.i(TAG, "onValidVisible: " + getClass().getName() + " byRecyclerViewReshow = " + byFirstShowOrScroll);

	}

	/**
	 * 从不可见或无效可见变成有效可见
	 *
	 * @param byFirstShowOrScroll 是否是 因为 初次显示 或者 RecyclerView滑动状态变化成功 触发的执行
	 *                            其他看 {@link #onVisible(boolean) }
	 */
	default void onValidVisibleFromInvisibleOrInvalidVisible(boolean byFirstShowOrScroll) {
		// Fires on entering valid visibility, whether from invisible or from visible but invalid.
		LogUtil.i(TAG, "onValidVisibleFromInvisibleOrInvalidVisible: " + getClass().getName() + " byRecyclerViewReshow = " + byFirstShowOrScroll);
	}

}
