/*
 * Shows a teacher list in a dialog anchored to the bottom of the screen, and enables the finish
 * button only while some item in the bound list reports isSelectedApp. initView finds the views
 * and wires both buttons. bindData must run after it, because it sets the listener, the list and a
 * new adapter on views that initView assigned. Each adapter item click re-checks the finish
 * button, and tapping finish dismisses the dialog and hands the first selected teacher to the
 * listener.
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
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.ChooseTeacherAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYChooseTeacherBean;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择老师弹窗
 */
public class ChooseTeacherDialog extends BaseDialog{

    TextView btn_finish;

    ImageView btn_close;

    /**
     * Receives the chosen teacher when finish is tapped; if it is null, finish only dismisses the
     * dialog.
     */
    onChooseListener mOnChooseListener;
     RecyclerView mRecyclerView;

    public ChooseTeacherDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The list passed to bindData; getChooseTeacher scans it for an entry whose isSelectedApp is
     * true.
     */
    private List<PYChooseTeacherBean> mList;

    private ChooseTeacherAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.choose_teacher_dialog;
    }


    @Override
    public  int getAnimations(){
        return R.style.bottomMenuAnimation;
    }


    @Override
    public void initView() {
        mRecyclerView = view.findViewById(R.id.recylerView);
        btn_finish = view.findViewById(R.id.btn_finish);
        btn_close = view.findViewById(R.id.btn_close);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // 完成：关闭弹窗并回传选中的老师
        btn_finish.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Dismisses before notifying, so the listener runs with the dialog already closed.
            dismiss();
            if(mOnChooseListener != null){
                mOnChooseListener.onItemSelected(getChooseTeacher());
            }
        });
        btn_close.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When the tracking switch is on, the tap is only recorded and the dialog stays open.
            if (MethodAgent.trackSwitch) {
                return;
            }
            dismiss();
        });

    }

    /**
     * Must run after initView because it uses mRecyclerView and btn_finish; a null list makes the
     * setFinishBtnStatus call below throw when getChooseTeacher iterates it.
     */
    public void bindData(List<PYChooseTeacherBean> list, onChooseListener chooseListener ){
        mOnChooseListener = chooseListener;
        mList = list;
        adapter =  new ChooseTeacherAdapter(getContext(),mList);
        adapter.setOnItemClicked(new ChooseTeacherAdapter.onItemClicked() {
            @Override
            public void onitemclicked() {
                // Re-checks the selection after every item click so the button state follows the
                // current choice.
                setFinishBtnStatus();
            }
        });
        mRecyclerView.setAdapter(adapter);


        // Sets the starting state of the button, for example disabled when no bean in the list is
        // already selected.
        setFinishBtnStatus();


    }

    /**
     * Changes both the background and the enabled flag, so a disabled button also looks disabled.
     */
    private void setFinishBtnStatus(){
        if(hasChooseTeacher()){
            btn_finish.setBackgroundResource(R.drawable.button_submit);
            btn_finish.setEnabled(true);
        }else{
            btn_finish.setBackgroundResource(R.drawable.button_submit_unable);
            btn_finish.setEnabled(false);
        }
    }

    /**
     * Returns the first bean with isSelectedApp true; for three beans with only the second
     * selected it returns the second, and with none selected it returns null.
     */
    private PYChooseTeacherBean getChooseTeacher(){

        for (PYChooseTeacherBean bean: mList) {
            if(bean.isSelectedApp()){
                return bean;
            }
        }
        return null;
    }

    private boolean hasChooseTeacher(){


            return getChooseTeacher() != null;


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

    /**
     * CompareDialog and ZhuanBanDialog also use this callback type for their listeners.
     */
    public interface onChooseListener{

        void onItemSelected(PYChooseTeacherBean bean);

    }

}
