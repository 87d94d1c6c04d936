/*
 * Binds the outer list of the course-detail page with three row kinds: 0 is the header, 1 is the
 * offline section, and 2 is the online section. The offline section has four filter buttons and a
 * nested list of locations, and the online section has a nested list of classes. Each filter
 * button tints its label and passes an index from 0 to 3 and a callback to the presenter. The
 * callback writes the chosen text back and stores it, so a rebind of row 1 keeps the last choice.
 * refreshVideoRdp only reaches the head manager once row 0 has been bound.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.util.PrefKey;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.CourseDetailsHeadManager;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.VideoOtto;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

/**
 * getItemType of each bean picks both the layout registered in the constructor and the branch
 * taken in convert.
 */
public class SelectCourseDetailsAdapter extends BaseMultiItemQuickAdapter<SelectCourseDetailsBean, BaseViewHolder> {
    private SelectCourseDetailsPresenter mPresenter;
    private SelectCourseOnlineAdapter selectCourseOnlineAdapter;
    private SelectCourseLocationInfoAdapter selectCourseLocationInfoAdapter;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    /**
     * Inflated anew each time the header row binds.
     */
    private View empOrerrorView;
    /**
     * Created when the header row binds and null until then, which is why refreshVideoRdp checks
     * it before use.
     */
    private CourseDetailsHeadManager mCourseDetailsHeadManager;
    /**
     * Same list reference that is handed to the base adapter.
     */
    private List<SelectCourseDetailsBean> data;
    /**
     * Page-level list passed on to SelectCourseLocationInfoAdapter; it is not one of the nested
     * lists created in convert.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Screen height in pixels, passed down to the nested adapters; SelectCourseOfflineAdapter uses
     * it as the lower limit of its on-screen check.
     */
    private final int heightPixels;
    /**
     * Filter choices returned through the presenter callbacks; while null or empty, row 1 shows
     * the default label for that filter ("地点", "时间", "教师", "方式") when it rebinds.
     */
    private String locationName;
    private String timeName;
    private String teacherName;
    private String typeName;
    /**
     * Copied from the header bean each time row 0 binds.
     */
    private boolean hasOfflineData;
    private boolean hasOnloneData;
    /**
     * True only when the header bean's flag is exactly the string "1"; any other value, including
     * null, gives false.
     */
    private boolean onlineIsTop;

    /**
     * Besides going to the base adapter, the list is kept in data; the three addItemType calls map
     * item types 0, 1 and 2 to the header, offline-section and online-section layouts.
     */
    public SelectCourseDetailsAdapter(List<SelectCourseDetailsBean> data, SelectCourseDetailsPresenter mPresenter, RecyclerView recyclerView, int heightPixels) {
        super(data);
        this.mPresenter = mPresenter;
        this.data = data;
        this.recyclerView = recyclerView;
        addItemType(0, R.layout.activity_select_course_details_head_view);
        addItemType(1, R.layout.activity_select_course_details_screening_condition_view);
        addItemType(2, R.layout.activity_select_course_details_online_adapter_view);
        this.heightPixels = heightPixels;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SelectCourseDetailsBean item) {
        // Runs on every bind, so each branch builds a new manager or nested adapter rather than
        // reusing one from an earlier bind.
        switch (item.getItemType()) {
            case 0:
                empOrerrorView = View.inflate(mContext, R.layout.layout_course_error, null);
                // Replaces any earlier head manager, so refreshVideoRdp talks to the one created
                // by the latest header bind.
                mCourseDetailsHeadManager = new CourseDetailsHeadManager(baseViewHolder, item, mContext);
                hasOfflineData = item.hasOfflineData;
                hasOnloneData = item.hasOnlineData;
                onlineIsTop = "1".equals(item.onlineIsTop);
                break;
            case 1:
                // Stored filter names take the place of the default labels, so after a rebind the
                // headings still show what was picked. tv_location_setting, iv_call_help and the
                // show-more row are routed to the item-child click listener of this adapter. The
                // show-more row is visible only when locationHasMore is true.
                baseViewHolder.setText(R.id.tv_course_name, "线下课程")
                        .setText(R.id.tv_select_address_name, TextUtils.isEmpty(locationName) ? "地点" : locationName)
                        .setText(R.id.tv_select_time_name, TextUtils.isEmpty(timeName) ? "时间" : timeName)
                        .setText(R.id.tv_select_type_name, TextUtils.isEmpty(typeName) ? "方式" : typeName)
                        .setText(R.id.tv_select_teacher_name, TextUtils.isEmpty(teacherName) ? "教师" : teacherName)
                        .addOnClickListener(R.id.tv_location_setting)
                        //联系客服
                        .addOnClickListener(R.id.iv_call_help)
                        .setGone(R.id.ll_can_show_more_server_center, item.locationHasMore)
                        //展示更多的地理位置
                        .addOnClickListener(R.id.ll_can_show_more_server_center)
                        .addOnClickListener(R.id.ll_select_type_name)
                        .setOnClickListener(R.id.ll_select_location_name, view -> {
                            //点击地址的时候
                            baseViewHolder.setTextColor(R.id.tv_select_address_name, ContextCompat.getColor(mContext, R.color.COLOR_2567FF))
                                    .setImageResource(R.id.iv_select_address_name, R.mipmap.xesapp_triangle);
                            // Index 0 is the location filter. The blue tint and triangle mark it
                            // open until the presenter calls back, and the callback restores the
                            // dark color and black triangle. An empty result falls back to "地点",
                            // so clearing the filter shows the default label again.
                            mPresenter.setOnclick(0, (type, data) -> {
                                locationName = TextUtils.isEmpty(data) ? "地点" : data;
                                baseViewHolder.setTextColor(R.id.tv_select_address_name, ContextCompat.getColor(mContext, R.color.COLOR_333333))
                                        .setImageResource(R.id.iv_select_address_name, R.mipmap.xesapp_triangle_black)
                                        .setText(R.id.tv_select_address_name, TextUtils.isEmpty(data) ? "地点" : data);
                            });
                        })
                        .setOnClickListener(R.id.ll_select_time, view -> {
                            //点击时间的时候
                            baseViewHolder.setTextColor(R.id.tv_select_time_name, ContextCompat.getColor(mContext, R.color.COLOR_2567FF))
                                    .setImageResource(R.id.iv_select_time_name, R.mipmap.xesapp_triangle);
                            // Same open-then-callback pattern with index 1, the time filter, whose
                            // default label is "时间".
                            mPresenter.setOnclick(1, (type, data) -> {
                                timeName = TextUtils.isEmpty(data) ? "时间" : data;
                                baseViewHolder.setTextColor(R.id.tv_select_time_name, ContextCompat.getColor(mContext, R.color.COLOR_333333))
                                        .setImageResource(R.id.iv_select_time_name, R.mipmap.xesapp_triangle_black)
                                        .setText(R.id.tv_select_time_name, TextUtils.isEmpty(data) ? "时间" : data);
                            });
                        })
                        .setOnClickListener(R.id.ll_select_teacher_name, view -> {
                            //点击教师的时候
                            baseViewHolder.setTextColor(R.id.tv_select_teacher_name, ContextCompat.getColor(mContext, R.color.COLOR_2567FF))
                                    .setImageResource(R.id.iv_select_teacher_name, R.mipmap.xesapp_triangle);
                            // Index 2 is the teacher filter, with default label "教师".
                            mPresenter.setOnclick(2, (type, data) -> {
                                teacherName = TextUtils.isEmpty(data) ? "教师" : data;
                                baseViewHolder.setTextColor(R.id.tv_select_teacher_name, ContextCompat.getColor(mContext, R.color.COLOR_333333))
                                        .setImageResource(R.id.iv_select_teacher_name, R.mipmap.xesapp_triangle_black)
                                        .setText(R.id.tv_select_teacher_name, TextUtils.isEmpty(data) ? "教师" : data);
                            });
                        })
                        .setOnClickListener(R.id.ll_select_type_name, view -> {
                            //点击方式的时候
                            baseViewHolder.setTextColor(R.id.tv_select_type_name, ContextCompat.getColor(mContext, R.color.COLOR_2567FF))
                                    .setImageResource(R.id.iv_select_type_name, R.mipmap.xesapp_triangle);
                            // Index 3 is the mode filter, with default label "方式".
                            mPresenter.setOnclick(3, (type, data) -> {
                                typeName = TextUtils.isEmpty(data) ? "方式" : data;
                                baseViewHolder.setTextColor(R.id.tv_select_type_name, ContextCompat.getColor(mContext, R.color.COLOR_333333))
                                        .setImageResource(R.id.iv_select_type_name, R.mipmap.xesapp_triangle_black)
                                        .setText(R.id.tv_select_type_name, TextUtils.isEmpty(data) ? "方式" : data);
                            });
                        });
                //线下课程
                if (item.locationInfoList != null) {
                    // A new location adapter is built on every bind of row 1; it gets the page
                    // list and the screen height, and it keeps the presenter for its own retry and
                    // show-more taps.
                    selectCourseLocationInfoAdapter = new SelectCourseLocationInfoAdapter(item.locationInfoList, mPresenter, recyclerView, heightPixels);
                    View view = View.inflate(mContext, R.layout.layout_select_course_error, null);
                    final TextView errorButton = view.findViewById(R.id.long_error_btn);
                    TextView errorText = view.findViewById(R.id.long_error_text);
                    // A non-empty emptyText replaces the default message and hides the retry
                    // button, so the empty view becomes a plain notice.
                    if (!TextUtils.isEmpty(item.emptyText)) {
                        errorText.setText(item.emptyText);
                        errorButton.setVisibility(View.GONE);
                    }
                    errorButton
                            .setOnClickListener(v -> {
                                MethodAgent.onViewClicked(v);
                                // Retry asks the presenter to reload the location data.
                                mPresenter.getLocationInfoData(true, null, true, false);

                            });
                    // The empty view is attached only when the list has no entries.
                    if (item.locationInfoList.size() == 0) {
                        selectCourseLocationInfoAdapter.setEmptyView(view);
                    }
                    recyclerView1 = baseViewHolder.getView(R.id.recy_course_details_adapter_info);
                    // A fresh pool on each bind keeps up to 20 recycled views of type 0 for this
                    // nested list alone; the online list gets its own pool.
                    RecyclerView.RecycledViewPool pools = new RecyclerView.RecycledViewPool();
                    pools.setMaxRecycledViews(0, 20);
                    recyclerView1.setRecycledViewPool(pools);
                    // Focus is turned off so the nested list does not claim focus when it is
                    // attached inside the outer list.
                    recyclerView1.setFocusable(false);
                    recyclerView1.setFocusableInTouchMode(false);
                    recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
                    if (selectCourseLocationInfoAdapter != null) {
                        // Receives child clicks from the location rows; rl_head_view is registered
                        // for these by SelectCourseLocationInfoAdapter through addOnClickListener.
                        selectCourseLocationInfoAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
                            switch (view2.getId()) {
                                // Expanding a location sets showOfflineInfo, which makes
                                // SelectCourseLocationInfoAdapter show that row's nested class
                                // list on its next bind. The presenter is then given the position
                                // and asked to load classes for that location's id.
                                case R.id.rl_head_view:
                                    //点击的子view
                                    item.locationInfoList.get(position).showOfflineInfo = true;
                                    mPresenter.setOffSetToPositon(position);
                                    if (item.locationInfoList.size() >= position) {
                                        HashMap<String, Object> param = new HashMap<>();
                                        param.put("serv_id", item.locationInfoList.get(position).id);
                                        // serv_id carries the location id with the event.
                                        TrackUtil.track("11-032-020$0.0.5", param);
                                        mPresenter.getOffLineData(true, position, true, item.locationInfoList.get(position).id);
                                    }
                                    break;
                                // Collapsing a location clears the flag and empties its class
                                // list. With the list empty, rl_head_view becomes visible again on
                                // the next bind, and the presenter then refreshes.
                                case R.id.cons_head_view:
                                    //点击的子view
                                    item.locationInfoList.get(position).showOfflineInfo = false;
                                    item.locationInfoList.get(position).offLineList.clear();
                                    mPresenter.refreshOnlinData();
                                    break;
                                // Uses the customer phone number stored in preferences, the same
                                // for every location, and passes it in a bean to
                                // UiUtil.setPhoneClickListener together with the tapped view.
                                case R.id.iv_call_help:
                                    HashMap<String, Object> paramsCall = new HashMap<>();
                                    paramsCall.put("serv_id", item.locationInfoList.get(position).id);
                                    TrackUtil.track("11-032-018$0.0.5", paramsCall);
                                    ServiceCenterBean bean = new ServiceCenterBean();
                                    bean.setPhone(PrefKey.getCustomerTel(mContext));
                                    UiUtil.setPhoneClickListener(mContext, 1, view2, bean);
                                    break;
                                // Opens the service-center details; the location id goes in as
                                // serviceCenterId of a request bean under the extra key "bean".
                                case R.id.tv_location_head_info:
                                    HashMap<String, Object> paramsServiceCenter = new HashMap<>();
                                    paramsServiceCenter.put("serv_id", item.locationInfoList.get(position).id);
                                    TrackUtil.track("11-032-021$0.0.5", paramsServiceCenter);
                                    Intent intent = IntentUtil.gotoServiceCenterDetail(mContext);
                                    ServiceCenterDetialRequestBean request = new ServiceCenterDetialRequestBean();
                                    request.serviceCenterId = item.locationInfoList.get(position).id;
                                    intent.putExtra("bean", request);
                                    mContext.startActivity(intent);
                                    break;
                            }
                        });

                    }
                    recyclerView1.setAdapter(selectCourseLocationInfoAdapter);
                }
                break;

            case 2:
                // The show-more row is visible only when onLineHasMore is true. Tapping it asks
                // the presenter for online data with false as the first argument, while the retry
                // button below passes true.
                baseViewHolder.setText(R.id.tv_course_online_name, "在线课")
                        .setGone(R.id.ll_can_show_more_course_online, item.onLineHasMore)
                        .setOnClickListener(R.id.ll_can_show_more_course_online, v -> {
                            MethodAgent.onViewClicked(v);
                            mPresenter.getOnLineData(false, true);
                        });

                // Like the location list, a new online adapter and empty view are built on every
                // bind; emptyText is not read here, so the retry button always stays visible.
                if (item.onLineList != null) {
                    selectCourseOnlineAdapter = new SelectCourseOnlineAdapter(item.onLineList, heightPixels);
                    //加载出错的视图 start

                    View view = View.inflate(mContext, R.layout.layout_select_course_error, null);
                    final TextView errorButton = view.findViewById(R.id.long_error_btn);
                    errorButton
                            .setOnClickListener(v -> {
                                MethodAgent.onViewClicked(v);
                                mPresenter.getOnLineData(true, true);
                            });
                    // As with locations, the empty view is attached only for an empty list.
                    if (item.onLineList.size() == 0) {
                        selectCourseOnlineAdapter.setEmptyView(view);
                    }
                    //加载出错的视图 end

                    recyclerView2 = baseViewHolder.getView(R.id.recy_course_details_adapter_info);

                    linearLayoutManager = new LinearLayoutManager(mContext);
                    RecyclerView.RecycledViewPool pools = new RecyclerView.RecycledViewPool();
                    // A smaller pool than the location list's: up to 10 recycled views of type 0.
                    pools.setMaxRecycledViews(0, 10);
                    recyclerView2.setRecycledViewPool(pools);
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    recyclerView2.setFocusable(false);
                    recyclerView2.setFocusableInTouchMode(false);
                    if (selectCourseOnlineAdapter != null) {
                        // Routes taps on online class rows to tracking and navigation.
                        selectCourseOnlineAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
                            switch (view2.getId()) {
                                case R.id.cons_item_view_all_view:
                                    //点击的子view
                                    try {
                                        // If Integer.parseInt fails on a non-numeric claType, the
                                        // event has already been tracked, but the catch below
                                        // prints the error and no detail screen opens.
                                        SelectCourseOnlineBean selectCourseOnlineBean = item.onLineList.get(position);
                                        HashMap<String, Object> param = new HashMap<>();
                                        param.put("cla_id", selectCourseOnlineBean.claId);
                                        TrackUtil.track("11-032-011$0.0.5", param);
                                        IntentUtil.toPYDetial(mContext,
                                                selectCourseOnlineBean.claId,
                                                selectCourseOnlineBean.courseId,
                                                Integer.parseInt(selectCourseOnlineBean.claType),
                                                "", false,
                                                "SelectCourseLocationInfoAdapter", false);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                case R.id.iv_first_teacher_avatar:
                                    // Avatar taps open the teacher page with the first or second
                                    // teacher's id and main-teacher flag from the same row.
                                    TeacherDetailActivity.startItsSeft(mContext, item.onLineList.get(position).firstTeachId, item.onLineList.get(position).firstIsMain, false);
                                    break;
                                case R.id.iv_second_teacher_avatar:
                                    TeacherDetailActivity.startItsSeft(mContext, item.onLineList.get(position).secondTeachId, item.onLineList.get(position).secondIsMain, false);
                                    break;
                            }
                        });
                    }
                    recyclerView2.setAdapter(selectCourseOnlineAdapter);
                }
                break;

        }
    }


    /**
     * Forwards the video update to the header; before row 0 has bound there is no manager and the
     * call is ignored.
     */
    public void refreshVideoRdp(VideoOtto otto) {
        if (mCourseDetailsHeadManager != null) {
            mCourseDetailsHeadManager.refreshVideoRdp(otto);
        }
    }

}
