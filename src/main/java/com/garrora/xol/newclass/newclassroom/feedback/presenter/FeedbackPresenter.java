package com.garrora.xol.newclass.newclassroom.feedback.presenter;

import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.newclass.newclassroom.feedback.view.IFeedbackFragment;

/**
 * Holds the feedback page as its view (FeedbackFragment.createPresenter).
 */
public class FeedbackPresenter extends BasePresenter<IFeedbackFragment> implements IFeedbackPresenter {
}
