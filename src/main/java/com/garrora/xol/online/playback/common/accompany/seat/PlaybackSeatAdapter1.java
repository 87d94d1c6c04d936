/*
 * Binds one classmate seat cell per item. Each cell shows a shortened name, how long ago that
 * classmate was last active, and a medal image when they have wins. onBindViewHolder first lets
 * the base class call convert and then sizes the seat image, placeholder, medal and text from one
 * stored width. setHeight and setState store a value and rebind every row.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.ClassmateSeatInfoBean;

import java.util.List;

public class PlaybackSeatAdapter1 extends BaseQuickAdapter<ClassmateSeatInfoBean.RecentActiveStudentsBean, BaseViewHolder> {
    /**
     * Cell width used by onBindViewHolder for both image and text sizes. It stays 0, and so do the
     * sizes derived from it, until setHeight supplies a value.
     */
    private int width=0;
    private boolean isshowstate;

    public PlaybackSeatAdapter1(int layoutResId, List<ClassmateSeatInfoBean.RecentActiveStudentsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the width used for square seat images and the other derived sizes, then rebinds all
     * rows so every visible cell resizes.
     */
    public void setHeight(int width) {
        this.width=width;
        notifyDataSetChanged();
    }
    public void setState(boolean isshowstate) {
        this.isshowstate=isshowstate;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ClassmateSeatInfoBean.RecentActiveStudentsBean item) {
        String stuName = "";
        if (!TextUtils.isEmpty(item.getStuName())){
            // Names longer than three characters keep the first three plus "...", so a
            // five-character name shows as three characters and an ellipsis. An empty or null name
            // shows "".
            if (item.getStuName().length()>3){
                stuName = item.getStuName().substring(0,3)+"...";
            }else {
                stuName = item.getStuName();
            }
        }
        //学生姓名
        helper.setText(R.id.tx_student_name, stuName);
        //学生学习状态
        long stuLastActiveTime = item.getTimeElapsedSinceLastActive();
        String stuState;
        // -1 marks an empty seat: the name is hidden, the no-classmate image is shown and the
        // no-more-classmate text is used.
        if (stuLastActiveTime == -1) {
            helper.setVisible(R.id.tx_student_name,false);
            helper.setVisible(R.id.iv_no_classmate,true);
            stuState = mContext.getString(R.string.online_playback_no_more_classmate);
        } else {
            helper.setVisible(R.id.tx_student_name,true);
            helper.setVisible(R.id.iv_no_classmate,false);
            // The thresholds treat the value as seconds, and integer division truncates. For
            // example, 45 gives "1" plus minutes, 150 gives 2 minutes, 7200 gives 2 hours and
            // 90000 gives 1 day. Values 0 and 1, and negatives other than -1, fall through to the
            // none text.
            if (stuLastActiveTime >1 && stuLastActiveTime <=60) {
                stuState = "1" + mContext.getString(R.string.online_playback_watch_minite);
            } else if (stuLastActiveTime > 60 && stuLastActiveTime <= 3600) {
                stuState = stuLastActiveTime / 60 + mContext.getString(R.string.online_playback_watch_minite);
            } else if (stuLastActiveTime > 3600 && stuLastActiveTime <= 24 * 3600) {
                stuState = stuLastActiveTime / 3600 + mContext.getString(R.string.online_playback_watch_hour);
            } else if (stuLastActiveTime > 24 * 3600) {
                stuState = stuLastActiveTime / (24 * 3600) + mContext.getString(R.string.online_playback_watch_day);
            } else {
                stuState = mContext.getString(R.string.online_playback_watch_none);
            }
        }
        helper.setText(R.id.tx_student_state, stuState);
        //加载奖章
        ClassmateSeatInfoBean.Statistics statistics = item.getStatistics();
        // The medal image is shown only for a positive total win count, and its resource is chosen
        // from the statistics' pinyin value.
        if (statistics != null && statistics.getTotalWin() > 0) {
            helper.setVisible(R.id.iv_winNum,true);
            helper.setImageResource(R.id.iv_winNum, TiredOutResUtils. getTiredRes(statistics.getTotalWinPinYin()));
        } else {
            helper.setVisible(R.id.iv_winNum,false);
        }
    }

    public RequestBuilder<Drawable> getimage(Context context, String url) {
        return Glide.with(context).load(url);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // The base bind runs convert first. Sizes are then reapplied on every bind so rows
        // refreshed by setHeight pick up the current width.
        super.onBindViewHolder(viewHolder, i);
        //根据父容器来设置座位布局中各个页面的大小
        ImageView iv_seat_student = (ImageView) viewHolder.getView(R.id.iv_seat_student);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_seat_student.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        iv_seat_student.setLayoutParams(layoutParams);
        //同学的大小
        ImageView iv_no_classmate = (ImageView) viewHolder.getView(R.id.iv_no_classmate);
        ConstraintLayout.LayoutParams noStuLayoutParams = (ConstraintLayout.LayoutParams) iv_no_classmate.getLayoutParams();
        // Example with width 300: seat 300×300, placeholder 100×100, medal 100×46 since 100*42/90
        // truncates to 46, state text 12sp and name text 21sp.
        noStuLayoutParams.width = width/3;
        noStuLayoutParams.height =  width/3;
        iv_no_classmate.setLayoutParams(noStuLayoutParams);
        //勋章的
        ImageView iv_winNum = (ImageView) viewHolder.getView(R.id.iv_winNum);
        ConstraintLayout.LayoutParams iv_winNumLayoutParams = (ConstraintLayout.LayoutParams) iv_winNum.getLayoutParams();
        iv_winNumLayoutParams.width = width/3;
        iv_winNumLayoutParams.height =  iv_winNumLayoutParams.width*42/90;
        Log.e("称号大小","座位席："+iv_winNumLayoutParams.width+":::"+ iv_winNumLayoutParams.height);
        iv_winNum.setLayoutParams(iv_winNumLayoutParams);
        //状态的
        TextView state = (TextView) viewHolder.getView(R.id.tx_student_state);
        state.setTextSize(TypedValue.COMPLEX_UNIT_SP,width*4/ 100);
        //名字的
        TextView name = (TextView) viewHolder.getView(R.id.tx_student_name);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP,width*7/ 100);
    }
}
