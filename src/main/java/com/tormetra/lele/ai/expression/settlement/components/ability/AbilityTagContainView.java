/*
 * Shows up to eight ability tags in rows of two, or an empty-state tip when there is no data. The
 * constructors inflate a phone or non-phone layout and collect the eight tag views, in fill order,
 * into viewList. setData hides every tag, shows as many rows as the list needs, then fills the
 * tags in order. When all four rows are shown, it splits the container's measured height equally
 * among them after layout.
 */
package com.tormetra.lele.ai.expression.settlement.components.ability;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

public class AbilityTagContainView extends ConstraintLayout {

    private View root;
    private TextView empTv;
    private ConstraintLayout part1;
    private ConstraintLayout part2;
    private ConstraintLayout part3;
    private ConstraintLayout part4;
    private AbilityTagView abilityA;
    private AbilityTagView abilityB;
    private AbilityTagView abilityC;
    private AbilityTagView abilityD;
    private AbilityTagView abilityE;
    private AbilityTagView abilityF;
    private AbilityTagView abilityG;
    private AbilityTagView abilityH;

    /**
     * Order here is the fill order used by setData: data item i goes to entry i.
     */
    private List<AbilityTagView> viewList = new ArrayList<>();

    public AbilityTagContainView(Context context) {
        super(context);
        init(context);
    }

    public AbilityTagContainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilityTagContainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        // The layout is attached to this view (attachToRoot true), so root is this container
        // itself and the findViewById calls below search the inflated children.
        root = LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_settlement_ability_tag_contain_layout_phone : R.layout.lele_ai_expression_settlement_ability_tag_contain_layout, this, true);
        empTv = findViewById(R.id.empty_ability_tip);
        part1=findViewById(R.id.part_1);
        abilityA=findViewById(R.id.ability_tag_a);
        abilityB=findViewById(R.id.ability_tag_b);
        part2=findViewById(R.id.part_2);
        abilityC=findViewById(R.id.ability_tag_c);
        abilityD=findViewById(R.id.ability_tag_d);
        part3=findViewById(R.id.part_3);
        abilityE=findViewById(R.id.ability_tag_e);
        abilityF=findViewById(R.id.ability_tag_f);
        part4=findViewById(R.id.part_4);
        abilityG=findViewById(R.id.ability_tag_g);
        abilityH=findViewById(R.id.ability_tag_h);
        viewList.add(abilityA);
        viewList.add(abilityB);
        viewList.add(abilityC);
        viewList.add(abilityD);
        viewList.add(abilityE);
        viewList.add(abilityF);
        viewList.add(abilityG);
        viewList.add(abilityH);
        // Tags start hidden; setData reveals only the ones it fills.
        for (AbilityTagView abilityTagView : viewList) {
            abilityTagView.setVisibility(GONE);
        }
    }

    public void setData(List<AiSettlementEntity.AbilityListDTO> abilityDataList) {
        // Resets the tags from any earlier call so a shorter list does not leave old tags showing.
        if (!viewList.isEmpty()) {
            for (AbilityTagView abilityTagView : viewList) {
                abilityTagView.setVisibility(GONE);
            }
        }

        // Null or empty input shows the tip and returns before the rows are touched, so row
        // visibility is not changed on this path.
        if (abilityDataList == null || abilityDataList.isEmpty()) {
            if (empTv != null) {
                empTv.setVisibility(VISIBLE);
            }
            return;
        }

        if (empTv != null) {
            empTv.setVisibility(GONE);
        }

        // Rows open in steps of two items: for 5 items, size>0, >=3 and >=5 hold, so parts 1 to 3
        // show and part 4 stays gone.
        int size = abilityDataList.size();
        setPartVisibility(part1, size > 0);
        setPartVisibility(part2, size >= 3);
        setPartVisibility(part3, size >= 5);
        setPartVisibility(part4, size >= 7);

        // Items past the eighth have no tag and are skipped by the bound check.
        for (int i = 0; i < abilityDataList.size(); i++) {
            if (i < viewList.size()) {
                AbilityTagView abilityTagView = viewList.get(i);
                if (abilityTagView != null) {
                    //设置值
                    AiSettlementEntity.AbilityListDTO abilityListDTO = abilityDataList.get(i);
                    abilityTagView.setVisibility(VISIBLE);
                    abilityTagView.setData(abilityListDTO);
                }
            }
        }

        // 动态调整每部分高度（总高度均分）
        if (part4.getVisibility() == VISIBLE && root != null) {
            // Posted so getHeight runs after root has been laid out; with a height of 400 px each
            // visible row is set to 100 px. This branch runs only when seven or eight items make
            // part 4 visible.
            root.post(() -> {
                int partHeight = root.getHeight() / 4;
                setPartHeight(part1, partHeight);
                setPartHeight(part2, partHeight);
                setPartHeight(part3, partHeight);
                setPartHeight(part4, partHeight);
                root.requestLayout();
            });
        }
    }

    /**
     * Skips a null part, which findViewById returns when the inflated layout has no view with that
     * id.
     */
    private void setPartVisibility(View part, boolean shouldShow) {
        if (part != null) {
            part.setVisibility(shouldShow ? VISIBLE : GONE);
        }
    }

    private void setPartHeight(View part, int height) {
        // Only visible rows are resized; the new height is applied through setLayoutParams, and
        // the posted task then calls root.requestLayout.
        if (part.getVisibility() == VISIBLE) {
            ViewGroup.LayoutParams params = part.getLayoutParams();
            params.height = height;
            part.setLayoutParams(params);
        }
    }
}
