/*
 * Builds and tears down the graffiti layer on top of the configured root view. bindVm runs between
 * businessVM.startInit and endInit, creating a hidden container and then the drawing, toolbar,
 * user-label and mouse holders, in that order. The label and mouse holders are skipped in
 * whiteboard mode. Visibility changes and teardown are posted to the main looper, so callers may
 * use any thread. Two LiveDataBus observers, tied to the activity lifecycle, adjust the container
 * background in whiteboard mode.
 */
package com.garrora.online.graffiti.holder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.vm.GraffitiHolderVM;
import com.garrora.online.graffiti.vm.GraffitiToolsVm;
import com.garrora.online.graffiti.vm.MouseViewMode;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.elbevio.online.graffiti.R;

public class GraffitiHolder implements IGraffitiHolder {
    private final GraffitiToolsVm graffitiToolVM;
    private final ConfigMode configMode;
    private FrameLayout graffitiRootView;
    private AbGraffitiToolHolder abGraffitiToolHolder;
    private GraffitiLabelHolder graffitiLabelHolder;
    private GraffitiMouseHolder graffitiMouseHolder;
    private GraffitiHolderVM businessVM;
    private final IGraffitiLog log;
    /**
     * The constructor appends the config name so each instance's log lines can be told apart.
     */
    private String logTag = "GraffitiHolder";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the sync-screen bus event; while true, the whiteboard background is not restored.
     */
    private boolean syncScreen = false;

    protected GraffitiHolder(GraffitiToolsVm graffitiToolVM, ConfigMode configMode, IGraffitiLog log) {
        this.log = log;
        logTag = logTag + configMode.getName();
        this.graffitiToolVM = graffitiToolVM;
        this.configMode = configMode;
        log.logI(logTag, "GraffitiHolder", "configMod:" + configMode);
    }

    /**
     * The container must exist before the child holders, since each checks for it; the canvas is
     * added before the toolbar, so the toolbar draws above it.
     */
    protected void bindVm(GraffitiHolderVM businessVM, FragmentActivity context) {
        this.businessVM = businessVM;
        businessVM.startInit();
        //创建播放器最外层的容器
        createAndAddGraffitiRootView(context);
        //创建画布
        createAndLoadGraffitiDrawHolder(context);
        //创建工具栏
        createAndLoadGraffitiToolHolder(context);
        if (!AppGlobal.getInstance().getIsWhiteBoardType()) {
            //创建用户标签页
            createAndLoadUserLabelHolder(context);
            //创建鼠标标签页
            createAndLoadMouseViewHolder(context);
        }
        businessVM.endInit();
        setGraffitiBg(context);
    }

    private void createAndAddGraffitiRootView(FragmentActivity context) {
        graffitiRootView = new FrameLayout(context);
        // -1 means no background resource is configured.
        if (configMode.getGraffitiBgRes() != -1)
            graffitiRootView.setBackgroundResource(configMode.getGraffitiBgRes());
        // The layer starts invisible; show(true) reveals it.
        graffitiRootView.setVisibility(View.INVISIBLE);
        configMode.getRootView().addView(graffitiRootView, new FrameLayout.LayoutParams(-1, -1));

        log.logI(logTag, "createAndAddGraffitiRootView", "ok");
    }

    private void createAndLoadGraffitiDrawHolder(FragmentActivity context) {
        if (graffitiRootView != null) {
            GraffitiDrawHolder graffitiDrawHolder = new GraffitiDrawHolder(context);
            graffitiDrawHolder.bindVm(businessVM.createGraffitiDrawVm(), graffitiRootView);
            log.logI(logTag, "createAndLoadGraffitiDrawHolder", "ok");
        }
    }

    private void createAndLoadGraffitiToolHolder(FragmentActivity context) {
        if (graffitiRootView != null) {
            // When the config supplies no toolbar holder, no toolbar is shown and no tracking
            // package is added.
            abGraffitiToolHolder = configMode.getGraffitiToolViewHolder();
            if (abGraffitiToolHolder != null) {
                abGraffitiToolHolder.bind(context, graffitiToolVM, businessVM.getEngine(), graffitiRootView);
                //业务action埋点
                graffitiToolVM.addTrack(businessVM.getTrackPackage());
                // This must follow bind, because the observer uses the activity stored by bind.
                abGraffitiToolHolder.bindCancelLiveData(businessVM.getCancelLiveData());
                log.logI(logTag, "createAndLoadGraffitiToolHolder", "ok");
            }
        }
    }

    private void createAndLoadUserLabelHolder(FragmentActivity context) {
        if (configMode.isShowUserLabel() && graffitiRootView != null) {
            graffitiLabelHolder = new GraffitiLabelHolder(graffitiRootView, context);
            graffitiLabelHolder.bindVm(businessVM.createGraffitiLabelVm());
            log.logI(logTag, "createAndLoadUserLabelHolder", "ok");
        }
    }

    private void createAndLoadMouseViewHolder(FragmentActivity context) {
        if (graffitiRootView == null) return;
        if (configMode.getMouseConfig() == null) return;
        // Without a non-empty mouse config, no mouse holder is created.
        if (configMode.getMouseConfig().size() <= 0) return;
        // The ViewModel is scoped to the activity, so other users in the same activity get this
        // instance.
        MouseViewMode mouseViewMode = ViewModelProviders.of(context).get(MouseViewMode.class);
        mouseViewMode.setMouseResConfig(configMode.getMouseConfig());
        mouseViewMode.setLog(log);
        graffitiMouseHolder = new GraffitiMouseHolder(graffitiRootView, mouseViewMode);
        businessVM.setMouseViewMode(mouseViewMode);
        graffitiMouseHolder.bindObservable(context, log);
        log.logI("createAndAddMouseView", "ok");
    }

    @Override
    public void turnPage(String pageId) {
        if (businessVM != null) {
            businessVM.dealPageGraffiti(pageId, false);
        }
    }

    @Override
    public void show(boolean isShow) {
        if (isShow) {
            showGraffiti();
        } else {
            hideGraffiti();
        }
    }


    /**
     * 展示画板
     */
    private void showGraffiti() {
        // 搬到主线程修改
        handler.post(() -> {
            // The visibility check makes repeated show calls no-ops and keeps the log from
            // repeating.
            if (graffitiRootView != null && graffitiRootView.getVisibility() == View.INVISIBLE) {
                graffitiRootView.setVisibility(View.VISIBLE);
                log.logI(logTag, "showGraffiti", "");
            }
        });
    }

    /**
     * 隐藏画板
     */
    private void hideGraffiti() {
        handler.post(() -> {
            // Only a visible container is hidden, so a repeated hide does nothing.
            if (graffitiRootView != null && graffitiRootView.getVisibility() == View.VISIBLE) {
                graffitiRootView.setVisibility(View.INVISIBLE);
                log.logI(logTag, "hideGraffiti", "");
            }
        });
    }


    private void setGraffitiBg(FragmentActivity context) {
        LiveDataBus.get().with("ppt_graffiti_syncscreen_change_notify", String.class).observe(context, s -> {
            // white_board
            if (AppGlobal.getInstance().getIsWhiteBoardType()) {
                // A "syncScreen" message removes the background (resource 0) and sets the flag;
                // any other message clears the flag without restoring the background.
                if ("syncScreen".equals(s)) {
                    syncScreen = true;
                    graffitiRootView.setBackgroundResource(0);
                } else {
                    syncScreen = false;
                }
            }
        });
        LiveDataBus.get().with("ppt_graffiti_change_notify", TeachingType.class).observe(context, teachingType -> {
            // white_board
            if (!AppGlobal.getInstance().getIsWhiteBoardType()) {
                return;
            }
            if (teachingType.getType() == TeachingType.Type.WHITE_BOARD && configMode != null) {
                // Reduces the background to one int to test whether it is transparent or missing:
                // the color for a ColorDrawable, the bitmap generation id, the gradient alpha, or
                // the current state's hash. A null or other drawable leaves 0, so it gets the
                // board background.
                int backgroundHashCode = 0;
                Drawable drawable = graffitiRootView.getBackground();
                if (drawable instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) drawable;
                    backgroundHashCode = colorDrawable.getColor();
                } else if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    backgroundHashCode = bitmapDrawable.getBitmap().getGenerationId();
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                    backgroundHashCode = gradientDrawable.getAlpha();
                } else if (drawable instanceof StateListDrawable) {
                    StateListDrawable state_list = (StateListDrawable) drawable;
                    graffitiRootView.getDrawableState();
                    Drawable current = state_list.getCurrent();
                    backgroundHashCode = current.getConstantState().hashCode();
                }

                // The board background is applied only when no sync screen is active, e.g. a null
                // background gives 0 and is replaced.
                if ((backgroundHashCode == graffitiRootView.getResources().getColor(R.color.online_transparent) || backgroundHashCode == 0) && !syncScreen) {
                    graffitiRootView.setBackgroundResource(R.drawable.online_graffiti_xolsc_board_borad_bg);
                }
            } else {
                // Any non-whiteboard teaching type makes the container transparent.
                graffitiRootView.setBackgroundResource(R.color.online_transparent);
            }

            // white_board
            if (WhiteBoardGraffitiUtil.getInstance().getWebGraffitiWebview() != null) {
                WhiteBoardGraffitiUtil.getInstance().getWebGraffitiWebview().requestLayout();
            }
        });
    }

    @Override
    public void destroy() {
        // The VM is released on the calling thread; the tracking package is removed only when a
        // toolbar holder exists, matching where addTrack ran.
        if (businessVM != null) {
            businessVM.release();
            if (abGraffitiToolHolder != null) {
                graffitiToolVM.removeTrack(businessVM.getTrackPackage());
            }
        }

        /*
         * 释放不一定会在主线程中释放
         */
        handler.removeCallbacksAndMessages(null);
        // View removal is posted to the main looper because destroy may be called from another
        // thread.
        handler.post(() -> {
            {
                if (abGraffitiToolHolder != null) {
                    abGraffitiToolHolder.release(graffitiRootView);
                }
                if (graffitiLabelHolder != null) {
                    graffitiLabelHolder.release();
                }
                if (graffitiMouseHolder != null) {
                    graffitiMouseHolder.release();
                }

                if (graffitiRootView != null) {
                    configMode.getRootView().removeView(graffitiRootView);
                }
                log.logI(logTag, "release", "config:" + configMode);
            }
        });
    }

}
