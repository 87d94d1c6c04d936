/*
 * Shows the teacher cards of the payment-success page in a vertical list and sends one tracking
 * event per bind with the class ids of entries whose content_type is "1". init inflates the
 * layout, hands the adapter the same mList instance and starts hidden. bindData hides the section
 * for an empty list, or refills the shared list and notifies the adapter. setShowOrHide toggles
 * label, list and description together and shows the spacer only while they are hidden. onDestroy
 * passes teardown on to the adapter.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PayTeacherAdapter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe:支付成功页 老师信息
 */

public class PaySuccTeacherView extends LinearLayout {

    private View spaceView; // 占位
    private View label;
    private PayTeacherAdapter mMAdapter;
    /**
     * The adapter holds this exact list; it is only cleared and refilled, never replaced, so the
     * adapter sees each update.
     */
    ArrayList<PayTeacherBean> mList;
    private RecyclerView recyclerView;
    private View desc;

    public PaySuccTeacherView(Context context) {
        super(context);
        init();
    }

    public PaySuccTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.py_pay_succ_teacher, this);
        recyclerView = view.findViewById(R.id.recycle);
        label = view.findViewById(R.id.label);
        desc = view.findViewById(R.id.desc);
        spaceView = view.findViewById(R.id.space_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mMAdapter = new PayTeacherAdapter(getContext(), mList);
        recyclerView.setAdapter(mMAdapter);
        // Stays hidden, with the spacer shown, until bindData gets a non-empty list.
        setShowOrHide(false);
    }

    public void bindData(ArrayList<PayTeacherBean> teacherList) {
        // Null or empty input only hides the section; rows from an earlier bind remain in mList.
        if (ListUtils.isEmpty(teacherList)) {
            setShowOrHide(false);
            return;
        }
        setShowOrHide(true);
        // Replaces instead of appending, so binding again does not duplicate rows.
        mList.clear();
        mList.addAll(teacherList);
        mMAdapter.notifyDataSetChanged();
        if (teacherList != null && teacherList.size() > 0) {
            Map<String, Object> maps = new HashMap<>();
            ArrayList<String> ids = new ArrayList<>();
            for (PayTeacherBean bean : teacherList) {
                // Only entries of content_type "1" add their class_id; other entries are shown but
                // not tracked.
                if ("1".equals(bean.content_type)) {
                    ids.add(bean.class_id);
                }
            }
            // No event is sent when no entry matched.
            if (ids.size() > 0) {
                // ArrayList.toString joins the ids in brackets: class ids 12 and 34 give "[12,
                // 34]".
                maps.put("cla_id", ids.toString());
                TrackUtil.track("click", "129-1570", maps);
            }
        }
    }

    private void setShowOrHide(boolean show) {
        int state = show ? VISIBLE : GONE;
        // Null checks keep this from throwing when an id is missing from the inflated layout.
        if (label != null) {
            label.setVisibility(state);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(state);
        }
        if (desc != null) {
            desc.setVisibility(state);
        }
        if (spaceView != null) {
            // The spacer is the inverse: gone while teachers show, visible while the section is
            // hidden.
            spaceView.setVisibility(show ? GONE : VISIBLE);
        }
    }

    public void onDestroy() {
        if (mMAdapter != null) {
            // The adapter's own teardown runs only if init created it.
            mMAdapter.onDestroy();
        }
    }
}
