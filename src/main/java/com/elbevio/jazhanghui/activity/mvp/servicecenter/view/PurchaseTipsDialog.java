/*
 * Bottom dialog with a list that shows either purchase tips or purchase steps, chosen by the type
 * passed to the constructor. getLayoutId uses type to pick the layout, and the same type goes to
 * PurchaseTipDialogAdapter, which is created with an empty list. The close button, the back key or
 * a tap outside dismisses it.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PurchaseTipDialogAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PurchaseTipsDialog extends BaseDialog{

    RecyclerView mRecyclerView;

    ImageView mImageViewClose;

    TextView mTvtitle;

    private PurchaseTipDialogAdapter mListAdapter;

    /**
     * One of TYPE.TIPS or TYPE.STEPS. It is stored in the constructor because getLayoutId reads it
     * before initView runs.
     */
    private @TYPE int type;

    public PurchaseTipsDialog(Context context,@TYPE int type) {
        super(context, R.style.dialogStyle);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        // Any value other than TIPS, including STEPS, gets the step layout.
        if(type == TYPE.TIPS){
            return R.layout.layout_dialog_purchase_tip;
        }else{
            return R.layout.layout_dialog_purchase_step;
        }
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
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);

        mImageViewClose = findViewById(R.id.btn_close);
        mTvtitle = findViewById(R.id.tvtitle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Built with an empty list and the same type that chose the layout.
        mListAdapter = new PurchaseTipDialogAdapter(getContext(),new ArrayList<>(),type);
        mRecyclerView.setAdapter(mListAdapter);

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
     * Source-only int constants for type. The annotation guides the IDE and lint checks and has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int TIPS = 0, STEPS = 1;
    }
}
