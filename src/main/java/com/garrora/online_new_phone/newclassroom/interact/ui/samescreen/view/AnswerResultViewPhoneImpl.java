/*
 * Phone version of the answer-result view. It names the phone layout and maps the student list,
 * histogram list, count text and animation view onto inherited fields. It also builds phone
 * adapters for both lists. The base view decides when these hooks run. The three constructors only
 * forward to it, so the view can be built in code or inflated from XML, with or without a default
 * style.
 */
package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter.HistogramAdapterPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter.StuListAdapterPhoneImpl;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractStuListAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.interact.ui.samescreen.view.AbstractAnswerResultView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

import java.util.List;

public class AnswerResultViewPhoneImpl extends AbstractAnswerResultView {

    public AnswerResultViewPhoneImpl(Context context) {
        super(context);
    }

    public AnswerResultViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerResultViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_same_screen_answer_result;
    }

    @Override
    protected void initView() {
        // The student list is found under the id vp_stu. The view with that id must be a
        // RecyclerView, or the cast fails.
        recyclerView_stu = (RecyclerView) findViewById(R.id.vp_stu);
        recyclerView_histogram = (RecyclerView) findViewById(R.id.recyclerView_histogram);
        txt_count = (TextView) findViewById(R.id.txt_count);
        lottieParentView = (LottieParentView) findViewById(R.id.lottie);
    }

    @Override
    protected void createAdapter( List<HistogramBean> histogramAdapterList) {
        // The width here is 146, half of the 292 that SameScreenViewPhoneImpl passes to the same
        // adapter class.
        histogramAdapter = new HistogramAdapterPhoneImpl(histogramAdapterList, context, 146);
    }

    @Override
    protected AbstractStuListAdapter createStuListAdapter(List<HistogramBean.StuInfo> stuList) {
        return new StuListAdapterPhoneImpl(stuList, context);
    }
}
