/*
 * Collects finished loading events per type, keeping only each type's newest maxCount, and sums a
 * category's time with overlapping periods counted once. Callers get an event from createEvent,
 * which stamps the start, and pass it to recordEvent, which stamps the end and stores it.
 */
package com.easefun.polyvsdk.qos.loading

class PLVQosLoadingTracer {

    /**
     * Each list holds events in the order they were recorded, oldest first.
     */
    private val eventsByType = mutableMapOf<PLVQosLoadingTraceEventType, MutableList<PLVQosLoadingTraceEvent>>()

    fun createEvent(event: PLVQosLoadingTraceEventType): PLVQosLoadingTraceEvent {
        return PLVQosLoadingTraceEvent(event, System.currentTimeMillis())
    }

    fun recordEvent(event: PLVQosLoadingTraceEvent) {
        event.endTime = System.currentTimeMillis()
        eventsByType.getOrPut(event.type) { mutableListOf() }
            .run {
                add(event)
                // Drops the oldest entries so the list never grows past the type's maxCount.
                while (size > event.type.maxCount) {
                    removeAt(0)
                }
            }
    }

    /**
     * 按[PLVQosLoadingTraceEventCategory]汇总该事件枚举类型对应的耗时，过滤掉重叠部分，只汇总不重叠部分的耗时
     */
    fun getMergedDurationByCategory(category: PLVQosLoadingTraceEventCategory): Long {
        return try {
            // 过滤和合并耗时的重叠部分，只保留不重叠部分的耗时。
            val mergedEvents = mutableListOf<PLVQosLoadingTraceEvent>()
            // Sorting by start means each event only needs comparing with the last merged span,
            // e.g. [0,10], [5,20], [30,40] merge to [0,20], [30,40], a total of 30.
            eventsByType.filterKeys { it.category == category }
                .flatMap { it.value }
                .sortedBy { it.startTime }
                .forEach { event ->
                    if (mergedEvents.isNotEmpty() &&
                        mergedEvents.last().endTime >= event.startTime) {
                        mergedEvents.last().endTime = maxOf(mergedEvents.last().endTime, event.endTime)
                    } else {
                        // Copied so that widening a merged span never changes a stored event.
                        mergedEvents.add(event.copy())
                    }
                }
            mergedEvents.sumByLong { it.duration }
        } catch (e: Throwable) {
            // Any error gives zero instead of propagating to the caller.
            0L
        }
    }

    private inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
        var sum = 0L
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }
}
