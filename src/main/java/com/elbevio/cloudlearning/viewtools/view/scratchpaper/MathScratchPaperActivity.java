/*
 * Shows a full-screen scratch pad for one question, where the student draws on a MathPaletteView
 * and can clear, undo or redo strokes. On creation it reads the question and student ids from the
 * intent, restores that question's drawn and undone stroke lists from the MathScratchPaperData
 * singleton, and enables the buttons to match. The palette reports each history change through
 * onUndoRedoStatusChanged, which keeps the buttons in step. Leaving through onBackPressed writes
 * both lists back under the same question id, so reopening that question restores the drawing. A
 * guide bubble is shown once per student id, and that choice is kept in SharedPreferences.
 */
package com.elbevio.cloudlearning.viewtools.view.scratchpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.viewtools.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MathScratchPaperActivity extends Activity implements MathPaletteView.Callback, View.OnClickListener {

    /**
     * Suffix of the SharedPreferences key, with the student id put in front; with studentId "42"
     * the key is "42isPaperBubbleShow".
     */
    private static final String SP_IS__PAPER_BUBBLE_SHOW_KEY = "isPaperBubbleShow";
    private Button btnDelete;
    private Button btnBack;
    private Button btnNext;
    private ImageView btnClose;
    private MathPaletteView paletteView;
    private String questionId;
    private String studentId;

    /**
     * initData replaces both lists with the values stored for the question id, and those are null
     * when nothing has been saved for that question yet.
     */
    private List<MathPaletteView.DrawingInfo> mDrawingList = new ArrayList<MathPaletteView.DrawingInfo>();
    private List<MathPaletteView.DrawingInfo> mRemovedList = new ArrayList<MathPaletteView.DrawingInfo>();
    private LinearLayout titleLl;
    private TextView tvBubbleGuide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Entry and exit trace calls wrap the body of each lifecycle method, with the true/false
        // flag marking start and end.
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onCreate",
                true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewtools_activity_scratch_paper);
        initView();
        initData();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onCreate",
                false);
    }

    private void initView() {
        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        titleLl = (LinearLayout) findViewById(R.id.titleLl);
        paletteView = (MathPaletteView)findViewById(R.id.palette);
        tvBubbleGuide = (TextView) findViewById(R.id.tv_bubble_guide2);

        // Uses titleLl, so it must run after the view lookups above.
        setContentTopMargin();

        btnDelete.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        tvBubbleGuide.setOnClickListener(this);
        paletteView.setCallback(this);
    }

    private void initData() {
        studentId = getIntent().getStringExtra("studentId");
        questionId = getIntent().getStringExtra("questionId");
        // The shared maps outlive this activity; a question id with no entry yields null, which is
        // passed to the palette unchanged.
        mDrawingList = MathScratchPaperData.getInstance().getDrawingMap().get(questionId);
        mRemovedList = MathScratchPaperData.getInstance().getRemovedMap().get(questionId);
        //恢复画笔状态
        paletteView.setDrawingList(mDrawingList);
        paletteView.setRemovedList(mRemovedList);

        // Delete and undo need at least one stroke, and redo needs at least one removed stroke; a
        // null list counts as empty.
        if (mDrawingList == null || mDrawingList.size() == 0) {
            btnDelete.setEnabled(false);
            btnBack.setEnabled(false);
        } else {
            btnDelete.setEnabled(true);
            btnBack.setEnabled(true);
        }
        if (mRemovedList == null || mRemovedList.size() == 0) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }

        //气泡显示
        String spKey = studentId + SP_IS__PAPER_BUBBLE_SHOW_KEY;
        // The default of true keeps the bubble visible until hideBubbleGuide has stored false for
        // this student; a null studentId still yields a key, "nullisPaperBubbleShow", through
        // string concatenation.
        SharedPreferences sp = getSharedPreferences("scratchPaper", Context.MODE_PRIVATE);
        boolean isShow = sp.getBoolean(spKey, true);
        if (isShow) {
            tvBubbleGuide.setVisibility(View.VISIBLE);
        } else {
            tvBubbleGuide.setVisibility(View.GONE);
        }
        // Hides the bubble two seconds after opening, and delivers on the main thread because the
        // callback changes a view.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> hideBubbleGuide());

    }

    /**
     * Pushes the title bar down by the status bar height so that it is not drawn under the status
     * bar. getIdentifier returns 0 when the system dimension is absent, and the margin is then
     * left as it is. The cast requires titleLl's layout params to be RelativeLayout params.
     */
    private void setContentTopMargin() {
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {

            int statusbarHeight = getResources().getDimensionPixelSize(statusBarResId);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLl.getLayoutParams();
            params.topMargin = statusbarHeight;
            titleLl.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is set, the click is still reported to the agent above, but no
        // drawing action runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_delete) {
            paletteView.clear();

        } else if (id == R.id.btn_back) {
            paletteView.undo();

        } else if (id == R.id.btn_next) {
            paletteView.redo();

        } else if (id == R.id.btn_close) {
            onBackPressed();

        } else if (id == R.id.tv_bubble_guide2) {

        }

    }

    /**
     * Called by the palette after its history changes; delete is tied to canUndo just as undo is,
     * so the two enable and disable together.
     */
    @Override
    public void onUndoRedoStatusChanged() {
        btnDelete.setEnabled(paletteView.canUndo());
        btnBack.setEnabled(paletteView.canUndo());
        btnNext.setEnabled(paletteView.canRedo());
    }

    /**
     * Stores false only while the bubble is still visible, so a later call, such as from
     * onBackPressed after the timer has fired, writes nothing. commit writes synchronously before
     * it returns.
     */
    private void hideBubbleGuide() {
        if (tvBubbleGuide.getVisibility() == View.VISIBLE) {
            tvBubbleGuide.setVisibility(View.GONE);
            String spKey = studentId + SP_IS__PAPER_BUBBLE_SHOW_KEY;

            SharedPreferences sp = getSharedPreferences("scratchPaper", Context.MODE_PRIVATE);
            sp.edit().putBoolean(spKey, false).commit();
        }

    }

    /**
     * Handles the close button as well as the system back key; the entrance view's static close
     * listener is notified first when one is set.
     */
    @Override
    public void onBackPressed() {
        if(MathScratchPaperEntranceView.mOnClickCloseListener != null){
            MathScratchPaperEntranceView.mOnClickCloseListener.onClickClose();
        }
        // 返回时记录画笔状态
        hideBubbleGuide();
        // Stores the palette's current lists under the question id, so the next initData for that
        // question restores them.
        MathScratchPaperData.getInstance().getDrawingMap().put(questionId, paletteView.getDrawingList());
        MathScratchPaperData.getInstance().getRemovedMap().put(questionId, paletteView.getRemovedList());
        finish();
        // Applies the bottom slide animations to the closing transition, and must come right after
        // finish to take effect.
        overridePendingTransition(R.anim.viewtools_bottom_in,R.anim.viewtools_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the palette's drawing bitmap once the activity is torn down.
        paletteView.recycleBitmap();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onRestart",
                false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onResume",
                true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onResume",
                false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onStart",
                true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
