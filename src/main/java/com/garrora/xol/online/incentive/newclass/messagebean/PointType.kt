package com.garrora.xol.online.incentive.newclass.messagebean

//答题位置分数方式
//客户端
//服务端
enum class PointType {
    /**
     * CLIENT is the pointType PointMessageBean starts with unless a message sets otherwise.
     */
    CLIENT,
    SERVER,
}
