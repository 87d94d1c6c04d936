/*
 * Binds one row per service location in the offline section, and each row holds its own nested
 * list of offline classes built by SelectCourseOfflineAdapter. The row's flags decide what shows.
 * Either showOfflineInfo or showEmptyView reveals the nested list, and both together attach an
 * empty view with a retry button. An empty class list reveals rl_head_view, whose tap reaches the
 * listener that SelectCourseDetailsAdapter sets. Taps inside the nested list track events and open
 * class or teacher pages, or ask the presenter for more offline data.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.CourseDetailsLocationInfoManager;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

//选课的二级列表的item
public class SelectCourseLocationInfoAdapter extends BaseQuickAdapter<SelectCourseLocationBean, BaseViewHolder> {
    SelectCourseDetailsPresenter mPresenter;
    List<SelectCourseLocationBean> data;
    /**
     * Size of the location list when the adapter is built; later changes to the list do not update
     * it.
     */
    private int dataListSize;
    private RecyclerView recyclerView1;
    RecyclerView recyclerView;
    private int heightPixels;

    public SelectCourseLocationInfoAdapter(
            List<SelectCourseLocationBean> data,
            SelectCourseDetailsPresenter mPresenter, RecyclerView recyclerView, int heightPixels
    ) {
        super(R.layout.activity_select_course_details_location_course_view, data);
        this.dataListSize = data.size();
        this.data = data;
        this.mPresenter = mPresenter;
        this.recyclerView = recyclerView;
        this.heightPixels = heightPixels;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SelectCourseLocationBean item) {
        // With recycling off, each location row keeps its own holder, so a nested adapter built
        // for one row is not handed to another.
        holder.setIsRecyclable(false);
        if (item.offLineList != null) {
            // data.get(holder.getPosition()) is the location at this row; it is given to the
            // nested adapter so its class rows can read their parent location.
            SelectCourseOfflineAdapter selectCourseOfflineAdapter = new SelectCourseOfflineAdapter(item.offLineList, data.get(holder.getPosition()), heightPixels);
            recyclerView1 = holder.getView(R.id.recy_view_show_details_info);
            RecyclerView.RecycledViewPool pools = new RecyclerView.RecycledViewPool();
            // Up to 10 recycled views of type 0 in a pool private to this row.
            pools.setMaxRecycledViews(0, 10);
            recyclerView1.setRecycledViewPool(pools);
            // Example: after an rl_head_view tap sets showOfflineInfo, the list shows even while
            // its classes are still empty; with both flags false it is GONE.
            recyclerView1.setVisibility((item.showOfflineInfo || item.showEmptyView) ? View.VISIBLE : View.GONE);
            // rl_head_view is visible only while the row has no classes loaded, which makes it the
            // expand control; its click goes to the item-child listener set on this adapter.
            holder.setGone(R.id.rl_head_view, item.offLineList.size() == 0)
                    .addOnClickListener(R.id.rl_head_view);
            recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView1.setAdapter(selectCourseOfflineAdapter);

            // The empty view is attached only when both flags are set; a non-empty emptyText
            // replaces the message and hides the retry button.
            if (item.showOfflineInfo && item.showEmptyView) {
                View view = View.inflate(mContext, R.layout.layout_select_course_error, null);
                final TextView errorButton = view.findViewById(R.id.long_error_btn);
                if (!TextUtils.isEmpty(item.emptyText)) {
                    TextView errorText = view.findViewById(R.id.long_error_text);
                    errorText.setText(item.emptyText);
                    errorButton.setVisibility(View.GONE);
                }

                errorButton
                        .setOnClickListener(v -> {
                            MethodAgent.onViewClicked(v);
                            // Retry passes position -1 and an empty id, unlike the expand tap,
                            // which passes the row's position and id.
                            mPresenter.getOffLineData(true, -1, true, "");
                        });
                selectCourseOfflineAdapter.setEmptyView(view);
            }

            //控件的点击事件
            selectCourseOfflineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    // Tracks this location's id, then asks the presenter for more offline data
                    // with false as the first argument.
                    case R.id.ll_can_show_more_course_offline:
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("serv_id", item.id);
                        TrackUtil.track("11-032-019$0.0.5", param);
                        //更多的话
                        mPresenter.getOffLineData(false, -1, true, "");
                        break;
                    case R.id.cons_body_view_offline_data:
                        try {
                            if (item.offLineList != null && item.offLineList.size() >= position) {
                                SelectCourseOnlineBean selectCourseOnlineBean = item.offLineList.get(position);
                                HashMap<String, Object> paramMoreOffline = new HashMap<>();
                                paramMoreOffline.put("cla_id", selectCourseOnlineBean.claId);
                                TrackUtil.track("11-032-009$0.0.5", paramMoreOffline);
                                // serv_id is put into the map after the first track call and
                                // before the second, so the second event carries both cla_id and
                                // serv_id.
                                paramMoreOffline.put("serv_id", item.id);
                                TrackUtil.track("11-032-017$0.0.5", paramMoreOffline);
                                IntentUtil.toPYDetial(mContext,
                                        selectCourseOnlineBean.claId,
                                        selectCourseOnlineBean.courseId,
                                        Integer.parseInt(selectCourseOnlineBean.claType),
                                        "", false,
                                        "SelectCourseLocationInfoAdapter", false);
                            }

                        } catch (Exception e) {
                            // A failure such as a non-numeric claType is printed here, and the
                            // detail page does not open.
                            e.printStackTrace();
                        }

                        break;
                    case R.id.iv_first_teacher_avatar:
                        // Avatar taps open the teacher page with that class's first or second
                        // teacher id and main flag.
                        TeacherDetailActivity.startItsSeft(mContext, item.offLineList.get(position).firstTeachId, item.offLineList.get(position).firstIsMain, false);
                        break;
                    case R.id.iv_second_teacher_avatar:
                        TeacherDetailActivity.startItsSeft(mContext, item.offLineList.get(position).secondTeachId, item.offLineList.get(position).secondIsMain, false);
                        break;
                    default:
                        break;
                }


            });
        }


        // The manager receives the holder, this location, the size snapshot and the context; the
        // instance is not kept here.
        new CourseDetailsLocationInfoManager(holder, item, dataListSize, mContext);
    }


}
