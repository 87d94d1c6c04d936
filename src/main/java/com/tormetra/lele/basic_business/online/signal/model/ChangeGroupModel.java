/*
 * Carries a group-change result in changeStatus; toString renders it as
 * ChangeGroupModel{changeStatus='…'}, printing null literally when unset.
 */
package com.tormetra.lele.basic_business.online.signal.model;

import java.io.Serializable;

public class ChangeGroupModel implements Serializable {

    public String changeStatus; // success 成功 fail 失败

    @Override
    public String toString() {
        return "ChangeGroupModel{" +
                "changeStatus='" + changeStatus + '\'' +
                '}';
    }
}
