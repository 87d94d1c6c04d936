/*
 * Shows up to eight ability tags arranged in four rows ("parts") of two, or an empty-state tip
 * when there is no data. init inflates the phone or non-phone layout, collects the tags in order A
 * to H into viewList and hides them all. setData first hides every tag again, shows only the rows
 * the item count needs, and binds items to tags in order. When all four rows are visible, it waits
 * for layout and then splits the view's height evenly among them.
 */
package com.tormetra.lele.enlighten.settlement.components.ability;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

public class AbilityTagContainView extends ConstraintLayout {

    private ConstraintLayout part1, part2, part3, part4;
    private AbilityTagView abilityA, abilityB, abilityC, abilityD, abilityE, abilityF, abilityG, abilityH;
    private TextView empTv;
    /**
     * Holds the tags in display order, A to H, so item i of the data list is bound to
     * viewList.get(i).
     */
    private final List<AbilityTagView> viewList = new ArrayList<>();
    private View root;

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
        int layoutId = AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_settlement_ability_tag_contain_layout_phone : R.layout.lele_settlement_ability_tag_contain_layout;
        // Because the layout is inflated with attachToRoot true, inflate returns this view itself,
        // so root and this are the same view.
        root = LayoutInflater.from(context).inflate(layoutId, this, true);
        empTv = findViewById(R.id.empty_ability_tip);
        part1 = findViewById(R.id.part_1);
        abilityA = findViewById(R.id.ability_tag_a);
        abilityB = findViewById(R.id.ability_tag_b);
        part2 = findViewById(R.id.part_2);
        abilityC = findViewById(R.id.ability_tag_c);
        abilityD = findViewById(R.id.ability_tag_d);
        part3 = findViewById(R.id.part_3);
        abilityE = findViewById(R.id.ability_tag_e);
        abilityF = findViewById(R.id.ability_tag_f);
        part4 = findViewById(R.id.part_4);
        abilityG = findViewById(R.id.ability_tag_g);
        abilityH = findViewById(R.id.ability_tag_h);
        viewList.add(abilityA);
        viewList.add(abilityB);
        viewList.add(abilityC);
        viewList.add(abilityD);
        viewList.add(abilityE);
        viewList.add(abilityF);
        viewList.add(abilityG);
        viewList.add(abilityH);
        for (AbilityTagView view : viewList) {
            view.setVisibility(GONE);
        }
    }

    public void setData(List<SettlementEntity.AbilityListDTO> list) {
        // Resets every tag to GONE so that tags bound in an earlier call with a longer list do not
        // stay on screen.
        if(!viewList.isEmpty()){
            for (AbilityTagView view : viewList) {
                view.setVisibility(GONE);
            }
        }
        if (null != list && !list.isEmpty()) {
            if (null != empTv) {
                empTv.setVisibility(GONE);
            }
            // Each row holds two tags, so a row is needed once the count reaches its first slot.
            // For example, 5 items show part1 (more than 0), part2 (3 or more) and part3 (5 or
            // more), while part4 stays hidden.
            int size = list.size();
            setPartVisibility(part1, size > 0);
            setPartVisibility(part2, size >= 3);
            setPartVisibility(part3, size >= 5);
            setPartVisibility(part4, size >= 7);
            // Only the first eight entries are bound, because there are eight tags; any extra
            // entries are ignored.
            for (int i = 0; i < list.size(); i++) {
                if(i<viewList.size()){
                    AbilityTagView tagView = viewList.get(i);
                    if (null != tagView) {
                        SettlementEntity.AbilityListDTO dto = list.get(i);
                        tagView.setVisibility(VISIBLE);
                        tagView.setData(dto);
                    }
                }
            }
            if (part4.getVisibility() == VISIBLE) {
                if (null != root) {
                    // 使用post方法确保视图已经被测量和布局
                    root.post(() -> {
                        // 获取root的高度
                        int height = root.getHeight();
                        // Integer division spreads the height over four rows. For example, a
                        // height of 402 gives 100 per row, and the 2 leftover pixels go
                        // unassigned.
                        int partHeight = height / 4;
                        setPartHeight(part1, partHeight);
                        setPartHeight(part2, partHeight);
                        setPartHeight(part3, partHeight);
                        setPartHeight(part4, partHeight);
                        // 强制请求布局更新
                        root.requestLayout();
                    });
                }
            }
        } else {
            if (null != empTv) {
                empTv.setVisibility(VISIBLE);
            }
        }
    }

    // 辅助方法：设置part的可见性
    private void setPartVisibility(View part, boolean show) {
        if (part != null) {
            part.setVisibility(show ? VISIBLE : GONE);
        }
    }

    // 辅助方法：设置part的高度
    private void setPartHeight(View part, int height) {
        // Only visible rows are resized. The existing LayoutParams are changed and set again so
        // that the new height takes effect.
        if (part.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = part.getLayoutParams();
            params.height = height;
            part.setLayoutParams(params);
        }
    }
}
