/*
 * A filter panel with three option rows (terms, level degree and class type) and two buttons,
 * built by inflating a layout into this ConstraintLayout. setDataList and the per-row setters give
 * each row its options and the previous request's picks. A row that has no previous picks gets
 * defaultSelect(0). The left button resets all three rows to index 0. The right button reports the
 * three current selections to the listener and then fires this view's own click.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewSelectView extends ConstraintLayout {

    /**
     * These stay null when initView returns early for lack of a context, which is why the setters
     * check them before use.
     */
    private HorizontalSelectView<CourseConditionResponseBean.TermsBean> termSelect;
    private HorizontalSelectView<CourseConditionResponseBean.LevelDegreeBean> difficultySelect;
    private HorizontalSelectView<CourseConditionResponseBean.ClassType> classTypeSelect;
    private TextView btnLeft;
    private TextView btnRight;

    private OnNewSelectResultListener onNewSelectResultListener;

    public NewSelectView(Context context) {
        this(context, null);
    }

    public NewSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public NewSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Without a context nothing is inflated, so every view field stays null.
        if (getContext() == null) {
            return;
        }
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls below search them.
        View.inflate(getContext(), R.layout.new_course_screen_layout, this);
        termSelect = findViewById(R.id.term_select);
        difficultySelect = findViewById(R.id.difficulty_select);
        classTypeSelect = findViewById(R.id.type_select);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        // initClick has to run after the buttons are looked up, because it subscribes to their
        // clicks.
        initClick();
    }

    /**
     * Each row is set on its own, in the order terms, level degree, class type. lastRequest may be
     * null, in which case every row falls back to index 0.
     */
    public void setDataList(List<CourseConditionResponseBean.TermsBean> termsList,
                            List<CourseConditionResponseBean.LevelDegreeBean> diffList,
                            List<CourseConditionResponseBean.ClassType> classTypeList, CourseConditionRequestBean lastRequest, boolean isGloData) {

        setTermDataList(termsList, lastRequest, isGloData);
        setLevelDegreeDataList(diffList, lastRequest, isGloData);
        setClassTypeList(classTypeList, lastRequest, isGloData);

    }

    public void setTermDataList(List<CourseConditionResponseBean.TermsBean> termsList, CourseConditionRequestBean lastRequest, boolean isGloData) {
        if (termSelect != null) {
            // The previous request's terms, or null, are handed over as the pre-selection, and
            // isGloData is passed through unchanged.
            termSelect.setViewDataList(termsList, lastRequest == null ? null : lastRequest.getTerms(), isGloData);
            if (lastRequest == null || lastRequest.getTerms() == null || lastRequest.getTerms().isEmpty()) {//没数据默认选中第一个
                // This runs after setViewDataList, so index 0 refers to the first entry of the new
                // termsList.
                termSelect.defaultSelect(0);
            }
        }
    }

    public void setLevelDegreeDataList(List<CourseConditionResponseBean.LevelDegreeBean> diffList, CourseConditionRequestBean lastRequest, boolean isGloData) {
        if (difficultySelect != null) {
            difficultySelect.setViewDataList(diffList, lastRequest == null ? null : lastRequest.getLevel_degree(), isGloData);
            if (lastRequest == null || lastRequest.getLevel_degree() == null || lastRequest.getLevel_degree().isEmpty()) {//没数据默认选中第一个
                difficultySelect.defaultSelect(0);
            }
        }
    }

    public void setClassTypeList(List<CourseConditionResponseBean.ClassType> classTypeList, CourseConditionRequestBean lastRequest, boolean isGloData) {
        if (classTypeSelect != null) {
            classTypeSelect.setViewDataList(classTypeList, lastRequest == null ? null : lastRequest.getClass_type(), isGloData);
            // Same rule as the other two rows: a null request, or a null or empty class_type,
            // selects index 0.
            if (lastRequest == null || lastRequest.getClass_type() == null || lastRequest.getClass_type().isEmpty()) {
                classTypeSelect.defaultSelect(0);
            }
        }
    }

    private void initClick() {
        // throttleFirst lets the first click through and drops the others for one second. For
        // example, taps at 0 ms, 400 ms and 1200 ms handle only 0 and 1200.
        RxView.clicks(btnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            onLeftClick();
        });
        RxView.clicks(btnRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            onRightClick();
        });
    }

    /**
     * This only resets the rows; the listener is not told until the right button is pressed.
     */
    private void onLeftClick() {
        termSelect.defaultSelect(0);
        difficultySelect.defaultSelect(0);
        classTypeSelect.defaultSelect(0);
    }

    private void onRightClick() {
        if (onNewSelectResultListener != null) {
            // The lists are passed in the order terms, level degree, class type, matching the
            // interface.
            onNewSelectResultListener.onSelect(termSelect.getSelectDataList(),
                    difficultySelect.getSelectDataList(), classTypeSelect.getSelectDataList());
        }
        // callOnClick runs any OnClickListener set on this view, after the selection has been
        // reported.
        callOnClick();
    }

    /**
     * These getters read each row's current selection directly, without going through the right
     * button.
     */
    public List<CourseConditionResponseBean.TermsBean> getTermSelectList() {
        return termSelect.getSelectDataList();
    }

    public List<CourseConditionResponseBean.LevelDegreeBean> getDifficultySelectList() {
        return difficultySelect.getSelectDataList();
    }

    public List<CourseConditionResponseBean.ClassType> getTypeSelectList() {
        return classTypeSelect.getSelectDataList();
    }

    public void setOnNewSelectResultListener(OnNewSelectResultListener onNewSelectResultListener) {
        this.onNewSelectResultListener = onNewSelectResultListener;
    }

    public interface OnNewSelectResultListener {
        void onSelect(List<CourseConditionResponseBean.TermsBean> termsList,
                      List<CourseConditionResponseBean.LevelDegreeBean> diffList,
                      List<CourseConditionResponseBean.ClassType> classTypeList);
    }
}
