package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/**
 * The adjust-difficulty description (main title, sub title, texts, highlighted words) is the
 * response's targetListText, stored and read back under this name.
 */
typealias AdjustDifficultDescModel = TargetListTextBean
