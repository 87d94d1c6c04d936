package com.garrora.xes.xesapm.asm.model

/** The moments (epoch ms, 0 = not seen) of one app start, as the start hooks report them. */
class StartTimeBean {
    var applicationCreateBeginTime: Long = 0
    var applicationCreateEndTime: Long = 0
    var startActivityOnCreateEnterTime: Long = 0
    var startActivityOnWindowFocusTime: Long = 0
    var startActivityAdEnterTime: Long = 0
    var startActivityOnDestroyEnterTime: Long = 0
    var homeActivityOnWindowFocusTime: Long = 0
}
