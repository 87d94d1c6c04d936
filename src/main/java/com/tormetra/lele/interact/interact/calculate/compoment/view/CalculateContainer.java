/*
 * Hosts one child view at a time. Each add method removes every current child, then adds the given
 * view at full size, constrained to the parent's top and end. The two addPersonSettlementView
 * overloads differ only in parameter type, so the compiler picks one by the argument's static
 * type.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CalculateContainer extends ConstraintLayout {


    public CalculateContainer(Context context) {
        super(context);
    }

    public CalculateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalculateContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void  addPersonSettlementView(PersonalSettlementView  psv){
        this.clear();
        ConstraintLayout.LayoutParams  params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.topToTop=LayoutParams.PARENT_ID;
        params.endToEnd=LayoutParams.PARENT_ID;
        this.addView(psv,params);
    }


    public void  addPersonSettlementView(StarTrendChartView  chartView){
        this.clear();
        ConstraintLayout.LayoutParams  params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.topToTop=LayoutParams.PARENT_ID;
        params.endToEnd=LayoutParams.PARENT_ID;
        this.addView(chartView,params);
    }

    public void  addClassRankView(CalculateClassRankView  crv){
        this.clear();
        ConstraintLayout.LayoutParams  params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.topToTop=LayoutParams.PARENT_ID;
        params.endToEnd=LayoutParams.PARENT_ID;
        this.addView(crv,params);
    }

    /**
     * Removing attached children triggers their onDetachedFromWindow, so swapping out a
     * CalculateClassRankView cancels its animation and clears its processed levels.
     */
    public void  clear(){
        this.removeAllViews();
    }
}
