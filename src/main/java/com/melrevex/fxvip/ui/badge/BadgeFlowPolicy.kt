package com.melrevex.fxvip.ui.badge

import com.google.gson.Gson
import com.melrevex.fxvip.auth.AuthCredentialSnapshot
import com.melrevex.fxvip.bean.MineInfoBean
import com.melrevex.fxvip.bean.badge.BadgeBean

/**
 * 勋章流程的判定规则：勋章编号的规整、"我的"信息中已领取与待领取的勋章、领取结果是否对得上，
 * 以及一次检查所用的登录凭据是否仍是当前的。
 */
internal object BadgeFlowPolicy {

    private val gson = Gson()

    /**
     * Blank and missing uuids count as none; the rest are compared without surrounding blanks.
     */
    fun normalizeUuid(uuid: String?): String? = uuid?.trim()?.takeIf { it.isNotEmpty() }

    fun matchesBadge(uuid: String?, badge: BadgeBean?): Boolean {
        val expected = normalizeUuid(uuid) ?: return false
        return expected == normalizeUuid(badge?.uuid)
    }

    /**
     * The first earned badge that has not been claimed yet.
     */
    fun firstUnclaimedUuid(info: MineInfoBean?): String? =
        info?.unclaimedBadgeUuids.orEmpty().firstNotNullOfOrNull { normalizeUuid(it) }

    /**
     * The claimed badge with this uuid, looked up in the claimed list and then in the shown badge.
     */
    fun findClaimedBadge(info: MineInfoBean?, uuid: String?): BadgeBean? {
        if (info == null) return null
        return info.badges.orEmpty().firstOrNull { matchesBadge(uuid, it) }
            ?: info.badge?.takeIf { matchesBadge(uuid, it) }
    }

    /**
     * A copy of the info in which the badge is claimed: it leaves the unclaimed list, joins the
     * claimed ones and becomes the shown badge. The given info is left unchanged.
     */
    fun withClaimedBadge(info: MineInfoBean, uuid: String?, badge: BadgeBean): MineInfoBean {
        val copy = gson.fromJson(gson.toJson(info), MineInfoBean::class.java)
        val claimed = normalizeUuid(uuid)
        copy.unclaimedBadgeUuids = info.unclaimedBadgeUuids.orEmpty().filter { normalizeUuid(it) != claimed }
        copy.badges = info.badges.orEmpty().filterNot { matchesBadge(uuid, it) } + badge
        copy.badge = badge
        return copy
    }

    /**
     * The badge the mine page shows for this user, if any.
     */
    fun resolvePresentationGrade(info: MineInfoBean?): BadgeBean? = info?.badge

    /**
     * True when both snapshots belong to the same session, token and user, and the version the
     * check started under is still the current one.
     */
    fun matchesCredential(
        credential: AuthCredentialSnapshot,
        latest: AuthCredentialSnapshot,
        startedVersion: Long,
        currentVersion: Long,
    ): Boolean {
        return startedVersion == currentVersion &&
            credential.sessionVersion == latest.sessionVersion &&
            credential.tokenSnapshot == latest.tokenSnapshot &&
            normalizeUuid(credential.userIdSnapshot) == normalizeUuid(latest.userIdSnapshot)
    }
}
