/*
 * Keeps no state of its own besides the view that RxPresenter holds; each downloadLrcFile call
 * hands its url to LrcDownloadHelper and passes the helper's answer on unchanged.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.mvp.audioplay.lrcmanager.LrcDownloadHelper;

import javax.inject.Inject;

/**
 * The audio player's presenter: the lyric file through LrcDownloadHelper (kept once downloaded), told to the
 * screen while it is attached.
 */
public class AudioPlayPresenter extends RxPresenter<AudioPlayContract.IView> implements AudioPlayContract.IPresenter {

    @Inject
    public AudioPlayPresenter() {
    }

    @Override
    public void downloadLrcFile(String url) {
        LrcDownloadHelper.downLoadFile(url, new LrcDownloadHelper.FileDownloadCallBack() {
            @Override
            public void downloadSuccess(String path) {
                // The answer can arrive when mView is null, for example after the screen has gone,
                // so the result is dropped instead of throwing.
                if (mView != null) {
                    mView.downLoadLrcSucceed(path);
                }
            }

            @Override
            public void downloadFailed(String exception) {
                if (mView != null) {
                    mView.downloadLrcFailed(exception);
                }
            }
        });
    }
}
