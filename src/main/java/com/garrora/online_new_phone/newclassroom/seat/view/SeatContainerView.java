/*
 * Phone seat column that inflates a single-column seat list and creates its adapter.
 * createItemView returns the student row or the own-seat row by type. computeItemSize sizes each
 * seat so nine rows fit the student area height, and sizes the list to show seven rows. The
 * computed size is pushed to the adapter and to the list's container.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseViewGroup;
import com.garrora.xol.newclass.newclassroom.seat.view.SpacesItemDecoration;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsListView;

public class SeatContainerView extends SeatBaseViewGroup {

    private final String TAG = "SeatContainerView";
    private FrameLayout studentsLayout;

    public SeatContainerView(@NonNull Context context) {
        super(context);
    }

    public SeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected SeatBaseItemView createItemView(int itemType) {
        // Type 0 is a regular student seat and type 1 is the user's own seat. Any other type
        // returns null.
        if (itemType == 0) {
            return new SeatItemView(getContext());

        } else if (itemType == 1) {
            return new SeatMyItemView(getContext());
        }

        return null;
    }


    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_layout, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext() ,R.color.online_business_bg_student_area));
        studentsLayout = (FrameLayout) findViewById(R.id.seat_list_layout);
        rlvStudents = (SeatsListView) findViewById(R.id.rlv_seats);
        stuShade = findViewById(R.id.seat_stu_shade);
        // The adapter has no item size yet. computeItemSize supplies it later through setItemSize.
        adapter = new SeatPhoneAdapter(getContext());
    }


    @Override
    protected void computeItemSize() {

        // spaceW is a 1dp gap, and pd is 8dp of total vertical padding (4dp per side).
        int spaceW = DensityUtil.dip2px(getContext(), 1);
        int pd = DensityUtil.dip2px(getContext(), 4) * 2;
        int vWidth = ComponentsSizeAdapterUtil.getInstance().getStudentAreaWidth();
        int vHeight = ComponentsSizeAdapterUtil.getInstance().getStudentAreaHeight();

       int spaceH =  spaceW  * 2;



        // Nine rows and eight gaps fill the height. For example, at density 2 with vHeight 1000:
        // (1000 - 16 - 8*4)/9 = 105.77, which truncates to 105. The 4:3 width is then
        // 105*1.3333334, which truncates to 140.
        itemH = (int) ((vHeight - pd - spaceH * 8) / 9.0F);
        itemW = (int) (itemH * 1.3333334F);

        // This splits the leftover width evenly to center the column. A width of 200 gives
        // (200-140)/2 = 30. It goes negative when the area is narrower than itemW.
        int spaceWidth = (vWidth - itemW) / 2;
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(spaceWidth, spaceW);
        // RecyclerView keeps every decoration added, so each call to computeItemSize stacks
        // another one.
        rlvStudents.addItemDecoration(itemDecoration);

        ViewGroup.LayoutParams mainParams = studentsLayout.getLayoutParams();
        mainParams.width = itemW;
        studentsLayout.setLayoutParams(mainParams);

        ViewGroup.LayoutParams rlvParams = rlvStudents.getLayoutParams();
        // The visible list height is seven rows with gaps. In the example that is (105+4)*7 = 763.
        rlvParams.height = (itemH + spaceH) * 7;
        rlvStudents.setLayoutParams(rlvParams);

        SeatLog.info(TAG, " computeItemSize " +
                " vWidth = " + vWidth + "  vHeight =" + vHeight +
                " itemW ="  + itemW + ", itemH ="+ itemH + "spaceW = " + spaceWidth + "spaceH  = " + spaceW
        );
        adapter.setItemSize(itemW,itemH);
    }

    protected void setTeacherItemSize() {
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(itemW, itemH);
    }

    protected void setMyItemSize() {
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(itemW, itemH);
    }

}
