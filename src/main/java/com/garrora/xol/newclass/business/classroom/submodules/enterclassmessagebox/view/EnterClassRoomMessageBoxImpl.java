/*
 * Shows students entering the class as bubbles in a list that only code can scroll. An initial
 * list from the presenter is shown at once. Later single arrivals go into mQueue, and a repeating
 * timer moves one of them per tick onto the adapter's tail. The queue is not drained until the
 * initial list, or its error, has set hasLoopMsg. After ten ticks with no new arrival the list
 * fades out and is cleared, and the next arrival fades it back in. Two LiveDataBus channels also
 * switch the list's visibility.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.EnterClassBubbleViewAdapter;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.EnterClassRoomInfoBean;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter.EnterClassBubbleMessagePresenter;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomRecyclerView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class EnterClassRoomMessageBoxImpl extends AbstractEnterClassRoomMessageBox {


    private static final String TAG = "EnterClassRoomMessageBoxImpl";

    private TextView mTvSend;

    private ObjectAnimator animatorIn;
    private CustomRecyclerView mRecyclerView;


    private LinearLayoutManager linearLayoutManager;
    private EnterClassBubbleViewAdapter mMessageItemAdapter;

    /**
     * Holds single arrivals that are waiting to be shown. The presenter observer fills it, and
     * showView() takes one per timer tick.
     */
    public Queue<EnterClassRoomInfoBean> mQueue = new LinkedList<>();


    private Map<Long, EnterClassRoomInfoBean> isShowView = new HashMap<>();

    private AbTimerTask mTimerTask;
    View mRootView;
    /**
     * Stays false until the initial arrival list or its error arrives. Until then showView()
     * leaves mQueue alone, so queued bubbles appear after the initial ones.
     */
    private boolean hasLoopMsg = false;

    /**
     * Counts timer ticks since the last single arrival. Reaching exactly 10 fades the list out,
     * and each arrival resets it to 0.
     */
    private int countNum=0;



    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.online_xolsc_business_fragment_enter_classroom_message_box, null);

        initMessageBox();

        return mRootView;
    }

    public static final int bubbleIntervalTime = 2000;
    private int num=0;

    @Override
    public void onDestroy() {
        // Cancels the repeating timer so no more ticks are posted to this view.
        stopTimer();
    }

    private void initMessageBox() {

        mRecyclerView = mRootView.findViewById(R.id.enter_classroom_message_chat_box);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end anchors the bubbles to the bottom of the list when there are only
        // a few.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        mMessageItemAdapter = new EnterClassBubbleViewAdapter();
        mRecyclerView.setAdapter(mMessageItemAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Intercepting every touch sends it to this listener's empty handler instead of the list.
        // Users cannot scroll or tap bubbles, and only scrollToPosition moves the list.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                return true;
            }
        });

        mTvSend = mRootView.findViewById(R.id.tv_send);

        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe(context, interactStatus -> {
            if (interactStatus == null) {
                return;
            }
            // Hides the list while an interaction runs and shows it again when the interaction
            // ends. A null status changes nothing.
            mRecyclerView.setVisibility(interactStatus.isStart ? View.GONE : View.VISIBLE);
        });


        // Only the value "1" shows the list; any other value, including null, hides it. Whichever
        // channel fires last decides visibility.
        LiveDataBus.get().with("class_enter_bubble_msg_authorized", String.class).observe(context, bubbleMsgAuth -> mRecyclerView.setVisibility("1".equals(bubbleMsgAuth)?View.VISIBLE:View.GONE));

        // The task is built only when absent. stopTimer() nulls it, so a later init builds a new
        // one.
        if (mTimerTask == null) {
            // The shared timer service receives bubbleIntervalTime and 600, both in milliseconds.
            mTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, bubbleIntervalTime, 600, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    // Posting moves each tick onto the main thread, where views may be changed.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            countNum++;
                            // Equality rather than >= makes the fade-out fire once per quiet
                            // spell. Example: an arrival resets the count to 0, ticks 1 to 9 do
                            // nothing, and tick 10 fades out. Ticks 11 and later keep counting
                            // without fading again.
                            if(countNum==10){
                                updateRecyclerViewAlpha(true);
                            }
                            showView();
                        }
                    });


                }
            };
        }
        AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(mTimerTask);

        dealData();

    }

    @Override
    public EnterClassBubbleMessagePresenter getPresenter() {
        return super.getPresenter();
    }


    /**
     * Connects the presenter's three LiveData streams to this view. Nothing is observed if no
     * presenter is attached yet.
     */
    private void dealData() {



        if (getPresenter() != null) {
            getPresenter().getEnterClassRoomInfoBeanMutableLiveData().observe(getActivity(), new Observer<EnterClassRoomInfoBean>() {
                @Override
                public void onChanged(EnterClassRoomInfoBean enterClassRoomInfoBean) {

                    // 存在队列中
                    mQueue.add(enterClassRoomInfoBean);
                    LogUtil.e(TAG, () -> "studentEnterInfo===" + enterClassRoomInfoBean.toString()+"countNum=="+countNum);

                    // A count of 10 or more means the list has already faded out, so it fades back
                    // in before the count resets.
                    if(countNum>=10){
                        updateRecyclerViewAlpha(false);
                    }
                    countNum=0;

                }
            });

            getPresenter().getEnterClassRoomInfoLiveReadyNow().observe(getActivity(), new Observer<List<EnterClassRoomInfoBean>>() {
                @Override
                public void onChanged(List<EnterClassRoomInfoBean> enterClassRoomInfoBeanList) {
                    // Keeps only beans for the current live whose action is "arrive". Their
                    // non-empty names pass through the presenter's dealStudentName, and each bean
                    // is shown at once without queueing.
                    if(enterClassRoomInfoBeanList!=null){
                        if(enterClassRoomInfoBeanList.size()!=0){
                            for(int i=0;i<enterClassRoomInfoBeanList.size();i++){
                                EnterClassRoomInfoBean enterClassRoomInfoBean = enterClassRoomInfoBeanList.get(i);
                                if(AppGlobal.getInstance().getmLiveInfo()!=null){
                                    if(AppGlobal.getInstance().getmLiveInfo().liveId.equals(enterClassRoomInfoBean.liveId)){
                                        if(enterClassRoomInfoBean.stuAction.equals("arrive")){
                                            if(!TextUtils.isEmpty(enterClassRoomInfoBean.name)){
                                                enterClassRoomInfoBean.name = getPresenter().dealStudentName(enterClassRoomInfoBean.name);
                                            }
                                            showView(enterClassRoomInfoBean);
                                        }

                                    }
                                }


                            }

                            // A null, empty or filled list all open the queue, so a missing
                            // initial list never blocks later arrivals.
                            hasLoopMsg = true;

                        }else{
                            hasLoopMsg = true;
                        }
                    }else{
                        hasLoopMsg = true;
                    }

                }
            });

            getPresenter().getEnterClassRoomInfoLiveReadyNowError().observe(getActivity(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // A failed initial load also opens the queue.
                    hasLoopMsg = true;
                }
            });

        }

    }


    public void stopTimer() {
        if (mTimerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(mTimerTask);
            mTimerTask = null;
        }
    }


    public void showView() {
        if(!hasLoopMsg){
            return;
        }
        EnterClassRoomInfoBean enterClassRoomInfoBean = null;

        // Each call takes at most one bean from the queue; an empty queue adds nothing.
        if (mQueue.peek() != null) {
            enterClassRoomInfoBean = mQueue.poll();
            if (mMessageItemAdapter != null && mRecyclerView != null) {

                // addTail returns the new item's position, and scrolling there keeps the newest
                // bubble in view.
                int pos = mMessageItemAdapter.addTail(enterClassRoomInfoBean,true);
                mRecyclerView.scrollToPosition(pos);
            }
        }

    }

    /**
     * Adds the bean directly, skipping both the queue and the hasLoopMsg check.
     */
    public void showView(EnterClassRoomInfoBean enterClassRoomInfoBean) {

        if (mMessageItemAdapter != null && mRecyclerView != null) {

            int pos = mMessageItemAdapter.addTail(enterClassRoomInfoBean,true);
            mRecyclerView.scrollToPosition(pos);
        }

    }

    private void updateRecyclerViewAlpha(final boolean isGone) {

        // Cancels a fade that is still running, so two animations never drive alpha at once.
        if (animatorIn != null && animatorIn.isStarted()) {
            animatorIn.cancel();
        }
        // A fade-out goes from 1.0 to 0.1 and a fade-in from 0.1 to 1.0, each over 500 ms. The
        // list never becomes fully transparent.
        final float start = isGone ? 1.0f : 0.1f;
        final float end = isGone ? 0.1f : 1.0f;

        animatorIn = ObjectAnimator.ofFloat(mRecyclerView, "alpha", start, end);
        animatorIn.setDuration(500);
        animatorIn.start();
        animatorIn.addListener(new DispatchLottieListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Android also calls onAnimationEnd after cancel(). A fade-out cut short by a
                // fade-in therefore still empties the adapter.
                if (isGone && mMessageItemAdapter != null) {
                    mMessageItemAdapter.clear();
                }
            }
        });
    }


}
