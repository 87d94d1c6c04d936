/*
 * Turns a seat microphone command into a CONTROL_SEAT_MIC bus bean and posts it on the
 * "student_area_actions" LiveDataBus channel; the OPEN_ constants name how a mic was opened, and
 * isPressSpeak checks for the press value.
 */
package com.garrora.xol.newclass.newclassroom.common.mic;

import android.text.TextUtils;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;

/**
 * @Description 通过 LiveDataBus 发送座位麦克风控制事件
 */
public class MicLogic {

    public final static String OPEN_PRE = "press";
    public final static String OPEN_NORMAL = "normal";
    public final static String OPEN_NATIVE = "native";
    public final static String OPEN_PRIVATE = "private";


    /**
     * TextUtils.equals handles null, so a null type gives false instead of throwing.
     */
    public static boolean isPressSpeak(String type) {
        return TextUtils.equals(type, OPEN_PRE);
    }

    public static void controlMic(String id, boolean isOpen, String openBy) {
        SeatBusBean bean = new SeatBusBean();
        bean.type = SeatBusBean.ActionType.CONTROL_SEAT_MIC;
        ControlSeatMicDataBus micDataBus = new ControlSeatMicDataBus();
        micDataBus.stuId = id;
        micDataBus.isOpen = isOpen;
        micDataBus.OpenBy = openBy;
        // The student id, open state and openBy travel only as the bean's ext payload.
        bean.ext = micDataBus;
        LiveDataBus.get().with("student_area_actions").setValue(bean);
    }
}
