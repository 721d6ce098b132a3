/*
 * Decides whether a failed tag/alias or mobile-number request may be retried and how long to wait;
 * only listed error codes qualify, with at most two retries per request.
 */
package com.melrevex.fxvip.jpush;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class TagAliasRetryPolicy {
    static final long SHORT_RETRY_DELAY_MS = 30 * 1000L;
    static final long LONG_RETRY_DELAY_MS = 120 * 1000L;
    static final int MAX_RETRY_COUNT = 2;

    private static final Set<Integer> TAG_RETRYABLE_ERROR_CODES = new HashSet<>(Arrays.asList(
            6002, 6014, 6020, 6021, 6022, -994
    ));

    private static final Set<Integer> MOBILE_RETRYABLE_ERROR_CODES = new HashSet<>(Arrays.asList(
            6002, 6024
    ));

    private TagAliasRetryPolicy() {
    }

    private static boolean hasRetriesLeft(int retryCount) {
        return retryCount < MAX_RETRY_COUNT;
    }

    /**
     * Receives the incremented count: retry 1 waits 30000 ms, retry 2 waits 120000 ms.
     */
    static long retryDelay(int retryCount) {
        return retryCount <= 1 ? SHORT_RETRY_DELAY_MS : LONG_RETRY_DELAY_MS;
    }

    /**
     * Receives the count before incrementing, so counts 0 and 1 pass and 2 stops retries.
     */
    static boolean canRetryTagAlias(int errorCode, int retryCount) {
        return hasRetriesLeft(retryCount) && TAG_RETRYABLE_ERROR_CODES.contains(errorCode);
    }

    static boolean canRetryMobileNumber(int errorCode, int retryCount) {
        return hasRetriesLeft(retryCount) && MOBILE_RETRYABLE_ERROR_CODES.contains(errorCode);
    }
}
