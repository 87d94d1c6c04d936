package com.elbevio.business.recyclerview.track;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 Adapter，使 Adapter 拥有对它上层依赖的 RecyclerView 滚动状态判定和 items 可见性跟踪回调的能力。
 * 用于检测 RecyclerView 显示的 item 展示面积是否达到最小面积。抽象地用 最小可用面积百分比 衡量 item 是否真正可见。
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface TrackableAdapter {

    /**
     * item 可见部分的宽和高都不小于 itemWidth * value、itemHeight * value 时，判定为有效显示（取值 0 ~ 1）。
     */
    float value() default 0.5f;
}
