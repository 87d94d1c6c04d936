/*
 * Phone version of the same-screen view. It supplies the layout and maps the histogram list, two
 * light images, the status text and a nested answer-result view onto inherited fields. It also
 * creates the histogram adapter. After the base class updates the status text, this class resizes
 * that text and swaps its background, so the answering state and the stopped state look different.
 */
package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter.HistogramAdapterPhoneImpl;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.interact.ui.samescreen.view.AbstractAnswerResultView;
import com.garrora.xol.newclass.interact.ui.samescreen.view.AbstractSameScreenView;

import java.util.List;

public class SameScreenViewPhoneImpl extends AbstractSameScreenView {
    public SameScreenViewPhoneImpl(Context context) {
        super(context);
    }

    public SameScreenViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SameScreenViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_same_screen;
    }

    @Override
    protected void initView() {
        recyclerView_histogram = (RecyclerView) findViewById(R.id.recyclerView_histogram);
        img_light1 = (ImageView) findViewById(R.id.img_light1);
        img_light2 = (ImageView) findViewById(R.id.img_light2);
        txt = (TextView) findViewById(R.id.txt1);

        // The nested view is cast to the abstract type, so the layout may hold
        // AnswerResultViewPhoneImpl or any other subclass here.
        answerResultView = (AbstractAnswerResultView) findViewById(R.id.answerResultView);
    }

    @Override
    protected void setTextContent(boolean stopAnswer) {
        // The base update runs first. The width is then changed on the text's own params object,
        // which has to be passed back through setLayoutParams for the new size to apply.
        super.setTextContent(stopAnswer);
        ViewGroup.LayoutParams layoutParams = txt.getLayoutParams();
        if (stopAnswer) {
            // The stopped state gets 256 and the answering state gets 173. Both values go through
            // DensityUtil.dip2px.
            layoutParams.width = DensityUtil.dip2px(context, 256.0F);
            txt.setBackgroundResource(R.drawable.online_xolsc_phone_same_screen_stop_answer);
        } else {
            layoutParams.width = DensityUtil.dip2px(context, 173.0F);
            txt.setBackgroundResource(R.drawable.online_xolsc_phone_same_screen_answering);
        }
        txt.setLayoutParams(layoutParams);
    }

    @Override
    protected void createAdapter(List<HistogramBean> histogramAdapterList ) {
        histogramAdapter = new HistogramAdapterPhoneImpl(histogramAdapterList, context, 292);
    }
}
