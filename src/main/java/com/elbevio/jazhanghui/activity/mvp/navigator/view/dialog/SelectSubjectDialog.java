/*
 * Full-size subject picker that slides in with AnimRight and shows subjects in a three-column
 * grid. The owner supplies the list through setList and a listener through setISubject. The
 * adapter reports selection changes, and the dialog then rescans the whole list, enabling the
 * start button only while at least one subject is selected. Pressing start hands the complete list
 * to ISubject.click, while the back icon just dismisses. No code in this dialog calls
 * ISubject.retry.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.SelectSubjectAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.NavigationResponse;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectSubjectDialog extends BaseXDialog {

    RecyclerView mRecyclerView;
    ImageView backImg;
    TextView experiencing;
    private SelectSubjectAdapter mSelectSubjectAdapter;
    /**
     * The same list object is given to the adapter. Selection lives in each item's selected field,
     * so the scan in initAdapter and the list passed to click read the same objects.
     */
    private List<NavigationResponse> mList;
    ConstraintLayout mConstraintLayout;

    private ISubject mISubject;

    public SelectSubjectDialog(@NonNull Context context) {
        super(context, R.style.tourist_dialog_style);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_subject;
    }

    @Override
    public int getAnimations() {
        return R.style.AnimRight;
    }

    @Override
    public float getLayoutWidth() {
        return 1f;
    }

    @Override
    public float getLayoutHeight() {
        return 1f;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerView = rootView.findViewById(R.id.subject_recycle);
        backImg = rootView.findViewById(R.id.back_img);
        experiencing = rootView.findViewById(R.id.start_experiencing);
        mConstraintLayout = rootView.findViewById(R.id.data_constraint);
        // Creates the adapter here; setList forwards data to the grid only after this has run.
        initAdapter();

        backImg.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });

        experiencing.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Passes the full list, selected and unselected entries alike. With no listener set,
            // the tap does nothing.
            if (mISubject != null) {
                mISubject.click(mList);
            }
        });

    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> temp = new ArrayList<>();
        temp.add(findViewById(R.id.contentView));
        return temp;
    }

    private void initAdapter() {
        mSelectSubjectAdapter = new SelectSubjectAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSelectSubjectAdapter);
        // Runs on every selection change the adapter reports and assumes mList is non-null by
        // then. Example: with three subjects and only the second selected, the loop stops at index
        // 1, flag becomes true and the button is enabled. Deselecting it leaves no match, so the
        // button is disabled again.
        mSelectSubjectAdapter.setISubject(response -> {
            boolean flag = false;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).selected) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                experiencing.setEnabled(true);
                experiencing.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
            } else {
                experiencing.setEnabled(false);
                experiencing.setBackgroundResource(R.drawable.bg_radius_24_4dffaa0a);
            }

        });
    }


    public void setISubject(ISubject iSubject) {
        mISubject = iSubject;
    }

    /**
     * If called before initView, the adapter does not exist yet and the list is only stored.
     * Called afterwards, it also refreshes the grid with a full data-set change.
     */
    public void setList(List<NavigationResponse> list) {
        mList = list;
        if (mSelectSubjectAdapter != null) {
            mSelectSubjectAdapter.setList(list);
            mSelectSubjectAdapter.notifyDataSetChanged();
        }
    }

    public interface ISubject {
        void click(List<NavigationResponse> mList);

        void retry();
    }

}
