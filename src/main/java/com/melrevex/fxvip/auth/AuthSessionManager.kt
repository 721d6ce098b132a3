/*
 * Holds the app's one in-memory login session: a token, a state value, a version counter and
 * staged dialog text, all guarded by one lock, with a persisted copy in the MMKV-backed store plus
 * older auth_token, access_token and auth_session mirrors. On first use,
 * ensureInitializedFromAppCache runs initializeSession and restoreSession, which rebuild memory
 * from the primitive keys, then the legacy JSON, then a legacy token plus the AppCache summary.
 * updateSession, clearSession and handleAuthResult write both memory and storage and raise
 * sessionVersion, so snapshots taken earlier by captureSnapshot stop matching. handleAuthResult
 * invalidates only a matching ACTIVE session, then leaves the dialog to tryShowPendingGuide, which
 * runs outside the lock.
 */
package com.melrevex.fxvip.auth

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.auth.AuthSessionHandler
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.utils.MyUtils
import org.json.JSONObject

/**
 * 登录会话持久化、恢复与失效的概览：
 * 1. 持久化主状态放在 MMKV 的 `auth_session_*` primitive keys；
 * 2. `auth_token` / `auth_session` / `access_token` 只作为旧版本兼容镜像或迁移来源；
 * 3. 启动时统一走 restore：
 *    primitive auth session → legacy auth_session JSON → legacy auth_token / access_token；
 * 4. token / userInfo 只存其一时，先尝试用 legacy 数据修复半状态，修复不了则按不一致清理。
 */
object AuthSessionManager : AuthSessionHandler {
    // 日志 tag，统一为 logTag 方便筛查。
    private const val logTag = "AuthSession"
    // 旧版本把 token/userInfo 混写在一个 JSON 里的 key。
    private const val sessionKey = "auth_session"
    // token / user_info / session_version / updated_at 是本地会话的主记录，读取时优先使用。
    private const val sessionTokenKey = "auth_session_token"
    /**
     * Holds the summary JSON produced by encodeUserInfo. readPrimitiveRecord treats the primitive
     * record as present when either this key or the token key exists.
     */
    private const val userInfoJsonKey = "auth_session_user_info_json"
    /**
     * Stored as a Long. persistSession compares it with the incoming version to refuse an older
     * write, and readPrimitiveRecord reads zero or negative values as null.
     */
    private const val sessionVersionKey = "auth_session_version"
    /**
     * Wall-clock millis of the last primitive write. It matters only as a tie-breaker when the
     * stored and incoming versions are equal.
     */
    private const val sessionUpdatedAtKey = "auth_session_updated_at"
    // auth_token / access_token 是旧版本遗留镜像 key，用于兼容读取与旧数据迁移。
    private const val legacyTokenKey = "auth_token"
    /**
     * Written as true after every persist and every clear. readLegacyToken reads it only for its
     * log line.
     */
    private const val tokenMigratedKey = "auth_token_migrated"
    private const val primitiveSessionKey = "auth_session_primitive"

    /**
     * Title and message staged by handleAuthResult while the state is INVALIDATED_PENDING_GUIDE.
     * tryShowPendingGuide consumes them, and clearPendingGuide resets both to null on the other
     * transitions.
     */
    private var pendingGuideTitle: String? = null
    private var pendingGuideMessage: String? = null
    /**
     * True from prepareForLoginFlow until onReloginFinished. While it is set, handleAuthResult
     * logs out silently instead of staging a dialog.
     */
    private var isLoginFlowActive = false

    /**
     * Counter compared against request snapshots. It starts at 1 and is raised by updateSession,
     * clearSession and handleAuthResult. initializeSession only ever keeps it or raises it.
     */
    private var sessionVersion: Long = 1L
    /**
     * Set after the first restore or after any direct state write. While it is false, the next
     * read through ensureInitializedFromAppCache restores from storage first.
     */
    private var initialized = false
    /**
     * True only when memory holds a decoded, usable summary. A session can be ACTIVE with this
     * false, which is the token-only case.
     */
    private var hasUserInfo = false
    /**
     * Token used for requests and for snapshot comparisons. An empty string means there is no
     * session in memory.
     */
    private var memoryToken = ""
    /**
     * Stays UNINITIALIZED until a restore or a write sets it. getTokenForRequest and
     * isAuthenticated accept only ACTIVE.
     */
    private var state = AuthSessionState.UNINITIALIZED
    /**
     * Reason for the last invalidation, returned by getLastAuthFailureReason. Restores, updates,
     * relogin completion and local clears from the collapsing states reset it to null.
     */
    private var lastAuthFailure: AuthFailureReason? = null
    // 同步锁用于保护内存状态与持久化判断之间的一致性。
    private val lock = Any()

    /** 本地会话被清除后的同步入口：清理持久化与内存 token，并把 ACTIVE / LOGGED_OUT / RELOGIN_IN_PROGRESS 收敛为 LOGGED_OUT。 */
    @JvmStatic
    fun onLocalSessionCleared() {
        // Storage and memory are both cleared inside one locked section, so no other method of
        // this object sees storage emptied while memory still holds the old token.
        synchronized(lock) {
            val oldState = state
            val oldMem = memoryToken
            clearPersistedAuthSession("onLocalSessionCleared")
            memoryToken = ""
            hasUserInfo = false
            // ACTIVE, LOGGED_OUT and RELOGIN_IN_PROGRESS collapse to LOGGED_OUT and lose their
            // failure reason and guide text. Any other state, for example
            // INVALIDATED_PENDING_GUIDE or AUTH_DIALOG_SHOWING, keeps its value and its staged
            // text, so a dialog that is already pending still applies.
            state = when (state) {
                AuthSessionState.ACTIVE -> {
                    lastAuthFailure = null
                    clearPendingGuide()
                    AuthSessionState.LOGGED_OUT
                }

                AuthSessionState.LOGGED_OUT -> {
                    lastAuthFailure = null
                    clearPendingGuide()
                    AuthSessionState.LOGGED_OUT
                }

                AuthSessionState.RELOGIN_IN_PROGRESS -> {
                    lastAuthFailure = null
                    clearPendingGuide()
                    AuthSessionState.LOGGED_OUT
                }

                else -> state
            }
            // Marking the session initialized stops a later read from restoring out of storage
            // that was just emptied. sessionVersion is not raised here, so older snapshots are
            // rejected only because their token no longer equals the empty memory token.
            initialized = true
            LogUtils.logInfo(
                logTag,
                "[onLocalSessionCleared] state ${describeState(oldState)}→${describeState(state)} oldToken=${redactToken(oldMem)}"
            )
        }
    }

    /**
     * 登录流程结束回调：内存中有有效 token 时进入 ACTIVE，否则按结果收敛为 LOGGED_OUT，
     * 并退出登录流程标记。
     *
     * @param success 登录流程是否成功结束
     */
    @JvmStatic
    fun onReloginFinished(success: Boolean) {
        // The session is restored first, so a call that comes before any other read still sees the
        // persisted token. A non-blank memory token always leads to ACTIVE, even when success is
        // false. With no token, success leads to LOGGED_OUT, and a failed flow still in
        // RELOGIN_IN_PROGRESS also ends in LOGGED_OUT. Example: success=true with an empty memory
        // token gives LOGGED_OUT.
        synchronized(lock) {
            ensureInitializedFromAppCache("onReloginFinished")
            val oldState = state
            val oldToken = memoryToken
            val oldFlowActive = isLoginFlowActive
            val hasValidSession = memoryToken.isNotBlank()
            // Read only for the log line, to show whether storage and memory agree.
            val persistedToken = readPersistedToken()
            state = when {
                hasValidSession -> AuthSessionState.ACTIVE
                success -> AuthSessionState.LOGGED_OUT
                state == AuthSessionState.RELOGIN_IN_PROGRESS -> AuthSessionState.LOGGED_OUT
                else -> state
            }
            // Clearing the flag here lets the next handleAuthResult stage a dialog again instead
            // of logging out silently.
            isLoginFlowActive = false
            lastAuthFailure = null
            clearPendingGuide()
            LogUtils.logInfo(
                logTag,
                "[onReloginFinished] success=$success hasValidSession=$hasValidSession " +
                        "hasUserInfo=$hasUserInfo state ${describeState(oldState)}→${describeState(state)} " +
                        "isLoginFlowActive $oldFlowActive→false " +
                        "token=${redactToken(oldToken)}→${redactToken(memoryToken)} " +
                        "persistedToken=${redactToken(persistedToken)} caller=${callerLocation()}"
            )
        }
    }

    /**
     * 登录流程开始：切换到 RELOGIN_IN_PROGRESS。
     */
    @JvmStatic
    fun onReloginStarted() {
        LogUtils.logInfo(logTag, "[onReloginStarted]")
        // The state switch, the flag and the dialog close all happen in prepareForLoginFlow, which
        // takes the lock itself.
        prepareForLoginFlow()
    }

    /**
     * 从 JSON 中按顺序读取第一个值为正数的 key，找不到返回 null。
     */
    private fun optPositiveLong(obj: JSONObject, vararg keys: String): Long? {
        // Missing keys and JSON-null keys are skipped. optLong yields 0 for values it cannot
        // convert, so zero, negative and non-numeric values all move on to the next key. Example:
        // {"session_version":0,"sessionVersion":3} returns 3.
        for (key in keys) {
            if (!obj.has(key) || obj.isNull(key)) continue
            val value = obj.optLong(key, 0L)
            if (value > 0L) return value
        }
        return null
    }

    /**
     * 从 JSON 中按顺序读取第一个非空白字符串 value，找不到返回 null。
     */
    private fun optFirstNonBlankString(obj: JSONObject, vararg keys: String): String? {
        // opt(...).toString() also turns numbers and nested objects into text, so {"token":12345}
        // yields "12345". A blank string moves on to the next key.
        for (key in keys) {
            if (!obj.has(key) || obj.isNull(key)) continue
            val value = obj.opt(key)?.toString()
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    /** 只读当前持久化中的 token，不触发内存状态更新；用于排查"内存 vs 持久化"是否一致。 */
    private fun readPersistedToken(): String {
        // When the stored record has no token, this falls back to the auth_token mirror. It never
        // reads the SP access_token, so a token that exists only in SP reads as empty here.
        val persistedRecord = readPersistedRecord()
        return persistedRecord?.token.orEmpty()
            .takeIf { it.isNotBlank() }
            ?: KVDataPersistenceUtils.readValue(
                KVDataPersistenceUtils.persistance,
                legacyTokenKey,
                String::class.java
            ).orEmpty()
    }

    /**
     * Writes a complete session to the primitive keys and mirrors the token to auth_token and SP
     * access_token. Every caller already holds the lock. Incomplete input is never written in
     * part; it clears the stored session instead. A write is refused when the stored version is
     * newer, or when the versions are equal and the stored updatedAt is later. Example: stored
     * ver=5 with incoming ver=4 is skipped; stored ver=5 at time 1000 with incoming ver=5 at time
     * 900 is skipped.
     */
    private fun persistSession(
        token: String,
        userInfo: LoginBean.SummaryBean?,
        sessionVersion: Long,
        source: String
    ) {
        val persistance = KVDataPersistenceUtils.persistance
        val summaryJson = encodeUserInfo(userInfo, source)
        // The summary is encoded before this check because a non-null bean that hasUsableUserInfo
        // rejects produces null JSON and so counts as incomplete.
        if (token.isBlank() || userInfo == null || summaryJson.isNullOrBlank()) {
            LogUtils.logWarn(
                logTag,
                "[$source] skip persisting incomplete auth session tokenBlank=${token.isBlank()} " +
                        "hasUserInfo=${userInfo != null} userInfoJsonBlank=${summaryJson.isNullOrBlank()} " +
                        "→ clear complete session"
            )
            clearPersistedAuthSession("$source:incomplete")
            return
        }

        // Only the primitive record is compared. A version held in the legacy JSON never blocks a
        // write.
        val existingRecord = readPrimitiveRecord()
        val safeIncomingVersion = sessionVersion
        // updatedAt comes from the clock, not from the caller, so an equal-version write loses
        // only when the stored timestamp is later than now.
        val safeIncomingUpdatedAt = System.currentTimeMillis()
        val existingVersion = existingRecord?.version
        val existingUpdatedAt = existingRecord?.updatedAt
        val shouldSkip =
            (existingVersion != null && safeIncomingVersion < existingVersion) ||
                    (existingVersion != null &&
                            safeIncomingVersion == existingVersion &&
                            existingUpdatedAt != null &&
                            safeIncomingUpdatedAt < existingUpdatedAt)
        if (shouldSkip) {
            LogUtils.logDebugTagged(
                logTag,
                "[$source] reject stale auth session persist incomingToken=${redactToken(token)} " +
                        "incomingVer=$safeIncomingVersion incomingUpdatedAt=$safeIncomingUpdatedAt " +
                        "existing=${describeRecord(existingRecord)} caller=${callerLocation()} ${describeProcess()}"
            )
            return
        }
        LogUtils.logInfo(
            logTag,
            "[$source] persist auth session incomingToken=${redactToken(token)} " +
                    "incomingVer=$safeIncomingVersion incomingUpdatedAt=$safeIncomingUpdatedAt " +
                    "existing=${describeRecord(existingRecord)} caller=${callerLocation()} ${describeProcess()}"
        )
        // writePersistedSession also removes the legacy auth_session JSON, which leaves the
        // primitive keys as the only full record.
        writePersistedSession(
            token = token,
            userInfoJson = summaryJson,
            sessionVersion = safeIncomingVersion,
            updatedAt = safeIncomingUpdatedAt
        )
        // Keeps the auth_token mirror and the SP access_token equal to the stored token, since
        // readLegacyToken and readPersistedToken can fall back on them.
        if (token.isBlank()) {
            persistance.remove(legacyTokenKey)
            SPUtils.getInstance().put(AppConstant.accessTokenKey, "", true)
        } else {
            KVDataPersistenceUtils.writeValue(persistance, legacyTokenKey, token)
            // 同时镜像一份到 SP 的 access_token。
            SPUtils.getInstance().put(AppConstant.accessTokenKey, token, true)
        }
        KVDataPersistenceUtils.writeValue(persistance, tokenMigratedKey, true)
        syncPersistence(source)
    }

    /**
     * Enters the login flow. The state becomes RELOGIN_IN_PROGRESS from any prior state and
     * isLoginFlowActive is set, so isAuthenticated and getTokenForRequest report no session even
     * though the memory token is kept. onReloginFinished can therefore return to ACTIVE if the
     * token is still there. After the lock is released, AuthUiDispatcher closes the dialog
     * activity, so that UI call never runs while the lock is held.
     */
    @JvmStatic
    fun prepareForLoginFlow() {
        synchronized(lock) {
            ensureInitializedFromAppCache("prepareForLoginFlow")
            val oldState = state
            // Read only for the log line.
            val persistedToken = readPersistedToken()
            state = AuthSessionState.RELOGIN_IN_PROGRESS
            isLoginFlowActive = true
            clearPendingGuide()
            LogUtils.logInfo(
                logTag,
                "[prepareForLoginFlow] caller=${callerLocation()} state ${describeState(oldState)}→${describeState(state)} " +
                        "isLoginFlowActive=true token=${redactToken(memoryToken)} hasUserInfo=$hasUserInfo " +
                        "persistedToken=${redactToken(persistedToken)} ${describeProcess()}"
            )
        }
        AuthUiDispatcher.finishDialogActivity()
    }

    /**
     * 仅向 JSONObject 写入非空字符串字段，防止空值污染持久化 JSON。
     */
    private fun putIfNotBlank(obj: JSONObject, key: String, value: String?) {
        if (!value.isNullOrBlank()) obj.put(key, value)
    }

    /**
     * 读取旧版本把 token/userInfo JSON 混写在一个 `auth_session` key 中的遗留格式。
     * 解析不出可用 token/userInfo 时返回 null。
     */
    private fun readLegacyAuthSessionJson(): PersistedAuthSessionRecord? {
        val raw = KVDataPersistenceUtils.readValue(
            KVDataPersistenceUtils.persistance,
            sessionKey,
            String::class.java
        )
        if (raw.isNullOrBlank()) return null
        // Any parse error, such as malformed JSON or a root that is not an object, is logged and
        // turned into null, and restore then moves on to the legacy token mirrors.
        return runCatching {
            val root = JSONObject(raw)
            // token 缺失时在 root 中按"长度大于 8、不以 { 开头且不全是数字"扫一遍
            val token = optFirstNonBlankString(root, "token")
                ?: findFirstMatchingValue(root) { value ->
                    val trimmed = value.trim()
                    // This scan runs only when no non-blank "token" key exists. It takes the first
                    // value that, after trimming, is longer than 8 characters, does not start with
                    // '{' and has at least one non-digit. Example: "123456789012" is skipped
                    // because it is all digits.
                    trimmed.length > 8 && !trimmed.startsWith("{") && trimmed.any { !it.isDigit() }
                }.orEmpty()
            // userInfo 缺失时在 root 中按"JSON 对象且含 uuid / nickname / mobile 关键字"扫一遍
            val userInfoJson = optFirstNonBlankString(root, "user_info_json", "userInfoJson")
                ?: findFirstMatchingValue(root) { value ->
                    val trimmed = value.trim()
                    // Matches the JSON text of a value that is an object and contains one of the
                    // quoted field names. The scan runs only when neither named user-info key
                    // holds a non-blank value.
                    trimmed.startsWith("{") && (
                            trimmed.contains("\"uuid\"") ||
                                    trimmed.contains("\"nickname\"") ||
                                    trimmed.contains("\"mobile\"")
                            )
                }
            // The record is kept when at least one of token or user info was found. version and
            // updatedAt are optional and are read from either the snake-case or the camel-case
            // key.
            PersistedAuthSessionRecord(
                token = token,
                userInfoJson = userInfoJson,
                source = "auth_session_legacy_json",
                version = optPositiveLong(root, "session_version", "sessionVersion"),
                updatedAt = optPositiveLong(root, "updated_at", "updatedAt")
            ).takeIf { it.token.isNotBlank() || !it.userInfoJson.isNullOrBlank() }.also { record ->
                if (record == null) {
                    LogUtils.logWarn(logTag, "[readLegacyAuthSessionJson] legacy auth_session has no readable fields, fallback to legacy mirrors")
                }
            }
        }.onFailure { throwable ->
            LogUtils.logError(throwable, logTag, "[readLegacyAuthSessionJson] parse legacy auth_session failed")
        }.getOrNull()
    }

    /**
     * 从 MMKV(auth_token) 与 SP(access_token) 读取 legacy token，用于降级恢复。
     * 优先级：MMKV(auth_token) > SP(access_token) > ""；两源均空才返回空串。
     */
    private fun readLegacyToken(source: String): String {
        val persistance = KVDataPersistenceUtils.persistance
        val mmkvToken = KVDataPersistenceUtils.readValue(
            persistance,
            legacyTokenKey,
            String::class.java
        ).orEmpty()
        if (mmkvToken.isNotBlank()) {
            LogUtils.logInfo(logTag, "[$source] legacy token source=mmkv_auth_token token=${redactToken(mmkvToken)}")
            return mmkvToken
        }
        val spToken = SPUtils.getInstance().getString(AppConstant.accessTokenKey, "").orEmpty()
        // The flag is read only so the log can show it. It does not change which token is
        // returned.
        val migrated = KVDataPersistenceUtils.readValue(
            persistance,
            tokenMigratedKey,
            Boolean::class.java
        ) ?: false
        // The SP token is used only when the MMKV mirror is blank, and that fallback is logged as
        // a warning.
        if (spToken.isNotBlank()) {
            LogUtils.logWarn(
                logTag,
                "[$source] legacy token source=sp_access_token migrated=$migrated token=${redactToken(spToken)}"
            )
            return spToken
        }
        return ""
    }

    /**
     * 从 AppCache 读取缓存的 SummaryBean，用于修复 token 与用户信息割裂的半状态。
     */
    private fun readCachedUserInfo(): LoginBean.SummaryBean? = AppCache.getInstance().summary

    /** 优先读取 primitive 主状态，缺失时回退到 legacy JSON。 */
    private fun readPersistedRecord(): PersistedAuthSessionRecord? {
        // A primitive record with a non-blank token or non-blank user info hides the legacy JSON
        // completely, even when the JSON holds the half the primitive record lacks.
        return readPrimitiveRecord() ?: readLegacyAuthSessionJson()
    }

    /**
     * 读取当前 primitive 主状态。
     * primitive 由 token、userInfoJson、version、updatedAt 组成；
     * token 或 userInfo 的 key 任一存在就尝试读取，两者都为空时返回 null。
     */
    private fun readPrimitiveRecord(): PersistedAuthSessionRecord? {
        val persistance = KVDataPersistenceUtils.persistance
        // Checking containsKey first avoids building a record when neither key was ever written.
        // The version and updatedAt keys on their own do not count as a record.
        if (!persistance.containsKey(sessionTokenKey) && !persistance.containsKey(userInfoJsonKey)) {
            return null
        }
        val token = KVDataPersistenceUtils.readValue(
            persistance,
            sessionTokenKey,
            String::class.java
        ).orEmpty()
        val userInfoJson = KVDataPersistenceUtils.readValue(
            persistance,
            userInfoJsonKey,
            String::class.java
        )
        // Keys that exist but are empty are treated as absent, which gives the legacy JSON a
        // chance to be read.
        if (token.isBlank() && userInfoJson.isNullOrBlank()) {
            LogUtils.logWarn(logTag, "[readPersistedAuthSession] primitive auth session keys are empty, fallback to legacy")
            return null
        }
        // A stored version or timestamp of zero or below reads as null, and persistSession's stale
        // check then treats the record as unversioned and lets any write through.
        return PersistedAuthSessionRecord(
            token = token,
            userInfoJson = userInfoJson,
            source = "auth_session_primitive",
            version = KVDataPersistenceUtils.readValue(
                persistance,
                sessionVersionKey,
                java.lang.Long.TYPE
            )?.takeIf { it > 0L },
            updatedAt = KVDataPersistenceUtils.readValue(
                persistance,
                sessionUpdatedAtKey,
                java.lang.Long.TYPE
            )?.takeIf { it > 0L }
        )
    }

    /** 清理 primitive 主状态的各个 key 与旧版本 JSON 整体存储的 auth_session，避免任何一处残留。 */
    private fun removeStoredSessionKeys() {
        // Removes only the session keys. The auth_token mirror, the migration flag and the SP
        // value are handled by clearPersistedAuthSession.
        val persistance = KVDataPersistenceUtils.persistance
        persistance.remove(sessionKey)
        persistance.remove(sessionTokenKey)
        persistance.remove(userInfoJsonKey)
        persistance.remove(sessionVersionKey)
        persistance.remove(sessionUpdatedAtKey)
    }

    /**
     * 从 primitive / legacy 持久化数据恢复会话，并尽量用 legacy 数据修复 token 与 userInfo 只存其一的半状态。
     */
    private fun restoreSession(source: String): RestoredAuthSession {
        // Sources are tried in order: primitive keys, then legacy JSON. Only when both give
        // nothing does the lower branch combine the legacy token mirrors with the AppCache
        // summary.
        val persistedRecord = readPersistedRecord()
        if (persistedRecord != null) {
            var token = persistedRecord.token
            // decodeUserInfo returns null for blank or unusable JSON, so a stored but empty
            // summary behaves the same as a missing one.
            var summary = decodeUserInfo(persistedRecord.userInfoJson, source)
            var repaired = false
            var reason: String? = null
            // Token without a summary: the summary is taken from AppCache. This counts as a
            // repair, and the repair makes the result ask to be written back to the primitive
            // keys.
            if (token.isNotBlank() && summary == null) {
                reason = "auth_session_token_without_userInfo"
                val legacySummary = readCachedUserInfo()
                if (legacySummary != null) {
                    LogUtils.logWarn(logTag, "[$source] repair auth_session with legacy userInfo")
                    summary = legacySummary
                    repaired = true
                }
            }
            // Summary without a token: the token is taken from auth_token, then from SP
            // access_token. At most one of these two repair blocks can apply, because each one
            // needs the other half to be absent.
            if (token.isBlank() && summary != null) {
                reason = "auth_session_userInfo_without_token"
                val legacyToken = readLegacyToken(source)
                if (legacyToken.isNotBlank()) {
                    LogUtils.logWarn(logTag, "[$source] repair auth_session with legacy token")
                    token = legacyToken
                    repaired = true
                }
            }
            // The repair failed but a token exists. The token is kept as a token-only session that
            // is not written back and not flagged inconsistent, so the user stays signed in.
            if (token.isNotBlank() && summary == null) {
                LogUtils.logWarn(
                    logTag,
                    "[$source] token exists but userInfo is missing, keep token-only session " +
                            "restoreSource=${persistedRecord.source} reason=${reason ?: "auth_session_token_without_userInfo"}"
                )
                return RestoredAuthSession(
                    token = token,
                    summary = null,
                    source = "${persistedRecord.source}_token_only",
                    version = persistedRecord.version,
                    updatedAt = persistedRecord.updatedAt,
                    shouldPersist = false,
                    isInconsistent = false,
                    inconsistentReason = reason ?: "auth_session_token_without_userInfo"
                )
            }
            // The repair failed and only a summary exists. The result is flagged inconsistent with
            // both halves empty, and initializeSession then wipes storage.
            if (token.isBlank() && summary != null) {
                reason = reason ?: "auth_session_half_state"
                return RestoredAuthSession(
                    token = "",
                    summary = null,
                    source = persistedRecord.source,
                    version = persistedRecord.version,
                    updatedAt = persistedRecord.updatedAt,
                    shouldPersist = false,
                    isInconsistent = true,
                    inconsistentReason = reason
                )
            }
            // Reached when both halves are present, or when both are empty because stored user
            // info failed to decode and there was no token. The result is written back after a
            // repair, or when a non-primitive record with data should move into the primitive
            // keys. An empty result is never persisted.
            return RestoredAuthSession(
                token = token,
                summary = summary,
                source = if (repaired) "auth_session_repaired" else persistedRecord.source,
                version = persistedRecord.version,
                updatedAt = persistedRecord.updatedAt,
                shouldPersist = repaired || (
                        persistedRecord.source != "auth_session_primitive" &&
                                (token.isNotBlank() || summary != null)
                        ),
                isInconsistent = false,
                inconsistentReason = reason
            )
        }

        // No stored record exists, so the legacy auth_token or access_token mirror plus the
        // AppCache summary are the last source.
        val legacyToken = readLegacyToken(source)
        val legacySummary = readCachedUserInfo()
        var reason: String? = null
        // A reason is set when exactly one half is present. A token alone is still accepted below,
        // while a summary alone becomes inconsistent.
        if (legacyToken.isNotBlank() && legacySummary == null) {
            reason = "legacy_token_without_userInfo"
        } else if (legacyToken.isBlank() && legacySummary != null) {
            reason = "legacy_userInfo_without_token"
        }
        if (legacyToken.isNotBlank() && legacySummary == null) {
            LogUtils.logWarn(logTag, "[$source] legacy token exists but userInfo is missing, keep token-only session")
            return RestoredAuthSession(
                token = legacyToken,
                summary = null,
                source = "legacy_token_only",
                version = null,
                updatedAt = null,
                shouldPersist = false,
                isInconsistent = false,
                inconsistentReason = reason
            )
        }
        // Only the case of a summary without a token reaches this point.
        if (reason != null) {
            return RestoredAuthSession(
                token = "",
                summary = null,
                source = "legacy",
                version = null,
                updatedAt = null,
                shouldPersist = false,
                isInconsistent = true,
                inconsistentReason = reason
            )
        }
        // Both halves present: initializeSession migrates them into the primitive keys. Both
        // absent: the result is an empty session, and initializeSession sets LOGGED_OUT.
        return RestoredAuthSession(
            token = legacyToken,
            summary = legacySummary,
            source = if (legacyToken.isNotBlank()) "legacy_migrated" else "empty",
            version = null,
            updatedAt = null,
            shouldPersist = legacyToken.isNotBlank() && legacySummary != null,
            isInconsistent = false,
            inconsistentReason = null
        )
    }

    /**
     * Application.getProcessName exists only from API 28. Older devices, and any error thrown, log
     * "unknown".
     */
    private fun describeProcess(): String {
        val processName = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
            else "unknown"
        }.getOrDefault("unknown")
        return "process=$processName pid=${android.os.Process.myPid()} thread=${Thread.currentThread().name}"
    }

    /** 把状态枚举转字符串用于日志。 */
    private fun describeState(state: AuthSessionState): String = state.name

    /**
     * A failed sync is logged and swallowed, so callers carry on without an exception.
     */
    private fun syncPersistence(source: String) {
        runCatching {
            // 写后立即 sync 落盘。
            KVDataPersistenceUtils.persistance.sync()
        }.onFailure { throwable ->
            LogUtils.logError(throwable, logTag, "[$source] MMKV sync auth session failed")
        }
    }

    /**
     * Only show the auth dialog when the state machine has explicitly requested it.
     */
    @JvmStatic
    fun tryShowPendingGuide() {
        // The lock is held only to read the staged text and later to apply the dispatch result, so
        // showAuthDialog always runs without the lock. The early returns leave both the state and
        // the staged text unchanged.
        val pair = synchronized(lock) {
            if (state != AuthSessionState.INVALIDATED_PENDING_GUIDE) {
                LogUtils.logDebugWithTag(
                    logTag,
                    "[tryShowPendingGuide] skip: state=${describeState(state)} ≠ INVALIDATED_PENDING_GUIDE"
                )
                return
            }
            val title = pendingGuideTitle
            if (title == null) {
                LogUtils.logWarn(logTag, "[tryShowPendingGuide] skip: pendingGuideTitle is null")
                return
            }
            // The message may be empty. Only a missing title stops the dialog.
            Pair(title, pendingGuideMessage.orEmpty())
        }
        LogUtils.logInfo(logTag, "[tryShowPendingGuide] dispatching dialog title=\"${pair.first}\"")
        val result = AuthUiDispatcher.showAuthDialog(pair.first, pair.second)
        // Another thread may have changed the state while the dialog was being dispatched. The
        // dispatch result is applied only if the state is still INVALIDATED_PENDING_GUIDE.
        synchronized(lock) {
            if (state != AuthSessionState.INVALIDATED_PENDING_GUIDE) {
                LogUtils.logInfo(
                    logTag,
                    "[tryShowPendingGuide] dispatch=$result ignored: state changed to ${describeState(state)} during dispatch"
                )
                return
            }
            val oldState = state
            // SHOWN and ALREADY_SHOWING lead to AUTH_DIALOG_SHOWING. ALREADY_IN_LOGIN_FLOW leads
            // to RELOGIN_IN_PROGRESS. NO_FOREGROUND_ACTIVITY keeps both the state and the staged
            // text, so a later tryShowPendingGuide call can try again.
            when (result) {
                AuthDialogDispatchResult.SHOWN,
                AuthDialogDispatchResult.ALREADY_SHOWING -> {
                    state = AuthSessionState.AUTH_DIALOG_SHOWING
                    clearPendingGuide()
                    LogUtils.logInfo(
                        logTag,
                        "[tryShowPendingGuide] dispatch=$result → state ${describeState(oldState)}→${describeState(state)}"
                    )
                }

                AuthDialogDispatchResult.ALREADY_IN_LOGIN_FLOW -> {
                    state = AuthSessionState.RELOGIN_IN_PROGRESS
                    clearPendingGuide()
                    LogUtils.logInfo(
                        logTag,
                        "[tryShowPendingGuide] dispatch=$result → state ${describeState(oldState)}→${describeState(state)}"
                    )
                }

                AuthDialogDispatchResult.NO_FOREGROUND_ACTIVITY -> {
                    state = AuthSessionState.INVALIDATED_PENDING_GUIDE
                    LogUtils.logWarn(
                        logTag,
                        "[tryShowPendingGuide] dispatch=NO_FOREGROUND_ACTIVITY → staying INVALIDATED_PENDING_GUIDE (dialog deferred)"
                    )
                }
            }
        }
    }

    /**
     * Commits a login result. Only a non-blank token together with a non-null user_info counts;
     * otherwise both are replaced by empty values, which clears storage through persistSession and
     * leaves the state LOGGED_OUT. The new version is one more than the larger of the memory and
     * stored versions. Example: memory 3 and stored 7 give 8, which passes persistSession's stale
     * check and makes every earlier snapshot stale.
     */
    @JvmStatic
    fun updateSession(loginBean: LoginBean) {
        // The token comes from loginBean.token, or from user_info.token when that is null or
        // blank. Example: token="" with a user_info token picks the user_info token; if both are
        // null the result is "".
        val newToken = loginBean.token?.takeIf { it.isNotBlank() }
            ?: loginBean.user_info?.token
            .orEmpty()
        val userInfo = loginBean.user_info
        // 只有 token 与 userInfo 同时存在才视为完整会话，否则按空会话提交
        val complete = newToken.isNotBlank() && userInfo != null
        val token = if (complete) newToken else ""
        val summary = if (complete) userInfo else null
        val hasSummary = summary != null

        // ---- caller：调试用，追踪是哪个代码位置触发了写入 ----
        val caller = Thread.currentThread().stackTrace
            .firstOrNull { it.className.contains("fxwl") && !it.className.contains("AuthSessionManager") }
            ?.let { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" }
            ?: "unknown"
        LogUtils.logInfo(
            logTag,
            "[updateSession] caller=$caller newToken=${redactToken(newToken)} " +
                    "hasUserInfo=${userInfo != null} complete=$complete"
        )
        synchronized(lock) {
            val oldToken = memoryToken
            val oldState = state
            val oldVersion = sessionVersion
            // Only the primitive version is considered here. A version held in the legacy JSON is
            // ignored.
            val persistedRecord = readPrimitiveRecord()
            val persistedVersion = persistedRecord?.version ?: 0L
            val nextVersion = maxOf(sessionVersion, persistedVersion) + 1L
            persistSession(
                token = token,
                userInfo = summary,
                sessionVersion = nextVersion,
                source = "updateSession"
            )
            // AppCache receives the committed summary, which is null when the login was
            // incomplete.
            AppCache.getInstance().updateSummary(summary)
            // Read back after the write only to log a mismatch, for example when persistSession
            // refused the write as stale. Memory below is committed either way.
            val persistedToken = readPersistedToken()
            if (persistedToken != token) {
                LogUtils.logDebugTagged(
                    logTag,
                    "[updateSession] persisted token mismatch: expected=${redactToken(token)} " +
                            "actual=${redactToken(persistedToken)} ${describeProcess()}"
                )
            }
            memoryToken = token
            hasUserInfo = hasSummary
            sessionVersion = nextVersion
            // ACTIVE needs a non-blank token. A blank token always ends in LOGGED_OUT.
            state = if (token.isNotBlank() && hasUserInfo) {
                AuthSessionState.ACTIVE
            } else {
                if (memoryToken.isNotBlank()) {
                    LogUtils.logWarn(logTag, "[updateSession] committed token-only session; loginBean userInfo incomplete")
                    AuthSessionState.ACTIVE
                } else {
                    AuthSessionState.LOGGED_OUT
                }
            }
            initialized = true
            lastAuthFailure = null
            clearPendingGuide()
            LogUtils.logInfo(
                logTag,
                "[updateSession] committed: state ${describeState(oldState)}→${describeState(state)} " +
                        "token ${redactToken(oldToken)}→${redactToken(memoryToken)} " +
                        "persistedVer=$persistedVersion ver $oldVersion→$sessionVersion"
            )
        }
    }

    /**
     * Writes the four primitive keys, then removes the legacy auth_session JSON, so
     * readPersistedRecord does not fall back to it while these keys exist. No version check
     * happens here; persistSession does that before calling.
     */
    private fun writePersistedSession(
        token: String,
        userInfoJson: String?,
        sessionVersion: Long,
        updatedAt: Long
    ) {
        val persistance = KVDataPersistenceUtils.persistance
        KVDataPersistenceUtils.writeValue(persistance, sessionTokenKey, token)
        KVDataPersistenceUtils.writeValue(persistance, userInfoJsonKey, userInfoJson)
        KVDataPersistenceUtils.writeValue(persistance, sessionVersionKey, sessionVersion)
        KVDataPersistenceUtils.writeValue(persistance, sessionUpdatedAtKey, updatedAt)
        persistance.remove(sessionKey)
    }

    /**
     * Builds a log description of a record. The token is passed through redactToken, and only
     * whether user info exists is shown.
     */
    private fun describeRecord(record: PersistedAuthSessionRecord?): String {
        if (record == null) {
            return "source=<none> token=<empty> hasUserInfo=false ver=<none> updatedAt=<none>"
        }
        return "source=${record.source} token=${redactToken(record.token)} " +
                "hasUserInfo=${!record.userInfoJson.isNullOrBlank()} " +
                "ver=${record.version ?: "<none>"} updatedAt=${record.updatedAt ?: "<none>"}"
    }

    /**
     * Picks the first stack frame whose class name contains "fxwl" and is neither this object nor
     * LogUtils, formatted as Class.method:line. It returns "unknown" when no frame matches.
     */
    private fun callerLocation(): String =
        Thread.currentThread().stackTrace
            .firstOrNull {
                it.className.contains("fxwl") &&
                        !it.className.contains("AuthSessionManager") &&
                        !it.className.contains("LogUtils")
            }
            ?.let { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" }
            ?: "unknown"

    /**
     * 捕获当前会话版本、token 与用户 uuid 组成的凭证快照。
     */
    @JvmStatic
    fun captureCredentialSnapshot(tag: String?): AuthCredentialSnapshot {
        // The version, token and user id are read in one locked section, so all three describe the
        // same moment. The user id is the AppCache summary's uuid and is empty when there is no
        // summary or no uuid.
        return synchronized(lock) {
            ensureInitializedFromAppCache("captureCredentialSnapshot")
            val summary = AppCache.getInstance().summary
            val userId = summary?.uuid.orEmpty()
            val snapshot = AuthCredentialSnapshot(sessionVersion, memoryToken, userId)
            LogUtils.logDebugWithTag(
                logTag,
                "[captureCredentialSnapshot] tag=$tag ver=${snapshot.sessionVersion} " +
                        "token=${redactToken(snapshot.tokenSnapshot)} hasUserId=${snapshot.userIdSnapshot.isNotBlank()} " +
                        "state=${describeState(state)}"
            )
            snapshot
        }
    }

    private fun clearPendingGuide() {
        pendingGuideTitle = null
        pendingGuideMessage = null
    }

    /** "清除持久化登录态"的统一出口：清理 primitive / legacy JSON、auth_token 与 SP access_token。 */
    private fun clearPersistedAuthSession(source: String) {
        // Logs the old token before deleting it. When a primitive record exists, its token is used
        // even if it is blank; readPersistedToken is consulted only when there is no primitive
        // record.
        val persistance = KVDataPersistenceUtils.persistance
        val primitiveRecord = readPrimitiveRecord()
        val persistedToken = primitiveRecord?.token ?: readPersistedToken()
        LogUtils.logWarn(
            logTag,
            "[$source] clear persisted auth session caller=${callerLocation()} " +
                    "oldPersistedToken=${redactToken(persistedToken)} hasOldPersistedToken=${persistedToken.isNotBlank()} " +
                    "oldPrimitive=${describeRecord(primitiveRecord)} ${describeProcess()}"
        )
        // Removes the session keys and the auth_token mirror and blanks the SP access_token, so
        // restoreSession finds no token in any source afterwards.
        removeStoredSessionKeys()
        persistance.remove(legacyTokenKey)
        // The migration flag stays true after a clear.
        KVDataPersistenceUtils.writeValue(persistance, tokenMigratedKey, true)
        SPUtils.getInstance().put(AppConstant.accessTokenKey, "", true)
        syncPersistence(source)
    }

    /**
     * 会话清理：清除持久化登录态与内存 token，version +1，state 切到 LOGGED_OUT 并记录失败原因，
     * 最后调用 MyUtils.clearLocalLoginInfo()。
     */
    @JvmStatic
    fun clearSession(reason: AuthFailureReason?) {
        // The storage clear and the memory reset happen under the lock. The version is raised so
        // every earlier snapshot fails the version guard in handleAuthResult, and the state
        // becomes LOGGED_OUT from any state, dropping any staged guide text.
        // MyUtils.clearLocalLoginInfo runs only after the lock is released.
        synchronized(lock) {
            val oldToken = memoryToken
            val oldState = state
            val oldVersion = sessionVersion
            clearPersistedAuthSession("clearSession")
            memoryToken = ""
            hasUserInfo = false
            sessionVersion++
            state = AuthSessionState.LOGGED_OUT
            initialized = true
            lastAuthFailure = reason
            clearPendingGuide()
            LogUtils.logWarn(
                logTag,
                "[clearSession] reason=$reason state ${describeState(oldState)}→${describeState(state)} " +
                        "token ${redactToken(oldToken)}→${redactToken(memoryToken)} " +
                        "ver $oldVersion→$sessionVersion"
            )
        }
        MyUtils.clearLocalLoginInfo()
    }

    /**
     * Gson is tried first. If it throws, or gives a bean that hasUsableUserInfo rejects, the raw
     * text is parsed again field by field with JSONObject opt calls. With those, a value of an
     * unexpected type becomes 0 or text instead of failing the whole parse.
     */
    private fun decodeUserInfo(raw: String?, source: String): LoginBean.SummaryBean? {
        if (raw.isNullOrBlank()) return null
        val summary = runCatching {
            GsonUtils.fromJson(raw, LoginBean.SummaryBean::class.java)
        }.onFailure { throwable ->
            LogUtils.logError(throwable, logTag, "[$source] decode userInfo failed")
        }.getOrNull()
        if (hasUsableUserInfo(summary)) {
            return summary
        }
        if (summary != null) {
            LogUtils.logWarn(logTag, "[$source] Gson decoded empty userInfo, try JSONObject fallback")
        }
        return decodeUserInfoFromJson(raw, source)
    }

    /**
     * 把 JSON 中的字段逐个赋值到 SummaryBean（id/sex/uuid/nickname/...）；
     * 结果不可用或解析失败时返回 null。
     */
    private fun decodeUserInfoFromJson(raw: String, source: String): LoginBean.SummaryBean? {
        // Input that is not a JSON object throws inside runCatching and yields null.
        return runCatching {
            val root = JSONObject(raw)
            val summary = LoginBean.SummaryBean().apply {
                // id and sex default to 0 when missing, and an id of 0 does not by itself make the
                // bean usable.
                id = root.optInt("id", 0)
                sex = root.optInt("sex", 0)
                uuid = optFirstNonBlankString(root, "uuid")
                nickname = optFirstNonBlankString(root, "nickname")
                face = optFirstNonBlankString(root, "face")
                mobile = optFirstNonBlankString(root, "mobile")
                alias = optFirstNonBlankString(root, "alias")
                env_tag = optFirstNonBlankString(root, "env_tag")
                unionuuid = optFirstNonBlankString(root, "unionuuid")
                reg_time = optFirstNonBlankString(root, "reg_time")
                last_login = optFirstNonBlankString(root, "last_login")
                birthday = optFirstNonBlankString(root, "birthday")
                address = optFirstNonBlankString(root, "address")
                num = optFirstNonBlankString(root, "num")
                school_name = optFirstNonBlankString(root, "school_name")
                school_uuid = optFirstNonBlankString(root, "school_uuid")
                school_code = optFirstNonBlankString(root, "school_code")
                now_major = optFirstNonBlankString(root, "now_major")
                token = optFirstNonBlankString(root, "token")
            }
            // A bean with none of the identifying fields is dropped, so the caller gets null
            // instead of an empty bean.
            summary.takeIf { hasUsableUserInfo(it) }
                ?.also { LogUtils.logWarn(logTag, "[$source] userInfo repaired by JSONObject fallback") }
        }.onFailure { throwable ->
            LogUtils.logError(throwable, logTag, "[$source] JSONObject decode userInfo failed")
        }.getOrNull()
    }

    /** 输出 state/token/hasUserInfo/version 等核心字段摘要，方便定位半状态/不一致。 */
    @JvmStatic
    fun dumpState() {
        // Restores before logging, so the dump of an untouched session shows restored values
        // rather than UNINITIALIZED.
        synchronized(lock) {
            ensureInitializedFromAppCache("dumpState")
            LogUtils.logInfo(logTag, "══════════ AuthSession State Dump ══════════")
            LogUtils.logInfo(logTag, "  state               = ${describeState(state)}")
            LogUtils.logInfo(logTag, "  token               = ${redactToken(memoryToken)}")
            LogUtils.logInfo(logTag, "  hasUserSummaryInfo  = $hasUserInfo")
            LogUtils.logInfo(logTag, "  sessionVersion      = $sessionVersion")
            LogUtils.logInfo(logTag, "  initialized         = $initialized")
            LogUtils.logInfo(logTag, "  lastAuthFailure     = $lastAuthFailure")
            LogUtils.logInfo(logTag, "  pendingGuideTitle   = $pendingGuideTitle")
            LogUtils.logInfo(logTag, "  pendingGuideMessage = $pendingGuideMessage")
            LogUtils.logInfo(logTag, "  isLoginFlowActive   = $isLoginFlowActive")
            LogUtils.logInfo(logTag, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        }
    }

    /**
     * 把 SummaryBean 的字段序列化为 JSON 字符串；
     * 空值字段跳过，userInfo 不可用时返回 null。
     */
    private fun encodeUserInfo(summary: LoginBean.SummaryBean?, source: String): String? {
        // id and sex are always written, and string fields only when they are non-blank. The
        // output is the format decodeUserInfo later reads back. Example: a bean with id=0 and only
        // a nickname encodes as id 0, sex 0 and that nickname.
        if (summary == null) return null
        if (!hasUsableUserInfo(summary)) {
            LogUtils.logWarn(logTag, "[$source] skip encoding empty userInfo")
            return null
        }
        return runCatching {
            JSONObject().apply {
                put("id", summary.id)
                put("sex", summary.sex)
                putIfNotBlank(this, "uuid", summary.uuid)
                putIfNotBlank(this, "nickname", summary.nickname)
                putIfNotBlank(this, "face", summary.face)
                putIfNotBlank(this, "mobile", summary.mobile)
                putIfNotBlank(this, "alias", summary.alias)
                putIfNotBlank(this, "env_tag", summary.env_tag)
                putIfNotBlank(this, "unionuuid", summary.unionuuid)
                putIfNotBlank(this, "reg_time", summary.reg_time)
                putIfNotBlank(this, "last_login", summary.last_login)
                putIfNotBlank(this, "birthday", summary.birthday)
                putIfNotBlank(this, "address", summary.address)
                putIfNotBlank(this, "num", summary.num)
                putIfNotBlank(this, "school_name", summary.school_name)
                putIfNotBlank(this, "school_uuid", summary.school_uuid)
                putIfNotBlank(this, "school_code", summary.school_code)
                putIfNotBlank(this, "now_major", summary.now_major)
                putIfNotBlank(this, "token", summary.token)
            }.toString()
        }.onFailure { throwable ->
            LogUtils.logError(throwable, logTag, "[$source] encode userInfo failed")
        }.getOrNull()
    }

    /** 懒加载保护：未初始化时先按非强制方式初始化一次会话。 */
    private fun ensureInitializedFromAppCache(source: String) {
        // With force=false, initializeSession returns at once when initialized is set. Every
        // caller already holds the lock, so the restore runs only until something sets
        // initialized. initFromAppCache forces a new restore.
        if (!initialized) initializeSession("ensureInitializedFromAppCache:$source", false)
    }

    /**
     * 遍历 root 的各字段，返回第一个非空白且满足 predicate 的字符串值，找不到返回 null。
     */
    private fun findFirstMatchingValue(root: JSONObject, predicate: (String) -> Boolean): String? {
        // Nested objects and arrays are matched against their JSON text. Null and blank values are
        // skipped before the predicate runs.
        val keys = root.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (root.isNull(key)) continue
            val value = root.opt(key)?.toString().orEmpty()
            if (value.isNotBlank() && predicate(value)) return value
        }
        return null
    }

    /** 外部读取当前内存 token；懒加载保证首次进入时已就绪。 */
    @JvmStatic
    fun getCurrentToken(): String {
        // Returns the memory token in any state, while getTokenForRequest returns it only when the
        // state is ACTIVE. For example, during RELOGIN_IN_PROGRESS this still returns the old
        // token.
        synchronized(lock) {
            ensureInitializedFromAppCache("getCurrentToken")
            val persistedToken = readPersistedToken()
            LogUtils.logInfo(
                logTag,
                "[getCurrentToken] ${describeProcess()} memoryToken=${redactToken(memoryToken)} " +
                        "persistedToken=${redactToken(persistedToken)} hasPersistedToken=${persistedToken.isNotBlank()} " +
                        "state=${describeState(state)} hasUserInfo=$hasUserInfo ver=$sessionVersion"
            )
            return memoryToken
        }
    }

    /** 返回最近一次认证失败原因。 */
    @JvmStatic
    fun getLastAuthFailureReason(): AuthFailureReason? {
        synchronized(lock) {
            ensureInitializedFromAppCache("getLastAuthFailureReason")
            LogUtils.logDebugWithTag(logTag, "[getLastAuthFailureReason] reason=$lastAuthFailure")
            return lastAuthFailure
        }
    }

    /**
     * 请求使用的 token：仅当 state == ACTIVE 才返回内存 token，其他状态返回空串。
     */
    @JvmStatic
    fun getTokenForRequest(): String {
        // Logs a warning when a token exists but is withheld because the state is not ACTIVE.
        // Other cases are logged at debug level.
        synchronized(lock) {
            ensureInitializedFromAppCache("getTokenForRequest")
            val token = if (state == AuthSessionState.ACTIVE) memoryToken else ""
            val msg = "[getTokenForRequest] state=${describeState(state)} token=${redactToken(memoryToken)} " +
                    "→ returning '${redactToken(token)}' hasUserInfo=$hasUserInfo caller=${callerLocation()}"
            if (token.isBlank() && memoryToken.isNotBlank()) {
                LogUtils.logWarn(logTag, msg)
            } else {
                LogUtils.logDebugWithTag(logTag, msg)
            }
            return token
        }
    }

    /**
     * userInfo 可用性校验：id>0 或 uuid / mobile / unionuuid / nickname 任一非空即视为可用。
     */
    private fun hasUsableUserInfo(summary: LoginBean.SummaryBean?): Boolean {
        // Example: a bean with id=0 and only face set is not usable, while id=1 with nothing else
        // set is usable.
        if (summary == null) return false
        val uuid = summary.uuid
        val mobile = summary.mobile
        val unionuuid = summary.unionuuid
        return summary.id > 0 ||
                !uuid.isNullOrBlank() ||
                !mobile.isNullOrBlank() ||
                !unionuuid.isNullOrBlank() ||
                !summary.nickname.isNullOrBlank()
    }

    /**
     * 从持久化数据重建会话状态（force=true，即使已初始化过也重读一次）。
     */
    @JvmStatic
    fun initFromAppCache() {
        // force=true reads storage again even after initialization, and replaces the memory token,
        // state, failure reason and staged text with what is restored.
        synchronized(lock) {
            initializeSession("initFromAppCache", true)
        }
    }

    /**
     * Clears storage when the result is inconsistent, or writes it back when restoreSession asked
     * for that, then replaces memory. Any non-blank token leads to ACTIVE, token-only sessions
     * included; otherwise the state is LOGGED_OUT. The failure reason and the staged guide are
     * discarded. Callers must hold the lock.
     */
    private fun initializeSession(source: String, force: Boolean) {
        if (initialized && !force) return

        val oldState = state
        val restored = restoreSession(source)
        if (restored.isInconsistent) {
            LogUtils.logWarn(
                logTag,
                "[$source] inconsistent session detected reason=${restored.inconsistentReason} " +
                        "restoreSource=${restored.source} → clear complete local session"
            )
            clearPersistedAuthSession("$source:clear_inconsistent")
        } else if (restored.shouldPersist) {
            // When the restored record carried no version, the current memory version is used for
            // the write.
            persistSession(restored.token, restored.summary, restored.version ?: sessionVersion, "$source:persist_restored")
        }
        // Token-only and empty results pass null here.
        AppCache.getInstance().updateSummaryIfPresent(restored.summary)
        memoryToken = restored.token
        hasUserInfo = restored.summary != null
        // The version never goes down. Example: memory 4 with a restored 2 stays 4, while a
        // restored 9 raises it to 9.
        sessionVersion = maxOf(sessionVersion, restored.version ?: sessionVersion)
        state = if (memoryToken.isNotBlank()) AuthSessionState.ACTIVE else AuthSessionState.LOGGED_OUT
        initialized = true
        lastAuthFailure = null
        pendingGuideTitle = null
        pendingGuideMessage = null
        // Read only for the log line.
        val persistedToken = readPersistedToken()
        if (memoryToken.isNotBlank() && !hasUserInfo) {
            LogUtils.logWarn(
                logTag,
                "[$source] token-only session restored, keep authenticated state and wait userInfo repair " +
                        "restoreSource=${restored.source} inconsistentReason=${restored.inconsistentReason}"
            )
        }
        LogUtils.logInfo(
            logTag,
            "[$source] ${describeProcess()} restoreSource=${restored.source} " +
                    "restoredVer=${restored.version ?: "<none>"} restoredUpdatedAt=${restored.updatedAt ?: "<none>"} " +
                    "persistedToken=${redactToken(persistedToken)} hasPersistedToken=${persistedToken.isNotBlank()} " +
                    "memoryToken=${redactToken(memoryToken)} hasUserInfo=$hasUserInfo initialized=$initialized " +
                    "inconsistentReason=${restored.inconsistentReason} " +
                    "state: ${describeState(oldState)}→${describeState(state)} ver=$sessionVersion"
        )
    }

    /**
     * Needs both the ACTIVE state and a non-blank token. A token-only session still counts as
     * authenticated and is logged with tokenOnly=true. A warning is logged when storage holds a
     * token but the answer is false.
     */
    @JvmStatic
    fun isAuthenticated(): Boolean {
        synchronized(lock) {
            ensureInitializedFromAppCache("isAuthenticated")
            val result = state == AuthSessionState.ACTIVE && memoryToken.isNotBlank()
            val persistedToken = readPersistedToken()
            val msg = "[isAuthenticated] result=$result state=${describeState(state)} " +
                    "tokenBlank=${memoryToken.isBlank()} hasUserInfo=$hasUserInfo " +
                    "persistedToken=${redactToken(persistedToken)} caller=${callerLocation()}"
            if (!result && persistedToken.isNotBlank()) {
                LogUtils.logWarn(logTag, msg)
            } else if (result && !hasUserInfo) {
                LogUtils.logWarn(logTag, "$msg tokenOnly=true")
            } else {
                LogUtils.logDebugWithTag(logTag, msg)
            }
            return result
        }
    }

    /**
     * Both the version and the token must match; the request tag is not compared. Example: a
     * snapshot of (5, tokenA) against memory (6, tokenA) returns false.
     */
    @JvmStatic
    fun isCurrent(snapshot: AuthRequestSnapshot): Boolean {
        synchronized(lock) {
            ensureInitializedFromAppCache("isCurrent")
            return snapshot.sessionVersion == sessionVersion && snapshot.tokenSnapshot == memoryToken
        }
    }

    /**
     * Does not restore first, so before initialization it reports false because the state is still
     * UNINITIALIZED.
     */
    @JvmStatic
    fun isReloginInProgress(): Boolean {
        synchronized(lock) {
            val result = state == AuthSessionState.RELOGIN_IN_PROGRESS
            LogUtils.logDebugWithTag(logTag, "[isReloginInProgress] result=$result state=${describeState(state)}")
            return result
        }
    }

    /** 认证错误码 → AuthFailureReason 的映射；未识别返回 null。 */
    private fun mapAuthFailureCode(code: Int): AuthFailureReason? {
        // Only these three codes count as auth failures. handleAuthResult returns false for every
        // other code.
        return when (code) {
            50015 -> AuthFailureReason.TOKEN_ILLEGAL
            50021 -> AuthFailureReason.TOKEN_EXPIRED
            50022 -> AuthFailureReason.ACCOUNT_KICKED
            else -> null
        }
    }

    /** 把 token 转成"前 4 字符 + 后 4 字符 + 长度"的日志安全形态，禁止真 token 进日志。 */
    private fun redactToken(token: String): String {
        // Tokens of 8 characters or fewer are hidden completely, because their first and last four
        // characters would show all of them. Example: a 20-character token is logged as its first
        // 4 characters, an ellipsis, its last 4 characters and (len=20).
        if (token.length <= 8) return if (token.isEmpty()) "<empty>" else "<redacted>"
        val prefix = token.take(4)
        val suffix = token.takeLast(4)
        return "$prefix…$suffix (len=${token.length})"
    }

    /** 弹窗已显示：state 切到 AUTH_DIALOG_SHOWING 并清空待展示文案。 */
    @JvmStatic
    fun onDialogShown() {
        // Sets AUTH_DIALOG_SHOWING from any state, the same result tryShowPendingGuide applies for
        // SHOWN.
        synchronized(lock) {
            val oldState = state
            state = AuthSessionState.AUTH_DIALOG_SHOWING
            clearPendingGuide()
            LogUtils.logDebugWithTag(logTag, "[onDialogShown] state ${describeState(oldState)}→${describeState(state)}")
        }
    }

    /**
     * 捕获"请求发起时"的会话快照（版本号 + token + tag），用于 [handleAuthResult] 判断当前会话是否已变化。
     */
    override fun captureSnapshot(tag: String?): AuthRequestSnapshot {
        // Restores first, so a snapshot taken before any other call carries the persisted token.
        // The tag is carried only for logs and plays no part in isCurrent or the guards.
        synchronized(lock) {
            ensureInitializedFromAppCache("captureSnapshot")
            val snapshot = AuthRequestSnapshot(sessionVersion, memoryToken, tag)
            LogUtils.logDebugWithTag(
                logTag,
                "[captureSnapshot] tag=$tag ver=${snapshot.sessionVersion} " +
                        "token=${redactToken(snapshot.tokenSnapshot)} state=${describeState(state)}"
            )
            return snapshot
        }
    }

    /**
     * 认证失败处理：通过三重 Guard 过滤过期请求后，清除会话并记录失败原因；
     * 非登录流程中时暂存弹窗文案并尝试展示。
     */
    override fun handleAuthResult(code: Int, message: String?, snapshot: AuthRequestSnapshot): Boolean {
        // Returns false only for codes that do not map to a reason. Every mapped code returns
        // true, whether it invalidated the session or was ignored as stale.
        val reason = mapAuthFailureCode(code)
        if (reason == null) {
            LogUtils.logDebugWithTag(logTag, "[handleAuthFailure] code=$code not auth-related, skip")
            return false
        }

        // ---- 按失败原因选择弹窗标题 ----
        val pendingTitle = if (reason == AuthFailureReason.ACCOUNT_KICKED) "登录提醒" else "登录状态过期"

        val tag = snapshot.requestTag
        val snapVer = snapshot.sessionVersion
        val snapToken = snapshot.tokenSnapshot

        // ---- ENTER 日志：记录每次认证失败事件的完整上下文 ----
        LogUtils.logWarn(
            logTag,
            "[handleAuthFailure] ENTER code=$code reason=$reason " +
                    "tag=$tag snapVer=$snapVer snapToken=${redactToken(snapToken)}"
        )
        // The guards run in order: version, then token, then state. Example: a request snapped at
        // version 5 fails with TOKEN_EXPIRED after a relogin moved the version to 6; the version
        // guard stops it and the new session is kept.
        synchronized(lock) {
            ensureInitializedFromAppCache("handleAuthFailure")

            // 防护 1（版本号）：请求发起后 session 已更新 → snapVer 已落后
            if (snapshot.sessionVersion != sessionVersion) {
                LogUtils.logWarn(
                    logTag,
                    "[handleAuthFailure] GUARD1 hit: snapVer=${snapshot.sessionVersion} != curVer=$sessionVersion " +
                            "→ session was updated after request, current token=${redactToken(memoryToken)} state=${describeState(state)}"
                )
                return true
            }
            // 防护 2（快照 vs 当前 token 比对）：当前 token 已不是请求发出时的那个
            if (snapshot.tokenSnapshot != memoryToken) {
                LogUtils.logWarn(
                    logTag,
                    "[handleAuthFailure] GUARD2 hit: snapToken=${redactToken(snapshot.tokenSnapshot)} " +
                            "!= curToken=${redactToken(memoryToken)} → token changed, skip invalidation"
                )
                return true
            }
            // 防护 3（状态守卫）：已不在 ACTIVE 状态，不再重复执行失效
            if (state != AuthSessionState.ACTIVE) {
                LogUtils.logWarn(
                    logTag,
                    "[handleAuthFailure] GUARD3 hit: state=${describeState(state)} " +
                            "!= ACTIVE → already in non-active state, skip"
                )
                return true
            }

            // Values from before the reset, kept for the log lines.
            val failedToken = memoryToken
            val failedVersion = sessionVersion

            // 清除内存 token 与登录摘要
            memoryToken = ""
            hasUserInfo = false
            // version +1，使尚未返回的旧请求都落入 Guard1
            sessionVersion = failedVersion + 1
            // 持久化层清理 legacy token + auth_session_* 整组 key
            clearPersistedAuthSession("handleAuthFailure")
            // 登录流程进行中：静默登出，不弹窗
            if (isLoginFlowActive) {
                // Inside the login flow no text is staged, so the check after the lock finds
                // LOGGED_OUT and skips the dialog.
                state = AuthSessionState.LOGGED_OUT
                lastAuthFailure = reason
                clearPendingGuide()

                LogUtils.logWarn(
                    logTag,
                    "[handleAuthFailure] LOGIN_FLOW_ACTIVE: reason=$reason " +
                            "state ACTIVE→${describeState(state)} " +
                            "token ${redactToken(failedToken)}→${redactToken(memoryToken)} " +
                            "ver $failedVersion→${sessionVersion} " +
                            "→ silently logged out, dialog suppressed (login flow active)"
                )
            } else {
                // state 切 INVALIDATED_PENDING_GUIDE 并暂存弹窗文案，弹窗在锁外调度
                state = AuthSessionState.INVALIDATED_PENDING_GUIDE
                val nextState = state
                lastAuthFailure = reason
                // The staged text stays until tryShowPendingGuide consumes it or a transition
                // calls clearPendingGuide.
                pendingGuideTitle = pendingTitle
                pendingGuideMessage = message.orEmpty()

                LogUtils.logWarn(
                    logTag,
                    "[handleAuthFailure] EXECUTED: reason=$reason " +
                            "state ACTIVE→${describeState(nextState)} " +
                            "token ${redactToken(failedToken)}→${redactToken(memoryToken)} " +
                            "ver $failedVersion→${sessionVersion} " +
                            "pendingTitle=\"$pendingTitle\""
                )
            }
        }
        // 仅在状态仍为 INVALIDATED_PENDING_GUIDE 时调度弹窗
        var pendingGuide = false
        // The state is read again under the lock because another thread may have changed it after
        // the first locked section ended.
        synchronized(lock) {
            if (state == AuthSessionState.INVALIDATED_PENDING_GUIDE) pendingGuide = true
        }
        // Runs outside the lock, and for every invalidation, including the silent one inside the
        // login flow.
        MyUtils.clearLocalLoginInfo()

        // tryShowPendingGuide checks the state again itself before it dispatches anything.
        if (pendingGuide) tryShowPendingGuide()
        else LogUtils.logInfo(logTag, "[handleAuthFailure] isLoginFlowActive → skip tryShowPendingGuide")
        return true
    }

    /**
     * Raw stored session read from the primitive keys or the legacy JSON. userInfoJson is still
     * undecoded, and source records where the data came from for restore results and logs. version
     * and updatedAt are null when they are absent or not positive.
     */
    internal class PersistedAuthSessionRecord(
        val token: String,
        val userInfoJson: String?,
        val source: String,
        val version: Long?,
        val updatedAt: Long?
    )

    /**
     * restoreSession 的结果：恢复出来的 token + summary 及来源、版本、是否需要落库、是否不一致等元数据。
     */
    private class RestoredAuthSession(
        val token: String,
        val summary: LoginBean.SummaryBean?,
        val source: String,
        val version: Long?,
        val updatedAt: Long?,
        val shouldPersist: Boolean,
        val isInconsistent: Boolean,
        val inconsistentReason: String?
    )
}
