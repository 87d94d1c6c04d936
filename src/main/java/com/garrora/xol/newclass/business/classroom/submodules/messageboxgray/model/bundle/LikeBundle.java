package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.StudentInfoDtoBundle;

/**
 * One entry of the like ranking card: the student and how many likes they have.
 */
public class LikeBundle {
    public int count;
    public StudentInfoDtoBundle studentInfoDto;
}
