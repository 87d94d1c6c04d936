/*
 * Keeps the chat module's configuration in a static field. It also sets the app's display language
 * and starts the messaging setup. The intended order is imBuilder() to create a fresh
 * configuration and force the mainland Chinese locale, then buildIm() to fill in the default
 * drawables, record the app version and register the messaging hooks. setLanguage can later switch
 * the locale. getChatThemeStyle returns a default style whenever no configuration or theme has
 * been set.
 */
package com.garrora.xes.plugin.classgroup.imbuild;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ChatThemeStyle;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ImBuilderConfig;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ImConstants;
import com.garrora.xes.plugin.classgroup.utils.JzhConstants;

import java.util.Locale;

public class ImBuilder {

    /**
     * Replaced by each GoBuild constructor. ImBuildHelper reads it only once, through getImConfig.
     */
    private static ImBuilderConfig imBuilderConfig;


    /**
     * Each call discards the previous configuration, because the GoBuild constructor assigns a new
     * one.
     */
    public static GoBuild imBuilder() {
        return new GoBuild();

    }

    /**
     * 设置语言并更新应用资源的语言配置
     *
     * @param localLanguage
     */
    public static void setLanguage(String localLanguage) {
        ImConstants.localLanguage = localLanguage;
        updateLanguage(NimHelper.getmContext(), localLanguage);
    }

    //修改手机语言为中文
    private static void updateLanguage(Context context, String lang) {
        // Before the messaging context is set, nothing changes, although setLanguage has already
        // stored the language string.
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Mapping: "zh-HK" gives zh_HK. "sys-sys" follows the device default: zh with country CN
        // gives zh_CN, other zh countries such as TW give zh_HK, and any other language gives
        // zh_CN. Every other value, including null, gives zh_CN.
        if ("zh-HK".equals(lang)) {
            config.locale = new Locale("zh", "HK");
        } else if ("sys-sys".equals(lang)) {
            Locale locale = Locale.getDefault();
            if (locale == null || TextUtils.isEmpty(locale.getLanguage())) {
                config.locale = new Locale("zh", "CN");
            }
            if ("zh".equals(locale.getLanguage())) {
                if ("CN".equalsIgnoreCase(locale.getCountry())) {
                    config.locale = new Locale("zh", "CN");
                } else {
                    config.locale = new Locale("zh", "HK");
                }
            } else {
                config.locale = new Locale("zh", "CN");
            }

        } else {
            config.locale = new Locale("zh", "CN");
        }
        // Applies the locale only to the Resources of the given context, so later string lookups
        // through it use the new language.
        resources.updateConfiguration(config, dm);

    }

    //读取应用版本信息
    private static void getAppInfo(Application application) {
        // If the package lookup fails, the stack trace is printed and the JzhConstants fields keep
        // whatever values they already held.
        try {
            PackageManager manager = application.getPackageManager();
            PackageInfo info = manager.getPackageInfo(application.getPackageName(), 0);
            int versionCode = info.versionCode;
            JzhConstants.APP_VERSION_CODE = versionCode;
            JzhConstants.APP_VERSION_NAME = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static ChatThemeStyle getChatThemeStyle(){
        // The default is a white bar with a dark grey title at size 17. A new object is built on
        // every call, so changes to it are not kept.
        if (imBuilderConfig ==null || imBuilderConfig.chatThemeStyle==null){
            ChatThemeStyle chatThemeStyle = new ChatThemeStyle();
            chatThemeStyle.navitationBarBackgroundColor = Color.parseColor("#FFFFFF");
            chatThemeStyle.navitationTitleColor = Color.parseColor("#333333");
            chatThemeStyle.navitationBarTitleFontSize = 17;
            return chatThemeStyle;
        }
        return imBuilderConfig.chatThemeStyle;
    }

    public static ImBuilderConfig getImConfig() {
        return imBuilderConfig;
    }

    public static class GoBuild {

        public GoBuild() {
            // Passing null always selects zh_CN, which resets any language set earlier through
            // setLanguage.
            updateLanguage(NimHelper.getmContext(), null);
            imBuilderConfig = new ImBuilderConfig();
        }

        /**
         * 设置输入管理器的右边输入更多的图片
         */
        private GoBuild setInputPannelImagesPicBg(int picRes) {
            // These private setters are chained only by buildIm. They require the configuration
            // created in the constructor.
            imBuilderConfig.inputPannelImagesPicBg = picRes;
            return this;
        }


        private GoBuild setInputPannelCameralPicBg(int picRes) {
            imBuilderConfig.inputPannelCameraPicBg = picRes;
            return this;
        }


        /**
         * 设置群聊缺省头像
         */
        private GoBuild setChartGroupDefaultAvatar(int chartGroupDefaultAvatar) {
            imBuilderConfig.chartGroupDefaultAvatar = chartGroupDefaultAvatar;
            return this;
        }

        /**
         * The order matters: the drawables are stored first, then the version is read, then the
         * messaging hooks are registered. The cast requires the messaging context to be an
         * Application, or a ClassCastException is thrown.
         */
        public void buildIm() {
            setInputPannelImagesPicBg(R.drawable.classgroup_lib_message_plus_pic_selector);
            setChartGroupDefaultAvatar(R.drawable.classgroup_im_nim_groupdefalt_icon);
            setInputPannelCameralPicBg(R.drawable.classgroup_nim_message_plus_take_photo_selector);
            ImBuilder.getAppInfo((Application) NimHelper.getmContext());
            new ImMessgeNotifier().initYunXin();
        }

    }
}
