/*
 * Supplies tablet layout sizes to the scaffold. The navigation height and the four safe margins
 * are read from application dimension resources and cut to int pixels. The course and safety area
 * sizes are fixed numbers returned as they stand.
 */
package com.tormetra.lele.ai.expression.scaffold.calculator;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;

public class AIScaffoldSizePadAdapter extends ScaffoldSizeAdapter {

    @Override
    public int getNavigationHeight() {
        // getDimension returns a float pixel value and the cast drops any fraction, so 12.7 px
        // becomes 12.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_top_navigation_height_ai_scaffold_pad);
    }

    @Override
    public int getSafeMarginLeft() {
        // Left, right and top share one dimension; only the bottom margin reads its own resource.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginRight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginTop() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginBottom() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line_bottom);
    }

    /**
     * Course height and safety height are both 544, and the safety width is 945, larger than the
     * phone adapter's 367 and 651.
     */
    @Override
    protected float getCourseAreaHeight() {
        return 544;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 544;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 945;
    }

}
