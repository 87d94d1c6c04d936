/*
 * Wraps the OutBody; its toString nests the toString text of OutBody and of Content.
 */
package com.tormetra.lele.courseware.components.viewmodel

/**
 * 互动组件答题结果上报老师端的结构体
 */
class UploadInteractiveGameBean {
    var body: OutBody? = null

    override fun toString(): String {
        return "UploadInteractiveGameBean(body=$body)"
    }
}
