package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CellphoneBean;

/**
 * The phone steps of registering and resetting: the SMS code, whether the phone is registered, the code's check.
 * Each callback gets the response on success and on failure alike.
 */
public interface RegisterContract {

    interface View extends BaseView {
        void code(BaseResponse cellphoneCode);

        void haveRegisterInfo(BaseResponse haveRegisterInfo);

        void getCodeValidate(BaseResponse codeValidate);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellphoneCode(CellphoneBean cellphone);

        void getHaveRegister(String cellphone, String registerType);

        void checkCode(CellphoneBean cellphone);
    }
}
