/*
 * Lets the user pick one tutor from a three-column grid in a bottom dialog, then hands the pick to
 * an OnSureClickListener. initView wires three paths: the close button dismisses, a tap on an item
 * moves the selection, and the sure button reads the selected tutor back from the adapter.
 * onItemClick changes isSelect on the TutorTeacher objects in mData and then redraws the adapter.
 * lastIndex remembers the last item this dialog selected.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PtTutorTeacherAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * job : 选择导师底部弹出框
 */
public class PtSelectTutorTeacherDialog extends BaseDialog{

    RecyclerView mRecyclerView;

    ImageView mImageViewClose;

    TextView mTvSure;

    private PtTutorTeacherAdapter mAdapter;
    private List<TutorTeacher> mData ;//默认数据
    /**
     * Stays -1 until the first accepted tap. It tells onItemClick whether to clear the adapter's
     * default selection or only unselect the previous pick.
     */
    private int lastIndex = -1;//记录上次点击的位置

    private OnSureClickListener onSureClickListener;

    public PtSelectTutorTeacherDialog(Context context,List<TutorTeacher> data) {
        super(context, R.style.dialogStyle);
        mData = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_tutor_teacher;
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
        mTvSure = findViewById(R.id.btn_sure);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapter = new PtTutorTeacherAdapter(PtTutorTeacherAdapter.initTutorTeacherList(mData));
        mRecyclerView.setAdapter(mAdapter);

        mImageViewClose.setOnClickListener(view-> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click stops here and no listener is
                // told.
                if(MethodAgent.trackSwitch){
                    return;
                }
                // The dialog stays open after confirming. Whatever getSelectTutorTeacher returns
                // is passed on as it is.
                if(onSureClickListener != null){
                    onSureClickListener.onSureClick(mAdapter.getSelectTutorTeacher());
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorTeacher tutorTeacher = mData.get(position);
                //对可操作状态和已选中状态，做下处理
                if(tutorTeacher.enableClick && !tutorTeacher.isSelect){
                    if(lastIndex != -1){
                        mData.get(lastIndex).isSelect = false;
                    }else{
                        mAdapter.clearAllSelectStatus();//默认选中的状态做下处理
                    }
                    lastIndex = position;
                    tutorTeacher.isSelect = true;
                    // Redraws the whole list, because both the old and the new item have changed.
                    mAdapter.notifyDataSetChanged();

                }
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
     * With no listener set, the sure button does nothing beyond tracking.
     */
    public void setOnSureClickListener(OnSureClickListener listener){
        onSureClickListener = listener;
    }
    public interface OnSureClickListener{
        void onSureClick(TutorTeacher tutorTeacher);
    }
}
