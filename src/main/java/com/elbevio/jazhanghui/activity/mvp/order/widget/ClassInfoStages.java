/*
 * A compound LinearLayout that inflates a course-info view and a stages RecyclerView into itself,
 * then renders one class from whichever order or refund model a caller passes. Each
 * bindData/bindClassData overload feeds the model to PYCourseInfoView and either hides the stage
 * list or rebuilds it through one of the init helpers. Those helpers all create a fresh
 * StagesAdapter with a vertical LinearLayoutManager. setPayTypeCode must be called before the
 * OrderRefundResult binders, because they forward the stored code to the course view.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYCourseInfoView;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.ComfirmOrderStagesAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.StagesAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;

import java.util.ArrayList;

public class ClassInfoStages extends LinearLayout {

    RecyclerView mRvStages;
    ViewGroup mLayoutOmoImage;
    private View view;
    PYCourseInfoView pyCourseInfoView;
    private Context context;
    private StagesAdapter stagesAdapter;
    /**
     * Stays 0 until setPayTypeCode is called; only the two OrderRefundResult binders read it.
     */
    private int payTypeCode;

    public ClassInfoStages(Context context) {
        super(context);
        init(context);
    }

    public ClassInfoStages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassInfoStages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this. Inflating with this as root attaches the layout's children
     * directly to this LinearLayout and returns it, so the lookups below search this view.
     */
    public void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(getContext()).inflate(R.layout.include_classinfo_stages, this);
        mRvStages = (RecyclerView) view.findViewById(R.id.rv_class_stages);
        pyCourseInfoView = (PYCourseInfoView) view.findViewById(R.id.py_course_info);
        mLayoutOmoImage = (ViewGroup) view.findViewById(R.id.layout_omo_image);
    }


    private void initStages( ArrayList<Stages> stages, boolean isRefund ,boolean isSelected) {
        // Each call replaces the adapter and layout manager, so rebinding discards the previous
        // rows instead of appending to them.
        stagesAdapter = new StagesAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvStages.setLayoutManager(linearLayoutManager);
        mRvStages.setAdapter(stagesAdapter);
        stagesAdapter.addAll(stages, isRefund,isSelected);
    }
    private void initStagesMultiRefund( ArrayList<TuifeiBaseBean> stages ) {
        stagesAdapter = new StagesAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvStages.setLayoutManager(linearLayoutManager);
        mRvStages.setAdapter(stagesAdapter);
        stagesAdapter.addAllV2(stages ,true);
        // Turning off nested scrolling keeps the list from dispatching nested scroll events to an
        // enclosing scrolling parent.
        mRvStages.setNestedScrollingEnabled(false);
    }
    private void initStagesPayHistory( ArrayList<PayHistoryOrderItemBean.PayHistoryClassStageBean> stages ) {
        stagesAdapter = new StagesAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvStages.setLayoutManager(linearLayoutManager);
        mRvStages.setAdapter(stagesAdapter);
        // Same setup as initStages, but filled from pay-history stage beans with the flag fixed at
        // true.
        stagesAdapter.addAllPayHistory(stages ,true);
    }

    /**
     * Expects one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
     */
    public void setLayoutOmoImage(int visible){
        mLayoutOmoImage.setVisibility(visible);
    }

    public void bindData( OrderRefundResult data,boolean isrefund ,boolean isSelected) {
        pyCourseInfoView.setClassType(data.getType());
        pyCourseInfoView.setPayTypeCode(payTypeCode);
        pyCourseInfoView.bindData(data);
        // isrefund only controls visibility; the stages are always loaded with the refund flag
        // true, so the adapter is filled even when the list is GONE.
        if(isrefund){
            mRvStages.setVisibility(View.VISIBLE);
        }else{
            mRvStages.setVisibility(View.GONE);
        }
        initStages(data.getStages(),true ,isSelected);
    }

    /**
     * Creates no adapter, so any adapter from an earlier bind stays attached, only hidden.
     */
    public void bindClassData(  OrderRefundResult data ) {
        pyCourseInfoView.setClassType(data.getType());
        pyCourseInfoView.setPayTypeCode(payTypeCode);
        pyCourseInfoView.bindData(data);
        mRvStages.setVisibility(View.GONE);
    }
    public void bindClassData( TuifeiV2StagesBean.ClassBean data ) {
        // This model carries its own class type string, and no payTypeCode is forwarded.
        pyCourseInfoView.setClassType(data.classType);
        pyCourseInfoView.bindData(data);
        mRvStages.setVisibility(View.GONE);
    }
    public void bindData( TuifeiV2StagesBean.ClassBean data ) {
        pyCourseInfoView.setClassType(data.classType);
        pyCourseInfoView.bindData(data);
        // The adapter is populated while the list stays GONE; nothing in this class makes it
        // visible again for this model.
        mRvStages.setVisibility(View.GONE);
        initStagesMultiRefund(data.getStages());
    }

    public void bindData( CreateOrderResult.PromotGroupsBean.ClassesBean data,String storage) {
        pyCourseInfoView.bindData(data);

        // This path uses ComfirmOrderStagesAdapter, built with the storage string and stageType,
        // and leaves the stagesAdapter field untouched. Visibility is not set, so the list keeps
        // whatever state an earlier bind left.
        ComfirmOrderStagesAdapter adapter = new ComfirmOrderStagesAdapter(getContext() ,storage ,data.stageType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvStages.setLayoutManager(linearLayoutManager);
        mRvStages.setAdapter(adapter);
        adapter.addAll(data.getShowStages() ,true);
    }
    public void bindData(AllOrderInfoResult.ClassInfo data, int index) {
    }

    public void bindData(OrderWaitResult.ClassInfosBean data) {
        // The int class type is turned into a string by concatenation, for example 2 becomes "2".
        pyCourseInfoView.setClassType(""+data.getClassType());
        pyCourseInfoView.bindData(data);
        // Stages are shown in refund mode with nothing preselected.
        initStages(data.getShowStages(),true ,false);
    }
    public void bindData( PayHistoryOrderItemBean data) {
        pyCourseInfoView.setClassType(data.xesclassType);
        pyCourseInfoView.bindData( data);
        // The class type comes from the xesclassType field, and the stages come from data.list.
        initStagesPayHistory( data.list);
    }

    /**
     * Exposes the inner course view so callers can configure it beyond what the binders set.
     */
    public PYCourseInfoView getPyCourseInfoView() {
        return pyCourseInfoView;
    }
    public void setPayTypeCode(int payTypeCode){
        this.payTypeCode = payTypeCode;
    }
}
