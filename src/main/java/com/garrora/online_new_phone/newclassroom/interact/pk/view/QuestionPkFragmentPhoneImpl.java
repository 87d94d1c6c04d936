/*
 * Hosts the phone-sized question PK screen as a fragment and relays between its PKSmallPhoneView
 * and the QuestionPkVM view model. Interaction events from the base class (pre, answer, normal,
 * stop, finish, clear) are forwarded into the PK view. The view's callbacks send answers and rival
 * requests to the view model, and each action is reported to a remote log. Results coming back
 * from the view model through LiveData feed the view again, including restoring a PK already in
 * progress from a PkRevertModel. initView has to run before the other overrides, since nearly all
 * of them dereference mPkView, which is only assigned there.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallFragmentQuestionGameBinding;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.PKSmallPhoneView;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.questionpk.view.AbstractQuestionPkFragment;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.vm.QuestionPkVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPkFragmentPhoneImpl extends AbstractQuestionPkFragment<OnlineXolscPhoneSmallFragmentQuestionGameBinding> {

    /**
     * Looked up once in initView from the inflated layout; almost every event and callback below
     * goes through it.
     */
    private PKSmallPhoneView mPkView;

    /**
     * Starts the PK view with the question map and bundle list, then logs both. A failure inside
     * start is caught and logged, so the view may stay hidden, and the second log block still runs
     * afterwards.
     */
    @Override
    protected void openQuestionPkView(Map map, List<BaseQuestionBundle> list) {
        try{
            mPkView.start(map, list);
            mPkView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            LogUtil.d("mPkView.start error",()->e.getMessage());
            try {
                JSONObject object = new JSONObject();
                object.put("mPkView.start error msg",e.getMessage());
                object.put("mPkView.start error trace",e.getStackTrace());
                aLiYunLog("openQuestionGameView",object.toString());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // This block catches any Exception, including one from a null map or list, so building the
        // log entry never aborts the method.
        try {
            JSONObject object = new JSONObject();
            object.put("map",map.toString());
            object.put("list",list.toArray());
            object.put("list.size",list.size());
            aLiYunLog("openQuestionGameView",object.toString());
        } catch (Exception all) {
            all.printStackTrace();
        }
    }

    /**
     * Binds mRootView and mPkView, then wires the callback, which needs mPkView to be set first.
     * Setting a click listener also makes the root clickable, so taps on it are consumed here and
     * only reported to MethodAgent.
     */
    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mPkView = (PKSmallPhoneView) mRootView.findViewById(R.id.pk_view);
        setPkViewCallBack();
        mRootView.setOnClickListener(v -> MethodAgent.onViewClicked(v));
    }

    //设置pk层回调函数
    private void setPkViewCallBack(){
        // Each callback hands the request to viewModel first and then records the call and its
        // arguments under the main module QuestionGameFragment.
        mPkView.setCallBack(new PKSmallPhoneView.OnCommitCallBack() {
            @Override
            public void getPkRivalMsg(String actId) {
                viewModel.getPkRivalMsg(actId);
                AliyunLogManager.logger().addMainModule("QuestionGameFragment")
                        .addSubModule("getPkRivalMsg")
                        .addObjContent(actId)
                        .log();
            }

            @Override
            public void commitMyAnwserInfo(BaseQuestionBundle questionBundle, int pos, String mCurActId, String mOsgiId) {
                viewModel.commit(questionBundle,pos,mCurActId,mOsgiId);
                AliyunLogManager.logger().addMainModule("QuestionGameFragment")
                        .addSubModule("commitMyAnwserInfo")
                        .addObjContent("questionBundle",questionBundle)
                        .addObjContent("actId",mCurActId)
                        .addObjContent("actTempId",mOsgiId)
                        .log();
            }

            @Override
            public void commitMyAnwserInfoAll(QuestionBean mQuestionBean, int pos, String mActId, String mActTempId) {
                viewModel.commitAll(mQuestionBean,pos,mActId,mActTempId);
                AliyunLogManager.logger().addMainModule("QuestionGameFragment")
                        .addSubModule("commitMyAnwserInfoAll")
                        .addObjContent("mQuestionBean",mQuestionBean)
                        .addObjContent("index",pos)
                        .addObjContent("actId",mActId)
                        .addObjContent("actTempId",mActTempId)
                        .log();
            }

            // Hides the root before removing the fragment, so the screen disappears even while the
            // removal is pending; the log entry carries an empty content string.
            @Override
            public void closePkView() {
                mRootView.setVisibility(View.GONE);
                removeFragment();
                AliyunLogManager.logger().addMainModule("QuestionGameFragment")
                        .addSubModule("closePkView")
                        .addObjContent("")
                        .log();
            }
        });
    }

    /**
     * The stop, finish and clear events are passed straight to the PK view.
     */
    @Override
    protected void stop(InteractModel model) {
        mPkView.stop();
    }

    @Override
    protected void finish(InteractModel model) {
        mPkView.finishView();
    }

    /**
     * Uses the same finishView call as finish, so a clear and a finish leave this screen in the
     * same state.
     */
    @Override
    protected void clear(InteractModel model) {
        mPkView.finishView();
    }

    /**
     * Reacts only when the data's "command" equals "PK". The value is cast to String, so a
     * non-string value throws. A missing one gives null, which fails the equals check and changes
     * nothing.
     */
    @Override
    protected void pre(InteractModel model) {
        String control = (String) model.getData().get("command");
        if("PK".equals(control)){
            // Both the root and the PK view are made visible, because closePkView may have set the
            // root to GONE.
            mRootView.setVisibility(View.VISIBLE);
            mPkView.setVisibility(View.VISIBLE);
            mPkView.receiveRivalMsg(model.getData());
        }
    }

    /**
     * Runs the base class handling first and then lets the PK view react to the close.
     */
    @Override
    public void closeFragmentEvent() {
        super.closeFragmentEvent();
        mPkView.closeFragmentEvent();
    }

    /**
     * Forwards the fragment's stop to the PK view after the base class has handled it.
     */
    @Override
    public void onStop() {
        super.onStop();
        mPkView.handleLifecycleStop();
    }

    /**
     * The observers are bound to this fragment as LifecycleOwner. They deliver only while it is at
     * least started and are removed when it is destroyed.
     */
    @Override
    protected void initLiveData() {
        super.initLiveData();
        viewModel.getHadJudgedAnswerLivaData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAll) {
                // The Boolean is passed through unchanged; the log entry has empty content.
                mPkView.hadJudgedAnswer(isAll);
                aLiYunLog("hadJudgedAnswer","");
            }
        });
        viewModel.getJudgePkSubmitAnswerStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                mPkView.judgePkSubmitAnswerStatus(isSuccess);
                aLiYunLog("judgePkSubmitAnswerStatus",""+isSuccess);
            }
        });
        viewModel.getPkRevertModelLiveData().observe(this, new Observer<QuestionPkVM.PkRevertModel>() {
            @Override
            public void onChanged(QuestionPkVM.PkRevertModel pkRevertModel) {
                // A null model is ignored before any view call.
                if(pkRevertModel==null){
                    return;
                }
                // Runs for every non-null model before the switch, even when type matches none of
                // the cases.
                mPkView.handleLifecycleStop();
                // Types 1 to 6 each restore a different PK state; any other value does nothing
                // beyond the stop call above. Types 2 and 3 change no visibility and write no log.
                switch (pkRevertModel.type){
                    case 1:
                        // Type 1 restarts the view from revertMap and the question bundles inside
                        // mQuestionBean, then records the restored status for tracking.
                        mPkView.revertStart(pkRevertModel.revertMap,pkRevertModel.mQuestionBean.mQuestionBundlesList,pkRevertModel.myStatusBean);
                        revertShowTrack(pkRevertModel.myStatusBean);
                        // Logging sits in its own try so that a JSONException does not undo the
                        // restore already done above.
                        try {
                            JSONObject object1 = new JSONObject();
                            object1.put("bodyMessage",pkRevertModel.revertMap.toString());
                            object1.put("questionBundles",pkRevertModel.mQuestionBean.mQuestionBundlesList.toString());
                            aLiYunLog("revertPkStart",object1.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        mPkView.revertPkStop(pkRevertModel.myStatusBean,pkRevertModel.mRivalStatusBean,pkRevertModel.mQuestionBean);
                        break;
                    case 3:
                        mPkView.revertPkFinish();
                        break;
                    case 4:
                        // Types 4 and 5 make only the PK view visible before restoring, while type
                        // 6 also shows the root, as pre does.
                        mPkView.setVisibility(View.VISIBLE);
                        mPkView.revertPkAnswerResult(pkRevertModel.myStatusBean,pkRevertModel.mRivalStatusBean,pkRevertModel.mQuestionBean);
                        revertShowTrack(pkRevertModel.myStatusBean);
                        break;
                    case 5:
                        mPkView.setVisibility(View.VISIBLE);
                        mPkView.revertPkAnsweringStatus(pkRevertModel.myStatusBean,pkRevertModel.mQuestionBean,pkRevertModel.mRivalStatusBean);
                        revertShowTrack(pkRevertModel.myStatusBean);
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("myStatusBean",pkRevertModel.myStatusBean.toString());
                            jo.put("questionBean",pkRevertModel.mQuestionBean.toString());
                            jo.put("rivalStatusBean",pkRevertModel.mRivalStatusBean.toString());
                            aLiYunLog("revertPkAnsweringStatus",jo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        mRootView.setVisibility(View.VISIBLE);
                        mPkView.setVisibility(View.VISIBLE);
                        mPkView.revertReceiveRivalMsg(pkRevertModel.myStatusBean,pkRevertModel.mQuestionBean,pkRevertModel.mRivalStatusBean);
                        revertShowTrack(pkRevertModel.myStatusBean);
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("myStatusBean",pkRevertModel.myStatusBean.toString());
                            jo.put("questionBean",pkRevertModel.mQuestionBean.toString());
                            jo.put("rivalStatusBean",pkRevertModel.mRivalStatusBean.toString());
                            aLiYunLog("revertPkReceiveRivalMsg",jo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Passes the model's whole data map on so the view can update the rival's status.
     */
    @Override
    protected void answer(InteractModel model) {
        mPkView.updateRivalStatus(model.getData());
    }

    /**
     * Forwards interactStatus unchanged as the value for updateAnswerTime.
     */
    @Override
    protected void normal(int interactStatus) {
        mPkView.updateAnswerTime(interactStatus);
    }

    /**
     * Inflates without a container, so the layout root receives no parent layout params at this
     * point.
     */
    @Override
    protected OnlineXolscPhoneSmallFragmentQuestionGameBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneSmallFragmentQuestionGameBinding.inflate(inflater);
    }

    /**
     * Returns the same layout that the generated binding class inflates.
     */
    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_small_fragment_question_game;
    }
}
