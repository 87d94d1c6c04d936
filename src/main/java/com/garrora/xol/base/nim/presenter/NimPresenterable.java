/*
 * Contract the chat view uses to reach its presenter: IM info fetch, voice recording start and
 * end, album pick, photo capture, and the last photo path.
 */
package com.garrora.xol.base.nim.presenter;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;

public interface NimPresenterable extends IBasePresenter {

    void onClick(View v);

    void getAccompanyStudyImInfo();

    void starRecordAudio(Activity context, ChatP2PViewModel chatP2PViewModel);

    void endRecordAudio(boolean isCancel, ChatP2PViewModel chatP2PViewModel);

    void selectAlum(Activity activity);

    void takePhoto(AppCompatActivity activity);

    String getPicturePath();
}
