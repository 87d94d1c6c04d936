/*
 * Custom FrameLayout that shows the end-of-match PK result on small phones. Every constructor ends
 * in init, which inflates a result layout, adds it as the only child and caches its child views.
 * showPkResult then fills two parallel sets of avatar, name and score views from the current user
 * in AppGlobal and from the rival data passed in. It also switches the background and which of two
 * groups is visible, based on the outcome. clearAndCloseView resets some of the text and hides the
 * whole view.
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
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.online.img.ImageManager;

public class PKModelResultSmallPhoneView extends FrameLayout {
    /**
     * Root of the inflated layout. All findViewById lookups search inside it, and showPkResult
     * replaces its background for each result.
     */
    private View mPkResultView;
    private Context mContext;
    /**
     * Exactly one of the two groups is left visible by each handled branch of the result switch.
     */
    private View groupLeft;
    private View groupRight;
    private ImageView ivMyselfHeadIcon;
    private ImageView ivRivalHeadIcon;
    private TextView tvMyCorrectNum;
    private TextView tvRivalCorrectNum;
    private TextView tvMyName;
    private TextView tvRivalName;
    /**
     * The views with the "2" suffix receive exactly the same values as their unsuffixed
     * counterparts in showPkResult.
     */
    private ImageView ivMyselfHeadIcon2;
    private ImageView ivRivalHeadIcon2;
    private TextView tvMyCorrectNum2;
    private TextView tvRivalCorrectNum2;
    private TextView tvMyName2;
    private TextView tvRivalName2;


    public PKModelResultSmallPhoneView(Context context){
        this(context,null);
    }
    public PKModelResultSmallPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * The other constructors delegate here, so the child views are always cached before any public
     * method can run.
     */
    public PKModelResultSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
    private void init(){
        // With a null root, the layout's own root params are not applied. addView then gives the
        // child FrameLayout's default params.
        mPkResultView = inflate(getContext(), R.layout.online_xolsc_phone_small_view_question_game_pk_result, null);
        addView(mPkResultView);
        intView();
    }

    /**
     * 初始化组件
     */
    private void intView(){
        groupLeft = mPkResultView.findViewById(R.id.group_pk_win_l);
        groupRight = mPkResultView.findViewById(R.id.group_pk_win_r);

        ivMyselfHeadIcon = (ImageView) mPkResultView.findViewById(R.id.iv_my_head_icon);
        ivRivalHeadIcon = (ImageView) mPkResultView.findViewById(R.id.iv_rival_head_icon);

        tvMyCorrectNum = (TextView) mPkResultView.findViewById(R.id.tv_my_correct_num);
        tvRivalCorrectNum = (TextView) mPkResultView.findViewById(R.id.tv_rival_correct_num);

        tvMyName = (TextView) mPkResultView.findViewById(R.id.tv_my_name);
        tvRivalName = (TextView) mPkResultView.findViewById(R.id.tv_rival_name);

        ivMyselfHeadIcon2 = (ImageView) mPkResultView.findViewById(R.id.iv_my_head_icon2);
        ivRivalHeadIcon2 = (ImageView) mPkResultView.findViewById(R.id.iv_rival_head_icon2);

        tvMyCorrectNum2 = (TextView) mPkResultView.findViewById(R.id.tv_my_correct_num2);
        tvRivalCorrectNum2 = (TextView) mPkResultView.findViewById(R.id.tv_rival_correct_num2);

        tvMyName2 = (TextView) mPkResultView.findViewById(R.id.tv_my_name2);
        tvRivalName2 = (TextView) mPkResultView.findViewById(R.id.tv_rival_name2);


    }

    /**
     * 显示pk结果
     * @param pkResult pk结果
     * @param myCorrectNum 我答对的题数
     * @param rivalCorrectNum 对手答对的题数
     * @param rivalHeadIcon 对手头像icon
     * @param rivalName 对手姓名
     * @param questionBean 题目Bean
     */
    public void showPkResult(PkResult pkResult, int myCorrectNum, int rivalCorrectNum, String rivalHeadIcon, String rivalName, QuestionBean questionBean){
        // If no user info is available, the user's avatars and names keep whatever they showed
        // before.
        if(AppGlobal.getInstance().getUserInfo() != null){
            ImageManager.getInstance(mContext).showImage(ivMyselfHeadIcon, AppGlobal.getInstance().getUserInfo().avatar, getPlaceHolder());
            ImageManager.getInstance(mContext).showImage(ivMyselfHeadIcon2, AppGlobal.getInstance().getUserInfo().avatar, getPlaceHolder());
        }
        ImageManager.getInstance(mContext).showImage(ivRivalHeadIcon, rivalHeadIcon, getPlaceHolder());
        ImageManager.getInstance(mContext).showImage(ivRivalHeadIcon2, rivalHeadIcon, getPlaceHolder());
        if(AppGlobal.getInstance().getUserInfo() != null){
            tvMyName.setText(AppGlobal.getInstance().getUserInfo().userName);
            tvMyName2.setText(AppGlobal.getInstance().getUserInfo().userName);
        }
        // A null rival name also leaves the earlier text in place rather than clearing it.
        if (rivalName != null){
            tvRivalName.setText(rivalName);
            tvRivalName2.setText(rivalName);
        }
        String strMyCorrectNum = String.valueOf(myCorrectNum);
        String strRivalCorrectNum = String.valueOf(rivalCorrectNum);
        // Voice questions treat the numbers as points, so 85 becomes "总分85分". Other types treat
        // them as a count of correct answers, so 3 becomes "答对3题". questionBean must not be null
        // because its type is read here.
        if(questionBean.questionType == QuestionBean.QuestionType.VOICEQUES){
            tvMyCorrectNum.setText("总分" + strMyCorrectNum + "分");
            tvMyCorrectNum2.setText("总分" + strMyCorrectNum + "分");
            tvRivalCorrectNum.setText("总分" + strRivalCorrectNum + "分");
            tvRivalCorrectNum2.setText("总分" + strRivalCorrectNum + "分");
        }else{
            tvMyCorrectNum.setText("答对" + strMyCorrectNum + "题");
            tvMyCorrectNum2.setText("答对" + strMyCorrectNum + "题");
            tvRivalCorrectNum.setText("答对" + strRivalCorrectNum + "题");
            tvRivalCorrectNum2.setText("答对" + strRivalCorrectNum + "题");
        }
        // pkResult must not be null, since switching on a null enum throws. MyWin and a draw
        // (Pingju) share the win background and the left group, while RivalWin shows the
        // encouragement background and the right group. Any other value leaves the background and
        // groups as they were.
        switch (pkResult){
            case MyWin:
            case Pingju:
                mPkResultView.setBackgroundResource(R.drawable.online_phone_small_image_question_game_pk_result_win);
                groupLeft.setVisibility(View.VISIBLE);
                groupRight.setVisibility(View.GONE);
                break;
            case RivalWin:
                mPkResultView.setBackgroundResource(R.drawable.online_phone_small_image_question_game_pk_result_comeon);
                groupLeft.setVisibility(View.GONE);
                groupRight.setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * The same default head image is passed as the placeholder for all four avatar loads.
     */
    private int getPlaceHolder() {
        return R.drawable.online_image_head_icon_default_rect;
    }

    /**
     * 清除组件并关闭
     */
    public void clearAndCloseView(){
        // showPkResult never sets visibility itself, so after this call the caller must make the
        // view visible again.
        clearStatus();
        setVisibility(GONE);
    }

    /**
     * 清除状态
     */
    private void clearStatus(){
        // Only the unsuffixed score views and the rival name are reset. The "2" copies, the user's
        // name and the avatars keep their old values until the next showPkResult.
        tvMyCorrectNum.setText("0");
        tvRivalCorrectNum.setText("0");
        tvRivalName.setText("");
    }
}
