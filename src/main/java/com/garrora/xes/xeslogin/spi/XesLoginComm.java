package com.garrora.xes.xeslogin.spi;

import com.elbevio.business.spi.login.ILoginComm;
import com.garrora.xes.xeslogin.model.GuestBean;

/**
 * The login module's answer to the other modules (META-INF/services): whether nobody is logged in.
 */
public class XesLoginComm implements ILoginComm {
    @Override
    public boolean isGuest() {
        return GuestBean.isGuest();
    }
}
