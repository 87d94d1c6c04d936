/*
 * Binds each EPointCardAdapterBean to a row whose layout a subclass supplies, filling in the card
 * image, the series name and the member avatar strip. The layout passed to the constructor must
 * contain the three view ids used in convert.
 */
package com.garrora.xol.newclass.interact.epointcard.view.rare;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAdapterBean;

/**
 * 描述:方形卡片
 */
public abstract class AbsRareCardAdapter extends BaseQuickAdapter<EPointCardAdapterBean, BaseViewHolder> {
    public AbsRareCardAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EPointCardAdapterBean item) {
        ImageLoaderManager.getInstance().loadImage(item.cardImgUrl, (ImageView) helper.getView(R.id.online_epointcard_rare_img));
        helper.setText(R.id.online_epointcard_rare_name, item.seriesName);

        // The avatar row is rebuilt from item.members on every bind, so a reused row never keeps a
        // previous item's avatars.
        AbsOverHeaderLayer overHeaderLayer = helper.getView(R.id.online_epointcard_rare_over_header_layer);
        overHeaderLayer.setDatas(item.members);
    }
}
