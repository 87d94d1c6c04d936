/*
 * Compound view that shows a diagnosis result. It inflates diagnosis_result_layout into itself;
 * callers then fill the title from a DiagnoseResultResponseBean and the check box label from a
 * formatted result string. Callers can also reach the check box directly to read or change its
 * state.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;

public class DiagnosisResultView extends ConstraintLayout {

    private TextView resultTitle;
    private QCheckBox resultCheck;

    private DiagnoseResultResponseBean resultResponseBean;

    public DiagnosisResultView(Context context) {
        this(context, null);
    }

    public DiagnosisResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attrs and style 0 to this one, so every construction path
     * inflates the layout.
     */
    public DiagnosisResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        View.inflate(getContext(), R.layout.diagnosis_result_layout, this);
        resultTitle = findViewById(R.id.result_title);
        resultCheck = findViewById(R.id.result_check);
    }

    public void setResult(String result){
        if(resultCheck != null && result != null){
           // The result is the only format argument of diagnosis_check_txt; a null result leaves
           // the previous label in place.
           resultCheck.setText(String.format(getResources().getString(R.string.diagnosis_check_txt), result));
        }
    }

    public CheckBox getResultCheck() {
        return resultCheck;
    }

    public void setResultResponseBean(DiagnoseResultResponseBean resultResponseBean) {
        this.resultResponseBean = resultResponseBean;
        // The bean is stored even when null, but the title changes only for a non-null message, so
        // otherwise it keeps its old text.
        if(resultTitle != null && resultResponseBean != null
                && resultResponseBean.getDiagnose_msg() != null){
            resultTitle.setText(resultResponseBean.getDiagnose_msg());
        }
    }

    public DiagnoseResultResponseBean getResultResponseBean() {
        return resultResponseBean;
    }
}
