/*
 * Phone variant of the cover laid over another seat for a teacher comment. initView inflates its
 * layout into this view and binds tvTextContent, the only widget this class assigns.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseTeacherCommentOtherCover;

public class SeatTeacherCommentOtherCoverPhone  extends SeatBaseTeacherCommentOtherCover {

    public SeatTeacherCommentOtherCoverPhone(Context context) {
        super(context);
    }

    public SeatTeacherCommentOtherCoverPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherCommentOtherCoverPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void initView() {
        // The two-argument inflate with a non-null parent attaches the layout and returns that
        // parent, so rootView is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_item_teacher_comment_other_cover, this);
        tvTextContent = (TextView) rootView.findViewById(R.id.tv_comment_content);
    }
}
