/*
 * Holds fixed tables of delay values, one per caller, and picks one entry from a table by a step
 * counter. Every getter passes its counter and its table to getDelayTime. That method returns the
 * entry at that index, or the second entry when the counter is outside the table. The tables are
 * public vars on the companion, so reassigning one changes the delays for every later lookup.
 */
package com.garrora.xes.business.course.mvvm.detail.util

class DelayTimeHelper {
    companion object {

        /**
         * A rising sequence, read by getUpDelayTime: counter 0 gives 500, 1 gives 1000 and 2 gives
         * 2000. Any other counter gives 1000 through the fallback.
         */
        var upTimes = longArrayOf(500, 1000, 2000)
        /**
         * A falling sequence, read by getDownDelayTime. Counters outside 0..2 get 1000.
         */
        var downTimes = longArrayOf(2000, 1000, 500)

        /**
         * Counter 0 gives 2000, 1 gives 700 and 2 gives 300. Counters out of range also get 700.
         */
        var downTimesInPYRegistPresenterLoopRegister = longArrayOf(2000, 700, 300)

        //一对多查报名情况使用
        var downTimesInPYRegistPresenterLoopRegisterOMO = longArrayOf(2000, 1000, 500)

        //查询二节课报名情况使用
        var downTimesInPYRegistPresenterLoopRegisterSecondClass = longArrayOf(2000, 500, 200)

        //查询变更报名情况使用
        var downTimesInPYRegistPresenterLoopEachTransfer = longArrayOf(2000, 500, 200)

        //C端订单确认使用
        var downTimesInPYComfirmOrderPresenter = longArrayOf(2000, 500, 200)

        //兑换订单使用
        var downTimesInExChangeOrderPersenter = longArrayOf(2000, 500, 200)

        //1+1二代课详情确认订单使用
        var downTimesInPurchaseOrderActivity = longArrayOf(2000, 500, 200)

        //转班确认
        var downTimesInClassTransferLogicPresenter = longArrayOf(2000, 500, 200)

        //查询缴费提示信息
        var downTimesInScholarshipRefundPresenter = longArrayOf(2000, 500, 200)

        //退费确认
        var downTimesInTuifeiPresenter = longArrayOf(2000, 500, 200)

        //资源包收银台轮询
        var downTimesInImmediatePayHelper = longArrayOf(2000, 500, 200)


        /**
         * This table has four entries, so counter 3 yields 0. A negative counter, or one of 4 or
         * more, yields 1500.
         */
        var downFourTimes = longArrayOf(2000, 1500, 800, 0)

        /**
         * Each getDownDelayTimeIn getter below only binds one named table to getDelayTime and adds
         * no logic of its own.
         */
        fun getDownDelayTimeInPYRegistPresenterLoopRegister(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPYRegistPresenterLoopRegister)
        }


        fun getDownDelayTimeInPYRegistPresenterLoopRegisterOMO(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPYRegistPresenterLoopRegisterOMO)
        }

        fun getDownDelayTimeInPYRegistPresenterLoopRegisterSecondClass(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPYRegistPresenterLoopRegisterSecondClass)
        }

        fun getDownDelayTimeInPYRegistPresenterLoopEachTransfer(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPYRegistPresenterLoopEachTransfer)
        }

        fun getDownDelayTimeInPYComfirmOrderPresenter(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPYComfirmOrderPresenter)
        }

        fun getDownDelayTimeInExChangeOrderPersenter(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInExChangeOrderPersenter)
        }

        fun getDownDelayTimeInPurchaseOrderActivity(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInPurchaseOrderActivity)
        }

        fun getDownDelayTimeInClassTransferLogicPresenter(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInClassTransferLogicPresenter)
        }

        fun getDownDelayTimeInScholarshipRefundPresenter(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInScholarshipRefundPresenter)
        }

        fun getDownDelayTimeInTuifeiPresenter(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInTuifeiPresenter)
        }

        fun getDownDelayTimeInImmediatePayHelper(downTime: Int): Long {

            return getDelayTime(downTime, downTimesInImmediatePayHelper)
        }

        /**
         * 获取刷新秒表的间隔 倒计时使用
         */
        fun getDownDelayTime(downTime: Int): Long {

            return getDelayTime(downTime, downTimes)
        }

        fun getDownDelayFourTimeInImmediatePayHelper(downTime: Int): Long {

            return getDelayTime(downTime, downFourTimes)
        }

        /**
         * 上升秒表的间隔 正计时使用
         */
        fun getUpDelayTime(upTime: Int): Long {

            return getDelayTime(upTime, upTimes)
        }

        /**
         * 根据秒计数获取用对应的延时轮询频率，越界时取第二档
         */
        fun getDelayTime(time: Int, times: LongArray?): Long {
            // A null table yields 1000, whatever the counter is.
            if (times == null) {
                return 1000
            }
            // The fallback reads index 1, so any table passed here needs at least two entries when
            // the counter can leave its range. For example, counter -1 on downTimes returns 1000.
            return if (time < 0 || time >= times.size) {
                times[1]
            } else times[time]
        }

    }
}
