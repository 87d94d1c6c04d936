/*
 * Shows a text result under a title, both passed in as intent extras, and lets the user copy that
 * text to the clipboard. onCreate reads the extras, looks up the views, fills the title and text,
 * and subscribes the copy button through RxView so each click runs doCopy. doCopy copies whatever
 * the TextView currently shows and confirms with a toast. The lifecycle overrides only wrap the
 * super calls with trace markers.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.functions.Consumer;

public class ScannerResultActivity extends BaseActionBarActivity {
    /**
     * Intent extra keys that callers fill: KEY_TXT for the body text and KEY_TITLE for the title
     * bar.
     */
    public static final String KEY_TXT = "txt";
    public static final String KEY_TITLE = "title";
    private ImCommonTitleView imCommontileview;
    private TextView tvResult;
    private Button btnCopy;
    private String mTitle;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket each lifecycle method: true before the super call, false after it.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_activity_scanner_result);
        hideActionBar();
        // The order matters: extras and views must be in place before initView and initData read
        // mTitle, mContent and the view fields.
        getIntentData();
        findViewById();
        initView();
        initListener();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onCreate", false);
    }

    /**
     * Private no-argument overload. The calls inside resolve to Activity.findViewById(int), so
     * there is no recursion.
     */
    private void findViewById() {
        imCommontileview = (ImCommonTitleView) findViewById(R.id.im_commontileview);
        tvResult = (TextView) findViewById(R.id.tv_result);
        btnCopy = (Button) findViewById(R.id.btn_copy);
    }

    private void getIntentData(){
        // Either extra may be absent, leaving the field null; TextView.setText treats a null text
        // as empty.
        mTitle = this.getIntent().getStringExtra(KEY_TITLE);
        mContent = this.getIntent().getStringExtra(KEY_TXT);
    }

    private void initView(){
        // The click is reported to MethodAgent first, and the handler returns without finishing
        // when trackSwitch is set.
        imCommontileview.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        imCommontileview.setMiddleTitle(mTitle);
        tvResult.setText(mContent);
    }

    private void initListener(){
        // RxView turns button clicks into a stream, and each emitted click calls doCopy.
        RxView.clicks(btnCopy).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doCopy();
            }
        });
    }

    private void doCopy(){
        //赋值到粘贴板
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as displayed rather than mContent, so the clipboard matches what the
        // user sees.
        CharSequence text = tvResult.getText();
        // The same text serves as both the clip's label and its content.
        ClipData data = ClipData.newPlainText(text, text);
        manager.setPrimaryClip(data);
        // Confirms the copy with a localized toast on this activity.
        ToastUtil.show(ScannerResultActivity.this, getString(R.string.classgroup_bcm_copied));
    }


    private void initData(){
        tvResult.setText(mContent);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
