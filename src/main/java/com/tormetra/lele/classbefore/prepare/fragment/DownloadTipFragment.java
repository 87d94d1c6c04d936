/*
 * Shows the download tip page and plays the download voice tip on each resume. After 3000 ms it
 * tells the protocol the tip is finished and moves to the device check page. The next button stays
 * hidden, so the timed jump moves the page on.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;

public class DownloadTipFragment extends NavPageFragment {

    @Override
    protected int contentLayoutResID() {
        if (isPhoneDevice) {
            return R.layout.lele_fragment_content_load_phone;
        }
        return R.layout.lele_fragment_content_load;
    }

    @Override
    protected int nextResourceID(boolean isPhoneDevice) {
        // Returns 0, so no next image resource is used; the next button is hidden anyway.
        return 0;
    }

    @Override
    protected int titleResourceID(boolean isPhoneDevice) {
        if (isPhoneDevice) {
            return R.drawable.lele_download_title_phone;
        }
        return R.drawable.lele_download_title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting here and removing in onDestroyView ties the timed jump to the view's lifetime.
        if (mHandler != null)
            mHandler.postDelayed(jumpRunnable, 3000);


        loadWaitingLottieView = view.findViewById(R.id.load_waiting_lottie_view);
        initLoadView();

        initTipNextView(false);

        handleDownloadTip();
    }

    /**
     * Reports that the tip has finished before navigating, and navigates even when no protocol is
     * set.
     */
    private Runnable jumpRunnable = () -> {
        if (mIPrepareProtocol != null)
            mIPrepareProtocol.handleTipFinish();
        nextStep();
    };

    @Override
    public void onResume() {
        super.onResume();
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.downloadTip());
        }
    }

    private void initTipNextView(boolean show) {
        if (mNextImage != null) {
            mNextImage.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        handleJumpBtn(show);
    }

    @Override
    public void nextStep() {
        NavDestination mCurrentDestination = getCurrentDestination();
        // Navigates only while the current destination is tipFragment, so a late or repeated call
        // does not fire an action the Navigation library would reject from another destination.
        if (mCurrentDestination != null && mCurrentDestination.getId() == R.id.tipFragment) {
            navController.navigate(R.id.action_tipFragment_to_detectFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacks(jumpRunnable);
        }
    }

}
