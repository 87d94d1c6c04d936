/*
 * Gives callers the graffiti manager without exposing how it is built.
 */
package com.garrora.xol.newclass.newclassroom.graffiti;

import com.garrora.online.graffiti.holder.IGraffitiManager;

public interface IGraffitiProvider {

    IGraffitiManager getGraffitiFacade();
}
