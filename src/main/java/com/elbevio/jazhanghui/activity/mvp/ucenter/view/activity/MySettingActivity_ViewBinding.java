/*
 * Binds the settings screen's views: the constructor finds each id in the given view tree and
 * stores the typed view in the matching MySettingActivity field, and unbind writes null back to
 * each of those fields. The activity can rely on the fields only between the two calls. A missing
 * id or a view of another class makes construction throw IllegalStateException, and a second
 * unbind throws the same exception.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MySettingActivity_ViewBinding implements Unbinder {
    private MySettingActivity target;

    public MySettingActivity_ViewBinding(MySettingActivity target) {
        // Roots the search at the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
        // Stored before the lookups, so if one throws, fields assigned before it stay set and the
        // rest stay null.
        this.target = target;

        // Each call finds the id under source and casts the view to the given class. On failure
        // the exception message quotes the field string, so that string should name the field
        // being filled.
        target.mLlLoginOut = Utils.findRequiredViewAsType(source, R.id.xes_login_out, "field 'mLlLoginOut'", LinearLayout.class);
        target.mLlCheckVersion = Utils.findRequiredViewAsType(source, R.id.check_new_version, "field 'mLlCheckVersion'", RelativeLayout.class);
        // These three fields are cast to Switch, so the widgets with these ids must be Switch or a
        // subclass of it.
        target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.xes_msg_switch, "field 'pushSwitch'", Switch.class);
        target.eyesProtect = Utils.findRequiredViewAsType(source, R.id.xes_eyes_switch, "field 'eyesProtect'", Switch.class);
        target.switchSyncCalendar = Utils.findRequiredViewAsType(source, R.id.switch_sync_calendar, "field 'switchSyncCalendar'", Switch.class);
        // Row containers differ in class, ConstraintLayout here and LinearLayout or RelativeLayout
        // above; each class passed must match the widget in the layout.
        target.mLinearLayoutMsgTips = Utils.findRequiredViewAsType(source, R.id.layout_msg_tips, "field 'mLinearLayoutMsgTips'", ConstraintLayout.class);
        target.btn_clearcache = Utils.findRequiredViewAsType(source, R.id.btn_clear_cache, "field 'btn_clearcache'", LinearLayout.class);
        target.tv_cachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tv_cachesize'", TextView.class);
        target.pro_cache = Utils.findRequiredViewAsType(source, R.id.pro_cache, "field 'pro_cache'", ProgressBar.class);
        target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'mRlLanguage'", ConstraintLayout.class);
        target.mRlMarket = Utils.findRequiredViewAsType(source, R.id.layout_market, "field 'mRlMarket'", ConstraintLayout.class);
        target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'mTvLanguage'", TextView.class);
        target.mRlCellphone = Utils.findRequiredViewAsType(source, R.id.cl_my_account, "field 'mRlCellphone'", ConstraintLayout.class);
        target.mLlChangeStudent = Utils.findRequiredViewAsType(source, R.id.change_student, "field 'mLlChangeStudent'", LinearLayout.class);
        target.mTvCurentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'mTvCurentVersion'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.text_new_version, "field 'mTvVersion'", TextView.class);
        target.mLlNewVersion = Utils.findRequiredViewAsType(source, R.id.layout_have_new_version, "field 'mLlNewVersion'", LinearLayout.class);
        target.mChangeServers = Utils.findRequiredViewAsType(source, R.id.xes_change_servers, "field 'mChangeServers'", LinearLayout.class);

        target.mLayoutPolicy = Utils.findRequiredViewAsType(source, R.id.layout_policy, "field 'mLayoutPolicy'", ConstraintLayout.class);
        target.mLayoutProxy = Utils.findRequiredViewAsType(source, R.id.layout_user_proxy, "field 'mLayoutProxy'", ConstraintLayout.class);
        target.mLayoutInternal = Utils.findRequiredViewAsType(source, R.id.layout_test, "field 'mLayoutInternal'", ConstraintLayout.class);
        target.mLayoutAbout = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'mLayoutAbout'", ConstraintLayout.class);
        target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about_num, "field 'mTvAbout'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing this.target before touching the fields makes a repeated call hit
        // the null check.
        MySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference leaves the activity holding no views after unbind.
        target.mLlLoginOut = null;
        target.mLlCheckVersion = null;
        target.pushSwitch = null;
        target.eyesProtect = null;
        target.switchSyncCalendar = null;
        target.mLinearLayoutMsgTips = null;
        target.btn_clearcache = null;
        target.tv_cachesize = null;
        target.pro_cache = null;
        target.mRlLanguage = null;
        target.mRlMarket = null;
        target.mTvLanguage = null;
        target.mRlCellphone = null;
        target.mLlChangeStudent = null;
        target.mTvCurentVersion = null;
        target.mTvVersion = null;
        target.mLlNewVersion = null;
        target.mChangeServers = null;

        // This group is cleared too; every field set in the constructor needs a matching null
        // assignment here.
        target.mLayoutPolicy = null;
        target.mLayoutProxy = null;
        target.mLayoutInternal = null;
        target.mLayoutAbout = null;
        target.mTvAbout = null;
    }
}
