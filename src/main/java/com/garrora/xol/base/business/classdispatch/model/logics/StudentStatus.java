package com.garrora.xol.base.business.classdispatch.model.logics;

/** The server's answer on whether the student may change messages in class: status "authorized" allows it. */
public class StudentStatus {
    private String status;

    public String getStatus() {
        return status;
    }
}
