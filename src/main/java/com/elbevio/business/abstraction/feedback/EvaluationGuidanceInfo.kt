package com.elbevio.business.abstraction.feedback

/**
 * The server's answer on the app-rating prompt: popupStatus 1 lets it show; propContent holds its
 * texts and the feedback page.
 */
data class EvaluationGuidanceInfo(
    var popupStatus: Int? = null,
    var propContent: PropContent? = null
) {
    data class PropContent(
        var subtitle: String? = null,
        var badCommentEntrance: String? = null,
        var goodCommentEntrance: String? = null,
        var feedbackUrl: String? = null
    )
}
