/*
 * Shows the resource download screen and drives the downloader. getViewBinding nests a phone or
 * pad layout inside the container binding, and initData sizes the loading view, then wires the
 * retry click and the progress observer. executeDownloadProcedure fetches the item list, registers
 * a listener on the shared ResourcesDownloader and starts it. The listener writes progress into
 * the view model's downloadProgressAndStatus, with -1 marking failure, and the observer turns that
 * value into the error page and a hidden progress bar. Completion goes to the IOnDownloadStatus
 * the host sets, and the downloader is released when the view is destroyed.
 */
package com.tormetra.lele.lele_sdk.introductory_class.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldStructureCalculator;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleFragmentIntroductoryClassDownloadContainerBinding;
import com.tormetra.lele.lele_sdk.introductory_class.log.IntroductoryLog;
import com.tormetra.lele.lele_sdk.introductory_class.service.PaScaffoldSizePadAdapter;
import com.tormetra.lele.lele_sdk.introductory_class.service.PhScaffoldSizePhoneAdapter;
import com.tormetra.lele.lele_sdk.introductory_class.views.DownloadLoadingView;
import com.tormetra.lele.lele_sdk.introductory_class.vm.DownloadVm;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;

import java.io.File;
import java.util.List;

/***
 *资源下载Fragment
 */
public class DownloadFragment extends BaseFragment<LeleFragmentIntroductoryClassDownloadContainerBinding, DownloadVm> {
    private DownloadLoadingView loadingView;
    private HorizontalSeekBar seekBar;
    /**
     * Host callback. While it is null, finished downloads are not reported and every retry click
     * goes straight to retryDownload.
     */
    private IOnDownloadStatus iOnDownloadStatus;

    @Override
    protected LeleFragmentIntroductoryClassDownloadContainerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        LeleFragmentIntroductoryClassDownloadContainerBinding downloadContainerBinding = LeleFragmentIntroductoryClassDownloadContainerBinding.inflate(inflater, container, false);
        // Inflated with attachToRoot false and then added by hand, so the phone or pad layout
        // becomes a child of the container root.
        View contentView = AppGlobal.getInstance().isPhoneDevice()
                ? inflater.inflate(R.layout.lele_fragment_introductory_class_download_phone, downloadContainerBinding.getRoot(), false)
                : inflater.inflate(R.layout.lele_fragment_introductory_class_download_pad, downloadContainerBinding.getRoot(), false);
        downloadContainerBinding.getRoot().addView(contentView);
        return downloadContainerBinding;
    }

    @Override
    protected void initData() {
        // Sizing runs before bindData, and both look up the same download_loading_view.
        initStructure();
        bindData();
    }

    public void executeDownloadProcedure() {
        File resourceRootDir = DownloadConfig.getLeleDownloadZipRootPath();
        // Without a zip root directory nothing is fetched and no progress or failure is posted, so
        // the screen stays in its loading state.
        if (resourceRootDir == null) {
            IntroductoryLog.logE("LeleStorage", "设备外部(SD卡)存储不可用");
            return;
        }

        DownloadResourcesFetcher.fetch(new DownloadResourcesFetcher.Callback() {
            @Override
            public void onResponse(List<DownloadItemPoint> downloadItemPoints) {
                // The listener is replaced on every fetch response because the downloader is one
                // shared instance. The last caller receives all later events.
                ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
                    @Override
                    public void onProgress(int stage, int progress) {
                        // stage is not used. The raw progress value is posted and shown as a
                        // percentage.
                        viewModel.downloadProgressAndStatus.setValue(progress);
                    }

                    @Override
                    public void onFinished() {
                        onDownloadEnd();
                    }

                    @Override
                    public void onFailed() {
                        // -1 is the failure marker that the observer in bindData catches with
                        // status < 0.
                        viewModel.downloadProgressAndStatus.setValue(-1);
                    }
                });
                ResourcesDownloader.getInstance().reset();
                ResourcesDownloader.getInstance().startDownload(downloadItemPoints);
            }
        });
    }

    private void initStructure() {
        // The calculator is not stored. It is built around download_loading_view and given
        // AttentionType.NORMAL at once, and its onCalculateEnd resizes that same view.
        new ScaffoldStructureCalculator(binding.getRoot().findViewById(R.id.download_loading_view), null) {
            @Override
            protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    return new PhScaffoldSizePhoneAdapter();
                } else {
                    return new PaScaffoldSizePadAdapter();
                }
            }

            @Override
            protected void onCalculateEnd() {
                super.onCalculateEnd();
                // Returns without resizing when the binding or its root is null, for example once
                // the view has been destroyed.
                if (binding == null) return;
                if (binding.getRoot() == null) return;
                View downloadLoadingView = binding.getRoot().findViewById(R.id.download_loading_view);
                ViewGroup.LayoutParams courseWareParams = downloadLoadingView.getLayoutParams();
                // Truncating cast: a computed width of 640.6 yields 640.
                courseWareParams.width = (int) getCourseWareRectFResult().width();
                courseWareParams.height = (int) getCourseWareRectFResult().height();
                downloadLoadingView.setLayoutParams(courseWareParams);
            }
        }.handleAttentionModeChanged(AttentionType.NORMAL);
    }

    private void bindData() {
        loadingView = binding.getRoot().findViewById(R.id.download_loading_view);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.loadStart();
        loadingView.setListener(new DownloadLoadingView.listener() {
            @Override
            public void Onclick() {
                // The host gets the first chance to handle the failure button. Only when it is
                // absent, or returns false as the default does, does the shared downloader retry.
                if (iOnDownloadStatus == null
                        || !iOnDownloadStatus.onFailureBtnClicked()) {
                    ResourcesDownloader.getInstance().retryDownload();
                }
            }
        });
        seekBar = binding.getRoot().findViewById(R.id.download_progress_view);
        // Shows the bar at 0% before any download event arrives.
        updateProgress(0);

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.downloadProgressAndStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // A negative status shows the error page and then hides the bar through
                // updateProgress. Values of zero or more only move the bar.
                if (status < 0) {
                    loadingView.loadErr();
                }
                updateProgress(status);
            }
        });
    }

    private void updateProgress(int progress) {
        if (seekBar == null) {
            return;
        }

        // For 42 the label reads "已下载42%...". Any negative value hides the bar instead.
        if (progress < 0) {
            seekBar.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setProgress(progress, "已下载" + progress + "%...");
        }
    }

    public void showFailurePage() {
        if (loadingView != null) {
            loadingView.loadErr();
        }
    }

    /**
     * Re-shows the bar, because a failure status hid it in updateProgress.
     */
    public void showLoadingPage() {
        if (loadingView != null) {
            loadingView.loadStart();
        }

        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DownloadVm.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared downloader is released whenever this view is destroyed, even in the middle of
        // a download.
        ResourcesDownloader.getInstance().release();
    }

    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        return null;
    }

    private void onDownloadEnd() {
        if (iOnDownloadStatus != null) {
            iOnDownloadStatus.onDownloadEnd();
        }
    }

    public interface IOnDownloadStatus {
        void onDownloadEnd();

        /**
         * Returning false lets the fragment fall back to ResourcesDownloader.retryDownload.
         */
        default boolean onFailureBtnClicked() {
            return false;
        }
    }

    public void setOnDownloadStatus(IOnDownloadStatus iOnDownloadFinished) {
        this.iOnDownloadStatus = iOnDownloadFinished;
    }
}
