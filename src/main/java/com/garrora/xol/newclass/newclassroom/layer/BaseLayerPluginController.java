/*
 * Shows the teacher's view inside the plugin layer while the current student is in a private chat.
 * The private chat observer decides: if the first student listed is this user and no teacher view
 * is held, it requests one by posting an empty TeacherViewBeen; otherwise it removes the held
 * view. The teacher view observer attaches any bean with a non-zero fromLayout to the subclass
 * root. The held bean is kept in a field and cleared on removal; every step is logged both locally
 * and to Aliyun.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;

public abstract class BaseLayerPluginController<O, V extends ViewBinding> extends ViewController<O, V> {

    /**
     * Bean of the currently attached teacher view, or null when none is shown; it keeps a request
     * from being sent again while a view is held.
     */
    private TeacherViewBeen teacherViewBeen;

    public BaseLayerPluginController(Context context) {
        super(context);
    }


    @Override
    protected void onCreatedView(View view) {
        initLiveData();
    }

    @Override
    protected void onBindView(O data) {

    }

    /**
     * 监听老师视图与私聊状态
     */
    protected void initLiveData() {

        baseClassVM.getTeacherViewLiveData().observe(mLifecycleOwner, new Observer<TeacherViewBeen>() {
            @Override
            public void onChanged(TeacherViewBeen teacherViewBeen) {
                if (teacherViewBeen != null && teacherViewBeen.fromLayout != 0) {//0表示无用
                    // 添加 Teacher View
                    addTeacherView(teacherViewBeen);
                }
            }
        });

        //监听私聊是否是自己
        baseClassVM.getPrivateChatLiveData().observe(mLifecycleOwner, new Observer<ClassStateMessage.PrivateChat>() {
            @Override
            public void onChanged(ClassStateMessage.PrivateChat privateChat) {
                if (privateChat == null) {
                    aliYunLog("私聊privateChat == null return");
                    return;
                }
                if (isGetTeacherView(privateChat)) {
                    if (teacherViewBeen != null && teacherViewBeen.teacherView != null) {
                        aliYunLog("teacherViewBeen != null return");
                        return;
                    }
                    aliYunLog("请求获取老师view");
                    // The request goes through the same LiveData the first observer reads, and
                    // that observer attaches only beans whose fromLayout is non-zero.
                    baseClassVM.getTeacherViewLiveData().setValue(new TeacherViewBeen());
                } else {
                    removeTeacherView();
                }
            }
        });
    }

    private boolean isGetTeacherView(ClassStateMessage.PrivateChat privateChat) {
        // Only the first listed student is checked, compared as strings of ints: for example a
        // first entry of 1234.0 becomes "1234" and matches stuId 1234. The cast throws if that
        // entry is not a Number.
        if (privateChat.isHasPrivateChat() &&
                privateChat.getStuList() != null &&
                privateChat.getStuList().size() >= 1 &&
                TextUtils.equals(((Number) privateChat.getStuList().get(0)).intValue() + "", AppGlobal.getInstance().getUserInfo().stuId + "")) {
            aliYunLog("isGetTeacherView 是否获取老师 view  true");
            return true;
        }
        aliYunLog("isGetTeacherView 是否获取老师 view  false");
        return false;
    }

    /**
     * 添加老师视图
     */
    private void addTeacherView(TeacherViewBeen teacherViewBeen) {
        // A held view is removed and, where needed, unbound before the new bean replaces it.
        if (this.teacherViewBeen != null) {
            removeTeacherView();
        }
        aliYunLog("添加老师view ：" + teacherViewBeen);
        this.teacherViewBeen = teacherViewBeen;
        View teacherView = teacherViewBeen.teacherView;
        if (teacherView != null) {
            // The view is sized from the bean's width and height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(teacherViewBeen.width, teacherViewBeen.height);
            //须先把 view 从原 父窗口中移除，
            // 否则 add 时会 crash
            if (teacherView.getParent() != null) {
                ViewGroup group = (ViewGroup) teacherView.getParent();
                group.removeView(teacherView);
            }
            getRootView().addView(teacherView, layoutParams);
        } else {
            aliYunLog("添加老师view ：teacherView 为null");
        }
    }

    protected abstract FrameLayout getRootView();


    /**
     * 移除老师视图
     */
    private void removeTeacherView() {
        if (teacherViewBeen != null && teacherViewBeen.teacherView != null) {
            getRootView().removeView(teacherViewBeen.teacherView);

            // Only seat item views from fromLayout 1 are unbound. Both the bean's view reference
            // and the field are cleared, so a later private chat can request the view again.
            if (teacherViewBeen.fromLayout == 1 && teacherViewBeen.teacherView instanceof SeatBaseItemView) {
                aliYunLog("解绑老师view 与 VM");
                ((SeatBaseItemView) teacherViewBeen.teacherView).unBind();
            }
            aliYunLog("移除老师view removeTeacherView   清空数据");
            teacherViewBeen.teacherView = null;
            teacherViewBeen = null;
        }
    }

    private void aliYunLog(String string) {
        LogUtil.i("BaseLayerPluginController", () -> string);
        AliyunLogManager.logger()
                .addMainModule("BaseLayerPluginController")
                .addSubModule("插件层消息")
                .addObjContent(string)
                .log();
    }


}
