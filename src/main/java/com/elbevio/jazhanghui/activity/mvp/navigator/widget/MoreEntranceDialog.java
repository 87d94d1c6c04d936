/*
 * Bottom-anchored dialog listing home entrance items in a four-column grid. initView finds the
 * views, makes both the close button and the outer layout_all area dismiss the dialog, and
 * attaches a new PackageClassEntranceAdapter. bindData then passes the item list and the
 * item-click listener to that adapter. The layout factors returned at the end are 0.8 for height
 * and 1 for width, with Gravity.BOTTOM.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.PackageClassEntranceAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeEntranceBean;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class MoreEntranceDialog extends BaseXDialog {


    RecyclerView mRecycleview;
    private PackageClassEntranceAdapter entranceAdapter;
    private List<HomeEntranceBean> list;

    private PackageClassEntranceAdapter.OnItemClickListenner mOnItemClickListenner;
    ImageView mBtnClose;
    RelativeLayout layoutAll;
    public MoreEntranceDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_entrance;
    }

    @Override
    public int getAnimations() {
        return R.style.AnimBottom;
    }

    @Override
    public void initView() {
        // Back and outside taps also cancel the dialog, in addition to the two click handlers that
        // dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mRecycleview = (RecyclerView) rootView.findViewById(R.id.recycleview);
        mBtnClose = (ImageView) rootView.findViewById(R.id.btn_close);
        layoutAll = (RelativeLayout) rootView.findViewById(R.id.layout_all);
        mBtnClose.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            dismiss();
        });
        entranceAdapter = new PackageClassEntranceAdapter(getContext());
        mRecycleview.setAdapter(entranceAdapter);
        // Items are laid out four per row.
        mRecycleview.setLayoutManager(new GridLayoutManager(getContext(),4));
        layoutAll.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            dismiss();
        });
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> mlist = new ArrayList<>();
        View view = findViewById(R.id.contentView);

        mlist.add(view);
        return mlist;
    }

    /**
     * Data only reaches the grid once initView has created the adapter; a call made before that
     * only stores the list and listener in fields. Each call replaces the adapter's data and
     * redraws the whole grid through notifyDataSetChanged.
     */
    public void bindData(List<HomeEntranceBean> list,PackageClassEntranceAdapter.OnItemClickListenner mOnItemClickListenner) {
        this.list = list;
        this.mOnItemClickListenner = mOnItemClickListenner;
        if (entranceAdapter != null) {
            entranceAdapter.setData(list);
            entranceAdapter.setOnItemClickListenner(mOnItemClickListenner);
            entranceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public float getLayoutHeight() {
        return .8f;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public float getLayoutWidth() {
        return 1f;
    }
}
