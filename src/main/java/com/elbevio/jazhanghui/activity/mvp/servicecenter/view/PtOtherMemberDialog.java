/*
 * Shows a grid of group members, four per row, in a centred dialog that the user can close with
 * the close button, the back key or a tap outside. The constructor only stores the member list and
 * the total count. initView, run through BaseDialog, builds the grid from convertData. convertData
 * drops the first three members, pads the rest with blank entries up to a size taken from the
 * count, and sets which cells have showAdd on.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PtOtherMemberAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * job : 成员列表弹出框
 */
public class PtOtherMemberDialog extends BaseDialog{

    RecyclerView mRecyclerView;

    ImageView mImageViewClose;


    private PtOtherMemberAdapter mAdapter;
    /**
     * Full member list. convertData reads it from index 3 onward and calls size() on it, so it
     * must not be null when initView runs.
     */
    private List<TakePartBean> mData ;//默认数据

    /**
     * Total member count. convertData uses it to size the grid, and a value below four gives no
     * padding.
     */
    private int mTotalCount;

    public PtOtherMemberDialog(Context context,List<TakePartBean> data,int totalCount) {
        super(context, R.style.dialogStyle);
        mData = data;
        mTotalCount = totalCount;

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_pt_other_member;
    }

    @Override
    public int getAnimations() {

        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }


    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mImageViewClose = findViewById(R.id.btn_close);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Four columns, which matches the i % 4 == 3 test in convertData that treats index 3 of
        // each group of four as the end of a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        mAdapter = new PtOtherMemberAdapter(convertData(mTotalCount,mData));
        mRecyclerView.setAdapter(mAdapter);

        mImageViewClose.setOnClickListener(view-> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });
    }

    @Override
    public List<View> getEyeProtectionView() {
        List eyeProtectionView = new ArrayList();
        View view = findViewById(R.id.contentView);
        eyeProtectionView.add(view);
        return eyeProtectionView;
    }

    /**
     * Returns members from index 3 onward, padded with blank TakePartBean objects up to totalCount
     * - 3 items. showAdd is false for every fourth cell and for the last cell, and true for the
     * rest. Example: totalCount 10 and 5 members give 2 real items and 5 blank ones, 7 in all,
     * with showAdd false at indexes 3 and 6.
     */
    private List<TakePartBean> convertData(int totalCount, List<TakePartBean> data){
        int otherCount = (totalCount - 4) + 1;
        List<TakePartBean> takePartBeans = new ArrayList<>();
        if(data.size() > 3) {
            for(int j = 3;j<data.size();j++){
                takePartBeans.add(data.get(j));
            }
        }
        int dataSize = takePartBeans.size();

        // 不足的位置用空成员补齐
        if(takePartBeans.size() < otherCount){
            for(int i = 0;i<otherCount-dataSize;i++){
                takePartBeans.add(new TakePartBean());
            }
        }

        for(int i = 0;i<takePartBeans.size();i++){
            if(i%4==3||i==(takePartBeans.size()-1)){
                takePartBeans.get(i).showAdd=false;
            }else{
                takePartBeans.get(i).showAdd=true;
            }
        }

        return takePartBeans;
    }
}
