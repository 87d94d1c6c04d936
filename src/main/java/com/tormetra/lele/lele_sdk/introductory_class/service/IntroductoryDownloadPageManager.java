/*
 * Hosts a DownloadFragment in the given container from construction until the download ends or
 * release is called, and relays its callbacks to the caller's IOnDownloadStatus. When the download
 * ends, the caller is notified first and then the manager releases itself. Releasing removes the
 * fragment and drops every reference, so afterwards executeDownloadProcedure and showFailurePage
 * do nothing.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormetra.lele.lele_sdk.introductory_class.fragment.DownloadFragment;
import com.tormetra.lele.lele_sdk.introductory_class.log.IntroductoryLog;

/**
 * @Description 下载页面
 */
public class IntroductoryDownloadPageManager {
    private FragmentManager manager;
    private ViewGroup container;
    private DownloadFragment downloadFragment;
    private static final String TAG = "DownloadPageManager";
    /**
     * Caller's listener; release sets it to null.
     */
    private IOnDownloadStatus onDownloadStatus;

    public IntroductoryDownloadPageManager(ViewGroup container,IOnDownloadStatus onDownloadStatus) {
        this.container = container;
        this.onDownloadStatus = onDownloadStatus;
        init();
    }

    /**
     * 初始化下载页面.
     */
    private void init() {
        FragmentActivity fragActivity = (FragmentActivity) container.getContext();
        manager = fragActivity.getSupportFragmentManager();
        downloadFragment = new DownloadFragment();
        // The fragment is added without a tag, so only the reference kept in downloadFragment can
        // be used to remove it.
        manager.beginTransaction().add(container.getId(), downloadFragment).commitAllowingStateLoss();
        downloadFragment.setOnDownloadStatus(new DownloadFragment.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                // Once released, downloadFragment is null, so a late end callback neither notifies
                // the caller nor releases again.
                if (downloadFragment != null){
                    if (onDownloadStatus != null){
                        onDownloadStatus.onDownloadEnd();
                    }
                    release();
                }
            }

            @Override
            public boolean onFailureBtnClicked() {
                // Without a caller listener, the loading page is not shown and false is returned.
                if (onDownloadStatus != null){
                    if (downloadFragment != null){
                        downloadFragment.showLoadingPage();
                    }
                    return onDownloadStatus.onFailureBtnClicked();
                }
                return false;
            }
        });
    }

    public void executeDownloadProcedure() {
        if (downloadFragment != null){
            downloadFragment.executeDownloadProcedure();
        }
    }

    public void showFailurePage(){
        if (downloadFragment != null){
            downloadFragment.showFailurePage();
        }
    }

    /**
     * 释放资源和解绑监听.
     */
    public void release() {
        IntroductoryLog.logD(TAG,"移除下载页面");
        // The fragment's listener is cleared before removal, so no callback reaches this manager
        // afterwards; a second release finds every field null and only logs.
        if (downloadFragment != null){
            downloadFragment.setOnDownloadStatus(null);
        }
        if (manager != null && downloadFragment != null) {
            manager.beginTransaction().remove(downloadFragment).commitAllowingStateLoss();
        }
        onDownloadStatus = null;
        downloadFragment = null;
        manager = null;
    }

    /**
     * 下载状态接口
     */
    public interface IOnDownloadStatus{
        void onDownloadEnd();
        /**
         * Defaults to false, so implementers may ignore failure clicks.
         */
        default boolean onFailureBtnClicked(){ return false; }
    }
}
