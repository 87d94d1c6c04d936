/*
 * Phone layout of the playback more settings panel. intViews looks up the panel's views into
 * fields inherited from the base panel, then wires each setting, with attention mode handled only
 * when the server config enables it on phones. The issue report list and the screen mirroring
 * pop-up are created on first use, added full-size to the ViewGroup given to the constructor, and
 * reused afterwards. Two nested adapters draw up to six speed or line cells, make the tapped item
 * the only selected one, and report a new choice to the inherited listener.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.miracast.view.PhoneMirrorPopView;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.issuereport.PhoneIssueReportView;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.online.playback.common.accompany.util.SelfCameraUtil;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class MoreMenuSetViewPhonePlayback extends BaseMoreMenuSetViewPlayback {
    /**
     * Parent that receives the issue report and mirroring pop-ups as full-size children; it is the
     * same ViewGroup handed to the base constructor.
     */
    private ViewGroup viewRoot;
    private int autoSwitchIndex=0;

    public MoreMenuSetViewPhonePlayback(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.viewRoot=viewGroup;
    }

    @Override
    public int getContentLayout() {
        return R.layout.online_xolsc_phone_view_more_menu_set_playback;
    }

    @Override
    public void intViews(ViewGroup viewGroup) {
        ll_line_set = (LinearLayout) viewGroup.findViewById(R.id.ll_line_set);
        view6 = viewGroup.findViewById(R.id.view_6);
        moreSetView = viewGroup.findViewById(R.id.sv_more_set);
        mLinesGridView = (GridView) viewGroup.findViewById(R.id.gl_lines);
        viewTouchClose = viewGroup.findViewById(R.id.view_touch_close);
        ivMenuClose = viewGroup.findViewById(R.id.iv_more_close);
        mIvSwitchEyesProtect = (ImageView) viewGroup.findViewById(R.id.iv_eyes_switch);
        mTvClassmateSeat = (TextView) viewGroup.findViewById(R.id.tv_classmate_seat);
        mIvSeatSwitch = (ImageView) viewGroup.findViewById(R.id.iv_seat_switch);
        mSeatViewLine = viewGroup.findViewById(R.id.view_2);
        //自己摄像头开关
        mIVSelfCameraSwitch = (ImageView) viewGroup.findViewById(R.id.iv_self_camera_switch);
        mTvSelfCamera = (TextView) viewGroup.findViewById(R.id.tv_self_camera);
        mSelfCameraViewLine = viewGroup.findViewById(R.id.view_3);
        //布局
        clSeat = (ConstraintLayout) viewGroup.findViewById(R.id.cl_classmate_seat);
        clCamera = (ConstraintLayout) viewGroup.findViewById(R.id.cl_self_camera);
        //问题反馈
        mTvPlayIssueReport = (TextView) viewGroup.findViewById(R.id.tv_play_issue_report);
        clRepot = (ConstraintLayout) viewGroup.findViewById(R.id.cl_play_issue_report);

        mIVAttentionSwitch= (ImageView) viewGroup.findViewById(R.id.iv_attention_switch);
        clAttention= (ConstraintLayout) viewGroup.findViewById(R.id.cl_attention_mode);
        mAttentionViewLine = viewGroup.findViewById(R.id.view_line_attention);

        mIVInteractSwitch= (ImageView) viewGroup.findViewById(R.id.iv_interact_switch);
        clInteract= (ConstraintLayout) viewGroup.findViewById(R.id.cl_interact_mode);

        // The deal calls must follow all the lookups above, because they attach listeners to the
        // fields just assigned; dealPlayIssueReport, for one, calls setOnClickListener on clRepot.
        dealEyesProtect();
        dealClassmateSeat();
        dealAttentionSwitch();
        dealSelfCameraSwitch();
        dealPlayIssueReport();
        dealInteractSwitch();
    }

    //播放器问题反馈
    public void dealPlayIssueReport()
    {
        // Each tap on the report row swaps the more settings panel for the issue list; the list's
        // listeners are set again on every tap, replacing the previous ones.
        clRepot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);//试图点击打点
                // When MethodAgent.trackSwitch is true, the tap is only recorded and nothing else
                // happens; every click handler in this class uses the same guard.
                if (MethodAgent.trackSwitch) return;
                // 展示 问题列表
                if(mPlayIssueReportView==null)
                {
                    // Built on the first tap only; later taps reuse this instance instead of
                    // adding another child to viewRoot.
                    mPlayIssueReportView=new PhoneIssueReportView(mContext);
                    mPlayIssueReportView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    viewRoot.addView(mPlayIssueReportView);
                }
                mPlayIssueReportView.show();
                // Runs on every tap, so the list is refilled from getPlayIssueList each time it is
                // opened, not just at creation.
                mPlayIssueReportView.setIssueList(getPlayIssueList(),mContext);
                // This listener does nothing beyond tracking, but setting it makes the overlay
                // clickable, so taps on its blank parts are consumed rather than reaching views
                // beneath.
                mPlayIssueReportView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);//试图点击打点
                        if (MethodAgent.trackSwitch) return;
                    }
                });
                // Back returns to the more settings panel, while the touch-close area below only
                // hides the list.
                mPlayIssueReportView.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) return;
                        //隐藏掉我的问题
                        mPlayIssueReportView.hide();
                        //显示placybakmoremenview
                        showMoreSetView();
                    }
                });
                mPlayIssueReportView.viewTouchClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) return;
                        mPlayIssueReportView.hide();
                    }
                });
                //关闭更多设置面板
                if(moreSetView!=null)
                {
                    // Guarded because moreSetView comes from a findViewById lookup, which can
                    // return null.
                    closeMoreSetView();
                }

                TrackManager.clickTrackNew("click_qabutton",null,null, false);

            }
        });
    }

    /**
     * Same create-once pattern as the issue report: the first call adds the mirroring pop-up to
     * viewRoot full-size, later calls only show it again; the cast reaches PhoneMirrorPopView's
     * show.
     */
    @Override
    public void initMiracastViewAndShow() {
        //初始化连接wifi功能
        if(pbMirrorCastView==null)
        {
            pbMirrorCastView=new PhoneMirrorPopView(mContext);
            pbMirrorCastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            viewRoot.addView(pbMirrorCastView);
        }
        ((PhoneMirrorPopView)pbMirrorCastView).show();
    }

    @Override
    public void changeEyesProtectButton(boolean isEyesProtect) {
        if (isEyesProtect){
            mIvSwitchEyesProtect
                    .setImageResource(R.drawable.online_business_image_switch_open);
        }else {
            mIvSwitchEyesProtect
                    .setImageResource(R.drawable.online_business_image_switch_close);
        }
    }


    /**
     * 获取线路适配器。
     * 如果项目中要使用他的样式，重写此方法即可
     *
     * @return 线路适配器
     */
    @Override
    public BaseAdapter createLineAdapter() {
        // A new instance per call; its click handler refreshes through the inherited
        // mLiveLineAdapter field, so taps redraw the grid only when that field holds the adapter
        // set on it.
        return new LineAdapter();
    }

    /**
     * 获取倍速适配器。
     * 如果项目中要使用他的样式，重写此方法即可
     *
     * @return 倍速适配器
     */
    @Override
    public BaseAdapter createSpeedAdapter() {
        return new SpeedAdapter();
    }

    /**
     * 创建关闭自己摄像头弹窗
     */
    @Override
    protected void showSelfCameraCloseDialog() {
       // Both buttons write the self camera switch and update its icon, so the stored state and
       // the icon agree whichever button is picked.
       PhoneCustomDialog.Builder builder=new PhoneCustomDialog.Builder(mContext);
       String title= OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_close_camera_title);
       String desc=OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_close_camera_desc);
       String sure=OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_close_camera_sure);
       String notSure=OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_close_camera_false);

       // The negative button carries the confirm label and turns the camera off; the positive
       // button carries the decline label and keeps it on. Both cancel flags are passed false,
       // asking for a dialog that only the buttons close.
       builder.setTitle(title).setMessage(desc)
               .setNegativeButton(sure,(dialog, which) -> {
                   //关闭自己摄像头
                  SelfCameraUtil.setSelfCameraSwitch(false);
                  mIVSelfCameraSwitch.setImageResource(com.garrora.xol.online.playback.R.drawable.online_business_image_switch_close);
               }) .setPositiveButton(notSure,(dialog, which) -> {
                   SelfCameraUtil.setSelfCameraSwitch(true);
                   //打开自己摄像头
                   mIVSelfCameraSwitch.setImageResource(com.garrora.xol.online.playback.R.drawable.online_business_image_switch_open);
               })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create()
                .show();
    }

    //处理专注模式开关
    @Override
    protected void dealAttentionSwitch() {
        //手机端要走服务器开关，只有开启了服务器开关才处理
       if(getServerCutConfig()!=null&&getServerCutConfig().aPhoneEnable)
       {
           // Without a config, or with aPhoneEnable false, the base handling is never run from
           // here.
           super.dealAttentionSwitch();
       }
    }

    /**
     * 倍速适配器。
     * 如果项目中要使用他的样式，重写此方法即可
     */
    class SpeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // At most six cells, none for a null list: with eight speeds, positions 0 to 5 are
            // drawn and the last two never appear.
            return mSpeedList == null ? 0 : Math.min(mSpeedList.size(), 6);
        }

        @Override
        public Object getItem(int i) {
            return mSpeedList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new TextView is built only when no recycled view is offered, so styling shared by
            // all cells (10 sp, centred, 50 by 24 dp) is set once here.
            if (view == null) {
                TextView textView = new TextView(viewGroup.getContext());

                view = textView;
                TextView textView1 = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        50, viewGroup.getResources().getDisplayMetrics()));
                textView.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, viewGroup.getResources().getDisplayMetrics()));
                textView.setBackgroundResource(R.drawable.online_business_shape_class_line_item);
            }
            // Set again on every bind, so a recycled view always reports the position it currently
            // shows.
            view.setOnClickListener(view1 -> {
                // Scans the whole list, not just the visible six, clearing every other selection;
                // tapping the item already selected returns at once, so no callback and no redraw.
                // Example: four speeds with index 1 selected, tap index 3: 0 to 2 are cleared, 3
                // is selected, onPlaybackSwitchSpeed(3, item 3) is called and the grid refreshes.
                for (int j = 0; j < mSpeedList.size(); j++) {
                    if (j == i) {
                        if (mSpeedList.get(j).isSelect) {
                            return;
                        } else {
                            mSpeedList.get(j).isSelect = true;
                        }
                    } else {
                        mSpeedList.get(j).isSelect = false;
                    }
                }
                if (mListener != null) {
                    mListener.onPlaybackSwitchSpeed(i, mSpeedList.get(i));
                }
                mSpeedAdapter.notifyDataSetChanged();
            });
            // Both branches set text color and background because views are recycled: a cell that
            // last showed the selected speed must be reset when it shows another. The label is the
            // speed followed by X, so 2 reads 2X.
            if (mSpeedList.get(i).isSelect) {
                ((TextView) view).setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.online_business_shape_class_line_change_item_select);
            } else {
                view.setBackgroundResource(R.drawable.online_business_shape_class_line_item);
                ((TextView) view).setTextColor(Color.parseColor("#FFA800"));
            }

            ((TextView) view).setText(mSpeedList.get(i).speed + "X");
            return view;
        }

    }

    /**
     * 线路适配器。
     * 如果项目中要使用他的样式，重写此方法即可
     */
    class LineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLines == null ? 0 : Math.min(mLines.size(), 6);
        }

        @Override
        public Object getItem(int i) {
            return mLines.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Line text is sized in raw pixels (45 px), so it does not scale with density or font
            // settings, and no background is set: selection shows by text color alone.
            if (view == null) {
                TextView textView = new TextView(viewGroup.getContext());

                view = textView;
                TextView textView1 = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
                textView.setGravity(Gravity.CENTER);
                textView.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        50, viewGroup.getResources().getDisplayMetrics()));
                textView.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        22, viewGroup.getResources().getDisplayMetrics()));
            }
            // Same single-selection scan as the speed adapter; a change is reported with true as
            // the third argument.
            view.setOnClickListener(view1 -> {
                for (int j = 0; j < mLines.size(); j++) {
                    if (j == i) {
                        if (mLines.get(j).isSelected) {
                            return;
                        } else {
                            mLines.get(j).isSelected = true;
                        }
                    } else {
                        mLines.get(j).isSelected = false;
                    }
                }
                if (mListener != null) {
                    mListener.onPlaybackSwitchLine(i, mLines.get(i), true);
                }
                mLiveLineAdapter.notifyDataSetChanged();
            });
            // Selected line orange, others white, both set on each bind for the same recycling
            // reason.
            if (mLines.get(i).isSelected) {
                ((TextView) view).setTextColor(Color.parseColor("#FFA800"));
            } else {
                ((TextView) view).setTextColor(Color.WHITE);
            }

            ((TextView) view).setText(mLines.get(i).lineName);
            return view;
        }
    }
}
