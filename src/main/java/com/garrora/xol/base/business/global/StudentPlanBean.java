package com.garrora.xol.base.business.global;

/**
 * mode is kept as the raw string; no mapping to the seven levels happens here.
 */
public class StudentPlanBean {

    public String mode;//极好0-极差6 7档位 下台 seatMode_extreme  极差 seatMode_great 很稳定 seatMode_excellent 极好

}
