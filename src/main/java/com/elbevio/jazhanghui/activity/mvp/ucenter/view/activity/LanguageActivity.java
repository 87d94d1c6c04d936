/*
 * Shows a list of app languages and applies the user's choice. initData builds the rows, and the
 * adapter reports a tapped row's name and id to the callback set up in initEventAndData. That
 * callback compares the id saved under "language_id" with the new one, after resolving the
 * follow-system entry to the real system language. If the language in effect does not change, the
 * id is saved in place. Otherwise showChangeLanguageDialog asks for confirmation, saves the id and
 * relaunches from StartActivity. In both paths changeTalAccLanguage keeps the account SDK locale
 * in step.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.LanguageAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.LangugeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends XesBaseActivity {
    RecyclerView mRcLanguage;
    /**
     * Kept as a field so both the tap callback and the dialog's confirm button can redraw the rows
     * after the stored id changes.
     */
    private LanguageAdapter mLanguageAdapter;

    @Override
    protected int getLayout() {
        return R.layout.layout_language;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {
        mRcLanguage = findViewById(R.id.language_recyc);
        setTitle(getString(R.string.language));
        // languageId is the value stored under "language_id"; languageName is only handed on to
        // showChangeLanguageDialog.
        mLanguageAdapter = new LanguageAdapter(this, initData(), (languageName, languageId) -> {
            String selectedId = PreferenceUtil.getStr("language_id");
            SystemUtil.SupportLanguage systemLanguage = SystemUtil.getSystemLanguage();
            SystemUtil.SupportLanguage newLanguage = SystemUtil.SupportLanguage.getById(languageId);
            // Both ids go through getById, so the comparisons below are between enum entries, not
            // strings; an unchanged selection returns at once.
            SystemUtil.SupportLanguage oldLanguage = SystemUtil.SupportLanguage.getById(selectedId);
            // 没变 就不修改直接返回
            if (oldLanguage == newLanguage) {
                return;
            }

            // SYSTEM is resolved to the device language on both sides. For example, with saved
            // ZH_CN, tapped SYSTEM and a system language that resolves to ZH_CN, the two compare
            // equal and no restart is asked for.
            if (newLanguage == SystemUtil.SupportLanguage.SYSTEM) {
                newLanguage = systemLanguage;
            }
            if (oldLanguage == SystemUtil.SupportLanguage.SYSTEM) {
                oldLanguage = systemLanguage;
            }
            if (oldLanguage == newLanguage) {
                // 实际语言未变，只保存字段并刷新，不重启app
                PreferenceUtil.put("language_id", languageId);
                // The SDK gets the same resolved locale here as on the restart path.
                changeTalAccLanguage(languageId);
                mLanguageAdapter.notifyDataSetChanged();
                ToastUtil.show(this, getString(R.string.language_changed));
            } else {
                // 显示切换弹窗，保存字段，并重启app
                showChangeLanguageDialog(languageName, languageId);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRcLanguage.setLayoutManager(linearLayoutManager);
        mRcLanguage.setAdapter(mLanguageAdapter);
    }

    /**
     * Cancelling is turned off, and the cancel button has no listener of its own, so only the
     * positive button changes anything.
     */
    private void showChangeLanguageDialog(String languageName, String languageId) {
        CommonDialog mChangeLanguageDialog = new CommonDialog(this);
        mChangeLanguageDialog.setContent(getString(R.string.sure_change_language));
        mChangeLanguageDialog.setCancelable(false);
        mChangeLanguageDialog.setPositiveButton(getString(R.string.btn_ok_str), view -> {
            // Saving, the SDK locale update and the list refresh all happen before StartActivity
            // is launched, so the new id is already stored when it starts.
            PreferenceUtil.put("language_id", languageId);
            changeTalAccLanguage(languageId);
            mLanguageAdapter.notifyDataSetChanged();
            PreferenceUtil.put("flag_start_crash", 0, true);
            startActivity(new Intent(this, StartActivity.class));
            setResult(RESULT_CANCELED);
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, leaving the new StartActivity as the entry point.
            finishAffinity();
        });
        mChangeLanguageDialog.setNegativeButton(getString(R.string.cancel), null);
        mChangeLanguageDialog.show();
    }

    /**
     * SYSTEM is resolved to the current system language first; the Locale is then built from the
     * entry's language and country and handed to the account SDK.
     */
    private void changeTalAccLanguage(String languageId) {
        SystemUtil.SupportLanguage newLanguage = SystemUtil.SupportLanguage.getById(languageId);
        if (newLanguage == SystemUtil.SupportLanguage.SYSTEM) {
            newLanguage = SystemUtil.getSystemLanguage();
        }
        Locale newLocale = new Locale(newLanguage.getLanguage(), newLanguage.getCountry());
        TalUserCenterManger.getInstance().getTalAccSdk().setLocale(newLocale);
    }

    /**
     * Rows come in a fixed order: follow-system with a resource label, then ZH_CN and ZH_HK
     * labelled by their enum names.
     */
    private List<LangugeBean> initData(){
        List<LangugeBean> list = new ArrayList<>();
        list.add(new LangugeBean(getString(R.string.language_default), SystemUtil.SupportLanguage.SYSTEM.getId()));
        list.add(new LangugeBean(SystemUtil.SupportLanguage.ZH_CN.getName(), SystemUtil.SupportLanguage.ZH_CN.getId()));
        list.add(new LangugeBean(SystemUtil.SupportLanguage.ZH_HK.getName(), SystemUtil.SupportLanguage.ZH_HK.getId()));
        return list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with ActivityAgent.onTrace, passing true
        // before the call and false after it, with the class and method name.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
