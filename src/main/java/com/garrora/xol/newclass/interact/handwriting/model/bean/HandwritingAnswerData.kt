/*
 * One blank's handwritten answer, with its strokes, recognition result, empty flag and image data,
 * keyed by blank, question and index.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class HandwritingAnswerData(
	val blankId: String,
	val handwritingStrokes: List<HandwritingStroke>,
	val questionId: String,
	val blankIndex: Int,
	val recognizeData: RecognizeData,
	val isEmpty: Boolean,
	val imageData: String
)
