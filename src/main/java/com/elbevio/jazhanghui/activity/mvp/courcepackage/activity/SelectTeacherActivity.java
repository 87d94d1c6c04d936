/*
 * Presents the teachers passed in the launch Intent, lets the user pick up to a maximum count, and
 * reports the outcome as a ClassTeacherCallbackBean posted on EventBus. startActivity builds the
 * Intent. initEventAndData wires the views and adapter and then calls initData, which reads the
 * extras and passes the list to setTeacherListData. That method puts recommended teachers first
 * and inserts letter header rows, and initSelectList then seeds selectTeacherList from rows
 * already flagged as selected. A click toggles the select flag on every row sharing the teacher's
 * id and updates selectTeacherList to match; the side bar scrolls to header rows. Back navigation
 * posts code 0 with no list, while the confirm button posts code 1 with a copy of the selection.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PinyinUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.SelectTeacherAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassTeacherCallbackBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherCompareSort;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own side bar letter listener and its own adapter item click listener, so both
 * callbacks work on the teacherListData held here.
 */
public class SelectTeacherActivity extends XesBaseActivity implements SideBarView.LetterSelectListener, BaseQuickAdapter.OnItemClickListener{

    private Toolbar toolbar;
    private TextView title;
    private TextView ensure;

    private RecyclerView teacherList;
    /**
     * Created on first use in smoothToPosition and reused for every later side bar jump.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private SelectTeacherAdapter selectTeacherAdapter;

    //老师列表数据
    private List<SelectMultiItemBean> teacherListData;
    //老师标签列表
    private List<String> teacherLabelList = new ArrayList<>();

    /**
     * Holds the selection that the confirm button returns. When a teacher appears in both the
     * recommended and alphabetical sections, the alphabetical copy is kept whenever one exists, so
     * each teacher counts once against maxSelectSize.
     */
    private List<SelectMultiItemBean> selectTeacherList = new ArrayList<>();


    /**
     * Unbounded by default. initData replaces it with the Intent extra, and onItemClick compares
     * it with selectTeacherList.size() before adding.
     */
    private int maxSelectSize = Integer.MAX_VALUE;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_teacher_layout;
    }

    @Override
    protected void initEventAndData() {
        toolbar = findViewById(R.id.toolBar);
        title = findViewById(R.id.title);
        ensure = findViewById(R.id.ensure);
        toolbar.setNavigationOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            returnData(0);
            finish();
        });

        teacherList = findViewById(R.id.teacherList);
        SideBarView sideBarView = findViewById(R.id.sideBarView);
        teacherList.setLayoutManager(new LinearLayoutManager(this));
        sideBarView.setOnLetterSelectListen(this);
        // The adapter must exist before initData runs, because setTeacherListData only pushes rows
        // into a non-null adapter through setNewData.
        if (selectTeacherAdapter == null) {
            selectTeacherAdapter = new SelectTeacherAdapter(teacherListData);
            selectTeacherAdapter.setOnItemClickListener(this);
        }
        teacherList.setAdapter(selectTeacherAdapter);

        if (teacherList != null){
            // For each visible position inside the list, a recommended teacher row fires a view
            // tracking event. Header rows and out-of-range positions are skipped, and any
            // exception is logged and swallowed.
            RecyclerTrackHelper.addRecyclerShowListener(teacherList, visibleList -> {
                try {
                    if (null == visibleList || visibleList.isEmpty()){
                        return;
                    }
                    for (Integer pos : visibleList){
                        if (teacherListData != null
                                && pos >= 0
                                && pos < teacherListData.size()) {
                            SelectMultiItemBean multiBean = teacherListData.get(pos);
                            if (multiBean instanceof TeacherBean && ((TeacherBean) multiBean).isRecommend) {
                                HashMap map = new HashMap<>();
                                map.put("type", "老师");
                                TrackUtil.track("view", "129-1019", map);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // initTitle must run before initData because initData sets text on views found above, and
        // initSelectList needs the rows built inside initData.
        initTitle();
        initData();
    }

    private void initTitle() {
        // Hides the base activity's own toolbar and divider so that only the layout's toolbar,
        // configured below, is shown.
        mToolbar.setVisibility(View.GONE);
        setToolbarLineVisibility(View.GONE);
        toolbar.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back);
        // This replaces the listener set in initEventAndData; the toolbar back button still posts
        // a cancel result before finishing.
        toolbar.setNavigationOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            returnData(0);
            finish();
        });
    }

    /**
     * Takes non-recommended selected rows, and recommended ones with no other copy, so a teacher
     * preselected in both sections is counted once.
     */
    private void initSelectList() {
        if (teacherListData != null && !teacherListData.isEmpty()) {
            for (SelectMultiItemBean selectMultiItemBean : teacherListData) {
                if (selectMultiItemBean != null && selectMultiItemBean.isSelect() && selectMultiItemBean instanceof TeacherBean
                        && (!((TeacherBean) selectMultiItemBean).isRecommend || getOtherSameIdItem(teacherListData, selectMultiItemBean) == null)) {
                    selectTeacherList.add(selectMultiItemBean);
                }
            }
        }
    }

    /**
     * Returns early when there is no Intent, which leaves the title empty, the list empty and the
     * limit unbounded.
     */
    private void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        if (title != null) {
            title.setText(intent.getStringExtra("titleStr"));
        }

        try {
            ArrayList<SelectMultiItemBean> teacherList = intent.getParcelableArrayListExtra("teacherList");
            if (teacherList != null) {
                setTeacherListData(intent.getParcelableArrayListExtra("teacherList"));
            }
            // A missing extra falls back to Integer.MAX_VALUE. If reading the extras throws, the
            // earlier default stays in place and the selection is still seeded from whatever rows
            // were set.
            maxSelectSize = intent.getIntExtra("maxSelectSize", Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow setTeacherListData because it scans the rebuilt teacherListData, including
        // the select flags carried in from the caller.
        initSelectList();

        // With nothing selected the button shows the plain confirm label; with three selected it
        // shows that label followed by "(3)".
        if (ensure != null) {
            if (selectTeacherList == null || selectTeacherList.isEmpty()) {
                ensure.setText(getResources().getString(R.string.btn_ok_str));
            } else {
                ensure.setText(getResources().getString(R.string.btn_ok_str) + "(" + (selectTeacherList != null ? selectTeacherList.size() : 0) + ")");
            }
        }
    }

    @Override
    protected void setListener() {
        if (ensure != null) {
            // throttleFirst lets only the first tap in each one-second window through, so a double
            // tap cannot post two results or call finish twice.
            RxView.clicks(ensure)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        returnData(1);
                        finish();
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the cancel result with code 0 and no list is posted
        // afterwards.
        super.onBackPressed();
        returnData(0);
    }

    /**
     * Builds the displayed rows in four steps: sort in place with TeacherCompareSort, move
     * recommended teachers ahead of the others while keeping their sorted order, mark every row as
     * a teacher row, then insert header rows. Items that are not TeacherBean are dropped.
     */
    public void setTeacherListData(List<SelectMultiItemBean> teacherListData) {
        if (teacherListData == null) {
            return;
        }
        try {
            // If the comparator throws, the failure is logged and the reordering continues with
            // the input order.
            Collections.sort(teacherListData, new TeacherCompareSort());
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<SelectMultiItemBean> sortTeacherList = new ArrayList<>();

        for (SelectMultiItemBean selectMultiItemBean : teacherListData) {
            if (selectMultiItemBean instanceof TeacherBean) {
                TeacherBean teacherBean = (TeacherBean) selectMultiItemBean;
                if (teacherBean.isRecommend) {
                    sortTeacherList.add(teacherBean);
                }
            }
        }
        for (SelectMultiItemBean selectMultiItemBean : teacherListData) {
            if (selectMultiItemBean instanceof TeacherBean) {
                TeacherBean teacherBean = (TeacherBean) selectMultiItemBean;
                if (!teacherBean.isRecommend) {
                    sortTeacherList.add(teacherBean);
                }
            }

        }
        this.teacherListData = addLabelTypeToList(setTeacherTypeToList(sortTeacherList));

        if (selectTeacherAdapter != null) {
            selectTeacherAdapter.setNewData(this.teacherListData);
        }

    }

    /**
     * Item type 0 marks a teacher row and type 1 a header row, as getLabelPos and onItemClick read
     * them. This must run before addLabelTypeToList, which only inserts headers ahead of type 0
     * rows.
     */
    private List<SelectMultiItemBean> setTeacherTypeToList(List<SelectMultiItemBean> teacherList) {
        if (teacherList != null && !teacherList.isEmpty()) {
            for (SelectMultiItemBean selectMultiItemBean : teacherList) {
                if (selectMultiItemBean != null) {
                    selectMultiItemBean.setItemType(0);
                }
            }
        }
        return teacherList;
    }

    /**
     * The list grows as headers are inserted, and the loop bound is re-read on every pass. Trace
     * [R1, R2, A1, B1] with R recommended: at i=0 the recommend header goes to index 0, giving [H,
     * R1, R2, A1, B1]. At i=3 header A is inserted, giving [H, R1, R2, A, A1, B1]. A1, now at
     * index 4, is skipped because "A" is already recorded, and header B is then inserted before
     * B1.
     */
    private List<SelectMultiItemBean> addLabelTypeToList(List<SelectMultiItemBean> originList) {
        if (originList != null && !originList.isEmpty()) {
            for (int i = 0; i < originList.size(); i++) {
                SelectMultiItemBean selectMultiItemBean = originList.get(i);
                if (selectMultiItemBean instanceof TeacherBean) {
                    TeacherBean teacherBean = (TeacherBean) selectMultiItemBean;
                    // A recommend header is added only when the very first row is recommended, so
                    // a list with no recommended teachers gets no such section.
                    if (i == 0 && teacherBean.isRecommend) {
                        String recommend = getString(R.string.recommend);
                        teacherLabelList.add(recommend);
                        originList.add(0, new SelectMultiItemBean(recommend, recommend, 1));
                    } else if (!teacherBean.isRecommend && selectMultiItemBean.getItemType() == 0) {
                        String label = getLabelByTeacherName(selectMultiItemBean.getName());
                        if (teacherLabelList == null) {
                            teacherLabelList = new ArrayList<>();
                        }
                        if (!teacherLabelList.contains(label)) {
                            teacherLabelList.add(label);
                            originList.add(i, new SelectMultiItemBean(label, label, 1));
                        }

                    }
                }
            }
        }


        return originList;
    }

    /**
     * Uses the upper-cased first character of the name's pinyin, so "zhang" gives "Z". A null or
     * empty pinyin gives "#".
     */
    private String getLabelByTeacherName(String name) {
        String pinYin = PinyinUtils.getPinYin(name);
        if (!TextUtils.isEmpty(pinYin)) {
            return pinYin.substring(0, 1).toUpperCase();
        }
        return "#";
    }

    /**
     * A letter with no header row makes getLabelPos return -1, which smoothToPosition ignores.
     */
    @Override
    public void onLetterSelected(String letter) {
        if (teacherList != null) {
            smoothToPosition(teacherList, getLabelPos(letter));
        }
    }

    /**
     * Releasing the side bar needs no action, because scrolling already happened on select and
     * change.
     */
    @Override
    public void onLetterReleased(String letter) {

    }

    @Override
    public void onLetterChanged(String letter) {
        if (teacherList != null) {
            smoothToPosition(teacherList, getLabelPos(letter));
        }
    }

    /**
     * SNAP_TO_START makes the target header land at the top of the list instead of scrolling only
     * until it becomes visible.
     */
    private void smoothToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        try {
            if (smoothScroller == null) {
                smoothScroller = new LinearSmoothScroller(this) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
            }

            smoothScroller.setTargetPosition(position);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the index of the first type 1 row whose name equals the letter exactly, or -1 when
     * there is none.
     */
    private int getLabelPos(String letter) {
        if (letter == null) {
            return -1;
        }
        if (teacherListData != null && !teacherListData.isEmpty()) {
            for (int i = 0; i < teacherListData.size(); i++) {
                SelectMultiItemBean multiItemBean = teacherListData.get(i);
                if (multiItemBean != null && 1 == multiItemBean.getItemType() && letter.equals(multiItemBean.getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only type 0 rows respond, so a tap on a header does nothing. The whole adapter is refreshed
     * because toggling a teacher can change two rows, one in the recommended section and one in
     * the alphabetical section.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (teacherListData != null && position >= 0 && position < teacherListData.size()) {
            SelectMultiItemBean selectMultiItemBean = teacherListData.get(position);
            if (selectMultiItemBean != null && selectMultiItemBean.getItemType() == 0) {
                if (selectMultiItemBean.isSelect()) {
                    // Deselecting clears the flag on every row with this id and removes every
                    // selection entry with this id, so both copies of a teacher are released
                    // together.
                    setItemSelect(selectMultiItemBean.getId(), false);
                    Iterator<SelectMultiItemBean> selectTeacherIterator = selectTeacherList.iterator();
                    while (selectTeacherIterator.hasNext()) {
                        SelectMultiItemBean selectTeacher = selectTeacherIterator.next();
                        if (TextUtils.equals(selectTeacher.getId(), selectMultiItemBean.getId())) {
                            selectTeacherIterator.remove();
                        }
                    }
                } else {
                    // At the limit nothing changes and a toast shows the maximum. For example,
                    // with maxSelectSize 3 and three teachers picked, a fourth tap only shows the
                    // toast.
                    if (selectTeacherList.size() < maxSelectSize) {
                        setItemSelect(selectMultiItemBean.getId(), true);
                        if (selectMultiItemBean instanceof TeacherBean && ((TeacherBean) selectMultiItemBean).isRecommend) {
                            // A recommended pick stores the alphabetical copy when one exists,
                            // matching what initSelectList keeps, so a later deselect from either
                            // section finds the same id.
                            SelectMultiItemBean otherItem = getOtherSameIdItem(teacherListData, selectMultiItemBean);
                            if (otherItem == null) {
                                selectTeacherList.add(selectMultiItemBean);
                            } else {
                                selectTeacherList.add(otherItem);
                            }
                            HashMap map = new HashMap<>();
                            map.put("type", "老师");
                            TrackUtil.track("129-1018", map);
                        } else {
                            selectTeacherList.add(selectMultiItemBean);
                        }
                    } else {
                        ToastUtil.show(this, String.format(getResources().getString(R.string.at_most_select_seven_teacher), maxSelectSize));
                    }


                }

                if (selectTeacherAdapter != null) {
                    selectTeacherAdapter.notifyDataSetChanged();
                }

                if (ensure != null) {
                    if (selectTeacherList == null || selectTeacherList.isEmpty()) {
                        ensure.setText(getResources().getString(R.string.btn_ok_str));
                    } else {
                        ensure.setText(getResources().getString(R.string.btn_ok_str) + "(" + (selectTeacherList != null ? selectTeacherList.size() : 0) + ")");
                    }
                }
            }
        }
    }

    /**
     * Returns the first other TeacherBean with an equal non-null id and the opposite isRecommend
     * flag, in either direction. Returns null when no such row exists or when either side is not a
     * TeacherBean.
     */
    private SelectMultiItemBean getOtherSameIdItem(List<SelectMultiItemBean> teacherListData, SelectMultiItemBean selectMultiItemBean) {
        if (teacherListData != null && !teacherListData.isEmpty() && selectMultiItemBean != null) {
            for (SelectMultiItemBean multiItemBean : teacherListData) {
                if (multiItemBean instanceof TeacherBean
                        && selectMultiItemBean instanceof TeacherBean
                        && multiItemBean != selectMultiItemBean
                        && multiItemBean.getId() != null
                        && multiItemBean.getId().equals(selectMultiItemBean.getId())
                        && ((!((TeacherBean) multiItemBean).isRecommend && ((TeacherBean) selectMultiItemBean).isRecommend)
                        || (((TeacherBean) multiItemBean).isRecommend && !((TeacherBean) selectMultiItemBean).isRecommend))) {
                    return multiItemBean;
                }
            }
        }
        return null;
    }

    /**
     * A null or empty list launches nothing and so produces no result. The caller receives the
     * outcome only by subscribing to ClassTeacherCallbackBean on EventBus, since the activity is
     * not started for a result.
     */
    public static void startActivity(Context context, String title, ArrayList<? extends SelectMultiItemBean> teacherList, int maxSelectSize) {

        try {
            if (teacherList != null && !teacherList.isEmpty()) {
                Intent intent = new Intent(context, SelectTeacherActivity.class);
                intent.putExtra("titleStr", title);
                intent.putExtra("maxSelectSize", maxSelectSize);
                intent.putParcelableArrayListExtra("teacherList", teacherList);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void returnData(int code) {
        // Code 0 sends a null list. Any other code sends a new ArrayList holding the current
        // selection, so later changes to selectTeacherList do not alter the posted list.
        EventBus.getDefault().post(new ClassTeacherCallbackBean(code, code == 0 ? null : new ArrayList<>(selectTeacherList)));
    }

    /**
     * Applies the flag to every row with a matching id rather than stopping at the first, which
     * keeps the recommended and alphabetical copies of a teacher in step.
     */
    private void setItemSelect(String id, boolean select) {
        if (ListUtils.isEmpty(teacherListData)) {
            return;
        }

        for (int i = 0; i < teacherListData.size(); i++) {
            SelectMultiItemBean selectMultiItemBean = teacherListData.get(i);
            if (TextUtils.equals(selectMultiItemBean.getId(), id)) {
                selectMultiItemBean.setSelect(select);
            }
        }
    }

    /**
     * Each lifecycle override brackets its super call with ActivityAgent.onTrace, passing true
     * before the call and false after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
