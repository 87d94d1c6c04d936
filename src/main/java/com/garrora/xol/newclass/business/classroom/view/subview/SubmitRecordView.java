/*
 * Hosts the submission-record list: it inflates its own layout and configures the
 * MaxHeightRecyclerView found there. It then binds a MyAdapter to the list returned by
 * AsyncUploadAnswerManager's singleton. Callers reach that adapter through getAdapter to set a
 * SubmitListener or refresh rows.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrora.xol.newclass.R;
import com.garrora.xes.chatroom.fragment.MaxHeightRecyclerView;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.interact.asyncpost.model.AllCommitBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class SubmitRecordView extends FrameLayout {

    /**
     * Starts as an empty list, but initView replaces it with the manager's list before the adapter
     * is built.
     */
    private CopyOnWriteArrayList<AllCommitBean> list = new CopyOnWriteArrayList<>();
    private MyAdapter adapter;
    private MaxHeightRecyclerView recyclerView;

    public MyAdapter getAdapter() {
        return adapter;
    }

    public SubmitRecordView(Context context) {
        this(context, null);
    }

    public SubmitRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initView runs exactly once on every construction
     * path.
     */
    public SubmitRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_view_sumbit_record, this, true);
        recyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.list);
        // Dividers are drawn between the rows of the vertical list using the given drawable.
        MyItemDecoration mDividerItemDecoration = new MyItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.online_business_submit_item_drawable));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // This field and the adapter hold the one reference returned here, so removals made by the
        // adapter are seen through this field too.
        list = AsyncUploadAnswerManager.getInstance().getAllCommitList();
        adapter = new MyAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }
}
