package com.garrora.xol.newclass.business.classroom.submodules.notice.presenter;

import android.view.View;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/** The class notice: fetches it, refreshes it on a channel push and handles the notice's clicks. */
public interface NoticePresenterable extends IBasePresenter {
    void start();

    void refresh();

    void onClick(View v);
}
