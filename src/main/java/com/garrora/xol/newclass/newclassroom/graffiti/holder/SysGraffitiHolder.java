/*
 * Ties a screen-share graffiti session to the room lifecycle held in the course view model. The
 * constructor subscribes to enter and exit events. On entry with usable ids, it builds a
 * GraffitiInitMode, has the manager create a graffiti holder with a config that the subclass
 * completes in getConfigMode, and subscribes that holder to visibility and page-flip events. An
 * exit, or an entry with a different id, destroys the holder and detaches those two observers. In
 * whiteboard mode the existing graffiti is kept. All observers are bound to the activity's
 * lifecycle.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.holder;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garrora.online.graffiti.holder.IGraffitiHolder;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

public abstract class SysGraffitiHolder {
    private static final String TAG = "SysGraffitiHolder";
    private final BaseLayerCourseVM courseVM;

    private final FragmentActivity fragmentActivity;
    private final IGraffitiManager graffitiManager;

    /**
     * Non-null from a successful creation until removal; graffitiInitMode records the graffiti id
     * it was created for, which is how repeated entry events are recognised.
     */
    private IGraffitiHolder graffitiHolder;
    private GraffitiInitMode graffitiInitMode;

    /**
     * Kept so removeSysEvent can detach exactly these observers; they are created again for each
     * new graffiti holder.
     */
    private Observer<String> sysPageObserver;
    private Observer<Boolean> sysGraffitiShowObserver;


    public SysGraffitiHolder(IGraffitiManager graffitiManager, FragmentActivity fragmentActivity, BaseLayerCourseVM courseVM) {
        this.courseVM = courseVM;
        this.fragmentActivity = fragmentActivity;
        this.graffitiManager = graffitiManager;
        initGraffitiSysLoadEvent();
    }

    private void initGraffitiSysLoadEvent() {
        //进入课程 初始化涂鸦模块
        courseVM.getScreenEnterRoom().observe(fragmentActivity, data -> {
            if (data != null) {
                // If the GraffitiLogic check on the room and graffiti ids fails, or there is no
                // manager, the event is only logged and any current graffiti stays as it is.
                if (!GraffitiLogic.checkParamsIsNoEmpty(data.getRoomId(), data.getSynGraffitiId()) ||
                        graffitiManager == null) {
                    aliLog("init", "loadSysGraffiti->err:" + data.toString());
                    return;
                }

                //==>判断 初始化业务继承类是否相关，已经在活动中
                if (graffitiInitMode != null && TextUtils.equals(data.getSynGraffitiId(), graffitiInitMode.getGraffitiId())) {
                    LogUtil.d("init", () -> "loadSysGraffiti ->repeat:" + data.toString());
                    return;
                }
                //==>判断 初始化对象是否创建
                if (graffitiHolder != null) {
                    // In whiteboard mode an existing holder is kept even when the id differs, and
                    // graffitiInitMode keeps its old value.
                    if (AppGlobal.getInstance().getIsWhiteBoardType()) {    //在白板模式下不移除也不重建涂鸦
                        return;
                    }
                    // The old holder must be destroyed and its observers detached before new ones
                    // are attached; otherwise two sets of observers would drive visibility and
                    // page turns.
                    removeSysGraffiti();
                }
                //1、构建初始化参数
                graffitiInitMode = GraffitiInitMode.create(data.getSynGraffitiId(), data.getRoomId());
                //2、创建系统涂鸦对象
                graffitiHolder = graffitiManager.createGraffiti(fragmentActivity, loadConfigMode(), graffitiInitMode);
                //3、初始化系统参数
                if (graffitiHolder != null) {
                    initGraffitiSysEvent();
                }
                aliLog("init", "loadSysGraffiti:" + data.toString());
            } else {
                aliLog("init", "loadSysGraffiti:params is empty");
            }
        });

        // The exit payload is ignored; removal follows the same whiteboard rule as re-entry.
        courseVM.getScreenExitRoom().observe(fragmentActivity, data -> removeSysGraffiti());
    }

    //加载涂鸦模式
    public abstract ConfigMode getConfigMode(ConfigMode.Builder builder);

    /**
     * The base config shows user labels named 同屏涂鸦; the subclass receives the builder, can add or
     * override settings, and returns the final ConfigMode.
     */
    private ConfigMode loadConfigMode() {
        //创建mode
        ConfigMode.Builder builder = new ConfigMode.Builder();
        //设置用户名字lable
        builder.isShowUserLabel(true).name("同屏涂鸦");
        //子类 设置其他的个性配置
        return getConfigMode(builder);
    }

    private void removeSysGraffiti() {
        // Whiteboard mode skips both destroy and observer removal, so the holder and its observers
        // survive a room exit.
        if (!AppGlobal.getInstance().getIsWhiteBoardType()) {    //在白板模式下不移除也不重建涂鸦
            LogUtil.d(TAG, () -> "removeSysGraffiti:");
            //退出房间 或者销毁图片时 移除涂鸦模块
            if (graffitiHolder != null) {
                graffitiHolder.destroy();
                graffitiInitMode = null;
                graffitiHolder = null;
            }
            removeSysEvent();
        }
    }

    private void removeSysEvent() {
        // Setting the observer fields to null after removing them means a second call finds
        // nothing left to remove.
        if (sysGraffitiShowObserver != null) {
            courseVM.getScreenImageState().removeObserver(sysGraffitiShowObserver);
            sysGraffitiShowObserver = null;
        }

        if (sysPageObserver != null) {
            courseVM.getSynScreenFlip().removeObserver(sysPageObserver);
            sysPageObserver = null;
        }

    }

    private void initGraffitiSysEvent() {

        //涂鸦显示或隐藏
        sysGraffitiShowObserver = visible -> {
            // Null visibility values are ignored.
            if (visible != null) {
                if (graffitiHolder != null) {
                    graffitiHolder.show(visible);
                }
            }
        };
        //显示或取消
        courseVM.getScreenImageState().observe(fragmentActivity, sysGraffitiShowObserver);

        //同步翻页
        sysPageObserver = pageId -> {
            // Every page id, including null, is logged and then passed to the holder.
            aliLog("turnPage", "pageId:" + pageId);
            if (graffitiHolder != null) {
                graffitiHolder.turnPage(pageId);
            }
        };
        courseVM.getSynScreenFlip().observe(fragmentActivity, sysPageObserver);
    }

    /**
     * Writes an info-level entry tagged with this class's TAG and the given sub-module.
     */
    private void aliLog(String subModule, String message) {
        OnlineLog.logI(TAG, subModule, message);
    }

}
