/*
 * Contract for loading contacts. The presenter takes a URL, a file flag and a file path, and the
 * view receives the whole response wrapper with its Contacts data.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Contacts;

public interface ContactsContract {
    interface Presenter extends BasePresenter<View> {
        void getContract(String url, boolean isFile, String filePath);
    }

    interface View extends BaseView {
        void getContracts(BaseResponse<Contacts> baseResponse);
    }
}
