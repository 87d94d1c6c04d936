/*
 * Builds a base activity whose setContentView(int) wraps a page layout inside a shared action-bar
 * layout with a back label, a title and a right-side action area. setContentView(int) inflates the
 * base layout, places the page view in its content frame, installs it, and then looks up the bar
 * views. The title, back and action-bar helpers dereference those views, so setContentView(int)
 * must run before any of them. Lifecycle overrides pass a step code to MethodAgent, messages
 * posted to handler reach the overridable handleMessage, and onDestroy hides the back label,
 * dismisses a showing progress dialog and empties the right actions.
 */
package com.garrora.xes.plugin.classgroup.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.view.ProgressDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class BaseActionBarActivity extends FragmentActivity {

    private TextView homeBack;
    private TextView mTitle;
    private LinearLayout mRightActionContainer;
    private RelativeLayout mActionBarLayout;

    /**
     * Points at the activity itself and is set in onCreate, so subclasses and their inner classes
     * can use it as a context.
     */
    public BaseActionBarActivity context;

    /**
     * Stays null until addRightAction or addMoreRightAction runs, which is why hideRightAction and
     * onDestroy check it first.
     */
    public LinearLayout actionContainer;

    /**
     * Page view inflated from the id passed to setContentView(int); it stays null when that id is
     * 0 or below.
     */
    private View rltView;


    private View baseView;
    /**
     * Bound to the looper of the thread that constructs the activity, and forwards every message
     * to handleMessage, which does nothing unless a subclass overrides it.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            BaseActionBarActivity.this.handleMessage(msg);
        }
    };

    private ProgressDialog progressDialog;
    protected boolean destroyed = false; //主要用来判断当前Activity 是否已经被销毁

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Codes passed to MethodAgent across the lifecycle overrides: 0 in onCreate, 1 in onStart,
        // 2 in onResume, 3 in onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        context = this;
        LogUtil.d("cur-page : " + BaseActionBarActivity.this.getClass().getSimpleName());

    }

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Skipped when setContentView(int) has not run, because hideHomeBack dereferences homeBack.
        if (homeBack != null) {
            hideHomeBack();
        }
        disProgressDialog();
        if (actionContainer != null) {
            actionContainer.removeAllViews();
        }
        super.onDestroy();
        // Set only after super.onDestroy returns, so the teardown steps above still see false.
        destroyed = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = getLayoutInflater();

        baseView = LayoutInflater.from(this).inflate(R.layout.classgroup_activity_base_action_bar, null);
        // For an id of 0 or below only the bar layout is shown, and getRltView returns null.
        if (layoutResID > 0) {
            FrameLayout contentLayout = baseView.findViewById(R.id.content);
            // Inflating with the frame as parent but attachToRoot false gives the page view the
            // frame's layout params; the next line then adds it exactly once.
            rltView = layoutInflater.inflate(layoutResID, contentLayout, false);
            contentLayout.addView(rltView);
        }
        // Calls the View overload, not this method, so there is no recursion.
        setContentView(baseView);
        // Runs after baseView is assigned; every bar helper below depends on the fields filled
        // here.
        findViewByIds();
    }

    private void findViewByIds() {
        homeBack = baseView.findViewById(R.id.home_back);
        mTitle = baseView.findViewById(R.id.title);
        mActionBarLayout = baseView.findViewById(R.id.action_bar_layout);
        mRightActionContainer = baseView.findViewById(R.id.right_action_container);

        // Tapping the back label goes through onBack, so a subclass that overrides onBack changes
        // what the tap does.
        homeBack.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onBack();
        });
    }

    protected View getRltView() {
        return rltView;
    }

    /**
     * Also reveals the action bar, so setting a title after hideActionBar shows the bar again.
     */
    public void setTitle(String title) {
        showActionBar();
        mTitle.setText(title);
    }

    public void setBackText(String title) {
        if (homeBack != null) {
            homeBack.setText(title);
            // An empty label shows the left arrow icon; a label such as "Cancel" shows only the
            // text with no icon.
            if (StringUtil.isEmpty(title)) {
                homeBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.classgroup_im_arrow_left, 0, 0, 0);
            } else {
                homeBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            showHomeBack();
        }
    }


    public void showHomeBack() {
        homeBack.setVisibility(View.VISIBLE);
    }

    public void hideHomeBack() {
        homeBack.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever the right container holds with v; addMoreRightAction appends instead, so
     * two calls to it show two views side by side.
     */
    public void addRightAction(View v) {
        actionContainer = mRightActionContainer;
        actionContainer.setVisibility(View.VISIBLE);
        actionContainer.removeAllViews();
        actionContainer.addView(v);
    }

    public void addMoreRightAction(View v) {
        actionContainer = mRightActionContainer;
        actionContainer.setVisibility(View.VISIBLE);
        actionContainer.addView(v);
    }

    public void hideRightAction() {
        if (actionContainer != null) {
            actionContainer.setVisibility(View.GONE);
        }
    }

    public void hideActionBar() {
        mActionBarLayout.setVisibility(View.GONE);
    }

    public void showActionBar() {
        mActionBarLayout.setVisibility(View.VISIBLE);
    }

    protected void onBack() {
        finish();
    }

    public void showProgressDialog(Context context, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener cancelListener) {
        // A new dialog is built only when none exists or the previous one is no longer showing; a
        // call while one is showing keeps the first dialog and its message.
        if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(context, message, indeterminate, cancelListener);
        }
    }

    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 关闭软键盘的
     */
    protected void closeSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 弹出软键盘
     */
    protected void openSoftInputMethod(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 2);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Default ignores messages; subclasses override it to handle those sent through handler.
     */
    protected void handleMessage(Message msg) {
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
