/*
 * Keeps at most one pending badge display record per configuration-and-user scope. Records are
 * stored as JSON in key-value persistence under a SHA-256 hashed key, and an in-memory map holds
 * records that could not be made durable. Each public method builds a scope from the user id and
 * the configuration identity and takes a per-scope lock. It then loads the record from memory
 * first and from persistence otherwise. Writes go through persistRecord, which reads back,
 * compares and rolls back on mismatch, and replacements and clears first check that the record
 * token is still the one the caller read. Resource failures are counted up to a limit, after which
 * the record is cleared, and a v1 per-user record can be migrated when the configuration equals
 * the built-in default base URL constant.
 */
package com.melrevex.fxvip.ui.badge

import com.melrevex.fxvip.bean.badge.BadgeBean
import com.melrevex.fxvip.bean.badge.BadgePendingDisplayBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Every collaborator is injectable: persistence, clock, token factory, configuration identity and
 * the legacy-migration switch. Each is called inside runCatching, so a provider that throws or
 * returns null makes the calling operation report failure instead of propagating.
 */
class BadgePendingDisplayStore(
    private val persistence: BadgePendingDisplayPersistence = KvBadgePendingDisplayPersistence,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val recordTokenFactory: () -> String? = { UUID.randomUUID().toString() },
    private val configurationIdentityProvider: () -> String? = { DevEnvironmentConfig.sensorsUrl },
    private val legacyV1MigrationAllowed: () -> Boolean = { true },
    private val gson: Gson = Gson()
) {

    private companion object {
        /**
         * Only records with exactly this schema version survive normalizeRecord; any other version
         * is treated as invalid.
         */
        private const val SCHEMA_VERSION = 3
        private const val LEGACY_SCHEMA_VERSION = 1
        /**
         * A record may hold a failure count from 0 up to this value. With 3, the first two
         * failures keep the record and the third exhausts and clears it.
         */
        private const val MAX_RESOURCE_FAILURES = 3
        /**
         * Scope keys are this prefix plus the hex SHA-256 of config|user, so the persistence key
         * itself does not contain the raw user id.
         */
        private const val SCOPE_KEY_PREFIX = "badge_pending_display.v3.scope."
        /**
         * Legacy v1 records are keyed by user id alone, hashed the same way, with no configuration
         * identity in the key.
         */
        private const val LEGACY_USER_KEY_PREFIX = "badge_pending_display.v1.user."
        /**
         * Legacy migration proceeds only when the current configuration identity equals this value
         * exactly.
         */
        private const val DEFAULT_BASE_URL = "https://api.service.example/"
        /**
         * Lock objects live in the companion, so every store instance in the process synchronises
         * on the same monitor for a given scope key; entries are only added, never removed.
         */
        private val locks = ConcurrentHashMap<String, Any>()
    }

    // Per-instance records that are not confirmed in persistence, keyed by scope key. An entry is
    // written when storage is unreadable or a write cannot be verified, and dropped once a write
    // verifies or a clear succeeds. An entry here takes precedence over persistence when loading.
    private val pendingBeans = ConcurrentHashMap<String, BadgePendingDisplayBean>()

    // computeIfAbsent returns the same object for a key on every call, so callers synchronising on
    // it exclude each other.
    private fun lockFor(scopeKey: String): Any {
        return locks.computeIfAbsent(scopeKey) { Any() }
    }

    // Treats null, empty and whitespace-only strings alike as absent; for example " ab " becomes
    // "ab" and "   " becomes null.
    private fun trimToNull(value: String?): String? {
        val trimmed = value?.trim()
        return if (trimmed.isNullOrEmpty()) null else trimmed
    }

    // Returns the prefix plus 64 lowercase hex characters. The 0xff mask turns a negative byte
    // such as -1 into ff rather than a sign-extended value. Any exception yields null, which
    // callers treat as an unusable key.
    private fun hashKey(prefix: String, value: String): String? {
        return runCatching {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(value.toByteArray(Charsets.UTF_8))
            prefix + digest.joinToString(separator = "") { byte ->
                "%02x".format(byte.toInt() and 0xff)
            }
        }.getOrNull()
    }

    private fun isDefaultBaseUrl(value: String): Boolean {
        return value == DEFAULT_BASE_URL
    }

    private fun legacyUserKey(userId: String): String? {
        return hashKey(LEGACY_USER_KEY_PREFIX, userId)
    }

    // A throwing persistence becomes a failed Result, while a successful null means the key is
    // confirmed empty; callers treat these two cases differently.
    private fun readPersisted(key: String): Result<String?> {
        return runCatching { persistence.loadValue(key) }
    }

    // 回滚到写入前的持久化值
    private fun restoreStoredValue(key: String, value: String?) {
        // A null previous value means the key was empty before the write, so rollback removes it
        // instead of saving. Errors during rollback are swallowed because the caller already
        // reports failure.
        if (value == null) {
            runCatching { persistence.remove(key) }
        } else {
            runCatching { persistence.saveValue(key, value) }
        }
    }

    // Succeeds only when the remove did not throw and a follow-up read succeeds and returns null,
    // so a remove that left the value in place counts as failure.
    private fun clearStoredValue(key: String): Boolean {
        if (runCatching { persistence.remove(key) }.isFailure) return false
        val verification = readPersisted(key)
        return verification.isSuccess && verification.getOrThrow() == null
    }

    // The normalized values a caller claims for a record. All fields are non-null and trimmed
    // because buildIdentity returns null otherwise.
    private data class MutationIdentity(
        val scope: Scope,
        val badgeUuid: String,
        val recordToken: String,
        val fingerprint: String
    )

    // The key is derived from both other fields, so the same user under two configuration
    // identities gets separate storage and a separate lock.
    private data class Scope(
        val configurationIdentity: String,
        val userId: String,
        val key: String
    )

    // Returns null when the user id is blank, the configuration provider throws or returns blank,
    // or hashing fails. For example, user " 42 " and config "c" hash the string "c|42".
    private fun buildScope(userId: String?): Scope? {
        val normalizedUserId = trimToNull(userId) ?: return null
        val normalizedConfig = runCatching { configurationIdentityProvider() }
            .getOrNull()
            ?.let(::trimToNull)
            ?: return null
        return Scope(
            configurationIdentity = normalizedConfig,
            userId = normalizedUserId,
            key = hashKey(SCOPE_KEY_PREFIX, "$normalizedConfig|$normalizedUserId") ?: return null
        )
    }

    // Any blank or invalid argument yields null, which public callers turn into a failure result
    // before touching storage or the lock.
    private fun buildIdentity(
        userId: String?,
        badgeUuid: String?,
        recordToken: String?,
        fingerprint: String?
    ): MutationIdentity? {
        val scope = buildScope(userId) ?: return null
        return MutationIdentity(
            scope = scope,
            badgeUuid = BadgeFlowPolicy.normalizeUuid(badgeUuid) ?: return null,
            recordToken = trimToNull(recordToken) ?: return null,
            fingerprint = trimToNull(fingerprint) ?: return null
        )
    }

    // All three fields must match after normalizing the stored side. A record re-created with a
    // new token, or with an updated fingerprint, therefore no longer matches an older caller's
    // identity.
    private fun matchesIdentity(
        bean: BadgePendingDisplayBean,
        identity: MutationIdentity
    ): Boolean {
        return BadgeFlowPolicy.normalizeUuid(bean.badgeUuid) == identity.badgeUuid &&
            trimToNull(bean.recordToken) == identity.recordToken &&
            trimToNull(bean.criticalResourceFingerprint) == identity.fingerprint
    }

    // Ignores the record token, so writeIntent accepts an existing record for the same badge and
    // image whichever write created it.
    private fun matchesBadgeAndFingerprint(
        bean: BadgePendingDisplayBean,
        badgeUuid: String,
        fingerprint: String
    ): Boolean {
        return BadgeFlowPolicy.normalizeUuid(bean.badgeUuid) == badgeUuid &&
            trimToNull(bean.criticalResourceFingerprint) == fingerprint
    }

    // A throwing clock, or one returning zero or a negative value, yields null. Every caller then
    // abandons its write, and normalizeRecord would reject such a record anyway.
    private fun currentTimestamp(): Long? {
        return runCatching { clock() }.getOrNull()?.takeIf { it > 0L }
    }

    // Builds a fresh schema-3 record with a new token, zero failures and the current time, with
    // the fingerprint taken from buildCandidateKey on the image URL. The payload uuid is
    // overwritten with the normalized one so normalizeRecord's uuid check passes. Returns null if
    // the token factory or clock gives nothing usable.
    private fun createRecord(
        scope: Scope,
        badgeUuid: String,
        bean: BadgeBean
    ): BadgePendingDisplayBean? {
        val recordToken = trimToNull(runCatching { recordTokenFactory() }.getOrNull()) ?: return null
        return BadgePendingDisplayBean(
            schemaVersion = SCHEMA_VERSION,
            configurationIdentity = scope.configurationIdentity,
            userId = scope.userId,
            badgeUuid = badgeUuid,
            badge = bean.copy(uuid = badgeUuid),
            criticalResourceFingerprint = buildCandidateKey(bean.imageUrl),
            resourceFailureCount = 0,
            lastResourceFailureAt = null,
            recordToken = recordToken,
            updatedAt = currentTimestamp() ?: return null
        )
    }

    // Validates a record against the scope and returns a trimmed copy, or null. It requires the
    // current schema and a matching configuration and user. It also requires a badge uuid equal to
    // the payload's uuid, a fingerprint, a token, a positive updatedAt and a failure count in
    // 0..MAX_RESOURCE_FAILURES.
    private fun normalizeRecord(
        bean: BadgePendingDisplayBean,
        scope: Scope
    ): BadgePendingDisplayBean? {
        val configurationIdentity = trimToNull(bean.configurationIdentity)
        val userId = trimToNull(bean.userId)
        val badgeUuid = BadgeFlowPolicy.normalizeUuid(bean.badgeUuid)
        // A record without a badge payload gets a null payload uuid here, so the equality check
        // below rejects it.
        val badgeUuidFromPayload = BadgeFlowPolicy.normalizeUuid(bean.badge?.uuid)
        val fingerprint = trimToNull(bean.criticalResourceFingerprint)
        // A count of 4 or -1 makes failureCount null and so rejects the whole record.
        val failureCount = bean.resourceFailureCount?.takeIf { it in 0..MAX_RESOURCE_FAILURES }
        val recordToken = trimToNull(bean.recordToken)
        val updatedAt = bean.updatedAt?.takeIf { it > 0L }
        val schemaVersion = bean.schemaVersion
        if (schemaVersion == null || schemaVersion != SCHEMA_VERSION ||
            configurationIdentity == null || configurationIdentity != scope.configurationIdentity ||
            userId == null || userId != scope.userId ||
            badgeUuid == null || badgeUuid != badgeUuidFromPayload ||
            fingerprint == null || failureCount == null || recordToken == null || updatedAt == null
        ) return null
        // The failure count and time must agree: count 0 allows no failure time at all, not even
        // 0, and a positive count needs a positive time. For example, count 2 with time 0 is
        // rejected.
        val failureTime = bean.lastResourceFailureAt?.takeIf { it > 0L }
        if ((failureCount == 0 && bean.lastResourceFailureAt != null) ||
            (failureCount > 0 && failureTime == null)
        ) return null
        // The copy differs from the input only by trimming and normalization, which lets
        // persistRecord compare a re-parsed stored record with the normalized record it wrote.
        return bean.copy(
            configurationIdentity = configurationIdentity,
            userId = userId,
            badgeUuid = badgeUuid,
            badge = bean.badge?.copy(uuid = badgeUuid),
            criticalResourceFingerprint = fingerprint,
            resourceFailureCount = failureCount,
            lastResourceFailureAt = if (failureCount == 0) null else failureTime,
            recordToken = recordToken,
            updatedAt = updatedAt
        )
    }

    // Accepts a v1 record only if its user id matches, its badge uuid and payload uuid agree, it
    // has a token and its updatedAt is positive. Fingerprint and failure count are not checked,
    // because migration rebuilds them through createRecord.
    private fun parseLegacyRecord(value: String, expectedUserId: String): BadgePendingDisplayBean? {
        val record = runCatching {
            gson.fromJson(value, BadgePendingDisplayBean::class.java)
        }.getOrNull() ?: return null
        val badgeUuid = BadgeFlowPolicy.normalizeUuid(record.badgeUuid)
        val badgePayloadUuid = BadgeFlowPolicy.normalizeUuid(record.badge?.uuid)
        return record.takeIf {
            it.schemaVersion == LEGACY_SCHEMA_VERSION &&
                trimToNull(it.userId) == expectedUserId &&
                badgeUuid != null &&
                badgeUuid == badgePayloadUuid &&
                trimToNull(it.recordToken) != null &&
                (it.updatedAt ?: 0L) > 0L
        }
    }

    // Both a Gson parse failure and a record that fails normalizeRecord for this scope come back
    // as null.
    private fun parseRecord(value: String, scope: Scope): BadgePendingDisplayBean? {
        val record = runCatching { gson.fromJson(value, BadgePendingDisplayBean::class.java) }
            .getOrNull()
            ?: return null
        return normalizeRecord(record, scope)
    }

    // The in-memory entry wins even when persistence holds something else. A failed read is
    // reported as null, the same as an absent record.
    private fun loadRecord(scope: Scope): BadgePendingDisplayBean? {
        pendingBeans[scope.key]?.let { return normalizeRecord(it, scope) }
        val stored = readPersisted(scope.key)
        if (stored.isFailure) {
            return null
        }
        val value = stored.getOrThrow()
        return if (value == null) null else parseRecord(value, scope)
    }

    // 写入后回读校验，校验失败则回滚到写入前的值
    private fun persistRecord(
        scope: Scope,
        record: BadgePendingDisplayBean,
        previousValue: String?
    ): BadgePendingDisplayBean? {
        // A serialization failure returns before any write, so there is nothing to restore.
        val serialized = runCatching { gson.toJson(record) }.getOrNull() ?: return null
        // When the save throws, the prior value is written back before failure is reported.
        if (runCatching { persistence.saveValue(scope.key, serialized) }.isFailure) {
            restoreStoredValue(scope.key, previousValue)
            return null
        }
        // The read-back must parse and equal the normalized input. A null read, an unparsable
        // value, a different record or a failed read all end by restoring previousValue.
        val verification = readPersisted(scope.key)
        if (verification.isSuccess) {
            val storedValue = verification.getOrThrow()
            if (storedValue == null) {
                restoreStoredValue(scope.key, previousValue)
                return null
            }
            val stored = parseRecord(storedValue, scope)
            if (stored == normalizeRecord(record, scope)) {
                // Once the record is confirmed durable the in-memory copy is dropped, so later
                // loads come from persistence.
                pendingBeans.remove(scope.key)
                return stored
            }
        }
        restoreStoredValue(scope.key, previousValue)
        return null
    }

    // Compare-and-set on the record token: the write proceeds only if the token held in memory, or
    // else in storage, still equals expectedRecord's token.
    private fun replaceRecord(
        scope: Scope,
        expectedRecord: BadgePendingDisplayBean,
        nextRecord: BadgePendingDisplayBean
    ): BadgePendingDisplayBean? {
        // When memory holds a record with another token, a newer intent has replaced the caller's,
        // so nothing is written.
        val normalizedExpectedRecord = pendingBeans[scope.key]?.let { normalizeRecord(it, scope) }
        if (normalizedExpectedRecord != null &&
            trimToNull(normalizedExpectedRecord.recordToken) != trimToNull(expectedRecord.recordToken)
        ) return null
        val storedBeforeWrite = readPersisted(scope.key)
        // When storage cannot be read, the next record is kept only in memory and returned as if
        // written, so the caller still sees success.
        if (storedBeforeWrite.isFailure) {
            pendingBeans[scope.key] = nextRecord
            return normalizeRecord(nextRecord, scope)
        }
        val previousValue = storedBeforeWrite.getOrThrow()
        // With no in-memory entry, storage must hold a valid record with the same token; an empty
        // or unparsable key means there is nothing to replace.
        if (normalizedExpectedRecord == null) {
            val currentValue = previousValue ?: return null
            val current = parseRecord(currentValue, scope) ?: return null
            if (trimToNull(current.recordToken) != trimToNull(expectedRecord.recordToken)) return null
        } else if (previousValue != null) {
            val current = parseRecord(previousValue, scope)
            if (current != null && trimToNull(current.recordToken) != trimToNull(expectedRecord.recordToken)) {
                pendingBeans.remove(scope.key)
                return null
            }
        }
        // If the verified write fails, nextRecord is cached in memory and returned when its token
        // equals the expected one. Callers here pass a copy of the current record, so the tokens
        // match and the update survives in memory.
        return persistRecord(scope, nextRecord, previousValue)
            ?: nextRecord
                .takeIf { trimToNull(expectedRecord.recordToken) == trimToNull(it.recordToken) }
                ?.also { pendingBeans[scope.key] = it }
                ?.let { normalizeRecord(it, scope) }
    }

    // Uses the same token check as replaceRecord but is stricter. Unreadable storage, an
    // unparsable stored value, or an empty key with no memory copy all fail, and the exhausted
    // record is not kept only in memory.
    private fun exhaustResourceFailure(
        scope: Scope,
        expectedRecord: BadgePendingDisplayBean,
        nextRecord: BadgePendingDisplayBean
    ): BadgePendingDisplayBean? {
        val expectedToken = trimToNull(expectedRecord.recordToken) ?: return null
        val normalizedExpectedRecord = pendingBeans[scope.key]?.let { normalizeRecord(it, scope) }
        if (normalizedExpectedRecord != null && trimToNull(normalizedExpectedRecord.recordToken) != expectedToken) {
            return null
        }
        val storedBeforeWrite = readPersisted(scope.key)
        if (storedBeforeWrite.isFailure) {
            return null
        }
        val previousValue = storedBeforeWrite.getOrThrow()
        if (previousValue != null) {
            val current = parseRecord(previousValue, scope) ?: return null
            if (trimToNull(current.recordToken) != expectedToken) {
                if (normalizedExpectedRecord != null) {
                    pendingBeans.remove(scope.key)
                }
                return null
            }
        } else if (normalizedExpectedRecord == null) {
            return null
        }
        return persistRecord(
            scope = scope,
            record = nextRecord,
            previousValue = previousValue
        ) ?: if (normalizedExpectedRecord != null) {
            pendingBeans[scope.key] = expectedRecord
            null
        } else {
            null
        }
    }

    // Clears the scope's record if its token still matches expectedRecord, returning true when it
    // is gone. On a read failure the record is parked in memory so it is still seen, and a
    // different stored token drops the stale memory copy and returns false.
    private fun consumeBadge(
        scope: Scope,
        expectedRecord: BadgePendingDisplayBean
    ): Boolean {
        val expectedToken = trimToNull(expectedRecord.recordToken) ?: return false
        val normalizedExpectedRecord = pendingBeans[scope.key]?.let { normalizeRecord(it, scope) }
        if (normalizedExpectedRecord != null && trimToNull(normalizedExpectedRecord.recordToken) != expectedToken) {
            return false
        }
        val storedBeforeClear = readPersisted(scope.key)
        if (storedBeforeClear.isFailure) {
            pendingBeans[scope.key] = expectedRecord
            return false
        }
        val value = storedBeforeClear.getOrThrow()
        // When storage is empty and memory held the record, it existed only there, so dropping
        // memory completes the clear. With nothing in memory, nothing of this caller's was
        // pending.
        if (value == null) {
            return if (normalizedExpectedRecord == null) {
                false
            } else {
                pendingBeans.remove(scope.key)
                true
            }
        }
        // An unparsable stored value is cleared only when memory vouches for the caller's record;
        // otherwise it is left untouched and false is returned.
        val current = parseRecord(value, scope)
        if (current == null) {
            if (normalizedExpectedRecord == null) {
                return false
            }
            return clearStoredValue(scope.key).also { cleared ->
                if (cleared) {
                    pendingBeans.remove(scope.key)
                } else {
                    pendingBeans[scope.key] = expectedRecord
                }
            }
        }
        if (trimToNull(current.recordToken) != expectedToken) {
            if (normalizedExpectedRecord != null) {
                pendingBeans.remove(scope.key)
            }
            return false
        }
        // When the clear cannot be confirmed, the record is parked in memory, so it keeps being
        // offered until a later clear succeeds.
        return clearStoredValue(scope.key).also { cleared ->
            if (cleared) {
                pendingBeans.remove(scope.key)
            } else {
                pendingBeans[scope.key] = expectedRecord
            }
        }
    }

    // Runs only when the v3 key is empty. It returns ConfirmedAbsent when no legacy value exists,
    // and Found after the migrated record is persisted and the legacy key is verified cleared. Any
    // read, policy, parse or write problem returns UnavailableOrInvalid.
    private fun restoreLegacy(scope: Scope): BadgePendingDisplayRestoreResult {
        val legacyKey = legacyUserKey(scope.userId) ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        val legacyStored = readPersisted(legacyKey)
        if (legacyStored.isFailure) {
            return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        }
        val legacyValue = legacyStored.getOrThrow()
            ?: return BadgePendingDisplayRestoreResult.ConfirmedAbsent
        // If migration is not allowed for this configuration, or the switch is off or throws, the
        // legacy value is deleted rather than kept for later.
        if (!isDefaultBaseUrl(scope.configurationIdentity) ||
            !runCatching { legacyV1MigrationAllowed() }.getOrDefault(false)
        ) {
            clearStoredValue(legacyKey)
            return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        }
        val legacyRecord = parseLegacyRecord(legacyValue, scope.userId)
            ?: run {
                clearStoredValue(legacyKey)
                return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
            }
        val badge = legacyRecord.badge ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        val badgeUuid = BadgeFlowPolicy.normalizeUuid(legacyRecord.badgeUuid)
            ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        // Migration rebuilds the record with a new token, a fingerprint from the payload's image
        // URL and zero failures. The legacy token and timestamp are not carried over.
        val migrated = createRecord(scope, badgeUuid, badge)
            ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        // A null previousValue means a failed verification removes the v3 key again, which is the
        // empty state this path started from.
        val stored = persistRecord(scope, migrated, null)
            ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        // If the legacy key cannot be cleared, the result is UnavailableOrInvalid although the v3
        // record is already stored; the next restore then reads that v3 record first.
        if (!clearStoredValue(legacyKey)) {
            return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        }
        return BadgePendingDisplayRestoreResult.Found(stored)
    }

    // Clears the current record if it is for this badge, whatever its token. Returns false when
    // the scope or uuid is invalid, nothing is pending, or the clear cannot be confirmed.
    fun acknowledgeDisplay(userId: String?, badgeUuid: String?): Boolean {
        val scope = buildScope(userId) ?: return false
        val normalizedUuid = BadgeFlowPolicy.normalizeUuid(badgeUuid) ?: return false
        return synchronized(lockFor(scope.key)) {
            loadRecord(scope)
                ?.takeIf { BadgeFlowPolicy.normalizeUuid(it.badgeUuid) == normalizedUuid }
                ?.let { record -> consumeBadge(scope, record) } == true
        }
    }

    /**
     * 读取本地待展示的徽章记录；无效或资源失败次数已用尽的记录会被清理。
     */
    fun restoreDisplay(userId: String?): BadgePendingDisplayRestoreResult {
        val scope = buildScope(userId) ?: return BadgePendingDisplayRestoreResult.UnavailableOrInvalid
        return synchronized(lockFor(scope.key)) {
            // The in-memory record takes precedence, and an invalid one is simply dropped without
            // touching storage.
            val cached = pendingBeans[scope.key]
            if (cached != null) {
                val current = normalizeRecord(cached, scope)
                when {
                    current == null -> {
                        pendingBeans.remove(scope.key)
                        BadgePendingDisplayRestoreResult.UnavailableOrInvalid
                    }
                    // An exhausted record is cleared on a best-effort basis and is not handed out
                    // for display; the clear's outcome does not change the result.
                    current.resourceFailureCount.orZero() >= MAX_RESOURCE_FAILURES -> {
                        consumeBadge(scope, current)
                        BadgePendingDisplayRestoreResult.ExhaustedCleanupOnly
                    }
                    else -> BadgePendingDisplayRestoreResult.Found(current)
                }
            } else {
                val stored = readPersisted(scope.key)
                if (stored.isFailure) return@synchronized BadgePendingDisplayRestoreResult.UnavailableOrInvalid
                val value = stored.getOrThrow()
                    ?: return@synchronized restoreLegacy(scope)
                val current = parseRecord(value, scope)
                    ?: run {
                        // An unparsable or mismatched stored value is deleted on a best-effort
                        // basis before invalid is reported.
                        clearStoredValue(scope.key)
                        return@synchronized BadgePendingDisplayRestoreResult.UnavailableOrInvalid
                    }
                when {
                    current.resourceFailureCount.orZero() >= MAX_RESOURCE_FAILURES -> {
                        consumeBadge(scope, current)
                        BadgePendingDisplayRestoreResult.ExhaustedCleanupOnly
                    }
                    else -> BadgePendingDisplayRestoreResult.Found(current)
                }
            }
        }
    }

    // CONFIRMED means no record matching this badge and token remains, either because none was
    // found or because it was cleared. RETRY_REQUIRED covers invalid input, unreadable or
    // unparsable storage and a failed clear.
    fun cleanupDisplayIntent(
        userId: String?,
        badgeUuid: String?,
        recordToken: String?
    ): BadgeDisplayIntentCleanupResult {
        val scope = buildScope(userId) ?: return BadgeDisplayIntentCleanupResult.RETRY_REQUIRED
        val normalizedUuid = BadgeFlowPolicy.normalizeUuid(badgeUuid)
            ?: return BadgeDisplayIntentCleanupResult.RETRY_REQUIRED
        val normalizedToken = trimToNull(recordToken) ?: return BadgeDisplayIntentCleanupResult.RETRY_REQUIRED

        fun matchesRequest(record: BadgePendingDisplayBean): Boolean =
            BadgeFlowPolicy.normalizeUuid(record.badgeUuid) == normalizedUuid &&
                trimToNull(record.recordToken) == normalizedToken

        return synchronized(lockFor(scope.key)) {
            // Storage is read even when memory holds a record, so an unreadable or corrupt key
            // forces a retry instead of an answer based on memory alone.
            val cached = pendingBeans[scope.key]?.let { normalizeRecord(it, scope) }
            val stored = readPersisted(scope.key)
            if (stored.isFailure) return@synchronized BadgeDisplayIntentCleanupResult.RETRY_REQUIRED
            val storedValue = stored.getOrThrow()
            val persisted = storedValue?.let { parseRecord(it, scope) }
            if (storedValue != null && persisted == null) {
                return@synchronized BadgeDisplayIntentCleanupResult.RETRY_REQUIRED
            }
            // The memory copy is tried first; if memory holds a different record, the stored one
            // may still match.
            val target = cached?.takeIf { matchesRequest(it) } ?: persisted?.takeIf { matchesRequest(it) }
            when {
                target == null -> BadgeDisplayIntentCleanupResult.CONFIRMED
                consumeBadge(scope, target) -> BadgeDisplayIntentCleanupResult.CONFIRMED
                else -> BadgeDisplayIntentCleanupResult.RETRY_REQUIRED
            }
        }
    }

    // Returns null for a blank user, an unavailable configuration or a hashing failure.
    fun getScopeKey(userId: String?): String? {
        return buildScope(userId)?.key
    }

    // Returns the existing or newly created record for this badge, with persisted telling whether
    // it is known to be in storage. Null means a different record blocks the write or creation
    // failed.
    fun writeIntent(userId: String?, badge: BadgeBean?): BadgeDisplayIntentWriteResult? {
        val scope = buildScope(userId) ?: return null
        badge ?: return null
        val badgeUuid = BadgeFlowPolicy.normalizeUuid(badge.uuid) ?: return null
        val fingerprint = buildCandidateKey(badge.imageUrl)
        return synchronized(lockFor(scope.key)) {
            // A memory-only record is authoritative: a match is returned as unpersisted, and any
            // other record, even one for another badge, blocks the write with null.
            pendingBeans[scope.key]?.let { cached ->
                return@synchronized normalizeRecord(cached, scope)
                    ?.takeIf { matchesBadgeAndFingerprint(it, badgeUuid, fingerprint) }
                    ?.let { BadgeDisplayIntentWriteResult(it, persisted = false) }
            }
            val stored = readPersisted(scope.key)
            if (stored.isFailure) {
                return@synchronized createRecord(scope, badgeUuid, badge)
                    ?.also { pendingBeans[scope.key] = it }
                    ?.let { BadgeDisplayIntentWriteResult(it, persisted = false) }
            }
            val storedValue = stored.getOrThrow()
            // In this branch a valid stored record for another badge or image is not overwritten.
            // An unparsable stored value is left in storage, and the new record is held only in
            // memory.
            if (storedValue != null) {
                parseRecord(storedValue, scope)?.let { current ->
                    return@synchronized current
                        .takeIf { matchesBadgeAndFingerprint(it, badgeUuid, fingerprint) }
                        ?.let { BadgeDisplayIntentWriteResult(it, persisted = true) }
                }
                return@synchronized createRecord(scope, badgeUuid, badge)
                    ?.also { pendingBeans[scope.key] = it }
                    ?.let { BadgeDisplayIntentWriteResult(it, persisted = false) }
            }
            // For an empty key the record is created and persisted. If verification fails, the
            // record stays in memory and is still returned, with durable false.
            val created = createRecord(scope, badgeUuid, badge) ?: return@synchronized null
            val durable = persistRecord(scope, created, null) != null
            if (!durable) pendingBeans[scope.key] = created
            BadgeDisplayIntentWriteResult(created, durable)
        }
    }

    // Like acknowledgeDisplay, but the token must also match, so acknowledging an earlier intent
    // for the same badge does not clear a newer record.
    fun acknowledgeDisplayToken(
        userId: String?,
        badgeUuid: String?,
        recordToken: String?
    ): Boolean {
        val scope = buildScope(userId) ?: return false
        val normalizedUuid = BadgeFlowPolicy.normalizeUuid(badgeUuid) ?: return false
        val normalizedToken = trimToNull(recordToken) ?: return false
        return synchronized(lockFor(scope.key)) {
            loadRecord(scope)
                ?.takeIf {
                    BadgeFlowPolicy.normalizeUuid(it.badgeUuid) == normalizedUuid &&
                        trimToNull(it.recordToken) == normalizedToken
                }
                ?.let { consumeBadge(scope, it) } == true
        }
    }

    // Re-affirms an intent the caller already holds. The record must match badge, token and
    // fingerprint, and then its failure count is reset to zero and updatedAt is refreshed.
    fun ensureDisplayIntent(
        userId: String?,
        badgeUuid: String?,
        badge: BadgeBean?,
        recordToken: String?,
        fingerprint: String?
    ): Boolean {
        val identity = buildIdentity(userId, badgeUuid, recordToken, fingerprint) ?: return false
        val scope = identity.scope
        return synchronized(lockFor(scope.key)) {
            val current = pendingBeans[scope.key]?.let { normalizeRecord(it, scope) }
                ?: run {
                    val stored = readPersisted(scope.key)
                    if (stored.isFailure) {
                        // 存储不可读时仅在内存中保留记录
                        if (badge != null &&
                            BadgeFlowPolicy.normalizeUuid(badge.uuid) == identity.badgeUuid &&
                            buildCandidateKey(badge.imageUrl) == identity.fingerprint
                        ) {
                            // A record is rebuilt only when the supplied badge reproduces the
                            // claimed uuid and fingerprint, and it keeps the caller's token rather
                            // than a new one.
                            val now = currentTimestamp() ?: return@synchronized false
                            pendingBeans[scope.key] = BadgePendingDisplayBean(
                                schemaVersion = SCHEMA_VERSION,
                                configurationIdentity = scope.configurationIdentity,
                                userId = scope.userId,
                                badgeUuid = identity.badgeUuid,
                                badge = badge.copy(uuid = identity.badgeUuid),
                                criticalResourceFingerprint = identity.fingerprint,
                                resourceFailureCount = 0,
                                lastResourceFailureAt = null,
                                recordToken = identity.recordToken,
                                updatedAt = now
                            )
                            return@synchronized true
                        }
                        return@synchronized false
                    }
                    // An empty or unparsable stored value yields null and the call returns false;
                    // the supplied badge is only used when storage is unreadable.
                    stored.getOrThrow()?.let { parseRecord(it, scope) }
                }
                ?: return@synchronized false
            if (!matchesIdentity(current, identity)) return@synchronized false
            val now = currentTimestamp() ?: return@synchronized false
            // Also returns true when the reset could only be kept in memory, because replaceRecord
            // then returns the cached record.
            replaceRecord(
                scope = scope,
                expectedRecord = current,
                nextRecord = current.copy(
                    resourceFailureCount = 0,
                    lastResourceFailureAt = null,
                    updatedAt = now
                )
            ) != null
        }
    }

    // Counts one failed resource load for the exact identity. RETAINED means the count rose and
    // was stored or held in memory, and EXHAUSTED means the limit was reached and a clear was
    // attempted. Anything else, including a mismatch, is STALE_OR_UNAVAILABLE.
    fun recordResourceFailure(
        userId: String?,
        badgeUuid: String?,
        recordToken: String?,
        fingerprint: String?
    ): BadgeResourceFailureResult {
        val identity = buildIdentity(userId, badgeUuid, recordToken, fingerprint)
            ?: return BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
        val scope = identity.scope
        return synchronized(lockFor(scope.key)) {
            val current = loadRecord(scope)
                ?: return@synchronized BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            if (!matchesIdentity(current, identity)) {
                return@synchronized BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            }
            val currentFailureCount = current.resourceFailureCount.orZero()
            // A record already at the limit is cleared without being counted further.
            if (currentFailureCount >= MAX_RESOURCE_FAILURES) {
                consumeBadge(scope, current)
                return@synchronized BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            }
            val updatedAt = currentTimestamp()
                ?: return@synchronized BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            val failureTime = updatedAt
            val updated = current.copy(
                resourceFailureCount = currentFailureCount + 1,
                lastResourceFailureAt = failureTime,
                updatedAt = updatedAt
            )
            // With MAX_RESOURCE_FAILURES at 3, a count of 1 becomes 2 and is retained, while a
            // count of 2 becomes 3 and takes the exhaust path.
            if (currentFailureCount + 1 < MAX_RESOURCE_FAILURES) {
                return@synchronized replaceRecord(
                    scope = scope,
                    expectedRecord = current,
                    nextRecord = updated
                )?.let { BadgeResourceFailureResult.RETAINED }
                    ?: BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            }
            // The exhausted state is written durably before clearing. If the clear then fails, the
            // record parked in memory is at the limit, and restoreDisplay clears it instead of
            // showing it.
            val exhausted = exhaustResourceFailure(
                scope = scope,
                expectedRecord = current,
                nextRecord = updated
            ) ?: return@synchronized BadgeResourceFailureResult.STALE_OR_UNAVAILABLE
            // The clear's result is not checked; EXHAUSTED is reported either way.
            consumeBadge(scope, exhausted)
            BadgeResourceFailureResult.EXHAUSTED
        }
    }

    // Points the current record at new badge data and returns the stored or memory-held record.
    // Returns null if no record exists for this uuid or the write is refused.
    fun updateResourceFingerprint(
        userId: String?,
        badge: BadgeBean?
    ): BadgePendingDisplayBean? {
        val scope = buildScope(userId) ?: return null
        badge ?: return null
        val badgeUuid = BadgeFlowPolicy.normalizeUuid(badge.uuid) ?: return null
        return synchronized(lockFor(scope.key)) {
            val current = loadRecord(scope) ?: return@synchronized null
            if (BadgeFlowPolicy.normalizeUuid(current.badgeUuid) != badgeUuid) return@synchronized null
            val nextFingerprint = buildCandidateKey(badge.imageUrl)
            // When the fingerprint is unchanged, the existing failures are kept, so a record at 2
            // failures still exhausts on its next failure. A changed fingerprint resets the count
            // to zero with no failure time.
            val fingerprintChanged = current.criticalResourceFingerprint != nextFingerprint
            val failureTime = if (fingerprintChanged) null else current.lastResourceFailureAt
            val updatedAt = currentTimestamp() ?: return@synchronized null
            replaceRecord(
                scope = scope,
                expectedRecord = current,
                nextRecord = current.copy(
                    badgeUuid = badgeUuid,
                    badge = badge.copy(uuid = badgeUuid),
                    criticalResourceFingerprint = nextFingerprint,
                    resourceFailureCount = if (fingerprintChanged) 0 else current.resourceFailureCount,
                    lastResourceFailureAt = failureTime,
                    updatedAt = updatedAt
                )
            )
        }
    }

    // Records that pass normalizeRecord always carry a count, so the zero default only matters for
    // a null count.
    private fun Int?.orZero(): Int = this ?: 0

}
