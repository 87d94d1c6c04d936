/*
 * Holds module-wide settings for class learning in one lazily created instance: a JumpUtils
 * helper, a current-app code, and a mode step that passes the app mode on to ChsConfig and
 * EnglishConfig. Setters return the shared instance, so calls chain after getInstance().
 */
package com.elbevio.cloudlearning.classlearn.config;

import com.elbevio.cloudlearning.classlearn.util.JumpUtils;
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig;
import com.elbevio.cloudlearning.subjectivequestion.constant.EnglishConfig;

public class ClasslearnConfig {

    public final static int APP_PEIYOU = 0;

    public final static int APP_TEACHER = 1;

    public final static int APP_MONKEY = 2;


    /**
     * Volatile so that a thread which sees a non-null value also sees a fully built object under
     * the double-checked lock below.
     */
    private static volatile ClasslearnConfig mInstance = null;
    private JumpUtils mJumpUtils; // 跳转工具，通过setJumpUtils()设置
    /**
     * Starts at 0, which equals APP_PEIYOU, until setCurrentApp is called.
     */
    private int currentApp; // 当前app

    private ClasslearnConfig(){}

    public static ClasslearnConfig getInstance(){
        if (mInstance == null) {
            synchronized (ClasslearnConfig.class) {
                if (mInstance == null) {
                    mInstance = new ClasslearnConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only forwards appMode to the two subject configs; it does not change currentApp.
     */
    public ClasslearnConfig initMode(int appMode){
        ChsConfig.init(appMode);
        EnglishConfig.init(appMode);
        return mInstance;
    }

    public JumpUtils getJumpUtils() {
        return mJumpUtils;
    }

    public ClasslearnConfig setJumpUtils(JumpUtils jumpUtils) {
        this.mJumpUtils = jumpUtils;
        return mInstance;
    }

    public int getCurrentApp() {
        return currentApp;
    }

    public ClasslearnConfig setCurrentApp(int currentApp) {
        this.currentApp = currentApp;
        return mInstance;
    }


}
