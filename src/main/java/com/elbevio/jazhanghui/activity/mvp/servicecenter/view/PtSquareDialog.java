/*
 * Shows a scrolling list of TakePartBean entries in a centred dialog and passes a chosen entry to
 * a PtDetailSquareView.OnDoGroupListener. initView builds the list with a thin divider and wires
 * the close button to dismiss. It also sends clicks on child views inside a row to the listener,
 * unless that entry has ended. dismiss also releases the adapter, so the adapter's life ends with
 * the dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.xeslogin.baseadapter.utils.RecycleViewDivider;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailSquareView;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PtSquareDialogAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * job : 广场展示弹出框
 */
public class PtSquareDialog extends BaseDialog{

    RecyclerView mRecyclerView;

    ImageView mImageViewClose;


    private PtSquareDialogAdapter mAdapter;
    private List<TakePartBean> mData ;//默认数据
    /**
     * Optional. Without it, child clicks do nothing.
     */
    private PtDetailSquareView.OnDoGroupListener mOnDoGroupListener;

    public PtSquareDialog(Context context,List<TakePartBean> data) {
        super(context, R.style.dialogStyle);
        mData = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_pt_square;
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //添加分割线
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getContext(),0,DensityUtil.dip2px(0.5f),getContext().getResources().getColor(R.color.COLOR_E5E5E5) );
        // The divider is 0.5dp converted to pixels, drawn in the COLOR_E5E5E5 colour.
        mRecyclerView.addItemDecoration(recycleViewDivider);
        mAdapter = new PtSquareDialogAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);

        mImageViewClose.setOnClickListener(view-> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });

        // The click position is used as an index into mData, the list the adapter was built from.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            TakePartBean takePartBean = mData.get(position);
            // Entries marked isEnd take no action.
            if(takePartBean.isEnd){
                return;
            }
            if(mOnDoGroupListener != null){
                mOnDoGroupListener.doGroup(takePartBean);
            }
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
     * Relies on initView having created mAdapter before dismiss is called. The dialog is dismissed
     * first, then the adapter is released.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mAdapter.release();
    }

    /**
     * Set before the user taps a row. Taps made while it is null are dropped.
     */
    public void setOnDoGroupListener(PtDetailSquareView.OnDoGroupListener listener){
        mOnDoGroupListener = listener;
    }
}
