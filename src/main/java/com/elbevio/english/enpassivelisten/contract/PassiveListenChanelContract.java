package com.elbevio.english.enpassivelisten.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.elbevio.english.enpassivelisten.bean.ChanelListBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBean;

import java.util.List;

/**
 * The radio channel page and its presenter: a page of the channel's listening lists (type: refresh or load
 * more), or the audios of lists to queue.
 */
public interface PassiveListenChanelContract {
    interface View {
        void onChanelSuccess(int type, ChanelListBean listBean);

        void onChanelError(String msg);

        void onAudioListSuccess(List<ListenListBean> listenListBeanList);

        void onAudioListError(String result);

        AppCompatActivity getOwnActivity();
    }
}
