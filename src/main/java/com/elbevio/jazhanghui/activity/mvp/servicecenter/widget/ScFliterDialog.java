/*
 * A bottom-anchored dialog that lists ScFilterBean entries in a vertical RecyclerView. Tapping an
 * entry closes the dialog and passes the chosen bean to the listener given in bindData.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.ScFilterAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ScFliterDialog extends BaseDialog {

    RecyclerView mRecyclerView;
    private ScFilterAdapter adapter;
    private List<ScFilterBean> mList;

    onChooseListener mOnChooseListener;


    public ScFliterDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    public int getLayoutId() {
        return R.layout.sc_filter_dialog;
    }


    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }


    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }


    public int getLayoutWidth() {
        return 1;
    }


    public int getLayoutHeight() {
        return 0;
    }


    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recylerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Uses the adapter built by bindData, so bindData must run before initView; otherwise the
        // list gets no adapter.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each call replaces the listener, the list and the adapter; a list already attached to the
     * RecyclerView keeps the older adapter.
     */
    public void bindData(List<ScFilterBean> list, onChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
        mList = list;
        adapter = new ScFilterAdapter(getContext(), mList);

        adapter.setOnItemClicked(new ScFilterAdapter.onItemClicked() {
            @Override
            public void onitemclicked(ScFilterBean bean) {
                // The dialog is dismissed before the listener runs. With a null listener, the tap
                // only closes the dialog.
                dismiss();
                if (mOnChooseListener != null) {
                    mOnChooseListener.onItemSelected(bean);
                }
            }
        });
    }


    /**
     * Hands the contentView container to the base class as the dialog's only view for
     * eye-protection handling.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.contentView));
        return views;
    }

    public interface onChooseListener {
        void onItemSelected(ScFilterBean bean);
    }
}
