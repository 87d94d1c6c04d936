package com.garrora.xol.online.incentive.newclass.messagebean

class WinStuBean(stuId: String) : BaseStuBean(stuId) {
    //当前用户
    var totalWinList: List<WinStuBean>? = null//连赢同学的集合
    var totalWinTitle: String? = ""//战力n连赢
    /**
     * These counts are nullable and default to -1, so readers must handle both null and -1.
     */
    var totalWinStepSize: Int? = -1//进度条总分段
    var totalWinCurrentStepSize: Int? = -1//当前的分段 根据它来控制进度条
    var totalWinPinYin: String? = ""//战力n连赢 拼音
    var totalWinTargetPinYin: String? = ""//下一个连赢拼音 通杀xx拼音
    var totalWinTargetTitle: String? = ""//下一个连赢战力
    var totalWin: Int? = -1//连赢n场
    var level: Int? = -1 //新物品的等级
    var subLevel: String? = ""   //新能量的模式id
    var boostStr: String? = ""   //十连赢增加的能量数组
    var buttonText: String? = ""//判断按钮 确定还是开启红包雨
    var targetTotalWinText: String? = ""//目标样式的物品
    var energy: Int? = 0
    var messageType: String? = ""
    var beforeTotalWinTitle: String? = ""
    var beforeTotalWinTitlePinYin: String? = ""
    var beforeLevel: Int? = 0
    var beforeBoostStr: String? = ""
    var slaveContext: String? = ""
}
