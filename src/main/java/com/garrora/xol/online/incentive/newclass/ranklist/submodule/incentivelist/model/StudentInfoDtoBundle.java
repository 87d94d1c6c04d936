package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

/** A member of a group on the segment ranking: id, name and avatar address. */
public class StudentInfoDtoBundle {
    public String puUid;
    public String userName;
    public String puPicUrl;
}
