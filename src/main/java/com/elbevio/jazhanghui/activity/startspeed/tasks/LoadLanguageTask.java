/*
 * Main-thread startup task that applies the user's chosen Chinese locale to the start activity's
 * resources. It also applies that locale to the resources returned by the application-like object.
 * The stored language id decides the locale, with the system language as the fallback.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LoadLanguageTask extends MainTask {

    /**
     * The activity is held weakly so this task does not keep it alive. loadLanguage does nothing
     * once the activity has been collected.
     */
    private WeakReference<StartActivity> mActivity ;
    public LoadLanguageTask(StartActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        loadLanguage();
    }

    private void loadLanguage() {
        if(mActivity != null && mActivity.get()!=null) {
            String languageId = PreferenceUtil.getStr("language_id");
            SystemUtil.SupportLanguage systemLanguage = SystemUtil.getSystemLanguage();
            // An empty stored id or the SYSTEM id falls back to the device language; any other id
            // is looked up by getById.
            if (TextUtils.isEmpty(languageId) || languageId.equals(SystemUtil.SupportLanguage.SYSTEM.getId())) {
                updateLanguage(mActivity.get(), systemLanguage);
            } else {
                updateLanguage(mActivity.get(), SystemUtil.SupportLanguage.getById(languageId));
            }
        }
    }

    /**
     * Only two locales can result: a language whose country is HK gives zh-HK, and every other
     * choice gives zh-CN. The same locale is written to both resource objects so that they agree.
     */
    private void updateLanguage(Context context, SystemUtil.SupportLanguage language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language.getCountry().equals("HK")) {
            configuration.locale = new Locale("zh", "HK");
        } else {
            configuration.locale = new Locale("zh", "CN");
        }

        resources.updateConfiguration(configuration, dm);
        Resources ra = XesApplicationUtil.applicationLike.getResources(context.getResources());
        Configuration confi = ra.getConfiguration();
        DisplayMetrics dm1 = ra.getDisplayMetrics();
        if (language.getCountry().equals("HK")) {
            confi.locale = new Locale("zh", "HK");
        } else {
            confi.locale = new Locale("zh", "CN");
        }
        ra.updateConfiguration(confi, dm1);
    }
}
