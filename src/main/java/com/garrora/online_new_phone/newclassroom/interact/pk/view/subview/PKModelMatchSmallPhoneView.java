/*
 * Shows the PK matching screen with the user's and the rival's avatars and names. The user's side
 * is filled from the global user info in show(), and the rival's side is filled in setRivalMsg.
 * close() puts placeholder texts back into both names and hides the four views. The layout is
 * inflated in the constructor, so all fields are ready once the view exists.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.img.ImageManager;

/**
 * pk匹配界面
 */
public class PKModelMatchSmallPhoneView extends FrameLayout {

    public static final String TAG = "PKModelMatchSmallPhoneView";
    private View mPkMatchView;
    private ImageView ivMyselfHeadIcon;
    private ImageView ivRivalHeadIcon;
    private TextView tvMyName;
    private TextView tvRivalName;
    private Context mContext;


    /**
     * Both shorter constructors pass null and 0 down to the three-argument one, so init runs
     * exactly once.
     */
    public PKModelMatchSmallPhoneView(Context context) {
        this(context,null);
    }

    public PKModelMatchSmallPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PKModelMatchSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflated with a null root, so the layout root's own layout_ attributes are dropped and the
     * frame's default params apply when it is added.
     */
    private void init(){
        mPkMatchView = View.inflate(getContext(), R.layout.online_xolsc_phone_small_view_question_game_pk_match,null);
        addView(mPkMatchView);
        intView();
    }

    private void intView() {
        ivMyselfHeadIcon = (ImageView) mPkMatchView.findViewById(R.id.iv_my_head_icon);
        ivRivalHeadIcon = (ImageView) mPkMatchView.findViewById(R.id.iv_rival_head_icon);
        tvMyName = (TextView) mPkMatchView.findViewById(R.id.tv_my_name);
        tvRivalName = (TextView) mPkMatchView.findViewById(R.id.tv_rival_name);
    }

    //接收对手信息
    public void setRivalMsg(String avatar, String name) {
        // Only an empty string skips an update. A null avatar passes the check and reaches
        // showImage, and a null name reaches setText.
        if(!"".equals(avatar)) ImageManager.getInstance(mContext).showImage(ivRivalHeadIcon, avatar, getPlaceHolder());
        if (!"".equals(name)) tvRivalName.setText(name);
    }

    /**
     * Closes only while the view is VISIBLE. A GONE or INVISIBLE view keeps its texts.
     */
    public void clearAndCloseView() {
        if(getVisibility() == View.VISIBLE){
            close();
        }
    }

    public void show() {
        // Without user info the user's avatar and name keep their previous content, yet all four
        // views still become visible below.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            String avatar = AppGlobal.getInstance().getUserInfo().avatar;
            LogUtil.e(TAG , () -> "show() avatar: " + avatar);
            ImageManager.getInstance(mContext).showImage(ivMyselfHeadIcon, avatar, getPlaceHolder());
            tvMyName.setText(AppGlobal.getInstance().getUserInfo().userName);
        }
        setViewsVisible(true);
        setVisibility(View.VISIBLE);
    }

    private int getPlaceHolder() {
        return R.drawable.online_image_head_icon_default_rect;
    }

    /**
     * Restores the placeholder names, so the next match does not show the last rival.
     */
    public void close() {
        tvMyName.setText("我的名字");
        tvRivalName.setText("对手名字");
        setViewsVisible(false);
        setVisibility(View.GONE);
    }

    /**
     * One flag switches all four avatar and name views together.
     */
    private void setViewsVisible(boolean hasMsg) {
        if (hasMsg) {
            ivMyselfHeadIcon.setVisibility(View.VISIBLE);
            ivRivalHeadIcon.setVisibility(View.VISIBLE);
            tvMyName.setVisibility(View.VISIBLE);
            tvRivalName.setVisibility(View.VISIBLE);
        } else {
            ivMyselfHeadIcon.setVisibility(View.GONE);
            ivRivalHeadIcon.setVisibility(View.GONE);
            tvMyName.setVisibility(View.GONE);
            tvRivalName.setVisibility(View.GONE);
        }
    }
}
