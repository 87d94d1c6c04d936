/*
 * Classroom ABC choice answer panel: it shows a question's options plus one trailing submit item
 * in a grid that does not scroll vertically, and tracks which options are selected. A question
 * enters through showChoiceQuestion, which rebuilds mItemBundles and sizes the grid so every item
 * gets its own column. Clicks are routed by each item's submitType: ordinary options toggle and
 * refresh the submit item, while the active submit item collects the selected strings and hands
 * them to the listener. Selections are cached in the activity-scoped InteractMessageViewModel, and
 * mAnswerState (INIT, SUBMITTING, END) decides whether clicks are ignored and whether hideView may
 * detach the panel.
 */
package com.tormetra.lele.interact.interact.abcchoice.view.subview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.wiget.GridItemTRDecoration;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcAdapterChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.AnswerState;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *课堂abc选择题view层
 * */
public class InteractAbcChoiceView extends BaseInteractAnswerPanelView implements QuestionChoiceViewable {
    /**
     * Copied from the current question; saveUiAnimState uses it to key the panel's open/closed
     * cache.
     */
    private String actionId;
    /**
     * Callbacks to the host: onSubmit receives the question bundle with userAnswerBundle filled
     * in, and onMultiSelect/onMultiUnselect fire after each option toggle, according to the
     * option's new state.
     */
    public interface InteractAbcChoiceListener {
        void onSubmit(AbcChoiceBundle abcChoiceBundle);
        void onMultiSelect();
        void onMultiUnselect();
    }

    /**
     * Null until the first question; INIT on show, SUBMITTING after a submit click, END after
     * clear().
     */
    private AnswerState mAnswerState;
    //abc 选项弹出框
    private View mContentView;
    private RecyclerView mRvChoiceItem;
    /**
     * Only the exact value "singleChoice" forces exclusive selection; any other queType lets
     * several options stay selected.
     */
    private String mChoiceType = "singleChoice";
    private AbcChoiceBundle mChoiceQuestionBundle;
    private InteractAbcChoiceAdapter mChoiceItemAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<AbcAdapterChoiceBundle> mItemBundles;
    private GridItemTRDecoration mGridItemDecoration;
    private int itemDecorationHeight;
    private int itemDecorationWidth;
    private InteractAbcChoiceListener mInteractAbcChoiceListener;
    private boolean isHide;

    public InteractAbcChoiceView(Context context) {
        super(context);
    }

    public InteractAbcChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractAbcChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InteractUtility.alLog("AbcChoiceViewHolder", "init InteractAbcChoiceView");
    }

    @Override
    public View getSubLayout() {
        // Kept in a field because initSubView looks up the RecyclerView inside it, so this must
        // run before initSubView.
        mContentView = View.inflate(getContext(), R.layout.lele_interact_abc_choice_view, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(layoutParams);
        return mContentView;
    }

    @Override
    public float setSubLayoutHeightDP() {
        // Returns a pixel height scaled by the layer size utility, from 64 on phones and 88 on
        // other devices.
        return LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 64f : 88f);
    }


    private InteractMessageViewModel interactMessageViewModel;
    @Override
    public void initSubView() {
        mRvChoiceItem = mContentView.findViewById(R.id.rv_choice);
        mChoiceItemAdapter = new InteractAbcChoiceAdapter(getContext());
        mItemBundles = new ArrayList<>();
        mChoiceItemAdapter.setItems(mItemBundles);
        mRvChoiceItem.setAdapter(mChoiceItemAdapter);
        itemDecorationHeight = 0;
        // Horizontal gap between grid cells; the vertical gap is zero because all items sit in a
        // single row.
        itemDecorationWidth = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 20f : 24f);
        // Starts collapsed; because isHide begins false, this first call always sets the flag.
        hideBoard();

        // Casting the context means this view must be created with a FragmentActivity context,
        // otherwise a ClassCastException is thrown here.
        interactMessageViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(InteractMessageViewModel.class);

    }

    @Override
    public void initSubListener() {
        // Routes by submitType: 2 is the active submit item, 4 an ordinary option, and 1 or 3
        // (inactive or already submitting) fall through and do nothing.
        mChoiceItemAdapter.setOnItemClickListener((abcAdapterChoiceBundle, position) -> {
            InteractUtility.alLog("AbcChoiceViewHolder", "bundle===" + abcAdapterChoiceBundle.toString() + "position = " + position);
            //提交按钮
            if (abcAdapterChoiceBundle.getSubmitType() == 2) {
                // With no network the submit is refused before any state changes, so the user can
                // tap again later.
                if(!NetworkUtil.isNetAvailable(getContext())){
                    InteractUtility.alLog("AbcChoiceViewHolder", "提交失败, network isAvailable......");
                    Toasty.showToastCenter(OnlineApplication.APPLICATION,"提交失败，请稍后重试！");
                    return;
                }
                //互动课堂提交按钮点击
                HashMap<String,String> map = new HashMap<>();
                // The submit click is tracked with the fixed value "6", while options report their
                // 1-based position.
                map.put("button_name","6");
                TrackManager.clickTrackNew(TrackConstant.abc_choice_click_Ebazp3cQ.name,map, null,false);
                List<String> answers = getAnswer();
                // Guard for an empty selection, even though the submit item only becomes type 2
                // when something is selected.
                if(answers.size()<1){
                    Toasty.showToastCenter(OnlineApplication.APPLICATION,"请您先做出选择，再提交!");
                    return;
                }
                //提交
                mAnswerState = AnswerState.SUBMITTING;
                abcAdapterChoiceBundle.setSubmitType(3);
                mChoiceItemAdapter.notifyDataSetChanged();
                submitMultiAnswer(answers);
                return;
            }
            if (mAnswerState == AnswerState.SUBMITTING) {
                //提交中，点击无效
                return;
            }
            if (abcAdapterChoiceBundle.getSubmitType() == 4) {
                //普通的ABC选项
                abcAdapterChoiceBundle.setSelected(!abcAdapterChoiceBundle.isSelected());
                if(abcAdapterChoiceBundle.isSelected()){
                    HashMap<String,String> map = new HashMap<>();
                    //注意 position是0开始的
                    LogUtil.d("BaseInteractAnswerPanelView", "选项: " + position);
                    // Position 0 is tracked as "1", position 2 as "3", and so on.
                    map.put("button_name",position+1 + "");
                    TrackManager.clickTrackNew(TrackConstant.abc_choice_click_Ebazp3cQ.name,map, null,false);
                }
                if (mChoiceType.equals("singleChoice")) {
                    //单选要控制其他按钮
                    for (AbcAdapterChoiceBundle bundle : this.mItemBundles) {
                        if (bundle != abcAdapterChoiceBundle) {
                            bundle.setSelected(false);
                        }
                    }
                }
                if(abcAdapterChoiceBundle.isSelected()){
                    if(mInteractAbcChoiceListener!=null){
                        mInteractAbcChoiceListener.onMultiSelect();
                    }
                }else{
                    if(mInteractAbcChoiceListener!=null){
                        mInteractAbcChoiceListener.onMultiUnselect();
                    }
                }
                List<String> answers = getAnswer();

                List<AbcAdapterChoiceBundle> saveAnswers = getSaveAnswer();
                if(interactMessageViewModel !=null){
                    // The selected bundles are cached under the question's actionId; when nothing
                    // is selected, the local cache is cleared instead.
                    if(saveAnswers.size() > 0) {
                        interactMessageViewModel.storeCache2Local(mChoiceQuestionBundle.actionId, saveAnswers);
                    } else {
                        interactMessageViewModel.clearLocalCache();
                    }
                }


                //有选中答案时显示提交按钮，否则显示未选。
                InteractUtility.alLog("AbcChoiceViewHolder","answers == " +answers.toString() +"size ="+answers.size());
                // setChoice always appends the submit item last, so the final element is the
                // submit item.
                AbcAdapterChoiceBundle abcAdapterChoiceBundle1 = mItemBundles.get(mItemBundles.size() - 1);
                // No selection leaves the submit item inactive (1); one or more selections make it
                // active (2).
                abcAdapterChoiceBundle1.setSubmitType(answers.size() <= 0 ? 1 : 2);
                InteractUtility.alLog("AbcChoiceViewHolder", "abcAdapterChoiceBundle== " + abcAdapterChoiceBundle1.toString());
                mChoiceItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void hideView() {
        // While a question is in INIT or SUBMITTING the panel stays attached; it is removed from
        // its parent only before any question or after clear().
        if(mAnswerState==null||mAnswerState==AnswerState.END){
            if(getParent()!=null&&getParent() instanceof ViewGroup){
                ((ViewGroup) getParent()).removeView(InteractAbcChoiceView.this);
            }
        }
    }

    @Override
    public void showChoiceQuestion(AbcChoiceBundle choiceBundle) {
        // Resetting to INIT re-enables clicks that were blocked by an earlier submit.
        mAnswerState = AnswerState.INIT;
        //选择类型的数据处理
        setVisibility(VISIBLE);
        this.mChoiceQuestionBundle = choiceBundle;
        setChoice(choiceBundle);
        actionId = choiceBundle.actionId;
    }

    /**
     * Replaces the items with the question's choices, appends a fresh submit item and resizes the
     * grid to match.
     */
    private void setChoice(AbcChoiceBundle choiceBundle) {
        if (choiceBundle != null) {
            this.mChoiceType = choiceBundle.queType;
            mItemBundles.clear();
            mItemBundles.addAll(choiceBundle.choices);
        }
        //在最后添加
        AbcAdapterChoiceBundle abcSubmitItemBundle = new AbcAdapterChoiceBundle();
        // Computed before the submit item is added, so choices that arrive already selected start
        // with an active submit item.
        List<String> answers = getAnswer();
        abcSubmitItemBundle.setSubmitType(answers.size()>0? 2 : 1);
        mItemBundles.add(abcSubmitItemBundle);
        InteractUtility.alLog("Abc视图","ABC 数据list " + GsonUtils.toJsonWithSerializeNulls(mItemBundles));

        // The layout manager is built once, but the span count and decoration follow the current
        // question, counting its submit item. Four choices plus submit give 5 columns.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), mItemBundles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvChoiceItem.setLayoutManager(gridLayoutManager);
        } else {
            gridLayoutManager.setSpanCount(mItemBundles.size());
        }

        // The old decoration is removed before a new one is built with the current column count,
        // so decorations do not stack across questions.
        if (mGridItemDecoration != null) {
            mRvChoiceItem.removeItemDecoration(mGridItemDecoration);
            mGridItemDecoration = null;
        }
        if (mGridItemDecoration == null) {
            mGridItemDecoration = new GridItemTRDecoration(itemDecorationHeight, itemDecorationWidth, mItemBundles.size());
            mRvChoiceItem.addItemDecoration(mGridItemDecoration);
        }
        mChoiceItemAdapter.notifyDataSetChanged();

    }


    @Override
    public void destroy() {

    }

    @Override
    public void clear() {
        // Hides the panel, empties the items and sets END, which lets hideView detach the view
        // afterwards.
        setVisibility(GONE);
        recycleItemView();
        mAnswerState = AnswerState.END;
    }

    @Override
    public void setQuestionEventListener(InteractAbcChoiceListener questionOnceChoiceListener) {
        this.mInteractAbcChoiceListener = questionOnceChoiceListener;
    }



    @Override
    public void onSubmitErr(String msg) {
    }

    /**
     * Wraps the selection as the single entry of the answer list; for example, ["A","C"] is stored
     * as [["A","C"]].
     */
    private void submitMultiAnswer(List<String> answers) {
        if(answers.size()>0){
            //答案 拼装
            mChoiceQuestionBundle.userAnswerBundle = new UserAnswerBundle();
            mChoiceQuestionBundle.userAnswerBundle.answer = new ArrayList<>();
            mChoiceQuestionBundle.userAnswerBundle.answer.add(answers);
        }else{
            mChoiceQuestionBundle.userAnswerBundle = null;
        }
        if(mInteractAbcChoiceListener!=null){
            mInteractAbcChoiceListener.onSubmit(mChoiceQuestionBundle);
        }

    }

    /**
     * Returns the selected bundle objects themselves, in list order, for the local cache.
     */
    private List<AbcAdapterChoiceBundle> getSaveAnswer() {
        List<AbcAdapterChoiceBundle> choiceAnswers = new ArrayList<>();
        for (int j = 0; j < mItemBundles.size(); j++) {
            if (mItemBundles.get(j).isSelected()) {
                choiceAnswers.add(mItemBundles.get(j));
            }
        }
        return choiceAnswers;
    }

    /**
     * Returns the getItem strings of the selected options in display order; the submit item counts
     * only if it is marked selected.
     */
    private List<String> getAnswer() {
        List<String> buttonName = new ArrayList<>();
        for (int j = 0; j < mItemBundles.size(); j++) {
            if (mItemBundles.get(j).isSelected()) {
                buttonName.add(mItemBundles.get(j).getItem());
            }
        }
        return buttonName;
    }

    @Override
    public void hideBoardBack() {
        hideBoard();
    }

    @Override
    public void showBoardBack() {
        showBoard();
    }

    @Override
    public void updateSlideUpIcon() {
        super.updateSlideUpIcon();
    }


    /**
     * The isHide flag makes repeated calls no-ops; the flag is set even when the base views are
     * missing, so a later showBoard can still clear it.
     */
    private void hideBoard(){
        if(isHide)return;
        isHide  = true;
        if (mIvPanelArrow!=null && mSubRootView != null) {
            setVisibility(GONE);
            startAnimHolderHideAnim();
        }
    }
    /**
     * Mirrors hideBoard: this method only runs the show animation, and only when the board is
     * currently hidden.
     */
    private void showBoard(){
        LogUtil.e("BaseInteractAnswerPanelView","showBoard==="+isHide);
        if(!isHide)return;
        isHide  = false;
        if (mIvPanelArrow != null && mSubRootView != null) {
            startAnimHolderShowAnim();
        }
    }

    @Override
    public void saveUiAnimState(boolean visible){
        LogUtil.d("BaseInteractAnswerPanelView", "选项UI isOpen == " + visible);
        if (interactMessageViewModel != null) {
            // The key joins the student id and the question's actionId; for example, stuId 42 and
            // actionId "a1" give "42_a1".
            String uiActionId = AppGlobal.getInstance().getUserInfo().stuId +"_"+actionId;
            if(!TextUtils.isEmpty(uiActionId)){
                interactMessageViewModel.storeUICache2Local(uiActionId,visible);
            }
        }

    }

    /**
     * The null checks let clear() run safely before initSubView has created the list and the
     * adapter.
     */
    private void recycleItemView() {
        if(mItemBundles!=null){
            mItemBundles.clear();
        }
        if(mChoiceItemAdapter!=null){
            mChoiceItemAdapter.notifyDataSetChanged();
        }
    }
}
