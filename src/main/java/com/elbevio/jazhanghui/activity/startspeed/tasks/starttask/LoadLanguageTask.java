/*
 * Main-thread launch task that sets the locale on the start activity's resources and on the
 * resources returned by XesAPP.getResources. A saved language_id is used unless it is empty or
 * equals the SYSTEM id, in which case the system language is used. Only two locales are ever set:
 * a language whose country is HK gets zh-HK, and every other language gets zh-CN. The activity is
 * held weakly, so the task does nothing if the activity has already been collected.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LoadLanguageTask extends MainTask {

    /**
     * A weak reference, so a pending task does not keep the start activity reachable.
     */
    private WeakReference<StartActivity> mActivity;

    public LoadLanguageTask(StartActivity activity){
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        loadLanguage();
    }

    private void loadLanguage() {
        // Returns early if the activity is gone, so no resources are touched.
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        String language_id = PreferenceUtil.getStr("language_id");//本地存储的语言ID
        SystemUtil.SupportLanguage systemLanguage = SystemUtil.getSystemLanguage();
        // Example: an empty id, or one equal to the SYSTEM id, takes the system branch, while any
        // other saved id is resolved with getById.
        if (!TextUtils.isEmpty(language_id) && !language_id.equals(SystemUtil.SupportLanguage.SYSTEM.getId())) {// 已设置语言，跟随APP语言
            updateLanguage(mActivity.get(), SystemUtil.SupportLanguage.getById(language_id));
        } else {// 未设置语言，跟随系统语言
            updateLanguage(mActivity.get(), systemLanguage);
        }
    }

    /**
     * update language config
     */
    private void updateLanguage(Context context, SystemUtil.SupportLanguage language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Any country other than HK, such as an English or Taiwan entry, falls through to zh-CN.
        if (language.getCountry().equals("HK")) {
            configuration.locale = new Locale("zh", "HK");
        } else {
            // 默认设置zh-CN
            configuration.locale = new Locale("zh", "CN");
        }
        // Updates the activity's own resources in place with the chosen locale.
        resources.updateConfiguration(configuration, displayMetrics);

        //转换成zh-CN,zh-HK字体显示的字符
        Resources res = XesAPP.getInstance().getResources(context.getResources());
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (language.getCountry().equals("HK")) {
            conf.locale = new Locale("zh", "HK");
        } else {
            // 默认设置zh-CN
            conf.locale = new Locale("zh", "CN");
        }
        res.updateConfiguration(conf, dm);
    }
}
