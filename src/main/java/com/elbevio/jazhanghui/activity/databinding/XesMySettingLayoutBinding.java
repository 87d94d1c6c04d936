/*
 * Maps the xes_my_setting_layout tree, whose root is a ScrollView, to forty typed child
 * references, so callers can reach every control in it without their own lookups. inflate creates
 * the tree and hands its root to bind. bind resolves the forty IDs one by one in alphabetical
 * order, then either passes them all, with the root, to the private constructor or throws with the
 * first ID it could not find. The resulting object holds only final references, so it keeps no
 * state beyond the views found at bind time.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesMySettingLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is final and assigned once in the constructor, so it keeps pointing
     * at the view found during bind even if that view is later removed or replaced in the
     * hierarchy.
     */
    @NonNull
    public final LinearLayout btnClearCache;

    @NonNull
    public final LinearLayout changeStudent;

    /**
     * The only RelativeLayout among the fields; its declared type must match the widget in the
     * layout, because bind assigns the lookup result to a variable of this type and a mismatch
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout checkNewVersion;

    /**
     * One of nine ConstraintLayout fields; together with the five LinearLayouts and the
     * RelativeLayout above, they make up the fifteen ViewGroup fields, while the other twenty-five
     * fields are leaf widgets.
     */
    @NonNull
    public final ConstraintLayout clMyAccount;

    @NonNull
    public final TextView currentVersion;

    @NonNull
    public final ImageView imgCellphone;

    @NonNull
    public final ImageView ivAboutArrow;

    @NonNull
    public final ImageView languageImg;

    @NonNull
    public final ConstraintLayout layoutAbout;

    @NonNull
    public final LinearLayout layoutHaveNewVersion;

    @NonNull
    public final ConstraintLayout layoutLanguage;

    @NonNull
    public final ConstraintLayout layoutMarket;

    @NonNull
    public final ConstraintLayout layoutMsgTips;

    @NonNull
    public final ConstraintLayout layoutPermission;

    @NonNull
    public final ConstraintLayout layoutPolicy;

    @NonNull
    public final ConstraintLayout layoutTest;

    @NonNull
    public final ConstraintLayout layoutUserProxy;

    @NonNull
    public final ImageView permissionImg;

    /**
     * The only ProgressBar in this binding; changing it to another widget in the layout means
     * changing this field, the constructor parameter and its local in bind together.
     */
    @NonNull
    public final ProgressBar proCache;

    /**
     * One of three Switch fields, with xesEyesSwitch and xesMsgSwitch; the binding never reads or
     * sets their checked state.
     */
    @NonNull
    public final Switch switchSyncCalendar;

    @NonNull
    public final TextView textCellphone;

    @NonNull
    public final TextView textCellphoneLable;

    @NonNull
    public final TextView textLanguage;

    @NonNull
    public final TextView textNewVersion;

    @NonNull
    public final TextView textTest;

    @NonNull
    public final TextView tvAboutNum;

    @NonNull
    public final TextView tvCachesize;

    @NonNull
    public final TextView tvEyesHint;

    @NonNull
    public final TextView tvMessageHint;

    @NonNull
    public final TextView tvSettingA;

    @NonNull
    public final TextView tvSyncCalendar;

    @NonNull
    public final TextView tvTextAbout;

    @NonNull
    public final TextView tvTextLanguageHint;

    @NonNull
    public final TextView tvTextMarketHint;

    @NonNull
    public final TextView tvTextPermissionHint;

    @NonNull
    public final TextView tvUserProxy;

    @NonNull
    public final LinearLayout xesChangeServers;

    @NonNull
    public final Switch xesEyesSwitch;

    @NonNull
    public final LinearLayout xesLoginOut;

    @NonNull
    public final Switch xesMsgSwitch;

    /**
     * Takes the root plus forty views in the same alphabetical order that bind looks them up.
     * Because many parameters share a type, swapping two TextView arguments would still compile
     * and bind the wrong views.
     */
    private XesMySettingLayoutBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout btnClearCache, @NonNull LinearLayout changeStudent,
            @NonNull RelativeLayout checkNewVersion, @NonNull ConstraintLayout clMyAccount,
            @NonNull TextView currentVersion, @NonNull ImageView imgCellphone,
            @NonNull ImageView ivAboutArrow, @NonNull ImageView languageImg,
            @NonNull ConstraintLayout layoutAbout, @NonNull LinearLayout layoutHaveNewVersion,
            @NonNull ConstraintLayout layoutLanguage, @NonNull ConstraintLayout layoutMarket,
            @NonNull ConstraintLayout layoutMsgTips, @NonNull ConstraintLayout layoutPermission,
            @NonNull ConstraintLayout layoutPolicy, @NonNull ConstraintLayout layoutTest,
            @NonNull ConstraintLayout layoutUserProxy, @NonNull ImageView permissionImg,
            @NonNull ProgressBar proCache, @NonNull Switch switchSyncCalendar,
            @NonNull TextView textCellphone, @NonNull TextView textCellphoneLable,
            @NonNull TextView textLanguage, @NonNull TextView textNewVersion,
            @NonNull TextView textTest, @NonNull TextView tvAboutNum, @NonNull TextView tvCachesize,
            @NonNull TextView tvEyesHint, @NonNull TextView tvMessageHint,
            @NonNull TextView tvSettingA, @NonNull TextView tvSyncCalendar,
            @NonNull TextView tvTextAbout, @NonNull TextView tvTextLanguageHint,
            @NonNull TextView tvTextMarketHint, @NonNull TextView tvTextPermissionHint,
            @NonNull TextView tvUserProxy, @NonNull LinearLayout xesChangeServers,
            @NonNull Switch xesEyesSwitch, @NonNull LinearLayout xesLoginOut,
            @NonNull Switch xesMsgSwitch) {
        // Stores the references without checking them; the only null checks happen in bind, before
        // this constructor is called.
        this.rootView = rootView;
        this.btnClearCache = btnClearCache;
        this.changeStudent = changeStudent;
        this.checkNewVersion = checkNewVersion;
        this.clMyAccount = clMyAccount;
        this.currentVersion = currentVersion;
        this.imgCellphone = imgCellphone;
        this.ivAboutArrow = ivAboutArrow;
        this.languageImg = languageImg;
        this.layoutAbout = layoutAbout;
        this.layoutHaveNewVersion = layoutHaveNewVersion;
        this.layoutLanguage = layoutLanguage;
        this.layoutMarket = layoutMarket;
        this.layoutMsgTips = layoutMsgTips;
        this.layoutPermission = layoutPermission;
        this.layoutPolicy = layoutPolicy;
        this.layoutTest = layoutTest;
        this.layoutUserProxy = layoutUserProxy;
        this.permissionImg = permissionImg;
        this.proCache = proCache;
        this.switchSyncCalendar = switchSyncCalendar;
        this.textCellphone = textCellphone;
        this.textCellphoneLable = textCellphoneLable;
        this.textLanguage = textLanguage;
        this.textNewVersion = textNewVersion;
        this.textTest = textTest;
        this.tvAboutNum = tvAboutNum;
        this.tvCachesize = tvCachesize;
        this.tvEyesHint = tvEyesHint;
        this.tvMessageHint = tvMessageHint;
        this.tvSettingA = tvSettingA;
        this.tvSyncCalendar = tvSyncCalendar;
        this.tvTextAbout = tvTextAbout;
        this.tvTextLanguageHint = tvTextLanguageHint;
        this.tvTextMarketHint = tvTextMarketHint;
        this.tvTextPermissionHint = tvTextPermissionHint;
        this.tvUserProxy = tvUserProxy;
        this.xesChangeServers = xesChangeServers;
        this.xesEyesSwitch = xesEyesSwitch;
        this.xesLoginOut = xesLoginOut;
        this.xesMsgSwitch = xesMsgSwitch;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The top of the bound tree; every field was found beneath it.
        return rootView;
    }

    @NonNull
    public static XesMySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach, so the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XesMySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here: with attach true it would return the parent, and bind
        // would then search the parent instead of the new root. Passing the parent still lets the
        // root take layout params from it.
        View root = inflater.inflate(R.layout.xes_my_setting_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        // bind does all the lookups, so inflate and bind fail the same way for a layout missing a
        // view.
        return bind(root);
    }

    @NonNull
    public static XesMySettingLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in the same order as the fields, so where a new view is placed in
            // this sequence decides which ID is reported when several are missing.
            id = R.id.btn_clear_cache;
            LinearLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
            if (btnClearCache == null) {
                break missingId;
            }

            id = R.id.change_student;
            LinearLayout changeStudent = ViewBindings.findChildViewById(rootView, id);
            if (changeStudent == null) {
                break missingId;
            }

            id = R.id.check_new_version;
            RelativeLayout checkNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (checkNewVersion == null) {
                break missingId;
            }

            id = R.id.cl_my_account;
            // Lookup results are assigned to typed locals, so a view found with this ID but of
            // another class throws ClassCastException here, not the missing-view exception at the
            // end.
            ConstraintLayout clMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (clMyAccount == null) {
                break missingId;
            }

            id = R.id.current_version;
            TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
            if (currentVersion == null) {
                break missingId;
            }

            id = R.id.img_cellphone;
            ImageView imgCellphone = ViewBindings.findChildViewById(rootView, id);
            if (imgCellphone == null) {
                break missingId;
            }

            id = R.id.iv_about_arrow;
            ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivAboutArrow == null) {
                break missingId;
            }

            id = R.id.language_img;
            ImageView languageImg = ViewBindings.findChildViewById(rootView, id);
            if (languageImg == null) {
                break missingId;
            }

            id = R.id.layout_about;
            ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbout == null) {
                break missingId;
            }

            // Each lookup searches from rootView on its own; nothing here checks that this view
            // sits inside one of the layouts found earlier.
            id = R.id.layout_have_new_version;
            LinearLayout layoutHaveNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (layoutHaveNewVersion == null) {
                break missingId;
            }

            id = R.id.layout_language;
            ConstraintLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layout_market;
            ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarket == null) {
                break missingId;
            }

            id = R.id.layout_msg_tips;
            ConstraintLayout layoutMsgTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgTips == null) {
                break missingId;
            }

            id = R.id.layout_permission;
            ConstraintLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }

            id = R.id.layout_policy;
            ConstraintLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPolicy == null) {
                break missingId;
            }

            id = R.id.layout_test;
            ConstraintLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
            if (layoutTest == null) {
                break missingId;
            }

            // layout_user_proxy is the ninth and last ConstraintLayout looked up.
            id = R.id.layout_user_proxy;
            ConstraintLayout layoutUserProxy = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserProxy == null) {
                break missingId;
            }

            id = R.id.permission_img;
            ImageView permissionImg = ViewBindings.findChildViewById(rootView, id);
            if (permissionImg == null) {
                break missingId;
            }

            // Worked case: if only pro_cache is absent, the eighteen lookups before it succeed,
            // this one breaks out with id set to pro_cache, and the twenty-one after it never run.
            id = R.id.pro_cache;
            ProgressBar proCache = ViewBindings.findChildViewById(rootView, id);
            if (proCache == null) {
                break missingId;
            }

            id = R.id.switch_sync_calendar;
            Switch switchSyncCalendar = ViewBindings.findChildViewById(rootView, id);
            if (switchSyncCalendar == null) {
                break missingId;
            }

            id = R.id.text_cellphone;
            TextView textCellphone = ViewBindings.findChildViewById(rootView, id);
            if (textCellphone == null) {
                break missingId;
            }

            id = R.id.text_cellphone_lable;
            TextView textCellphoneLable = ViewBindings.findChildViewById(rootView, id);
            if (textCellphoneLable == null) {
                break missingId;
            }

            id = R.id.text_language;
            TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
            if (textLanguage == null) {
                break missingId;
            }

            id = R.id.text_new_version;
            TextView textNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (textNewVersion == null) {
                break missingId;
            }

            id = R.id.text_test;
            TextView textTest = ViewBindings.findChildViewById(rootView, id);
            // Locals found so far go out of scope on a break, so a failed bind leaves no partial
            // binding behind.
            if (textTest == null) {
                break missingId;
            }

            id = R.id.tv_about_num;
            TextView tvAboutNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutNum == null) {
                break missingId;
            }

            id = R.id.tv_cachesize;
            TextView tvCachesize = ViewBindings.findChildViewById(rootView, id);
            if (tvCachesize == null) {
                break missingId;
            }

            id = R.id.tv_eyes_hint;
            TextView tvEyesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEyesHint == null) {
                break missingId;
            }

            id = R.id.tv_message_hint;
            TextView tvMessageHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageHint == null) {
                break missingId;
            }

            id = R.id.tv_setting_a;
            TextView tvSettingA = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingA == null) {
                break missingId;
            }

            id = R.id.tv_sync_calendar;
            TextView tvSyncCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncCalendar == null) {
                break missingId;
            }

            id = R.id.tv_text_about;
            TextView tvTextAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvTextAbout == null) {
                break missingId;
            }

            id = R.id.tv_text_language_hint;
            TextView tvTextLanguageHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLanguageHint == null) {
                break missingId;
            }

            id = R.id.tv_text_market_hint;
            TextView tvTextMarketHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTextMarketHint == null) {
                break missingId;
            }

            id = R.id.tv_text_permission_hint;
            TextView tvTextPermissionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPermissionHint == null) {
                break missingId;
            }

            id = R.id.tv_user_proxy;
            TextView tvUserProxy = ViewBindings.findChildViewById(rootView, id);
            if (tvUserProxy == null) {
                break missingId;
            }

            // This is the thirty-seventh of forty lookups; a failure from here on means every
            // earlier view was found.
            id = R.id.xes_change_servers;
            LinearLayout xesChangeServers = ViewBindings.findChildViewById(rootView, id);
            if (xesChangeServers == null) {
                break missingId;
            }

            id = R.id.xes_eyes_switch;
            Switch xesEyesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (xesEyesSwitch == null) {
                break missingId;
            }

            id = R.id.xes_login_out;
            LinearLayout xesLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (xesLoginOut == null) {
                break missingId;
            }

            id = R.id.xes_msg_switch;
            // The fortieth and final check; if only this view is missing, the thirty-nine views
            // already found are discarded, because nothing is returned.
            Switch xesMsgSwitch = ViewBindings.findChildViewById(rootView, id);
            if (xesMsgSwitch == null) {
                break missingId;
            }

            // Reached only when all forty lookups returned a view. The cast of rootView happens
            // here, after the children, so a wrong root type surfaces only once all the children
            // match.
            return new XesMySettingLayoutBinding((ScrollView) rootView, btnClearCache,
                    changeStudent, checkNewVersion, clMyAccount, currentVersion, imgCellphone,
                    ivAboutArrow, languageImg, layoutAbout, layoutHaveNewVersion, layoutLanguage,
                    layoutMarket, layoutMsgTips, layoutPermission, layoutPolicy, layoutTest,
                    layoutUserProxy, permissionImg, proCache, switchSyncCalendar, textCellphone,
                    textCellphoneLable, textLanguage, textNewVersion, textTest, tvAboutNum,
                    tvCachesize, tvEyesHint, tvMessageHint, tvSettingA, tvSyncCalendar, tvTextAbout,
                    tvTextLanguageHint, tvTextMarketHint, tvTextPermissionHint, tvUserProxy,
                    xesChangeServers, xesEyesSwitch, xesLoginOut, xesMsgSwitch);
        }
        // Only a break from the block gets here, with id naming the view that was not found;
        // getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message travels in a NullPointerException, so code that wants to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
