package com.tormetra.lele.interact.base.danmu

/**
 * 用于存储 View相关属性
 */
class ViewPosition(

        /**
         * 左边界 X
         */
         var left: Int,
        /**
         * 上边界 Y
         */
          var top: Int,
        /**
         * 关联的数据
         */
          var data: Any
)
