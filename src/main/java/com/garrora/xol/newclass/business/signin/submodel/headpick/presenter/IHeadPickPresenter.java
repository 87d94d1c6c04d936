package com.garrora.xol.newclass.business.signin.submodel.headpick.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

import java.io.File;

/** The head picker: lists the picks, uploads a picked picture and sets the learner's head. */
public interface IHeadPickPresenter extends IBasePresenter {
    void start();

    void uploadImage(File file);

    void updateImage(String url);
}
