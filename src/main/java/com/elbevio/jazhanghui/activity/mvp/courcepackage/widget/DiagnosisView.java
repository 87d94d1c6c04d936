/*
 * Clickable diagnosis entry. It inflates diagnosis_immediately_layout into itself and lets callers
 * set its title text. Taps on the whole view go to one registered listener through an RxBinding
 * click stream throttled to one second. It also carries a DiagnoseResultResponseBean for callers
 * to store and fetch, which the view itself never reads.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class DiagnosisView extends FrameLayout {

    private TextView diagnosisTitle;
    private OnDiagnosisClickListener onClickListener;
    private DiagnoseResultResponseBean resultResponseBean;

    public DiagnosisView(Context context) {
        this(context, null);
    }

    public DiagnosisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiagnosisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        View.inflate(getContext(), R.layout.diagnosis_immediately_layout, this);
        diagnosisTitle = findViewById(R.id.diagnosisTv);
        // initClick runs only after a successful inflate, so with a null context the view gets no
        // click handling.
        initClick();
    }

    public void setDiagnosisTitle(String title){
        if(diagnosisTitle != null){
            diagnosisTitle.setText(title);
        }
    }

    private void initClick(){
        // throttleFirst passes the first click and drops any others within the following second,
        // so a double tap reaches the listener once.
        RxView.clicks(DiagnosisView.this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    // The listener is read on each click, so it can be set or replaced after
                    // construction.
                    if(onClickListener != null){
                        onClickListener.onClick(DiagnosisView.this);
                    }
                });
    }

    public  void setOnDiagnosisClickListener(OnDiagnosisClickListener listener){
        this.onClickListener = listener;
    }

    public interface OnDiagnosisClickListener{
        void onClick(View view);
    }

    public DiagnoseResultResponseBean getResultResponseBean() {
        return resultResponseBean;
    }

    public void setResultResponseBean(DiagnoseResultResponseBean resultResponseBean) {
        this.resultResponseBean = resultResponseBean;
    }
}
