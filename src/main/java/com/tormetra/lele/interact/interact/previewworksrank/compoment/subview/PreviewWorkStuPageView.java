/*
 * Shows up to six students' works in a three-column grid. loadData and playVoice both pass the
 * list through checkPreviewWorkRankItemData. That method keeps the first six items, or pads a
 * shorter list with placeholder items up to six; a null or empty list gives an empty result.
 * loadData hands the result to the adapter with setNewDataWithDiff. playVoice first writes the
 * content index and voice-play flag into the matching students, then calls setData. clear releases
 * the adapter's resources but keeps the reference.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;
import com.tormetra.lele.interact.interact.previewworksrank.model.WorkAnswerData;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品评价 - 学生作品列表
 * <p>
 * 这个View使用1个3列网格的RecyclerView,最多展示6个学生的作品,不足6个时用占位数据补齐
 */
public class PreviewWorkStuPageView extends ConstraintLayout {
    private PreviewWorkStuPageAdapter stuPageAdapter;
    private RecyclerView stuPageRV;

    public PreviewWorkStuPageView(Context context) {
        super(context);
        initView(context);
    }

    public PreviewWorkStuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewWorkStuPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lele_interact_preview_work_stu_page, this, true);
        stuPageRV = findViewById(R.id.stu_page_rv);
        // Three columns, so the six slots fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        stuPageRV.setLayoutManager(gridLayoutManager);
        stuPageRV.setItemAnimator(null);
        // The decoration also gets a span count of 3, plus an 8-unit gap converted to pixels; its
        // span count must stay in step with the layout manager's.
        stuPageRV.addItemDecoration(new GridSpacingItemDecoration(3, (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8.0f)));
        // List-mode adapter, created at construction so loadData can use it straight away.
        stuPageAdapter = new PreviewWorkStuPageAdapter(context, PreviewWorkStuPageAdapter.TYPE_LIST_ADAPTER);
        stuPageRV.setAdapter(stuPageAdapter);
        stuPageRV.setFocusable(false);
        stuPageRV.setClickable(false);
    }

    public void loadData(List<PreviewWorkRankItemData> previewWorkRankList) {
        if (stuPageAdapter == null) {
            return;
        }
        List<PreviewWorkRankItemData> newList = checkPreviewWorkRankItemData(previewWorkRankList);
        stuPageAdapter.setNewDataWithDiff(newList);
    }

    /**
     * Example: 4 items become those 4 plus placeholders built with counters 4 and 5, which are
     * stuIds -5 and -6. 9 items become the first 6.
     */
    private List<PreviewWorkRankItemData> checkPreviewWorkRankItemData(List<PreviewWorkRankItemData> orginData) {
        List<PreviewWorkRankItemData> newList = new ArrayList<>();
        if (orginData != null && !orginData.isEmpty()) {
            if (orginData.size() >= 6) {
                // subList is a view backed by the caller's list; copying it into newList keeps
                // that view out of what the adapter receives.
                List<PreviewWorkRankItemData> subData = orginData.subList(0, 6);
                newList.addAll(subData);
                return newList;
            } else if (orginData.size() < 6) {
                newList.addAll(orginData);
                int deltaNum = 6 - newList.size();
                for (int i = 0; i < deltaNum; i++) {
                    // Counters continue from the real item count, so each placeholder gets a
                    // distinct id.
                    PreviewWorkRankItemData item = createEncryptPlaceholder(orginData.size() + i);
                    newList.add(item);
                }
                return newList;
            }
        }
        return newList;

    }


    /**
     * 点击单独的某个学生列表分页 - 查看语音
     */
    public void playVoice(List<PreviewWorkRankItemData> stuList, int stuId, int currClickIndex, boolean isPlayVoice) {
        // The caller's items are changed before trimming, so a matching student past the sixth is
        // updated but not shown.
        for (PreviewWorkRankItemData stuItem : stuList) {
            if (stuId == stuItem.getStuId()) {
                stuItem.setWorkAnswerIndex(currClickIndex);
                stuItem.setVoiceAnswerPlay(isPlayVoice);
            }
        }
        List<PreviewWorkRankItemData> newList = checkPreviewWorkRankItemData(stuList);
        // The adapter normally exists from initView; this branch runs only if the field is null.
        if (stuPageAdapter == null) {
            stuPageAdapter = new PreviewWorkStuPageAdapter(getContext(),PreviewWorkStuPageAdapter.TYPE_LIST_ADAPTER);
            stuPageAdapter.setOnPlayStateChangeListener(new PreviewWorkStuPageAdapter.OnPlayStateChangeListener() {
                @Override
                public void onAudioPlayStarted(int position, String audioUrl) {

                }

                @Override
                public void onAudioPlayStopped(int position) {

                }
            });
        }
        stuPageAdapter.setData(newList);
    }

    private PreviewWorkRankItemData createEncryptPlaceholder(int counter) {
        PreviewWorkRankItemData item = new PreviewWorkRankItemData();
        List<WorkAnswerData> answerList = new ArrayList<>();
        item.setAnswerCount(0);
        // Counter 0 gives -1, counter 1 gives -2, and so on. Placeholder ids are therefore always
        // negative and never equal 0 or a positive student id.
        int stuId = -(counter + 1);
        item.setStuId(stuId);
        item.setAvatar("");
        WorkAnswerData answer = new WorkAnswerData();
        answer.setQueId(stuId);
        answer.setTextContent("作品正在赶来...");
        answer.setImageUrl("");
        answer.setDuration(7000L);  // 7s播放时间
        answerList.add(answer);
        item.setList(answerList);
        return item;
    }

    /**
     * 控制语音播放的生命周期，反注册回调、释放资源
     */
    public void clear() {
        if (stuPageAdapter != null) {
            // Unlike the detail view, the reference is kept after clearing, so later loads reuse
            // this adapter.
            stuPageAdapter.clear();
        }
    }


}
