/*
 * Serializable pair of string room and institution ids, both null until set.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;

public class RoomAccompanyInfo  implements Serializable {
    public String roomId;
    public String institutionId;
}
