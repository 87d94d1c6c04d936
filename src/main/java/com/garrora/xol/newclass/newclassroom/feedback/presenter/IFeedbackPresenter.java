package com.garrora.xol.newclass.newclassroom.feedback.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/**
 * The feedback page's presenter: the page itself talks to its web view, so it asks nothing more of
 * its presenter than to hold the view.
 */
public interface IFeedbackPresenter extends IBasePresenter {
}
