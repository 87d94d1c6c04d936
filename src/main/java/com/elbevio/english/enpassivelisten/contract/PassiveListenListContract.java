package com.elbevio.english.enpassivelisten.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.elbevio.english.enpassivelisten.bean.CnLibraryInfoBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBeanNew;

import java.util.List;

/**
 * The listening-list page and its presenter: the list with its audios, the library book it belongs to, and the
 * report that a task's list was listened to.
 */
public interface PassiveListenListContract {
    interface View {
        void onListenListSuccess(List<ListenListBean> audioList);

        void onListenListSuccess(ListenListBeanNew listenListBean);

        void onError(String msg);

        void onCnLibraryInfoSuccess(CnLibraryInfoBean cnLibraryInfoBean);

        void onReportAudioTaskFinishSuccess();

        AppCompatActivity getOwnActivity();
    }
}
