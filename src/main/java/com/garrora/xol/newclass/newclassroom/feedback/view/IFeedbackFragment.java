package com.garrora.xol.newclass.newclassroom.feedback.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;

/**
 * The feedback page as its presenter's view.
 */
public interface IFeedbackFragment extends IBaseFragment {
}
