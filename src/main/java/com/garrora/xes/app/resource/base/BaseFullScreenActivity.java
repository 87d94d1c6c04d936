/*
 * Builds a full-screen activity shell. onCreate inflates a base layout with a toolbar and a
 * content container, puts the subclass layout from getLayout inside it, makes the status bar
 * translucent and pads the toolbar by the status bar height. It then runs the subclass hooks in a
 * fixed order: onPrepareIntent, interruptInject, onViewCreated, initEventAndData, setListener.
 * Public setters restyle the toolbar, title, cutline, navigation text and status bar. One lazily
 * created loading dialog is shared by the show and hide methods and is dismissed on destroy.
 */
package com.garrora.xes.app.resource.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.R;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * @description 全屏的基类
 */
public abstract class BaseFullScreenActivity extends AppCompatActivity {
    /**
     * Created on the first show call and reused afterwards; null until then.
     */
    protected LoadingDialogBlack loadingDialog;
    /**
     * Assigned only after setContentView, so onPrepareIntent still sees it as null.
     */
    protected Activity mContext;

    /**
     * Set only in setContentView; every toolbar method that uses it needs setContentView to have
     * run first.
     */
    private RelativeLayout layoutToolBar;
    protected TextView tvTitle;
    protected View viewCutline;

    /**
     * Null until setNavigationText first runs; the other navigation-text setters do nothing before
     * that.
     */
    protected TextView mNavigationText;
    protected Toolbar mToolbar;

    public View baseView;
    public FrameLayout contentView;

    protected View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports to MethodAgent with its own code before it delegates to
        // the framework.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // A non-null state bundle means the activity is being recreated. The launch activity is
        // then restarted in a new, cleared task. onCreate still runs to the end afterwards, so
        // this instance builds its views too.
        if (savedInstanceState != null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        if (getIntent() != null) {
            // Runs before any view exists, so subclasses can read extras that they need when they
            // build their layout.
            onPrepareIntent(getIntent());
        }

        StatusBarCompat.setStatusBarTranslucent(this);
        setContentView();
        // Must follow setContentView, which assigns layoutToolBar. The top padding moves the
        // toolbar below the translucent status bar.
        layoutToolBar.setPadding(0, StatusBarCompat.getStatusBarHeightForPlugin(this),
                0, 0);
        mContext = this;
        // The hooks run after the views and mContext are set, in the order interruptInject,
        // onViewCreated, initEventAndData, setListener.
        interruptInject();
        onViewCreated();
        initEventAndData();
        setListener();
    }

    /**
     * 根据布局生命对象
     */
    public void setContentView() {
        baseView = LayoutInflater.from(BaseFullScreenActivity.this).inflate(R.layout.activity_base_fullscreen, null);
        contentView = baseView.findViewById(R.id.content_container);
        layoutToolBar = baseView.findViewById(R.id.layout_base_toolbar);
        mToolbar = baseView.findViewById(R.id.toolbar);
        viewCutline = baseView.findViewById(R.id.view_cutline);
        // The white back icon is the default; setFullScreenWhiteTheme swaps it for a black one.
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_white);
        setSupportActionBar(mToolbar);
        //去掉原生标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle = baseView.findViewById(R.id.tv_title);

        // When getLayout returns 0, baseView is never attached to the window. The toolbar fields
        // are still filled, so the setters change views that are not on screen.
        if (getLayout() != 0) {
            contentLayout = LayoutInflater.from(this).inflate(getLayout(), null);
            contentView.addView(contentLayout);
            setContentView(baseView);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        LogUtil.d(getClass().getName() + "--> onDestroy");
    }

    /**
     * Empty hook. It runs once the views and mContext exist, just before onViewCreated.
     */
    protected void interruptInject() {
    }

    /**
     * 初始化布局之前传入参数
     *
     * @param intent *
     */
    protected void onPrepareIntent(Intent intent) {
    }

    /**
     * view创建完毕
     */
    protected void onViewCreated() {

    }

    /**
     * Layout resource put inside content_container; 0 means none.
     */
    protected abstract int getLayout();

    /**
     * 初始化数据
     */
    protected abstract void initEventAndData();

    /**
     * 监听回调
     */
    protected abstract void setListener();


    /**
     * Does nothing when no support action bar is set.
     */
    public void setHasBack(boolean isShow) {
        if (getSupportActionBar() != null) {
            if (isShow) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            } else { //不显示
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    public void setNavigationIcon(Drawable drawable) {
        mToolbar.setNavigationIcon(drawable);
    }

    public void setToolBarColor(int color) {
        layoutToolBar.setBackgroundColor(color);
    }

    /**
     * Writes to the custom tvTitle. It is a String overload, so calls with a CharSequence or a
     * resource id still reach Activity.setTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setHasCutline(boolean isShow) {
        if (isShow) {
            viewCutline.setVisibility(View.VISIBLE);
        } else {
            viewCutline.setVisibility(View.GONE);
        }
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColorFullScreen(this, color);
    }

    /**
     * 设置左侧的文字
     */
    public void setNavigationText(int resId) {
        setNavigationText(getText(resId));
    }

    /**
     * 设置左侧的文字
     */
    public void setNavigationText(int resId, View.OnClickListener listener) {
        setNavigationText(getText(resId), listener);
    }

    /**
     * 设置左侧的文字
     */
    public void setNavigationText(CharSequence text) {
        setNavigationText(text, null);
    }

    /**
     * 设置左侧的文字
     */
    public void setNavigationText(CharSequence text, View.OnClickListener listener) {
        // The TextView is created and added to the toolbar only once; later calls reuse it. A null
        // listener keeps any earlier one. For example, setNavigationText("A", l) followed by
        // setNavigationText("B") shows B and still calls l.
        if (mNavigationText == null) {
            mNavigationText = new TextView(this);
            mNavigationText.setGravity(Gravity.CENTER_VERTICAL);
            mNavigationText.setSingleLine();
            mNavigationText.setEllipsize(TextUtils.TruncateAt.END);
            mNavigationText.setTextColor(getResources().getColor(android.R.color.white));
            mNavigationText.setTextSize(15f);
            mNavigationText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pressed));
            mToolbar.addView(mNavigationText);
        }
        mNavigationText.setText(text);
        if (listener != null) {
            mNavigationText.setClickable(true);
            mNavigationText.setOnClickListener(listener);
        }
    }

    /**
     * Does nothing until setNavigationText has created the view; the same holds for the next two
     * methods.
     */
    public void setNavigationTextAppearance(Context context, int resId) {
        if (mNavigationText != null) {
            mNavigationText.setTextAppearance(context, resId);
        }
    }

    public void setNavigationTextColor(int color) {
        if (mNavigationText != null) {
            mNavigationText.setTextColor(color);
        }
    }

    public void setNavigationTextVisilbility(boolean show) {
        if (mNavigationText != null) {
            mNavigationText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        // In full-screen mode the bar is transparent and setLightStatusBar is called with false.
        if (isFullScreen) {
            setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setLightStatusBar(this, false);
        } else {
            // On API 23 (M) and above, setLightStatusBar is called with true over a transparent
            // bar. Below that, a solid COLOR_000000 bar is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarCompat.setLightStatusBar(this, true);
                setStatusBarColor(Color.TRANSPARENT);
            } else {
                setStatusBarColor(getResources().getColor(R.color.COLOR_000000));
            }

        }
    }

    public void hideToolBar() {
        if (layoutToolBar.getVisibility() != View.GONE) {
            layoutToolBar.setVisibility(View.GONE);
        }
    }

    public void showToolBar() {
        if (layoutToolBar.getVisibility() != View.VISIBLE) {
            layoutToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to a white toolbar with COLOR_1C234B title text and a black back icon. The same API
     * 23 split picks a white status bar on newer devices and COLOR_1C234B on older ones.
     */
    public void setFullScreenWhiteTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setLightStatusBar(this, true);
            setStatusBarColor(getResources().getColor(R.color.COLOR_FFFFFF));
        } else {
            setStatusBarColor(getResources().getColor(R.color.COLOR_1C234B));
        }
        layoutToolBar.setBackgroundResource(R.color.COLOR_FFFFFF);
        setTitleTextColor(getResources().getColor(R.color.COLOR_1C234B));
        mToolbar.setNavigationIcon(R.drawable.toolbar_back_black);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodAgent.onActivityOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The up arrow enabled by setHasBack arrives as android.R.id.home and closes the
            // activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 判断当前是否显示Dialog
     */
    public boolean isShowDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * 显示dialog
     */
    public void showLoadingDialog() {
        // Showing a dialog on a finishing or destroyed activity can fail, so the call returns
        // without doing anything.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(BaseFullScreenActivity.this, R.style.dialogStyle);
        }
        // A reused dialog is reset each time to cancelable, with the default loading text.
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.dialog_loading_msg));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Works only after a show method has created loadingDialog; before that the field is null.
     */
    public void updataLoadingDialogTextNow(String text) {
        loadingDialog.notifyDialogMessageNow(text);
    }

    /**
     * 显示dialog
     */
    public void showLoadingDialog(String text) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A dialog that is already showing only gets its text and cancelable flag updated in
        // place; it is not shown again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setCancelable(true);
            loadingDialog.notifyDialogMessageNow(text);
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(this, R.style.dialogStyle);
        }
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Same flow as showLoadingDialog(String), but the dialog is not cancelable, so the back key
     * does not dismiss it.
     */
    public void showLoadingDialogNoBack(String text) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.notifyDialogMessageNow(text);
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(this, R.style.dialogStyle);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(text);
        loadingDialog.notifyDialogMessageNow(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void hideLoadingDialog() {
        // Returns without dismissing when the activity is finishing or destroyed; onDestroy
        // dismisses the dialog directly instead.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }
}
