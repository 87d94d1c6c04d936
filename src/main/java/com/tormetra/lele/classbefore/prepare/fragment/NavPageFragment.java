/*
 * Base fragment for the pages of a navigation-graph flow. It wraps each subclass's content layout
 * inside a shared frame and fills the frame's title and next images from subclass hooks. It
 * forwards jump, download-tip and fetch requests to the host activity when that host implements
 * IPrepareProtocol. Setup follows the lifecycle: onAttach caches the host and the phone flag,
 * onCreateView builds the frame, and onViewCreated binds the NavController, the back-press handler
 * and an activity-scoped PrepareViewModel whose courseware state lands in isCourseWareDownloaded.
 * Helpers play audio on an IO task service, run Lottie animations and send tracking events, and
 * onDestroyView and onDestroy drop view references, the back callback and pending handler work.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieDrawable;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.IPrepareProtocol;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.prepare.viewModel.PrepareViewModel;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;

public abstract class NavPageFragment extends Fragment {

    public static String TAG = "NavPageFragment";

    public IPrepareProtocol mIPrepareProtocol;

    protected NavController navController;

    /**
     * Bound to the main looper so posted work reaches views on the UI thread; onDestroy removes
     * every pending callback and message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected ImageView mNextImage;

    protected ImageView mTitleImage;

    /**
     * Null until a subclass assigns it; initLoadView does nothing while it is null, and
     * onDestroyView cancels and clears it.
     */
    protected TALLottieAnimationView loadWaitingLottieView;               //等待动画view

    protected boolean isPhoneDevice = false; //是否是手机设备

    /**
     * Written only by observeDownload from the shared PrepareViewModel, so it stays false until
     * that LiveData delivers a value.
     */
    protected boolean isCourseWareDownloaded = false; //课件是否下载完成

    private OnBackPressedCallback backPressedCallback;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
        // If the host does not implement IPrepareProtocol the field stays null, and handleJumpBtn,
        // handleDownloadTip and handleFetch do nothing.
        if (context instanceof IPrepareProtocol) {
            mIPrepareProtocol = (IPrepareProtocol) context;
        }
        // Cached here so onViewCreated can pass it to the subclass image hooks.
        isPhoneDevice = AppGlobal.getInstance().isPhoneDevice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        // Both the phone and the tablet frame must contain a ConstraintLayout with id cl_content
        // to host the subclass content.
        int layoutId = R.layout.lele_fragment_nav_page;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutId = R.layout.lele_fragment_nav_page_phone;
        }
        View view = inflater.inflate(layoutId, container, false);
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_content);
        // Inflated against the ConstraintLayout without attaching so it takes that parent's layout
        // params; the frame's existing children are then cleared so the subclass content is the
        // only child.
        View contentView = LayoutInflater.from(getActivity()).inflate(contentLayoutResID(), constraintLayout, false);
        constraintLayout.removeAllViews();
        constraintLayout.addView(contentView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController needs this fragment to sit inside a NavHost; requireView returns the
        // view passed to this callback.
        navController = Navigation.findNavController(requireView());
        mTitleImage = view.findViewById(R.id.iv_title);
        mNextImage = view.findViewById(R.id.iv_next);
        mTitleImage.setImageResource(titleResourceID(isPhoneDevice));
        mNextImage.setImageResource(nextResourceID(isPhoneDevice));
        // Both steps use getViewLifecycleOwner, so they must run after the view exists and are
        // repeated for every new view.
        initViewModel();
        initBackPress();
    }

    /**
     * Loads a Lottie JSON file and plays it; a null view is ignored, and an empty folder path
     * leaves the image folder unset.
     */
    public void startInLottieView(TALLottieAnimationView lottieAnimationView, String imageFlodPath, String dataFilePath) {
        if (lottieAnimationView == null) {
            return;
        }
        if (!TextUtils.isEmpty(imageFlodPath)) {
            lottieAnimationView.setImageAssetsFolder(imageFlodPath);
        }
        lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {

            @Nullable
            @Override
            public Typeface fetchFont(String fontFamily) {
                // Every font family the animation asks for maps to the same bundled font;
                // requireActivity throws if the fragment is detached when Lottie requests a font.
                return ResourcesCompat.getFont(requireActivity(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });
        lottieAnimationView.setAnimation(dataFilePath);
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.playAnimation();
    }

    protected abstract int titleResourceID(boolean isPhone);

    protected abstract int nextResourceID(boolean isPhone);

    protected abstract int contentLayoutResID();

    public abstract void nextStep();

    public boolean isPhoneDevice() {
        return isPhoneDevice;
    }

    public void handleJumpBtn(boolean isShow) {
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.handleJump(isShow);
        }
    }

    protected void handleDownloadTip() {
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.handleDownloadTip();
        }
    }


    protected void handleFetch() {
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.handleFetch();
        }
    }

    /**
     * 等待动画
     */
    protected void initLoadView() {
        // Subclasses must assign loadWaitingLottieView before calling this.
        if (loadWaitingLottieView == null) {
            return;
        }
        loadWaitingLottieView.setVisibility(View.VISIBLE);

        if (AppGlobal.getInstance().isDemotionDevice()) {//降级机器，直接显示图片
            if (getContext() != null) {
                loadWaitingLottieView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lele_download_tip_image));
            }
            return;
        }

        // Cancelling first lets a repeated call restart the wait animation; with an infinite
        // repeat count it runs until onDestroyView cancels it.
        loadWaitingLottieView.cancelAnimation();
        loadWaitingLottieView.setImageAssetsFolder("lele_download_wait/images");
        loadWaitingLottieView.setAnimation("lele_download_wait/data.json");
        loadWaitingLottieView.setRepeatCount(LottieDrawable.INFINITE);
        loadWaitingLottieView.playAnimation();
    }


    /**
     * 页面曝光埋点
     * @param viewName 页面名
     */
    public void viewTrack(String viewName){
        // Sends one entry keyed PageName under the fixed check-view event; clickTrack uses the key
        // button_name under the click event instead.
        HashMap<String, String> codeParam = new HashMap<>();
        codeParam.put("PageName", viewName);
        PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, codeParam);
    }

    /**
     * 点击埋点
     */
    public void clickTrack(String buttonName){
        HashMap<String, String> codeParam = new HashMap<>();
        codeParam.put("button_name",buttonName);
        PrepareReportLogic.clickTrack(TrackConstant.PREPARE_CHECK_CLICK_MECIENKN.name,codeParam);
    }


    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the click listener and view references are cleared
        // here to let the old view tree go.
        if (mNextImage != null) {
            mNextImage.setOnClickListener(null);
            mNextImage = null;
        }

        if (mTitleImage != null) {
            mTitleImage = null;
        }

        if (backPressedCallback != null) {
            // Removing and nulling the callback lets initBackPress register a fresh one when the
            // view is recreated.
            backPressedCallback.remove();
            backPressedCallback = null;
        }

        //释放加载动画
        if (loadWaitingLottieView != null) {
            loadWaitingLottieView.cancelAnimation();
            loadWaitingLottieView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so delayed work posted by
            // subclasses does not run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    private void initBackPress() {
        if (getActivity() != null) {
            // Created enabled and tied to the view lifecycle, so it takes back presses only while
            // this page's view is active.
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
    }

    /**
     * By default this finishes the host activity; subclasses can override it to handle back
     * presses differently.
     */
    protected void onBackPressed() {
        PrepareAliLog.log(TAG, "按下返回键 handleOnBackPressed");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected NavDestination getCurrentDestination() {
        // Returns null before onViewCreated has bound the controller.
        if (navController != null) {
            return navController.getCurrentDestination();
        }
        return null;
    }

    protected void playMediaWithIO(int audioResId) {
        // Plays the clip once, without looping.
        playMediaWithIO(audioResId, false);
    }

    protected void playMediaWithIO(int audioResId, boolean loop) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("playMediaWithIO" + audioResId) {
            @Override
            public void runTask() {
                // The context is read inside the task because the fragment may detach before the
                // IO thread runs it; in that case nothing plays.
                Context context = getContext();
                if (context != null) {
                    MediaPlayUtil.getInstance().playMedia(context, audioResId, loop, null);
                }
            }
        });
    }

    protected void releasePlayerWithIO(int audioResId) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("releasePlayerWithIO" + audioResId) {
            @Override
            public void runTask() {
                // Release needs only the resource id, so it still runs after the fragment has
                // detached.
                MediaPlayUtil.getInstance().releasePlayer(audioResId);
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so every page in the flow shares one PrepareViewModel and one
        // courseware state.
        PrepareViewModel mFragmentPrepareViewModel = ViewModelProviders.of(requireActivity()).get(PrepareViewModel.class);
        // Observed with the view lifecycle owner so the observer goes away with the view; a new
        // observer gets the latest value as soon as it becomes active.
        mFragmentPrepareViewModel.getCourseWarePassLiveData().observe(getViewLifecycleOwner(), this::observeDownload);
    }

    public void observeDownload(boolean isDownload) {
        LogUtil.d(TAG, "监听下载状态 isDownload = " + isDownload);
        isCourseWareDownloaded = isDownload;
    }

}
