/*
 * Shows a crash screen for a throwable handed over by start(): the stack trace with its code
 * locations coloured, a drawer of device and build details, and a combined text report passed to
 * ZYLUtils. start() puts the throwable into an Intent as a serializable extra. onCreate then calls
 * initView to bind the views and initData to read the extra, build the styled trace into
 * mStackTrace, fill the info panel and send the report. onClick uses mStackTrace for its share
 * action. Both the restart button and the back key relaunch the app's launcher activity in a new
 * task and finish this screen.
 */
package com.garrora.saas.corebusiness.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.utils.crash.ZYLUtils;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 捕获异常崩溃日志显示界面
 */
public final class CrashActivity extends AppCompatActivity
    implements View.OnClickListener {

    /** 导航布局 */
    private DrawerLayout mDrawerLayout;

    /** 顶部标题 */
    private TextView mTitleView;

    /** 堆栈信息 */
    private TextView mMessageView;

    /** 设备信息 */
    private TextView mInfoView;

    private final String TIMETAMP = "1701336484038";

    private final String SIGN = "YOUR_SIGN";

    private long timestamp;

    private String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onCreate", true);
        // Called with 0 here, 1 in onStart, 2 in onResume and 3 in onWindowFocusChanged, one value
        // for each callback.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_activity_crash);

        // initView must come first because initData writes into the text views it looks up.
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onCreate", false);
        
    }

    private void initView() {
        mTitleView = findViewById(R.id.tv_crash_title);
        mDrawerLayout = findViewById(R.id.dl_crash_drawer);
        mInfoView = findViewById(R.id.tv_crash_info);
        mMessageView = findViewById(R.id.tv_crash_message);

        ImageView infoView = findViewById(R.id.iv_crash_info);
        ImageView shareView = findViewById(R.id.iv_crash_share);
        ImageView restartView = findViewById(R.id.iv_crash_restart);

        infoView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        restartView.setOnClickListener(this);
    }

    /**
     * 日志显示
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without the extra, the screen keeps its layout defaults and no report is sent.
        if (bundle == null) {
            return;
        }
        // 获取异常错误
        Throwable throwable = (Throwable)
            bundle.getSerializable(INTENT_KEY_IN_THROWABLE);
        if (throwable == null) {
            return;
        }
        // 设置界面标题
        mTitleView.setText(throwable.getClass().getSimpleName());

        // 获取堆栈信息
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The main trace and then the cause's trace are printed into the same writer, and the
        // combined text becomes mStackTrace.
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        mStackTrace = stringWriter.toString();
        // CODE_REGEX matches a file location in parentheses, such as "(MainActivity.java:42)".
        Matcher matcher = CODE_REGEX.matcher(mStackTrace);
        SpannableStringBuilder span = new SpannableStringBuilder(mStackTrace);
        // An empty trace leaves mMessageView untouched.
        if (span.length() > 0) {
            while (matcher.find()) {
                // Shifting start forward by one and end back by one drops the parentheses, so only
                // "MainActivity.java:42" gets styled.
                int start = matcher.start() + 1;
                int end = matcher.end() - 1;

                // 默认灰色
                int color = 0xFF999999;
                // 查找这行代码的开头
                int lastIndex = mStackTrace.lastIndexOf("at ", start);
                // When no "at " comes before the match, the location keeps the default grey.
                if (lastIndex != -1) {
                    String codeInfo = span.subSequence(lastIndex, start).toString();
                    if (TextUtils.isEmpty(codeInfo)) {
                        continue;
                    }
                    boolean isSystemCode = false;
                    // 判断这个代码路径是否属于系统的
                    for (String regex : SYSTEM_PACKAGE_PREFIX_LIST) {
                        // This is a plain prefix test, so "java" also matches javax frames and
                        // "android" also matches androidx frames. The example frame above starts
                        // with "at android", so it stays grey.
                        if (codeInfo.startsWith("at " + regex)) {
                            isSystemCode = true;
                            break;
                        }
                    }
                    // 如果不是系统代码就把颜色修改为蓝色
                    if (!isSystemCode) {
                        color = 0xFF287BDE;
                    }
                }
                ForegroundColorSpan stackTrackSpan = new
                    ForegroundColorSpan(color);
                // The colour and the underline cover the same range.
                span.setSpan(stackTrackSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new UnderlineSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mMessageView.setText(span);
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels; //屏幕宽度像素
        int screenHeight = displayMetrics.heightPixels; //屏幕高度像素
        int smallestScreenWidth = Math.min(screenWidth, screenHeight); //最小宽度像素
        float density = displayMetrics.density; //逻辑密度(独立像素)
        int densityDpi = displayMetrics.densityDpi; //屏幕密度DPI

        String densityName = "xhdpi";
        // The buckets are: above 480 is xxxhdpi, 321 to 480 is xxhdpi, 241 to 320 is xhdpi, 161 to
        // 240 is hdpi, and 160 or less is mdpi. For example, 440 maps to xxhdpi.
        if (densityDpi > 480) {
            densityName = "xxxhdpi";
        } else if (densityDpi > 320) {
            densityName = "xxhdpi";
        } else if (densityDpi > 240) {
            densityName = "xhdpi";
        } else if (densityDpi > 160) {
            densityName = "hdpi";
        } else if (densityDpi <= 160) {
            densityName = "mdpi";
        }
        // Each entry is a label, a tab and a value, and entries are separated by newlines. The
        // same text appears in the drawer and in the report.
        StringBuilder info = new StringBuilder();
        info.append("设备品牌：\t").append(Build.BRAND); // 手机品牌
        info.append("\n设备型号：\t").append(Build.MODEL); // 手机型号
        info.append("\n设备类型：\t").append(isTablet() ? "平板" : "手机"); // 设备类型
        info.append("\n乐乐课堂：\t").append(PreferenceUtil.getStr("jenkins_lele_version")); // APP版本
        info.append("\n主线课堂：\t").append(PreferenceUtil.getStr("jenkins_ledu_version")); // APP版本
        info.append("\n打包分支：\t").append(PreferenceUtil.getStr("jenkins_build_branch")); // 打包分支
        info.append("\n打包Build：\t").append(PreferenceUtil.getStr("jenkins_build_number")); // 打包编号
        info.append("\n安卓版本：\t").append(Build.VERSION.RELEASE); // Android 版本
        info.append("\nAPI 版本：\t").append(Build.VERSION.SDK_INT); // Android API 版本
        // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the device's primary
        // ABI.
        info.append("\nCPU 架构：\t").append(Build.SUPPORTED_ABIS[0]); // CPU架构
        info.append("\n应用版本：\t").append(
            AppUtils.getAppVersionName(this)); // APP版本
        info.append("\n版本代码：\t").append(
            AppUtils.getAppVersionCode(this)); // APP版本代码
        // Everything from the dates onward sits inside the try, including setting mInfoView and
        // sending the report, so a NameNotFoundException skips all of it.
        try {
            // The pattern has no year, only month-day and hour:minute.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm",
                Locale.getDefault());
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                PackageManager.GET_PERMISSIONS);
            info.append("\n首次安装：\t").append(dateFormat.format(new Date(packageInfo.firstInstallTime))); // APP第一次安装时间
            info.append("\n最近安装：\t").append(dateFormat.format(new Date(packageInfo.lastUpdateTime))); // APP最近一次安装时间
            // This is the time the crash screen built its report, not the moment the throwable was
            // thrown.
            info.append("\n崩溃时间：\t").append(dateFormat.format(new Date())); // 崩溃时间
            mInfoView.setText(info);
            StringBuilder userInfoSb = new StringBuilder();
            userInfoSb.append("=====用户信息====\n");
            // An empty uid counts as logged out, and the student id and nickname are then left
            // out.
            if (TextUtils.isEmpty(PreferenceUtil.getStr("uid"))) {
                userInfoSb.append("未登录");
            } else {
                userInfoSb.append("uid:" + PreferenceUtil.getStr("uid"));
                userInfoSb.append("\n");
                userInfoSb.append("stuId:" + PreferenceUtil.getStr("student_id"));
                userInfoSb.append("\n");
                userInfoSb.append("nickname:" + PreferenceUtil.getStr("user_name"));
                userInfoSb.append("\n");
            }

            // The report is built in this order: user block, then device info, then the full stack
            // trace, with a blank line and a heading before each section.
            String crashStr = userInfoSb.append("\n\n")
                    .append("=====设备信息====\n")
                    .append(info)
                    .append("\n\n")
                    .append("=====崩溃信息====\n")
                    .append(mStackTrace)
                    .toString();
            ZYLUtils.getInstance().sendMsg(crashStr);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is set, the click goes no further than the two agent calls.
        if (MethodAgent.trackSwitch)return;
        int id = v.getId();
        if (id == R.id.iv_crash_info) {// 查看设备信息
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.iv_crash_share) {// 分享文本信息
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mStackTrace);
            // Shares only the stack trace as plain text through a chooser with an empty title.
            // mStackTrace is null if initData returned early.
            startActivity(Intent.createChooser(intent, ""));
        } else if (id == R.id.iv_crash_restart) {// 重启应用
            // The restart button reuses the back handling, which relaunches the app.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // 重新打开应用启动页
        Context application = AppConfigManager.getApplication();
        // With no application available, back does nothing and the screen stays open.
        if (application == null)return;
        Intent intent = application.getPackageManager()
            .getLaunchIntentForPackage(application.getPackageName());
        // setFlags replaces any flags on the launch intent. A new task is required because the
        // activity is started from an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        finish();
    }

    /** Intent Key */
    private static final String INTENT_KEY_IN_THROWABLE = "throwable";

    /** 包名开头需要识别为系统代码的包名 */
    private static final String[] SYSTEM_PACKAGE_PREFIX_LIST = new String[]{
        "android", "com.android", "androidx", "com.google.android", "java", "javax",
            "dalvik", "kotlin"
    };
    /** 行号的正则表达式 */
    private static final Pattern CODE_REGEX = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");

    /** 堆栈信息 */
    private String mStackTrace;
    /** 存储权限 */
    public static final String[] STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** 异常捕获 */
    public static void start(Application app, Throwable throwable) {
        // A null throwable launches nothing.
        if (throwable == null) {
            return;
        }
        Intent intent = new Intent(app, CrashActivity.class);
        // Throwable implements Serializable, so it travels as a serializable extra that initData
        // reads back with getSerializable.
        intent.putExtra(INTENT_KEY_IN_THROWABLE, throwable);
        // 因为非 Activity 类里启动 Activity，需要创建新的任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * 是否是平板
     */
    public boolean isTablet() {
        // Relies on AppConfigManager's device classification rather than on the screen metrics
        // gathered in initData.
        return AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;
    }


    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CrashActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
