/*
 * Generic envelope passed between game and interaction code, holding a type, an id and a payload
 * of any type T; the payload prints through T's own toString.
 */
package com.tormetra.lele.interact.base.model;

/**
 * 游戏跟互动交互使用
 */

public class InteractToGameModel<T> {
    public String interactType;
    public String interactId;
    public T data;

    @Override
    public String toString() {
        return "InteractToGameModel{" +
                "interactType='" + interactType + '\'' + "interactId='" + interactId + '\'' +
                ", data=" + data +
                '}';
    }
}
