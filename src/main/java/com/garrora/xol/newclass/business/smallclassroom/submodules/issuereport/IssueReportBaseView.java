/*
 * Shows a panel that slides in from the right for reporting issues; subclasses supply the actual
 * child views. Each constructor runs initView, which must assign the view fields, and then
 * initListeners, which wires only the views that initView left non-null. setIssueList builds an
 * IssueReportListAdapter, and its selectedIssues list is the selection read at submit. show and
 * hide share startAnim and closeAnim, so either call can end or cancel the other's run. Submitting
 * passes the selection and typed text to onSubmitClick, then hides the panel, shows a toast,
 * clears the text and sends a click track.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public abstract class IssueReportBaseView extends ConstraintLayout {

    //问题列表
    public RecyclerView rvIssueList;

    //返回按钮，点击隐藏
    public ImageView ivBack;

    //底部提交按钮
    public TextView tvSubmit;

    //顶部布局，可点击关闭
    public View viewTouchClose;

    //问题面板布局，用于gone时不消费底层点击事件
    public View viewContent;

    //自定义输入框内容
    public EditText etCustomizedContent;

    //自定义输入框内容的当前字数
    public TextView tvCurTextCount;

    //打开动画
    public ObjectAnimator startAnim;

    //关闭动画
    public ObjectAnimator closeAnim;

    //问题列表适配器
    public IssueReportListAdapter issueListAdapter;

    //根布局
    public View rootView;


    public IssueReportBaseView(Context context) {
        super(context);
        // The order matters: initListeners checks the fields that initView assigns, so calling
        // them the other way round would leave every listener unattached.
        initView();
        initListeners();
    }

    public IssueReportBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public IssueReportBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    public IssueReportBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initListeners();
    }

    /**
     * 设置具体的子view，有不同的端
     */
    abstract protected void initView();

    /**
     * 显示
     */
    public void show(){

        // end() jumps a slide-in that is still running to its final position before a fresh
        // animator replaces startAnim.
        if(startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }

        // A running close animation is cancelled here, so its listener hides the view before it
        // is made visible again below.
        if(closeAnim != null && closeAnim.isStarted()) {
            closeAnim.cancel();
        }

        setVisibility(VISIBLE);
        // The panel stays INVISIBLE until the slide begins, so it does not flash at its resting
        // position for a frame before the post runs.
        viewContent.setVisibility(INVISIBLE);

        // Posting waits until viewContent has been laid out, so getWidth returns its real width
        // rather than 0 on the first show.
        viewContent.post(new Runnable() {
            @Override
            public void run() {

                // With a width of 600 px, the panel starts 600 px to the right, fully outside its
                // own bounds, and reaches 0 after 300 ms.
                startAnim = ObjectAnimator.ofFloat(viewContent, "translationX", viewContent.getWidth(), 0);
                startAnim.setDuration(300);
                startAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Both views become visible only once the slide actually starts, which
                        // undoes the INVISIBLE set before the post.
                        viewContent.setVisibility(VISIBLE);
                        viewTouchClose.setVisibility(VISIBLE);
                    }
                });
                startAnim.start();
            }
        });

    }

    /**
     * 隐藏
     */
    public void hide(){

        // A close that is already under way is left to finish, so repeated hide calls do not
        // restart it from 0.
        if(closeAnim != null && closeAnim.isStarted()) {
            return;
        }

        // The context is cast to Activity, so this view must be created with an Activity context
        // or hide throws ClassCastException.
        KeyBoardUtils.hintKeyBoard((Activity) getContext());

        viewContent.post(new Runnable() {
            @Override
            public void run() {

                // This is the reverse of the slide-in: it moves from 0 to the panel width and ends
                // off to the right.
                closeAnim = ObjectAnimator.ofFloat(viewContent, "translationX", 0, viewContent.getWidth());
                closeAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE takes the whole view, including the touch-close area, out of layout
                        // and touch handling once the panel is off screen.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setVisibility(GONE);
                    }
                });

                closeAnim.setDuration(300);
                closeAnim.start();
            }
        });

    }

    /**
     * 初始化监听器，子类如果需要额外添加监听的，需要重写该方法
     */
    public void initListeners() {

        //自定义内容输入框
        if(etCustomizedContent != null){
            // The listener is only attached when initView supplied an input box; tvCurTextCount
            // must then be non-null as well.
            etCustomizedContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows the full text length after every edit, e.g. typing abc
                    // shows 3.
                    tvCurTextCount.setText(String.valueOf(etCustomizedContent.getText().length()));
                }
            });
        }

        //底部提交按钮
        if(tvSubmit != null){
            tvSubmit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true, the click stops here and nothing is
                    // submitted, hidden or cleared.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    LogUtil.e("DevUser", () -> "选择的问题 == " + getSelectedIssues());
                    //将选择的问题类型和自定义的具体内容传递给外界

                    //上报问题日志
                    onSubmitClick(getSelectedIssues(), etCustomizedContent.getText().toString());

                    // Hiding comes only after onSubmitClick has received the selection and the
                    // text, because the text is cleared just below.
                    hide();
                    OnlineToastUtil.toastShort("提交成功");
                    if(null != etCustomizedContent){
                        // Clearing fires afterTextChanged, which sets the counter back to 0.
                        etCustomizedContent.getText().clear();
                    }

                 //学习直播埋点
                    submitClickTrack();
                }
            });
        }


    }

    /** 在线课堂-qa上报-上报按钮点击
     *
     *
     * */

    private void submitClickTrack(){
        // This runs last in the submit handler, after hide has already been requested.
        TrackManager.clickTrackNew("click_qasubmitbtn",null,null,false);
    }

    /**
     * 点击提交按钮,以及成功提交上报问题日志
     * @param selectedIssues 当前选择的问题类型，已经转换为string
     * @param customizedContent 自定义的具体内容信息
     */
    protected abstract void onSubmitClick(List<String> selectedIssues, String customizedContent);

    /**
     * 设置问题显示列表
     * @param issueList
     * @param context
     */
    public void setIssueList(List<IssueReportItemBean> issueList, Context context){

        // Each call creates a new adapter, so the selection starts empty again and
        // getSelectedIssues reads the new adapter's list.
        this.issueListAdapter = new IssueReportListAdapter(issueList, context);
        // Without a list view the adapter is still stored, so getSelectedIssues keeps working.
        if(rvIssueList != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvIssueList.setLayoutManager(layoutManager);
            rvIssueList.setAdapter(issueListAdapter);
        }

    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every later tap; it is null until
     * setIssueList has run.
     */
    public List<String> getSelectedIssues(){
        if(this.issueListAdapter != null){
            return this.issueListAdapter.selectedIssues;
        }else {
            return null;
        }
    }
}
