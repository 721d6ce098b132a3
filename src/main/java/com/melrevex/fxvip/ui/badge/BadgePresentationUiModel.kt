/*
 * Turns a BadgeBean plus optional presentation context into immutable UI state, or null when the
 * user ID, badge or badge UUID is unusable. Both factories go through buildFrom, which trims text
 * and URLs so blank values become null, picks fallbacks for content, blessing and QR data, and
 * copies the context fields unchanged. The derived properties answer cache and readiness questions
 * from those normalized fields.
 */
package com.melrevex.fxvip.ui.badge

import com.melrevex.fxvip.bean.badge.BadgeBean

/**
 * 徽章展示所需的界面状态，由 BadgeBean 与展示上下文派生。
 */
data class BadgePresentationUiModel(
    val userId: String,
    val badgeUuid: String,
    val name: String?,
    val description: String?,
    val content: String?,
    val badgeImageUrl: String?,
    val mineBadgeImageUrl: String?,
    val posterTemplateName: String?,
    val posterBackgroundImageUrl: String?,
    val posterLogoImageUrl: String?,
    val posterBlessing: String?,
    val posterQrImageUrl: String?,
    val posterQrContent: String?,
    val source: BadgePresentationSource?,
    val requestId: Long?,
    val generation: Long?,
    val sessionVersion: Long?,
    val pendingRecordToken: String?
) {
    /**
     * Joins the user ID, the badge UUID and a fixed literal with "|". For example, userId "u1" and
     * uuid "b2" give "u1|b2|" followed by that literal.
     */
    val cacheKey: String
        get() = listOf(userId, badgeUuid, "mastergo-89-07073-v12").joinToString("|")

    val hasBadgeImage: Boolean
        get() = badgeImageUrl != null

    /**
     * True only when the badge, background and logo URLs are all present and the QR can come from
     * either an image URL or text content. buildFrom fills at most one of the two QR fields.
     */
    val isPosterReady: Boolean
        get() = badgeImageUrl != null &&
            posterBackgroundImageUrl != null &&
            posterLogoImageUrl != null &&
            (posterQrImageUrl != null || posterQrContent != null)

    companion object {
        /**
         * Blank text counts as missing.
         */
        private fun normalizeText(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }

        // URLs and user IDs follow the same trim-and-blank rule as text: "  " becomes null and " a
        // " becomes "a".
        private fun normalizeUrl(value: String?): String? = normalizeText(value)

        private fun normalizeUserId(value: String?): String? = normalizeText(value)

        private fun buildFrom(
            userId: String?,
            badge: BadgeBean?,
            source: BadgePresentationSource?,
            requestId: Long?,
            generation: Long?,
            sessionVersion: Long?,
            pendingRecordToken: String?
        ): BadgePresentationUiModel? {
            // Each of these three steps returns null on failure, so a model is built only for a
            // nonblank user ID and a badge whose UUID normalizes to a value.
            val safeUserId = normalizeUserId(userId) ?: return null
            val safeBadge = badge ?: return null
            val badgeUuid = BadgeFlowPolicy.normalizeUuid(safeBadge.uuid) ?: return null
            val shareParams = safeBadge.shareParams
            val qrImageUrl = normalizeUrl(shareParams?.downloadQrcodeUrl)
            // Shared content falls back to the badge's own content, which is taken untrimmed, and
            // blessing falls back to fixedBlessing. Name, description and template name are copied
            // as they are.
            return BadgePresentationUiModel(
                userId = safeUserId,
                badgeUuid = badgeUuid,
                name = safeBadge.name,
                description = safeBadge.description,
                content = normalizeText(shareParams?.content) ?: safeBadge.content,
                badgeImageUrl = normalizeUrl(safeBadge.imageUrl),
                mineBadgeImageUrl = normalizeUrl(safeBadge.smallImageUrl),
                posterTemplateName = shareParams?.name,
                posterBackgroundImageUrl = normalizeUrl(shareParams?.backgroundImageUrl),
                posterLogoImageUrl = normalizeUrl(shareParams?.logoImageUrl),
                posterBlessing = normalizeText(shareParams?.blessing)
                    ?: normalizeText(shareParams?.fixedBlessing),
                posterQrImageUrl = qrImageUrl,
                posterQrContent = if (qrImageUrl == null) {
                    // QR text comes from downloadUrl only when no QR image URL survived
                    // normalization. For example, a blank downloadQrcodeUrl with downloadUrl "x"
                    // gives posterQrContent "x".
                    normalizeUrl(shareParams?.downloadUrl)
                } else {
                    null
                },
                source = source,
                requestId = requestId,
                generation = generation,
                sessionVersion = sessionVersion,
                pendingRecordToken = pendingRecordToken
            )
        }

        fun fromBadge(
            userId: String?,
            badge: BadgeBean?
        ): BadgePresentationUiModel? {
            return buildFrom(
                userId = userId,
                badge = badge,
                source = null,
                requestId = null,
                generation = null,
                sessionVersion = null,
                pendingRecordToken = null
            )
        }

        // A null model gives null. Otherwise its context fields are carried over, whereas
        // fromBadge leaves them all null.
        fun fromModel(model: BadgePresentationModel?): BadgePresentationUiModel? {
            if (model == null) return null
            return buildFrom(
                userId = model.userId,
                badge = model.badge,
                source = model.source,
                requestId = model.requestId,
                generation = model.generation,
                sessionVersion = model.sessionVersion,
                pendingRecordToken = model.pendingRecordToken
            )
        }
    }
}
