/*
 * Custom board that shows a heading with up to three rows of students, or a heading alone. init
 * picks the phone or regular layout, sets the board background, hides the board and sets up a
 * vertical list backed by TitleRankingAdapter. showData makes the board visible, sets the heading
 * from the praise text and splits the students into rows. upDataBg makes the board visible with
 * only the given heading and the list hidden. In playback lessons a cover layer is shown over the
 * board.
 */
package com.tormetra.lele.interact.interact.titleranking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.PlayBackInteractCoverLayerView;
import com.tormetra.lele.interact.interact.titleranking.model.TitleRankInfo;
import com.tormetra.lele.interact.interact.titleranking.model.TitleRankStuInfo;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

public class TitleRankingView extends ConstraintLayout {
    private PlayBackInteractCoverLayerView mCoverLayoutView;
    private RecyclerView rvTitleRank;
    private TextView titleRankTv;
    private TitleRankingAdapter titleRankingAdapter;

    public TitleRankingView(Context context) {
        super(context);
        init(context);
    }

    public TitleRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int layout;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layout = R.layout.lele_title_ranking_view_phone;
        } else {
            layout = R.layout.lele_title_ranking_view;
        }
        View rootView = LayoutInflater.from(context).inflate(layout, this, true);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // On phones the background image is decoded with a sample size of 2, which gives half
            // width and half height and about a quarter of the pixels. Other devices load the full
            // drawable.
            ImageManager.getInstance(rootView.getContext()).setBackgroundBySampleSize(rootView, com.tormetra.lele.basic_business.R.drawable.lele_title_rank_bg, 2);
        } else {
            rootView.setBackgroundResource(com.tormetra.lele.basic_business.R.drawable.lele_title_rank_bg);
        }
        // Here 8 is View.GONE, so the board stays hidden and takes no space until showData or
        // upDataBg makes it visible.
        rootView.setVisibility(8);
        this.titleRankTv = (TextView) findViewById(R.id.titleRankTv);
        // This default heading is shown until showData or upDataBg replaces it.
        this.titleRankTv.setText(R.string.lele_interact_titlerank_text);
        this.mCoverLayoutView = (PlayBackInteractCoverLayerView) findViewById(R.id.pb_cover_layer);
        // The cover layer is switched to visible (0) only for playback lessons. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()) {
            this.mCoverLayoutView.setVisibility(0);
        }
        this.rvTitleRank = (RecyclerView) findViewById(R.id.rvTitleRank);
        // Orientation 1 is vertical, so rows stack top to bottom while each row lays out its own
        // students horizontally.
        this.rvTitleRank.setLayoutManager(new LinearLayoutManager(context, 1, false));
        this.rvTitleRank.setNestedScrollingEnabled(false);
        this.titleRankingAdapter = new TitleRankingAdapter();
        this.rvTitleRank.setAdapter(this.titleRankingAdapter);
    }

    public void showData(TitleRankInfo data) {
        if (data == null) {
            return;
        }
        // The list is made visible again here because an earlier upDataBg call may have hidden it.
        setVisibility(0);
        this.rvTitleRank.setVisibility(0);
        this.titleRankTv.setText(data.getCurrentPraiseStr());
        // A null or empty student list gives no rows, so the adapter then clears the board.
        List<List<TitleRankStuInfo>> handleStudInfo = handleStudInfo(data.getStudentList());
        this.titleRankingAdapter.updateData(handleStudInfo);
    }

    // Splits the students into rows of up to six, at most three rows
    private List<List<TitleRankStuInfo>> handleStudInfo(List<TitleRankStuInfo> studentList) {
        List<List<TitleRankStuInfo>> results = new ArrayList<>();
        if (studentList != null && !studentList.isEmpty()) {
            // Worked cases. 20 students give rows 0-5, 6-11 and 12-17, and students 18 and 19 are
            // not shown. 9 students give rows 0-5 and 6-8. Exactly 12 fail the "> 12" test and
            // give two full rows of six. The rows are subList views backed by the original list,
            // so they reflect later changes to it.
            if (studentList.size() > 12) {
                List<TitleRankStuInfo> result1 = studentList.subList(0, 6);
                List<TitleRankStuInfo> result2 = studentList.subList(6, 12);
                List<TitleRankStuInfo> result3 = studentList.size() > 18 ? studentList.subList(12, 18) : studentList.subList(12, studentList.size());
                results.add(result1);
                results.add(result2);
                results.add(result3);
            } else if (studentList.size() > 6) {
                List<TitleRankStuInfo> result1 = studentList.subList(0, 6);
                List<TitleRankStuInfo> result2 = studentList.subList(6, studentList.size());
                results.add(result1);
                results.add(result2);
            } else {
                results.add(studentList);
            }
        }
        return results;
    }

    /**
     * Switches to heading-only mode. The board is shown, the student list is hidden with 8
     * (View.GONE) and the heading takes the given text. The null check on the list guards only the
     * list, not the heading.
     */
    public void upDataBg(String str) {
        setVisibility(0);
        RecyclerView recyclerView = this.rvTitleRank;
        if (recyclerView != null) {
            recyclerView.setVisibility(8);
        }
        this.titleRankTv.setText(str);
    }
}
