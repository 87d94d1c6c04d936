package com.garrora.xol.newclass.interact.restclass.model

/**
 * Equality and copy use all eighteen fields; honorTitleIndex and totalWinPinYin are Strings, not
 * numbers.
 */
data class ClassSettlementModel(
        val stuId: Int,      //学生ID
        val stuName: String, //学生名字
        val stuAvatar: String,   //学生头像
        val honorTitle: String,//本节课称号本节课称号
        val honorTitleIndex: String,//本节课称号下的具体个人排名
        val isTitleUpHalfArea: Boolean,//本节课称号是否在0-50%之内
        val isCoinUpHalfArea: Boolean,//本节课金币数是否在0-50%之内
        val diffCount: Int, //还可以赚更多金币
        val targetTitle: String, //下节课挑战的称号
        val currentTitleRatio: Int, //当前称号的比率
        val currentCoinRatio: Int, //当前金币数的比率
        val coinPoint: Int,//获得的金币个数
        val totalWinPinYin: String, //获得总共几场比赛的胜利
        val titleMasterContext: String, //称号能力
        val titleSlaveContext: String,//称号能力
        val coinMasterContext: String,//金币能力
        val coinSlaveContext: String,  //金币能力
        val mainMasterContext:String
)
