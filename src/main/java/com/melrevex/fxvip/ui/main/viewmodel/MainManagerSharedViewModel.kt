package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.auth.AuthCredentialSnapshot
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.ui.badge.BadgeFlowPolicy

private fun fetchCredentialSnapshot(requestTag: String): AuthCredentialSnapshot {
    return AuthSessionManager.captureCredentialSnapshot(requestTag = requestTag)
}

/**
 * Snapshots match only when session version, token and user id all agree; ids are compared after
 * normalizeUuid on both sides.
 */
private fun isSameCredentialSnapshot(
    first: AuthCredentialSnapshot,
    second: AuthCredentialSnapshot
): Boolean {
    return first.sessionVersion == second.sessionVersion &&
        first.tokenSnapshot == second.tokenSnapshot &&
        BadgeFlowPolicy.normalizeUuid(first.userIdSnapshot) ==
        BadgeFlowPolicy.normalizeUuid(second.userIdSnapshot)
}

private val userNceeApi = object : MainManagerUserNceeApi {
    override suspend fun fetchUserNceeInfo(requestTag: String) = apiService.getUserNCEEInfo(requestTag)
}

/**
 * Every write goes to the shared persistence store under one fixed key, so it replaces the
 * previous cached value.
 */
private val nceeCache = MainManagerNceeCache {
    KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.getPersistance(), "user_ncee_info_cache", it)
}

private val credentialSnapshotProvider = BadgeCredentialSnapshotProvider { requestTag ->
    fetchCredentialSnapshot(requestTag = requestTag)
}
