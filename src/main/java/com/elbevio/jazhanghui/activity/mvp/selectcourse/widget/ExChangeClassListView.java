/*
 * A list panel of exchange-class entries that is built only in code, from a data list and a
 * keyword. It inflates its layout, fills the RecyclerView with ExChangeClassAdapter, and sends a
 * tracking event carrying the class id when an entry is tapped.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.ExChangeClassAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeDataBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class ExChangeClassListView extends LinearLayout {

    /**
     * There is no AttributeSet constructor, so this view cannot be inflated from XML and must be
     * created with its data.
     */
    public ExChangeClassListView(Context context, List<ExChangeDataBean> datas, String keyWord) {
        super(context);
        init(datas, keyWord);
    }

    private void init(List<ExChangeDataBean> datas, String keyWord) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_exchange_class_list, this);
        RecyclerView rlvClassList = rootView.findViewById(R.id.rlv_exchange_class_list);
        initRecycleView(rlvClassList, datas, keyWord);
    }

    private void initRecycleView(RecyclerView rlvClassList, List<ExChangeDataBean> datas, String keyWord) {
        rlvClassList.setLayoutManager(new LinearLayoutManager(getContext()));
        ExChangeClassAdapter exChangeClassAdapter = new ExChangeClassAdapter(datas);
        // The click position i indexes the same datas list given to the adapter, so the list must
        // not change in size without the adapter seeing it, or get(i) can read the wrong entry or
        // go out of bounds.
        exChangeClassAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ExChangeDataBean exChangeDataBean = datas.get(i);
            HashMap<String, String> params = new HashMap<>();
            params.put("cla_id", exChangeDataBean.class_id);
            TrackUtil.track("129-1004",params);
        });
        rlvClassList.setAdapter(exChangeClassAdapter);
    }
}
