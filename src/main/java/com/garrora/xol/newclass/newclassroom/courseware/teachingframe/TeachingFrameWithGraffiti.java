/*
 * Base for teaching frames that draw a graffiti layer over their content. The constructor finds
 * the graffiti container, takes the graffiti facade from the activity when it implements
 * IGraffitiProvider, and watches teaching-type changes to reset the white-board background.
 * Loading creates a GraffitiProvider once. In white-board mode it uses fixed ids "1"/"1";
 * otherwise it uses the last received graffiti message. Later loads only turn the page through the
 * loadWhiteBoard hook. Subclasses supply the config, container id and room id.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.graffiti.IGraffitiProvider;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * RTMP这种需要涂鸦的需要继承这个类
 */
abstract class TeachingFrameWithGraffiti<T extends BaseLayerCourseVM> extends AbsTeachingFrame<T> {

    private final static String TAG = "TeachingFrameWithGraffiti";

    /**
     * Null until the first successful load; once set, further loads only change the page.
     */
    protected GraffitiProvider provider;
    protected FrameLayout graffitiContainView;
    protected IGraffitiManager graffitiFacade;
    /**
     * Latest message, stored even while the frame is hidden so the next load can use it.
     */
    protected GraffitiMessageInfo graffitiMessageInfo;
    protected TeachingType mCurTeachingType;
    protected FrameLayout contentRoot;
    private ConfigMode configMode;

    public TeachingFrameWithGraffiti(FragmentActivity activity, BaseCourseWareViewModel baseClassVM, T layerCourseVM, FrameLayout contentRoot) {
        super(activity, baseClassVM, layerCourseVM);

        // A layout id of -1 means no graffiti container, leaving graffitiContainView null.
        int layoutId = getGraffitiLayoutId();
        if (layoutId != -1 && contentRoot != null) {
            this.graffitiContainView = contentRoot.findViewById(layoutId);
        }

        if (activity instanceof IGraffitiProvider) {
            // For other activities the facade stays null and is passed to the provider builder as
            // null.
            graffitiFacade = ((IGraffitiProvider) activity).getGraffitiFacade();
        }

        initTeachingTypeListener(activity);
    }

    private void initTeachingTypeListener(FragmentActivity activity) {
        LiveDataBus.get().with("ppt_graffiti_change_notify", TeachingType.class).observe(activity, new Observer<TeachingType>() {
            @Override
            public void onChanged(TeachingType teachingType) {
                LogUtil.d(TAG, () -> {
                    return "授课方式变化，当前授课方式 = " + (teachingType == null ? null : teachingType.getType()) + "," +  this;
                });
                mCurTeachingType = teachingType;
                // Any non-white-board type resets the white-board background to "none"; a null
                // type changes nothing.
                if (mCurTeachingType != null && mCurTeachingType.getType() != TeachingType.Type.WHITE_BOARD) {
                    LiveDataBus.get().with("teacher_set_whiteboard_background").setValue("none");
                }
            }
        });


    }

    @Override
    public void updateRectF(RectF rectF) {
        // do nothing 给子类用的
    }

    /**
     * Built on first use and reused; if the subclass hook returns null, it is called again next
     * time.
     */
    private ConfigMode getConfigMode() {
        if (configMode == null) {
            configMode = getGraffitiConfigMode(new ConfigMode.Builder());
        }
        return configMode;
    }

    @Override
    public void loadInner() {
        loadGraffiti();
    }

    protected void loadGraffiti() {
        // In white-board mode the layer loads at once if the web view already exists. The login
        // callback is also registered, so a later login loads it again; with the provider already
        // built, that second load only turns to page "1".
        if (AppGlobal.getInstance().getIsWhiteBoardType()) {
            if (WhiteBoardGraffitiUtil.getInstance().isWebViewCreated) {
                loadGraffiti("1", "1");
                showGraffiti();
            }
            WhiteBoardGraffitiUtil.getInstance().setLoginSuccessCallBack(() -> {
                loadGraffiti("1", "1");
                showGraffiti();
            });
        } else {
            // Outside white-board mode, a graffiti message with a graffiti body is required;
            // without one, nothing is loaded.
            if (graffitiMessageInfo == null) {
                return;
            }
            GraffitiMessageInfo.Graffiti graffiti = graffitiMessageInfo.getGraffiti();
            if (graffiti == null) {
                return;
            }

            loadGraffiti(graffiti.getGraffitiID(), graffiti.getPageId());
            LogUtil.e(TAG, () -> "检查是否展示涂鸦 " + AppGlobal.getInstance().isShowGraffiti());
            // When the global flag is off, the provider is still built but show is not called.
            if (AppGlobal.getInstance().isShowGraffiti()) {
                showGraffiti();
            }
        }
    }

    @Override
    public void unloadInner() {
        destroyGraaffiti();
    }


    @Override
    public void receivedGraffitiMessage(GraffitiMessageInfo graffitiMessageInfo) {
        // In white-board mode the message is not stored, because loading uses fixed ids instead.
        if (!AppGlobal.getInstance().getIsWhiteBoardType()) {
            this.graffitiMessageInfo = graffitiMessageInfo;
            // The message is stored before the showing check, so a hidden frame picks it up on its
            // next load.
            if (!isShowing()) {
                return;
            }
            if (graffitiMessageInfo == null) {
                return;
            }
            GraffitiMessageInfo.Graffiti graffiti = graffitiMessageInfo.getGraffiti();
            if (graffiti == null) {
                return;
            }
        }

        // In white-board mode this is reached for every message, including null.
        loadGraffiti();
    }

    protected void loadGraffiti(String graffitiId, String pageId) {
        // With a provider already built, graffitiId is ignored and only pageId goes to the hook,
        // which does nothing in this class.
        if (provider != null) {
            loadWhiteBoard(pageId);
            return;
        }
        // Outside a study room the provider is built even with an empty graffiti id; in a study
        // room an empty id skips the build, so provider stays null and a later call tries again.
        if (!AppGlobal.getInstance().isStudyRoom()) {
            provider = new GraffitiProvider.Builder(mActivity)
                    .setGraffitiFacade(graffitiFacade)
                    .setConfigMode(getConfigMode())
                    .setGraffitiId(graffitiId)//1:涂鸦id
                    .setPageId(pageId)//1：页面id
                    .setRoomId(getGraffitiRoomId())
                    .build();
        } else {

            if (TextUtils.isEmpty(graffitiId)) {
                return;
            }

            provider = new GraffitiProvider.Builder(mActivity)
                    .setGraffitiFacade(graffitiFacade)
                    .setConfigMode(getConfigMode())
                    .setGraffitiId(graffitiId)//1:涂鸦id
                    .setPageId(pageId)//1：页面id
                    .setRoomId(getGraffitiRoomId())
                    .build();
        }
    }

    /**
     * Hook for changing the page on an existing provider; subclasses override it.
     */
    protected void loadWhiteBoard(String pageId) {
    }

    protected void showGraffiti() {
        if (provider != null) {
            provider.show();
        } else {
            LogUtil.i(TAG, () -> "showGraffiti ... provider null " + this);
        }
    }

    protected void hideGraffiti() {
        if (provider != null) {
            provider.hide();
        } else {
            LogUtil.i(TAG, () -> "hideGraffiti ... provider null " + this);
        }
    }

    protected void destroyGraaffiti() {
        // In white-board mode the provider survives unload, so reloading turns the page instead of
        // rebuilding it.
        if (provider != null && !AppGlobal.getInstance().getIsWhiteBoardType()) {
            provider.destroy();
            provider = null;
        }
    }


    /**
     * 涂鸦配置
     */
    public abstract ConfigMode getGraffitiConfigMode(ConfigMode.Builder builder);

    /**
     * 涂鸦容器id
     */
    protected abstract int getGraffitiLayoutId();

    /**
     * 涂鸦房间id
     */
    protected abstract String getGraffitiRoomId();
}
