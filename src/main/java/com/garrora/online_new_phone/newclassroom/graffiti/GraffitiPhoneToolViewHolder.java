/*
 * Supplies the phone layout for the graffiti toolbar to AbGraffitiToolHolder: getRootView inflates
 * the binding and copies five of its views into inherited fields, and getItemDecoration builds the
 * grid spacing from the context of one of those views, so it depends on getRootView having run
 * first.
 */
package com.garrora.online_new_phone.newclassroom.graffiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online.graffiti.holder.AbGraffitiToolHolder;
import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneViewGraffitiToolBinding;
import com.garrora.xol.newclass.newclassroom.graffiti.itemdecoration.GridMeanItemDecoration;

public class GraffitiPhoneToolViewHolder extends AbGraffitiToolHolder {

    @Override
    public View getRootView(Context context) {
        OnlineXolscPhoneViewGraffitiToolBinding binding = OnlineXolscPhoneViewGraffitiToolBinding
                .inflate(LayoutInflater.from(context));
        initView(binding);
        return binding.getRoot();
    }

    private void initView(OnlineXolscPhoneViewGraffitiToolBinding binding) {
        rlColorPanelView = binding.rlColorPanel;
        graffitiColorView = binding.graffitiColor;
        toolBgView = binding.graffitiToolBg;
        ivPen = binding.ivPen;
        ivUndo = binding.ivUndo;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The two gaps are given in dp, 19 and 16, and converted to pixels with the color panel's
        // context.
        return new GridMeanItemDecoration(
                GraffitiLogic.dip2px(rlColorPanelView.getContext(), 19.0F),
                GraffitiLogic.dip2px(rlColorPanelView.getContext(), 16.0F),
                true
        );
    }

}
