/*
 * Keeps a list of theme-change listeners and calls each one on a handler's thread, either at once
 * or after 200 ms.
 */
package com.garrora.photo.ui.observable;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ThemChangeObservable {

	private List<ThemeChangeObserver> observers = new ArrayList<ThemeChangeObserver>();
	private Handler uiHandler;
	/**
	 * A null context binds the handler to the calling thread's looper; otherwise the handler uses
	 * the main thread.
	 */
	public ThemChangeObservable(Context context){
		if (context == null){
			uiHandler = new Handler();
		}else{
			uiHandler = new Handler(context.getMainLooper());
		}
	}
	
	public void registerObserver(ThemeChangeObserver observer, boolean register){
		if (observer == null){
			return;
		}
		if (register){
			// Duplicates are kept, so an observer added twice is called twice for each change.
			observers.add(observer);
		}else{
			observers.remove(observer);
		}
	}
	
	public void notifyThemeChanged(){
		uiHandler.post(new Runnable() {
			
			@Override
			public void run() {
				for (ThemeChangeObserver observer : observers) {
					observer.onThemeChange();
				}
			}
		});
		
	}
	
	public void notifyThemeChangedDelay(){
		uiHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				for (ThemeChangeObserver observer : observers) {
					observer.onThemeChange();
				}
			}
		}, 200L);
		
		
	}

}
