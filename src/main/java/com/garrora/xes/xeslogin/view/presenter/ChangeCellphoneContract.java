package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.UserBean;

/**
 * Binding or changing the phone: the SMS code, the bind and change requests, whether the phone is registered,
 * and the WeChat account's phone binding.
 */
public interface ChangeCellphoneContract {

    interface View extends BaseView {
        void code(BaseResponse response);

        void codeFail();

        void getBindCellphoneInfo(BaseResponse response);

        void getChangeCellphoneInfo(BaseResponse response);

        void haveRegisterInfo(BaseResponse response);

        void onWxBind(BaseResponse<UserBean> response);

        void onWxBindError(int code, String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellphoneCode(CellphoneBean bean);

        void bindCellphone(CellphoneBean bean);

        void changeCellphone(CellphoneBean bean);

        void getHaveRegister(String cellphone, String code);

        void bindWx(CellphoneBean cellphoneBean);
    }
}
