package com.elbevio.jazhanghui.activity.mvp.audioplay.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

/**
 * The audio player (AudioPlayActivity) and its presenter: the presenter fetches the lyric file of the playing
 * audio, the screen shows it (or the cover when there is none).
 */
public interface AudioPlayContract {
    interface IView extends BaseView {
        /** fileName: the local path of the lyric file. */
        void downLoadLrcSucceed(String fileName);

        void downloadLrcFailed(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        void downloadLrcFile(String url);
    }
}
