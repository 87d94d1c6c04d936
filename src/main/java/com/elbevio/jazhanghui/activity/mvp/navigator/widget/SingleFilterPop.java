/*
 * Shows a list of FilterBean choices in a popup whose content is a RecyclerView driven by
 * SingleFilterAdapter, and passes the chosen item to an OnItemSelectedListener. The constructor
 * stores the context and list and then calls init, which builds the view, sets the popup's size
 * and touch behaviour, wires the adapter's item clicks and loads the list.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.FilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SingleFilterAdapter;

import java.util.List;

public class SingleFilterPop extends PopupWindow {

    private RecyclerView contentView;
    private Context context;
    private List<FilterBean> items;
    private SingleFilterAdapter singleFilterAdapter;
    private OnItemSelectedListener onItemSelectedListener;

    public SingleFilterPop(Context context, List<FilterBean> items) {
        super(context);
        this.context = context;
        this.items = items;
        init();
    }


    public void init() {
            contentView = new RecyclerView(context);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setTouchable(true);
            setOutsideTouchable(true);
            // A background drawable, here fully transparent, is set together with outside
            // touchability so a touch outside the popup dismisses it, while the popup itself draws
            // no visible backdrop.
            setBackgroundDrawable(new ColorDrawable(0x00000000));

            contentView.setLayoutManager(new LinearLayoutManager(context));
            singleFilterAdapter=new SingleFilterAdapter(context);
            // 设置条目点击监听
            singleFilterAdapter.setOnItemClickListener((position, object) -> {
                // The listener is read when a row is clicked, not when the adapter is built, so
                // setOnItemSelectedListener may be called after construction; with no listener a
                // click does nothing. Only the clicked FilterBean is passed on, and the position
                // is dropped.
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelect(object);
            });
            contentView.setAdapter(singleFilterAdapter);

        // The constructor's list goes to the adapter once, here; this class does not push it to
        // the adapter again.
        singleFilterAdapter.setItems(items);
        singleFilterAdapter.notifyDataSetChanged();

    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelect(FilterBean caseType);
    }

}
