/*
 * Lists fifteen menu entries, each pairing a numeric id with a Chinese display label in des; ids
 * run from 1 to 15 in declaration order with no gaps.
 */
package com.garrora.xes.aipractice

enum class AIMenuType(val id: Int, val des: String) {
    TYPE_ZHINENG_JIANGTI(1,"智能讲题"),
    TYPE_JINGZHUN_SOUTI(2,"精准搜题"),
    TYPE_PIGAI_JIANCHA(3,"批改检查"),
    TYPE_CUOTIBEN(4,"错题本"),
    TYPE_SHIJUANZHONGXIN(5,"试卷中心"),
    TYPE_TIANTIANLIAN(6,"天天练"),
    TYPE_XIAONEI_TONGBUXUE(7,"校内同步学"),
    TYPE_ZICI_TINGXIE(8,"字词听写"),
    TYPE_HANZI_LINMO(9,"汉字临摹"),
    TYPE_KOUSUAN_PIGAI(10,"口算批改"),
    TYPE_SHUXUE_LIANTI(11,"数学练题"),
    TYPE_HUIBEN_YUEDU(12,"绘本阅读"),
    TYPE_DANCI_MOREDUO(13,"单词磨耳朵"),
    TYPE_DANCI_TINGXIE(14,"单词听写"),
    TYPE_DANCI_LINMO(15,"单词临摹")
}
