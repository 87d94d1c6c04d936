/*
 * Callback run by ThemChangeObservable when a theme change is posted.
 */
package com.garrora.photo.ui.observable;

public interface ThemeChangeObserver {

	void onThemeChange();
}
