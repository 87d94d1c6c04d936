/*
 * Base for dialogs sized as a fraction of the screen that keeps that size right when the screen
 * height changes. The themed constructor inflates the layout, sets animations, runs initView and
 * makes the status bar translucent. onCreate sizes the window and registers an observer on the
 * "navigationbar_is_min" system setting, whose changes resize the window 600 ms later. Regaining
 * focus does the same, but only when the screen height differs from the last measured one. Both
 * paths share compositeDisposable, so a new trigger cancels whichever timer is still pending.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.app.Dialog;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garrora.xes.app.resource.eyes.EyeProtection;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseXDialog extends Dialog {
    public Context mContext;
    private ContentObserver mContentObserver;
    protected View rootView;
    protected Window window;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last measured screen height in pixels; setSize and the focus check both update it.
     */
    private int lastScreenHeight = 0;
    /**
     * Keeps show from registering the observer a second time while it is already registered.
     */
    private boolean mObserverRegistered = false;

    public abstract List<View> getEyeProtectionView();

    /**
     * Fraction of the screen height; 0 leaves the window's current height unchanged.
     */
    public float getLayoutHeight() {
        return 1.0f;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Passed to Window.setGravity by setSize.
     */
    public int getLayoutPosition() {
        return 53;
    }

    /**
     * Fraction of the screen width, applied by setSize.
     */
    public float getLayoutWidth() {
        return 1.0f;
    }

    public void initView() {
    }

    /**
     * Sets no context, window or root view. The observer paths all check or use mContext, so with
     * this constructor they stay inactive.
     */
    public BaseXDialog(Context context) {
        super(context);
    }

    public BaseXDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        Window window = getWindow();
        this.window = window;
        // getLayoutId, getAnimations and initView are called from this constructor, so subclass
        // overrides run before the subclass's own field initialisers and can only rely on
        // constants.
        View inflate = getLayoutInflater().inflate(getLayoutId(), null, false);
        this.rootView = inflate;
        window.setContentView(inflate);
        this.window.setWindowAnimations(getAnimations());
        initView();
        setTransluteWindow();
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSize();
        try {
            // The timer emits once after 600 ms, and observeOn puts the resize on the main thread,
            // where the window may be changed.
            final Flowable<Long> flowable = Flowable.timer(600L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Re-measure shortly after the navigation bar is shown or hidden
            this.mContentObserver = new ContentObserver(new Handler()) {
                @Override // android.database.ContentObserver
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    // Clearing first disposes any pending timer, so a burst of setting changes
                    // produces one resize, 600 ms after the last change.
                    BaseXDialog.this.compositeDisposable.clear();
                    BaseXDialog.this.compositeDisposable.add(flowable.subscribe(new Consumer<Long>() {
                        @Override // io.reactivex.functions.Consumer
                        public void accept(Long aLong) throws Exception {
                            BaseXDialog.this.setSize();
                        }
                    }));
                }
            };
            // Registered in onCreate, registered again in show() after a dismiss, and unregistered in dismiss().
            this.mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, this.mContentObserver);
            this.mObserverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Flowable<Long> flowable = Flowable.timer(600L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // This also cancels a resize still pending from the observer, but the height check
            // below re-measures anyway.
            this.compositeDisposable.clear();
            this.compositeDisposable.add(flowable.subscribe(new Consumer<Long>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Long aLong) throws Exception {
                    int currentScreenH = BaseXDialog.this.getScreenHeight();
                    // getScreenHeight returns 0 on failure, which never equals a real height, so a
                    // failed read still forces a resize.
                    if (BaseXDialog.this.lastScreenHeight != currentScreenH) {
                        BaseXDialog.this.setSize();
                        BaseXDialog.this.lastScreenHeight = currentScreenH;
                    }
                }
            }));
        }
    }

    /**
     * Scales the display metrics by the layout fractions; e.g. a 1080×2340 screen with width 0.9
     * and height 0.5 gives 972×1170 pixels. It also records the height for the focus check.
     */
    private void setSize() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        this.lastScreenHeight = dm.heightPixels;
        Window window = getWindow();
        this.window = window;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (width * getLayoutWidth());
        if (getLayoutHeight() != 0.0f) {
            layoutParams.height = (int) (this.lastScreenHeight * getLayoutHeight());
        }
        this.window.setAttributes(layoutParams);
        this.window.setGravity(getLayoutPosition());
    }

    private int getScreenHeight() {
        try {
            WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        super.dismiss();
        Context context = this.mContext;
        // The observer object is kept, so a later show can register it again.
        if (context != null && this.mContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(this.mContentObserver);
            this.mObserverRegistered = false;
        }
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        // Re-registers only after a dismiss has unregistered the observer, and only if onCreate
        // managed to create it.
        if (!this.mObserverRegistered && this.mContext != null && this.mContentObserver != null) {
            this.mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, this.mContentObserver);
            this.mObserverRegistered = true;
        }
        try {
            EyeProtection.trySetEyeProtectionColor(getEyeProtectionView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTransluteWindow() {
        // Makes the status bar translucent, so the window can draw under it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public int getAnimations() {
        return 0;
    }
}
