/*
 * Shows one team-task reward row: a treasure-box image picked by box level and a point count
 * beside it. The text size of both labels is computed once at construction from a scaled reference
 * height. Phones and pads use different reference heights.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleInteractTeamTaskPublishItemViewBinding;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class TeamTaskPublishItemView extends ConstraintLayout {
    LeleInteractTeamTaskPublishItemViewBinding binding;

    public TeamTaskPublishItemView(Context context) {
        this(context, null);
    }

    public TeamTaskPublishItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamTaskPublishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToParent true makes this ConstraintLayout the parent of the
        // inflated views.
        binding = LeleInteractTeamTaskPublishItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // The text size is a fixed fraction of the scaled reference height, converted from px
            // to sp. For example, a returned height of 200 px gives 200 × 0.063 = 12.6 px on phone
            // before conversion. Pads use a reference of 212 and a fraction of 0.066.
            float height = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158f);
            binding.tvPointTitle.setTextSize(DensityUtil.px2sp(getContext(), height * 0.063f));
            binding.tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), height * 0.063f));
        } else {
            float height = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212f);
            binding.tvPointTitle.setTextSize(DensityUtil.px2sp(getContext(), height * 0.066f));
            binding.tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), height * 0.066f));
        }
    }

    /**
     * Level 1 shows the "two" box and level 2 the "three" box. Any other level, including 0 or a
     * negative value, falls back to the "one" box.
     */
    public void setBoxPoint(int point, int boxLevel) {
        switch (boxLevel) {
            case 1: {
                binding.imgBox.setImageResource(R.drawable.lele_incentive_team_treasure_box_get_box_two_big);
                break;
            }
            case 2:
                binding.imgBox.setImageResource(R.drawable.lele_incentive_team_treasure_box_get_box_three_big);
                break;
            default:
                binding.imgBox.setImageResource(R.drawable.lele_incentive_team_treasure_box_get_box_one_big);
                break;
        }
        // Concatenating with an empty string turns the int into its decimal text, so -5 shows as
        // "-5".
        binding.tvPointNum.setText("" + point);
    }
}
