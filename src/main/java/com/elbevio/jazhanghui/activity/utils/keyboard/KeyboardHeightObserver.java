/*
 * Callback contract delivering a new keyboard height plus an orientation value.
 */
package com.elbevio.jazhanghui.activity.utils.keyboard;

public interface KeyboardHeightObserver {
	void onKeyboardHeightChanged(int height, int orientation);
}
