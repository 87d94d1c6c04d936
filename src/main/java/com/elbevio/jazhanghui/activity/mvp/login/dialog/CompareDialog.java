/*
 * Shows a dialog anchored to the bottom of the screen, with no entry animation, that lists
 * comparison rows through CompareAdapter. initView finds the views and makes both the finish
 * button and the close icon dismiss the dialog. The only exception is when the tracking switch is
 * on. bindData needs those views in place: it copies the given items into a new list and attaches
 * a new adapter to the RecyclerView.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.CompareAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比弹窗
 */
public class CompareDialog extends BaseDialog {

    TextView btn_finish;

    ImageView imgClose;

    RecyclerView mRecyclerView;
    int clatype;

    public CompareDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Uses the dialogStyle theme when the caller supplies none.
     */
    public CompareDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public int getClatype() {
        return clatype;
    }

    public void setClatype(int clatype) {
        this.clatype = clatype;
    }

     /**
      * A raw list rebuilt on each bindData call, so the adapter receives this new list rather than
      * the caller's list object.
      */
     List mList;

    private CompareAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.choose_compare;
    }


    @Override
    public int getAnimations() {
        // Returns 0 instead of an animation style id, unlike ChooseTeacherDialog.
        return 0;
    }


    @Override
    public void initView() {
        mRecyclerView = view.findViewById(R.id.recylerView);
        btn_finish = view.findViewById(R.id.btn_finish);
        imgClose = view.findViewById(R.id.img_dialog_close);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // With the tracking switch on, the tap is only recorded and the dialog is not
                // dismissed; the close icon below behaves the same way.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
            }
        });


    }

    /**
     * Needs initView to have run first; a null list gives an empty adapter instead of an error,
     * and each call replaces the earlier adapter.
     */
    public void bindData(List list, ChooseTeacherDialog.onChooseListener chooseListener) {

        mList = new ArrayList();
        if(list!=null){

            mList.addAll(list);
        }
        adapter = new CompareAdapter(getContext(), mList);

        mRecyclerView.setAdapter(adapter);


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


    /**
     * Builds a new list on each call, holding only the contentView view.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> popUpList = new ArrayList<>();
        popUpList.add(findViewById(R.id.contentView));
        return popUpList;
    }



}
