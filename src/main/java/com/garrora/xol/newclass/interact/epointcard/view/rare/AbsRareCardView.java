/*
 * Hosts a vertical RecyclerView of rare-card rows with a divider drawable between them. A subclass
 * supplies the layout, which must contain the recycler view id, and also the adapter. setDatas
 * hands the list to that adapter and attaches it, and notifyDataSetChanged refreshes whatever
 * adapter is attached.
 */
package com.garrora.xol.newclass.interact.epointcard.view.rare;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAdapterBean;

import java.util.List;

/**
 * 描述:四个角投放的特别卡片
 */
public abstract class AbsRareCardView extends RelativeLayout {

    private RecyclerView mRecyclerView;

    public AbsRareCardView(Context context) {
        super(context);
        init();
    }

    public AbsRareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsRareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getLayoutRes is called before subclass fields are
     * initialized and must not depend on them.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
        mRecyclerView = rootView.findViewById(R.id.online_epointcard_rare_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_xolsc_epointcard_divider);
        itemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    protected abstract int getLayoutRes();

    public void setDatas(List<EPointCardAdapterBean> adapterBeans) {
        // getRareCardAdapter is called again on each setDatas. The adapter receives its data
        // before it is attached, so the first layout already sees the new list.
        AbsRareCardAdapter rareCardAdapter = getRareCardAdapter();
        rareCardAdapter.setNewData(adapterBeans);
        mRecyclerView.setAdapter(rareCardAdapter);
    }

    protected abstract AbsRareCardAdapter getRareCardAdapter();


    public void notifyDataSetChanged() {
        // Before the first setDatas no adapter is attached, so this does nothing.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
