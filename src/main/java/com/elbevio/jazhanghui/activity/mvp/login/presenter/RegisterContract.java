/*
 * Registration contract: the presenter's three requests cover sending a phone code, checking a
 * number's registration, and validating a code. Each request reports back through one matching
 * view method, which receives the raw BaseResponse for both outcomes.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CellphoneBean;

public interface RegisterContract {
    interface View extends BaseView {
        void code(BaseResponse cellphoneCode);
        void haveRegisterInfo(BaseResponse haveRegisterInfo);
        void getCodeValidate(BaseResponse codeValidate);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellphoneCode(CellphoneBean cellphone);
        void getHaveRegister(String cellphone,String time);
        void checkCode(CellphoneBean cellphone);
    }
}
