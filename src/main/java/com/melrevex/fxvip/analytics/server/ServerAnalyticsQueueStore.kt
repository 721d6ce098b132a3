/*
 * Keeps analytics queue records in a file as one JSON object per line, and every change rewrites
 * the whole file through the injectable writer. Each public call first deletes the sibling
 * events.jsonl once, then rereads the file and drops lines that fail to parse, fail validation or
 * repeat a localId. The expected cycle is takeBatch, which stores the batch ids as pending so
 * pruning keeps them, then markBatchResult, which removes acknowledged records, raises the failure
 * count of the rest and clears pending. enqueue appends new valid records and drops the oldest
 * non-pending ones until the count and byte limits hold.
 */
package com.melrevex.fxvip.analytics.server

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.io.IOException

/**
 * 持久化有边界的 JSONL 队列。
 *
 * 不支持多进程队列访问。 同进程锁定了 [enqueue]、
 * [takeBatch]、[markBatchResult] 和 [size] 之间的读-改-写序列。
 */
internal class ServerAnalyticsQueueStore(
  private val file: File,
  private val maxCount: Int = 5_000,
  private val maxBytes: Long = 5 * 1024 * 1024L,
  private val writeFile: (File, String) -> Unit = Companion::writeAtomically,
) {
  companion object {
    /**
     * isValid accepts failure counts 0 to 3 only, and markBatchResult deletes a record once its
     * count reaches 4.
     */
    private const val maxFailures = 4

    /**
     * Writes a ".tmp" sibling, syncs it and renames it over the target, so the old file stays
     * whole until the rename; finally deletes the temp file if the rename failed.
     */
    internal fun writeAtomically(file: File, text: String) {
      val parent = file.parentFile ?: throw IOException("埋点队列缺少目录")
      if (!parent.isDirectory && !parent.mkdirs()) throw IOException("埋点目录创建失败")
      val temp = File(parent, "${file.name}.tmp")
      try {
        temp.outputStream().use { output ->
          output.write(text.toByteArray())
          output.fd.sync()
        }
        if (!temp.renameTo(file)) throw IOException("埋点队列原子替换失败")
      } finally {
        if (temp.exists()) temp.delete()
      }
    }
  }

  private val gson = GsonBuilder()
    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
    .create()
  // 旧版同目录下的 events.jsonl 队列已废弃，首次访问队列时删除。
  private var legacyCleaned = false
  /**
   * Ids handed out by the latest takeBatch; a new takeBatch replaces them and markBatchResult
   * empties them.
   */
  private var pendingIds = emptySet<String>()

  /**
   * If deletion throws, legacyCleaned stays false, so the next call tries again.
   */
  private fun removeLegacyFile() {
    if (legacyCleaned) return
    val legacy = File(file.parentFile, "events.jsonl")
    if (legacy != file && legacy.exists() && !legacy.delete()) throw IOException("旧埋点缓存清理失败")
    legacyCleaned = true
  }

  /**
   * failureCount is Int?, and a null count makes the range check false, so such records are
   * rejected.
   */
  private fun isValid(record: ServerAnalyticsQueueRecord): Boolean {
    val payload = record.payload ?: return false
    return !record.localId.isNullOrBlank() &&
      record.failureCount in 0 until maxFailures &&
      !payload.id.isNullOrBlank() &&
      !payload.ts.isNullOrBlank() &&
      (!payload.puid.isNullOrBlank() || !payload.umid.isNullOrBlank())
  }

  /**
   * A blank line parses to null and is skipped; distinctBy keeps the first line for each localId.
   */
  private fun readRecords(): List<ServerAnalyticsQueueRecord> {
    if (!file.exists()) return emptyList()
    return file.readLines()
      .mapNotNull { line ->
        try {
          gson.fromJson(line, ServerAnalyticsQueueRecord::class.java)?.takeIf(::isValid)
        } catch (e: RuntimeException) {
          null
        }
      }
      .distinctBy { it.localId }
  }

  /**
   * An empty list gives an empty string; otherwise each line ends with a newline, the last one
   * included.
   */
  private fun serialize(records: List<ServerAnalyticsQueueRecord>): String {
    return records.joinToString(
      separator = "\n",
      postfix = if (records.isEmpty()) "" else "\n",
    ) { gson.toJson(it) }
  }

  /**
   * Goes oldest first and drops non-pending records while either total is over its limit. Example:
   * maxCount 5000, 5002 records, the first pending: the first is kept, the second and third are
   * dropped, and the rest are kept. Pending records stay even if the limits are still exceeded.
   */
  private fun pruneOldest(records: List<ServerAnalyticsQueueRecord>): List<ServerAnalyticsQueueRecord> {
    val pending = pendingIds
    val sizes = records.associate { record ->
      val localId = record.localId
      localId to "${gson.toJson(record)}\n".toByteArray().size.toLong()
    }
    var totalCount = records.size
    var totalBytes = sizes.values.sum()
    val kept = mutableListOf<ServerAnalyticsQueueRecord>()
    records.forEach { record ->
      val localId = record.localId
      if ((totalCount > maxCount || totalBytes > maxBytes) && localId !in pending) {
        totalCount--
        totalBytes -= sizes.getValue(localId)
      } else {
        kept += record
      }
    }
    return kept
  }

  private fun writeRecords(records: List<ServerAnalyticsQueueRecord>) {
    writeFile(file, serialize(records))
  }

  @Synchronized
  fun enqueue(records: List<ServerAnalyticsQueueRecord>) {
    removeLegacyFile()
    if (records.isEmpty()) return
    val existing = readRecords()
    val ids = existing.mapTo(mutableSetOf()) { it.localId }
    // ids.add is false for ids already on disk or repeated in this list, so only the first copy is
    // added, after the existing records.
    val additions = records.filter { isValid(it) && ids.add(it.localId) }
    writeRecords(pruneOldest(existing + additions))
  }

  @Synchronized
  fun takeBatch(maxEvents: Int): List<ServerAnalyticsQueueRecord> {
    removeLegacyFile()
    val records = readRecords()
    // 按原队列顺序写回磁盘，只去掉损坏或重复的 JSONL 行。
    val normalized = serialize(records)
    // 批次只从磁盘上读出的记录中分配。
    if (file.exists() && file.readText() != normalized) writeFile(file, normalized)
    // A negative maxEvents makes take throw; zero gives an empty batch.
    val batch = records.take(maxEvents)
    pendingIds = batch.mapNotNullTo(mutableSetOf()) { it.localId }
    return batch
  }

  @Synchronized
  fun markBatchResult(
    batch: List<ServerAnalyticsQueueRecord>,
    acknowledgedIds: List<String?>?,
  ): Boolean {
    removeLegacyFile()
    // Returns before touching the file or pendingIds.
    if (batch.isEmpty()) return false
    // A null entry marks a record that was not acknowledged. Example: batch of 3 with acks ["a",
    // null, "c"]: the first and third are removed, and the second's count rises by 1. A null list
    // or one of the wrong size counts every record as failed.
    val success = acknowledgedIds != null &&
      acknowledgedIds.size == batch.size &&
      acknowledgedIds.none { it != null && it.isBlank() }
    val review = batch.mapIndexed { index, record ->
      record.localId to if (success && acknowledgedIds!![index] != null) {
        null
      } else {
        (record.failureCount ?: 0) + 1
      }
    }.toMap()
    // 从最新文件重新读取，按 localId 移除已确认的记录或更新失败次数。
    val updated = readRecords().mapNotNull { record ->
      if (!review.containsKey(record.localId)) {
        record
      } else {
        val failures = review[record.localId]
        // A record that had 3 failures reaches 4 here and is deleted.
        if (failures == null || failures >= maxFailures) {
          null
        } else {
          record.copy(failureCount = failures)
        }
      }
    }
    writeRecords(updated)
    pendingIds = emptySet()
    // True when any batch record was not acknowledged; records no longer in the file are simply
    // skipped.
    return review.values.any { it != null }
  }

  @Synchronized
  fun size(): Int {
    removeLegacyFile()
    return readRecords().size
  }
}
