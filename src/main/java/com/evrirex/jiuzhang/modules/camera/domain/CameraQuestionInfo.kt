/*
 * Immutable data class bundling ten fields about one camera question, with generated equality,
 * hashing and copy.
 */
package com.evrirex.jiuzhang.modules.camera.domain

data class CameraQuestionInfo(
    val ocrText: String,
    val imgUrl: String,
    val subject: Int,
    val imgType: String,
    val questionLang: String,
    val gradeId: Int,
    val explainStatus: Int,
    val content: String,
    val oid: String,
    val psId: String
)
