/*
 * Runs an interactive card draw shown as a fragment over the courseware, driven by lifecycle
 * callbacks from the base class. pre stores the card data, start records the activity and question
 * ids, sends a prepare message and plays the fan-out animation, and answer loads rare card data
 * into the view. A card tap sends an answer request through EPointCardVM, and the status posted to
 * answerMessageLiveData drives the flip, hide or retry UI plus a tracking report. Accepting the
 * card adds its points as incentive and removes the fragment, as stop and finish also do.
 */
package com.garrora.xol.newclass.interact.epointcard.view;

import android.graphics.RectF;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAnswerMessage;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardBean;
import com.garrora.xol.newclass.interact.epointcard.util.EPointCardReport;
import com.garrora.xol.newclass.interact.epointcard.view.subview.AbsEPointCardView;
import com.garrora.xol.newclass.interact.epointcard.view.subview.AbsPointCardView;
import com.garrora.xol.newclass.interact.epointcard.vm.EPointCardVM;

import java.util.HashMap;
import java.util.Objects;

public abstract class AbsEPointCardFragment<T extends ViewBinding> extends BaseInteractFragment<T, EPointCardVM> {

    private final String TAG = "AbsEPointCardFragment";
    /**
     * Set by the subclass before initData, which registers the listener on it without a null
     * check; its tag holds the card the user tapped.
     */
    protected AbsEPointCardView mAbsEPointCardView;
    /**
     * Card data from the pre or revert message; it stays null if neither supplied one, and most
     * uses below fall back to zero points or an empty image url then.
     */
    private EPointCardBean mEPointCardBean;
    /**
     * Activity id and first question id, filled by start or revert and used for the answer request
     * and the answer report.
     */
    private String mActId;
    private String mQueId;

    @Override
    protected void initData() {
        // Both accept paths do the same work and differ only in pointCard_close_way, 2 from
        // onAcceptFinish and 1 from doAcceptClick.
        mAbsEPointCardView.setIEPointCardListener(new AbsEPointCardView.IEPointCardListener() {
            @Override
            public void onAcceptFinish() {
                ((EPointCardVM)viewModel).addIncentive(mEPointCardBean != null ? mEPointCardBean.point : 0);
                try {
                    HashMap<String,String> parms = new HashMap<>();
                    parms.put("pointCard_close_way", 2 + "");
                    // With no card bean, reading actId throws inside the try, so the report is
                    // skipped but removeFragment below still runs.
                    EPointCardReport.report(mEPointCardBean.actId, "146-4782", parms);
                }catch (Exception e){
                    e.printStackTrace();
                }
                removeFragment();
            }

            @Override
            public void doAcceptClick() {
                ((EPointCardVM)viewModel).addIncentive(mEPointCardBean != null ? mEPointCardBean.point : 0);
                try {
                    HashMap<String,String> parms = new HashMap<>();
                    parms.put("pointCard_close_way", 1 + "");
                    EPointCardReport.report(mEPointCardBean.actId, "146-4782", parms);
                }catch (Exception e){
                    e.printStackTrace();
                }
                removeFragment();
            }

            // Clicks stay disabled until a result arrives, and only a NET_ERROR result turns them
            // back on; the card kept in the view tag is what the result handler flips or hides.
            @Override
            public void onClickCard(AbsPointCardView clickCardView) {
                //发送翻牌音效
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.sfx_brdopn);
                //设置顶部文件为 收到卡牌，正在解析...
                mAbsEPointCardView.setTopHintText(getString(R.string.online_new_interact_epointcard_getting));
                //禁止再次点击
                mAbsEPointCardView.setPointCardViewsClickable(false);
                //设置当前翻开的卡牌
                mAbsEPointCardView.setTag(clickCardView);
                //发请求 点击卡牌
                ((EPointCardVM) viewModel).sendAnswerMessage(mEPointCardBean, mQueId);
            }
        });
        ((EPointCardVM) viewModel).answerMessageLiveData.observe(this, answersMessage -> {
            // A null value is ignored; any other value first resets the hint text, then is handled
            // by its status.
            if(answersMessage == null){
                return;
            }
            mAbsEPointCardView.setTopHintText(getString(R.string.online_new_interact_epointcard_select_cards));
            if(answersMessage.status == EPointCardAnswerMessage.CODE_SUCCESS) {//正常翻面
                // The tag is set only by a card tap, so a result arriving without a prior tap
                // changes nothing beyond the hint text.
                if(mAbsEPointCardView.getTag() != null){
                    //消失另外两个卡
                    mAbsEPointCardView.startCardHideAnim((AbsPointCardView) mAbsEPointCardView.getTag(), 1000);
                    //展示卡牌内容
                    ((AbsPointCardView)mAbsEPointCardView.getTag()).setCardImgBg(((EPointCardVM) viewModel).getRealImgUrl(mEPointCardBean != null ? mEPointCardBean.frontPicUrl : "","_3x"), getCardDefImgRes());
                    //回调结束翻牌
                    mAbsEPointCardView.setAcceptCardResult(true);
                }
            }else if(answersMessage.status == EPointCardAnswerMessage.CODE_ERROR){//点击失败
                // A rejected answer hides the tapped card instead of showing its face.
                if(mAbsEPointCardView.getTag() != null) {
                    MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.sfx_brdopn);
                    //消失当前牌ui
                    mAbsEPointCardView.startCardHideAnim((AbsPointCardView) mAbsEPointCardView.getTag(), 1000);
                    //回调结束 舞台消失
                    mAbsEPointCardView.setAcceptCardResult(false);
                }
            }else if(answersMessage.status == EPointCardAnswerMessage.NET_ERROR){//网络异常
                //恢复可点击
                mAbsEPointCardView.setPointCardViewsClickable(true);
                //显示网络异常原因
                Toasty.showToast(getContext(),getString(R.string.online_new_interact_epointcard_net_error));
            }
            // Traced: a bean with cardRareType "rare" and point 5 plus status CODE_SUCCESS reports
            // return_card 1, upload_success 1, point_amount 5, cardType 1; with no bean the values
            // are 2, the status flag, 0 and 3. Any exception here only prints its stack trace,
            // leaving the UI changes above in place.
            try {
                HashMap<String,String> parms = new HashMap<>();
                String is_success = mEPointCardBean != null ? "1":"2";
                EPointCardAnswerMessage result = ((EPointCardVM) viewModel).answerMessageLiveData.getValue();
                int upload_success = Objects.requireNonNull(result).status == EPointCardAnswerMessage.CODE_SUCCESS ?1:2;
                String card_type = mEPointCardBean != null ? (("rare".equals(mEPointCardBean.cardRareType)) ? "1":"2") : "3";
                parms.put("pointCard_return_card", is_success);
                parms.put("pointCard_upload_success", upload_success+"");
                parms.put("pointCard_point_amount", mEPointCardBean != null ? mEPointCardBean.point+"": 0+"");
                parms.put("pointCard_cardType", card_type);
                EPointCardReport.report(mActId, "146-4783", parms);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // Each courseware rectangle delivered on this channel is handed to the subclass so it can
        // place the fragment.
        LiveDataBus.get().withSticky("courseware_position", RectF.class).observe(this, position -> {
            updateFragmentLayout(position);
        });
    }

    /**
     * Called with every courseware rectangle from the bus; subclasses decide how their layout
     * follows it.
     */
    protected abstract void updateFragmentLayout(RectF position);

    /**
     * Default image resource passed with the front image url when a card is flipped.
     */
    protected abstract int getCardDefImgRes();

    @Override
    protected void start(InteractModel interactModel) {
        EPointCardReport.log("start->" + interactModel.toString());
        mActId = interactModel.getActId();
        // Only the first question id is used; an empty list makes get(0) throw here, unlike
        // revert, which checks first.
        mQueId = interactModel.getQuestionIds().get(0);
        //通知服务，准备卡牌信息
        ((EPointCardVM) viewModel).sendPreMsg(interactModel.getActId(), interactModel.getActTempId());
        //播放背后音效和 扇出动画
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.sfx_complete);
        mAbsEPointCardView.startDispatchAnim();
        try {
            HashMap<String,String> parms = new HashMap<>();
            // pointCard_received_type is the first question id parsed from the raw message data,
            // reported under 146-4784.
            parms.put("pointCard_received_type", InteractMessageUtil.getQueIds(interactModel.getData()).get(0));
            EPointCardReport.report(interactModel.getActId(), "146-4784", parms);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * stop and finish tear down the same way, differing only in their log prefix.
     */
    @Override
    protected void stop(InteractModel interactModel) {
        EPointCardReport.log("stop->" + interactModel.toString());
        removeFragment();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        EPointCardReport.log("finish->" + interactModel.toString());
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        EPointCardReport.log("revert->" + interactModel.toString());
        // Only a START state rebuilds the card stage; any other state removes the fragment.
        if (interactModel.getInteractEventState() == InteractEventState.START) {
                // With no question id there is nothing to answer, so the method returns and leaves
                // the fragment as it is.
                if (interactModel.getQuestionIds() == null || interactModel.getQuestionIds().size() <= 0) return;
                mQueId = interactModel.getQuestionIds().get(0);
                mActId = interactModel.getActId();
                //获取错过的卡牌信息
                if ((mEPointCardBean = ((EPointCardVM) viewModel).getEPointCardDataByRevert(interactModel.getRevertInteractMessage().downMessage)) != null) {
                    //判断是否可以答题
                    if (!((EPointCardVM) viewModel).isAnswer(interactModel.getRevertInteractMessage())) {
                        // Card data was recovered and not yet answered, so the cards are shown for
                        // picking; if already answered, nothing is shown and the fragment stays.
                        showRevertCard();
                    }
                } else {
                    ((EPointCardVM) viewModel).sendPreMsg(interactModel.getActId(), interactModel.getActTempId());
                    // No card data in the revert message: a prepare message is sent again and the
                    // cards are shown while mEPointCardBean stays null unless pre sets it later.
                    showRevertCard();
                }
        } else {
            removeFragment();
        }
    }

    /**
     * 展示piu piu pai答题卡
     */
    private void showRevertCard() {
        // Shows the cards and hint directly, without the fan-out animation that start plays.
        mAbsEPointCardView.showCardViews(true);
        mAbsEPointCardView.showTopHintText(true);
    }

    @Override
    protected void pre(InteractModel interactModel) {
        EPointCardReport.log("pre->" + interactModel.toString());
        // The base pre runs first, then the card bean is parsed from the message data; a tap
        // before this passes a null bean to sendAnswerMessage.
        super.pre(interactModel);
        mEPointCardBean = ((EPointCardVM) viewModel).getEPointCardDataByPre(interactModel.getData());
    }

    @Override
    protected void answer(InteractModel interactModel) {
        EPointCardReport.log("answer->" + interactModel.toString());
        super.answer(interactModel);
        // Rare card data is set only in the ANSWER state; other states get the base handling
        // alone.
        if (interactModel.getInteractEventState() == InteractEventState.ANSWER) {
            mAbsEPointCardView.setRareCardDatas(((EPointCardVM) viewModel).getRareCardDatas(interactModel.getData()));
        }
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment, not shared with the hosting activity.
        viewModel = ViewModelProviders.of(this).get(EPointCardVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released after the base teardown, and the null check covers a fragment
        // destroyed before the subclass set the view.
        if (mAbsEPointCardView != null) {
            mAbsEPointCardView.release();
        }
    }
}
