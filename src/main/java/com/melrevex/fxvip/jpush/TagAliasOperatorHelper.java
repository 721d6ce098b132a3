/*
 * Tracks JPush tag, alias and mobile-number requests by the sequence number passed to each
 * JPushInterface call, so that the result callbacks can find the request and then either finish it
 * or schedule a delayed retry. Requests enter through handleTagAliasAction,
 * handleMobileNumberAction or rememberOperation, which store a PendingOperation. The on*Result
 * methods look that entry up by jPushMessage.getSequence(). Each request also carries a key naming
 * its kind and a serial, and only the newest serial per key stays live, so a newer request
 * replaces older ones and their retries. One lock guards the three maps, and retries run on the
 * main thread.
 */
package com.melrevex.fxvip.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.melrevex.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagAliasOperatorHelper {
    private static final String LOG_TAG = "JIGUANG-TagAliasHelper";
    /**
     * Bumped before use by getNextSequence, so the first sequence handed out is 2.
     */
    public static int sequenceCounter = 1;

    /**
     * Values for TagAliasBean.action; isValidBean decides which of them each of the alias and tag
     * modes accepts.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;
    /**
     * Message.what values for retryHandler, a separate numbering from the ACTION_ constants.
     */
    public static final int RETRY_TAG_ALIAS = 1;
    public static final int RETRY_MOBILE_NUMBER = 2;
    /**
     * Process-wide counter giving each new request a serial; retries reuse their request's serial
     * instead of taking a new one.
     */
    private static long serialCounter;

    private Context context;
    private static TagAliasOperatorHelper instance;
    private final Object lock = new Object();
    /**
     * Sequence to request, guarded by lock; putPending keeps at most one entry for each non-empty
     * key.
     */
    private final SparseArray<PendingOperation> pendingOperations = new SparseArray<>();
    /**
     * Key to the sequence most recently stored for it, used to evict the older entry and by
     * cancelKeyedOperation.
     */
    private final Map<String, Integer> sequenceByKey = new HashMap<>();
    /**
     * Key to the serial of the newest request; isLatestOperation and removeKeyMapping compare
     * against it to tell current requests from superseded ones.
     */
    private final Map<String, Long> serialByKey = new HashMap<>();

    /**
     * Immutable record of one request attempt; the factories set exactly one of bean or value.
     */
    private static class PendingOperation {
        final TagAliasBean bean;
        final String value;
        final int retryCount;
        final String key;
        final long serial;

        private PendingOperation(TagAliasBean bean, String value, int retryCount, String key, long serial) {
            this.bean = bean;
            this.value = value;
            this.retryCount = retryCount;
            this.key = key;
            this.serial = serial;
        }

        static PendingOperation forMobileNumber(String mobileNumber, int retryCount, String key, long serial) {
            return new PendingOperation(null, mobileNumber, retryCount, key, serial);
        }

        static PendingOperation forBean(TagAliasBean tagAliasBean, int retryCount, String key, long serial) {
            return new PendingOperation(tagAliasBean, null, retryCount, key, serial);
        }

        /**
         * Returns the bean for tag/alias requests and the mobile number otherwise, which is what
         * takeResult and peekResult hand back.
         */
        Object getPayload() {
            return bean == null ? value : bean;
        }

        /**
         * Keeps key and serial so the retry still counts as the same request in isLatestOperation;
         * only the attempt count grows, e.g. 0 to 1.
         */
        PendingOperation nextRetry() {
            return new PendingOperation(bean, value, retryCount + 1, key, serial);
        }
    }

    /**
     * Static synchronized like getNextSequence, so both share the class monitor; wraps to 1 rather
     * than overflowing.
     */
    private static synchronized long nextSerial() {
        if (serialCounter == Long.MAX_VALUE) {
            serialCounter = 1;
        } else {
            serialCounter += 1;
        }
        return serialCounter;
    }

    /**
     * Bound to the main looper, so delayed retries and the SDK calls they make run on the main
     * thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null || !(msg.obj instanceof PendingOperation)) {
                logWarn("#unexpected - msg obj was incorrect");
                return;
            }
            PendingOperation pendingOperation = (PendingOperation) msg.obj;
            // A retry is dropped if a newer request for its key was stored while it waited, or if
            // the key was finished or taken meanwhile.
            if (!isLatestOperation(pendingOperation)) {
                logInfo("skip stale retry, key:" + pendingOperation.key);
                return;
            }
            // With no context the SDK cannot be called, so the request's state is cleared rather
            // than left pending.
            if (context == null) {
                logError("#unexpected - context was null");
                cancelKeyedOperation(pendingOperation);
                return;
            }
            // scheduleRetry removed the old sequence, so the retry needs a fresh one and a new
            // pending entry before the SDK call, or its callback would find nothing.
            int sequence = getNextSequence();
            putPending(sequence, pendingOperation);

            if (msg.what == RETRY_MOBILE_NUMBER) {
                logInfo("retry set mobile number, sequence:" + sequence);
                setMobileNumber(context, sequence, pendingOperation.value);
            } else if (msg.what == RETRY_TAG_ALIAS) {
                logInfo("retry tag/alias action, sequence:" + sequence);
                applyTagAlias(context, sequence, pendingOperation.bean);
            } else {
                logWarn("#unexpected - unsupported delayed action:" + msg.what);
                cancelKeyedOperation(pendingOperation);
            }
        }
    };

    /**
     * Wraps to 1 at Integer.MAX_VALUE, so after wrapping a sequence can coincide with one still
     * pending.
     */
    private static synchronized int getNextSequence() {
        if (TagAliasOperatorHelper.sequenceCounter == Integer.MAX_VALUE) {
            TagAliasOperatorHelper.sequenceCounter = 1;
        } else {
            TagAliasOperatorHelper.sequenceCounter += 1;
        }
        return TagAliasOperatorHelper.sequenceCounter;
    }

    private PendingOperation getPending(int sequence) {
        synchronized (lock) {
            return pendingOperations.get(sequence);
        }
    }

    /**
     * With clearKeyState false the key's serial is kept, which is how a scheduled retry still
     * passes isLatestOperation.
     */
    private PendingOperation removePending(int sequence, boolean clearKeyState) {
        synchronized (lock) {
            PendingOperation pendingOperation = pendingOperations.get(sequence);
            pendingOperations.remove(sequence);
            if (clearKeyState && pendingOperation != null) {
                removeKeyMapping(pendingOperation);
            }
            return pendingOperation;
        }
    }

    /**
     * Storing under a key evicts that key's previous entry: if set tags got sequence 5 and a new
     * add tags gets 6 under key "tags", entry 5 is removed and its result is ignored as missing.
     */
    private void putPending(int sequence, PendingOperation pendingOperation) {
        synchronized (lock) {
            if (!TextUtils.isEmpty(pendingOperation.key)) {
                Integer oldSequence = sequenceByKey.put(pendingOperation.key, sequence);
                serialByKey.put(pendingOperation.key, pendingOperation.serial);
                if (oldSequence != null && oldSequence != sequence) {
                    pendingOperations.remove(oldSequence);
                }
            }
            pendingOperations.put(sequence, pendingOperation);
        }
    }

    /**
     * Caller must hold lock. Clears the key only if this request is still the newest, so finishing
     * a superseded request cannot erase the newer one's state.
     */
    private void removeKeyMapping(PendingOperation pendingOperation) {
        if (TextUtils.isEmpty(pendingOperation.key)) {
            return;
        }
        Long serial = serialByKey.get(pendingOperation.key);
        if (serial != null && serial == pendingOperation.serial) {
            serialByKey.remove(pendingOperation.key);
            sequenceByKey.remove(pendingOperation.key);
        }
    }

    // Only the newest operation for a key may run; older retries are dropped.
    private boolean isLatestOperation(PendingOperation pendingOperation) {
        // Requests without a key are never superseded, so they always count as latest.
        if (pendingOperation == null || TextUtils.isEmpty(pendingOperation.key)) {
            return true;
        }
        synchronized (lock) {
            Long latestSerial = serialByKey.get(pendingOperation.key);
            // A null serial means the key was already finished or taken, so the waiting retry is
            // also treated as stale.
            return latestSerial != null && latestSerial == pendingOperation.serial;
        }
    }

    /**
     * Returns true when a retry was scheduled; callers finish the request themselves on false.
     */
    private boolean retryMobileNumber(int errorCode, int sequence, PendingOperation pendingOperation) {
        if (!TagAliasRetryPolicy.canRetryMobileNumber(errorCode, pendingOperation.retryCount)) {
            return false;
        }
        // Policy is checked with the current count and the delay with the incremented one: counts
        // 0 and 1 retry, count 2 does not, giving at most two retries.
        scheduleRetry(sequence, pendingOperation.nextRetry(), RETRY_MOBILE_NUMBER, errorCode);
        return true;
    }

    private boolean retryTagAlias(int errorCode, int sequence, PendingOperation pendingOperation) {
        if (!TagAliasRetryPolicy.canRetryTagAlias(errorCode, pendingOperation.retryCount)) {
            return false;
        }
        scheduleRetry(sequence, pendingOperation.nextRetry(), RETRY_TAG_ALIAS, errorCode);
        return true;
    }

    private void scheduleRetry(int sequence, PendingOperation pendingOperation, int action, int errorCode) {
        // Drops only the sequence entry; key and serial stay so the retry is still recognized as
        // current when it fires.
        removePending(sequence, false);
        // First retry has count 1 and waits 30000 ms, the second has count 2 and waits 120000 ms.
        long delay = TagAliasRetryPolicy.retryDelay(pendingOperation.retryCount);

        Message msg = Message.obtain();
        msg.what = action;
        msg.obj = pendingOperation;
        retryHandler.sendMessageDelayed(msg, delay);
        logDebug("schedule retry after " + delay + "ms, retryCount:" + pendingOperation.retryCount + ", errorCode:" + errorCode);
    }

    /**
     * The tag set is copied into a new HashSet, so later changes to the caller's set do not alter
     * the stored or sent request.
     */
    private TagAliasBean copyBean(TagAliasBean source) {
        TagAliasBean target = new TagAliasBean();
        target.action = source.action;
        target.alias = source.alias;
        target.isAliasAction = source.isAliasAction;
        if (source.tags != null) {
            target.tags = new HashSet<>(source.tags);
        }
        return target;
    }

    /**
     * Builds the supersede key: every alias action shares "alias", add/set/delete/clean share
     * "tags", get-all has its own, and each checked tag gets its own, e.g. "tag_check:vip".
     */
    private String describeAction(TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction) {
            return "alias";
        }
        if (tagAliasBean.action == ACTION_CHECK) {
            return "tag_check:" + firstTag(tagAliasBean.tags);
        }
        if (tagAliasBean.action == ACTION_GET) {
            return "tag_get_all";
        }
        return "tags";
    }

    /**
     * A null key is derived from the bean; strings always use "mobile_number"; any other payload
     * yields null and nothing is stored.
     */
    private PendingOperation createOperation(Object payload, int retryCount, String key, long serial) {
        if (payload instanceof TagAliasBean) {
            TagAliasBean bean = copyBean((TagAliasBean) payload);
            return PendingOperation.forBean(bean, retryCount, key == null ? describeAction(bean) : key, serial);
        }
        if (payload instanceof String) {
            return PendingOperation.forMobileNumber((String) payload, retryCount, "mobile_number", serial);
        }
        return null;
    }

    /**
     * Rejects requests the SDK dispatch in applyTagAlias could not handle, logging the reason for
     * each failed rule.
     */
    private boolean isValidBean(TagAliasBean bean) {
        if (bean == null) {
            logWarn("tagAliasBean was null");
            return false;
        }
        if (bean.isAliasAction) {
            if (bean.action == ACTION_SET && TextUtils.isEmpty(bean.alias)) {
                logWarn("alias was empty");
                return false;
            }
            // Alias mode accepts only get, delete and set; set also needs a non-empty alias.
            return bean.action == ACTION_GET || bean.action == ACTION_DELETE || bean.action == ACTION_SET;
        }

        // Get and clean need no tags; every other tag action needs a non-empty set.
        if (bean.action == ACTION_GET || bean.action == ACTION_CLEAN) {
            return true;
        }
        if (bean.tags == null || bean.tags.isEmpty()) {
            logWarn("tags was empty");
            return false;
        }
        // Only one tag is allowed because applyTagAlias sends just the first element of the set.
        if (bean.action == ACTION_CHECK && bean.tags.size() != 1) {
            logWarn("check tag action only supports one tag");
            return false;
        }
        return bean.action == ACTION_ADD
                || bean.action == ACTION_SET
                || bean.action == ACTION_DELETE
                || bean.action == ACTION_CHECK;
    }

    private void setMobileNumber(Context context, int sequence, String mobileNumber) {
        JPushInterface.setMobileNumber(context, sequence, mobileNumber);
    }

    /**
     * Expects a bean that passed isValidBean; an unknown action clears the pending entry so
     * nothing waits for a callback that will not come.
     */
    private void applyTagAlias(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                default:
                    logWarn("unsupported alias action type");
                    finishOperation(sequence, getPending(sequence));
                    break;
            }
            return;
        }

        switch (bean.action) {
            case ACTION_GET:
                JPushInterface.getAllTags(context, sequence);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);
                break;
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, bean.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, bean.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, bean.tags);
                break;
            case ACTION_CHECK:
                JPushInterface.checkTagBindState(context, sequence, (String) bean.tags.toArray()[0]);
                break;
            default:
                logWarn("unsupported tag action type");
                finishOperation(sequence, getPending(sequence));
                break;
        }
    }

    /**
     * Caller-independent cleanup used on success, on final failure and for unsupported actions;
     * takes the lock itself.
     */
    private void finishOperation(int sequence, PendingOperation pendingOperation) {
        synchronized (lock) {
            pendingOperations.remove(sequence);
            if (pendingOperation != null) {
                removeKeyMapping(pendingOperation);
            }
        }
    }

    /**
     * Removes by the key's current sequence because a cancelled retry has no sequence of its own
     * yet.
     */
    private void cancelKeyedOperation(PendingOperation pendingOperation) {
        if (pendingOperation == null) {
            return;
        }
        synchronized (lock) {
            Integer sequence = sequenceByKey.get(pendingOperation.key);
            if (sequence != null) {
                pendingOperations.remove(sequence);
            }
            removeKeyMapping(pendingOperation);
        }
    }

    /**
     * Returns "" for null or empty sets, giving the key "tag_check:".
     */
    private String firstTag(Set<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return "";
        }
        return tags.iterator().next();
    }

    /**
     * Only for log text; unknown codes read as "unknown operation".
     */
    private String operationName(int action) {
        switch (action) {
            case ACTION_GET:
                return "get";
            case ACTION_DELETE:
                return "delete";
            case ACTION_SET:
                return "set";
            case ACTION_CLEAN:
                return "clean";
            case ACTION_ADD:
                return "add";
            case ACTION_CHECK:
                return "check";
            default:
                return "unknown operation";
        }
    }

    private TagAliasOperatorHelper() {
    }

    private static void logDebug(String message) {
        LogUtils.logDebugWithTag(LOG_TAG, message);
    }

    private static void logInfo(String message) {
        LogUtils.logInfoFormat(LOG_TAG + ": " + message);
    }

    private static void logWarn(String message) {
        LogUtils.logWarnFormat(LOG_TAG + ": " + message);
    }

    private static void logError(String message) {
        LogUtils.logDebugFormat(LOG_TAG + ": " + message);
    }

    /**
     * Keeps the application context; a null argument leaves the stored context unchanged.
     */
    public void attachContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Finishes the request on success; on failure it retries when the policy allows and finishes
     * otherwise.
     */
    public void onAliasResult(Context context, JPushMessage jPushMessage) {
        attachContext(context);
        int sequence = jPushMessage.getSequence();
        logInfo("action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        PendingOperation pendingOperation = getPending(sequence);
        TagAliasBean tagAliasBean = pendingOperation == null ? null : pendingOperation.bean;
        // No entry means the request was superseded, taken, or is a mobile-number request with no
        // bean.
        if (tagAliasBean == null) {
            logWarn("alias action cache missing, sequence:" + sequence);
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            finishOperation(sequence, pendingOperation);
            logInfo("action - modify alias Success,sequence:" + sequence);
            logInfo(operationName(tagAliasBean.action) + " alias success");
        } else {
            logError("Failed to " + operationName(tagAliasBean.action) + " alias, " + "errorCode:" + jPushMessage.getErrorCode());
            if (!retryTagAlias(jPushMessage.getErrorCode(), sequence, pendingOperation)) {
                finishOperation(sequence, pendingOperation);
            }
        }
    }

    /**
     * Same success, retry and finish flow as onAliasResult, for single-tag bind-state checks.
     */
    public void onCheckTagResult(Context context, JPushMessage jPushMessage) {
        attachContext(context);
        int sequence = jPushMessage.getSequence();
        logInfo("action - onCheckTagOperatorResult, sequence:" + sequence + ",checktag:" + jPushMessage.getCheckTag());
        PendingOperation pendingOperation = getPending(sequence);
        TagAliasBean tagAliasBean = pendingOperation == null ? null : pendingOperation.bean;
        if (tagAliasBean == null) {
            logWarn("check tag action cache missing, sequence:" + sequence);
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            finishOperation(sequence, pendingOperation);
            logInfo("tagBean:" + tagAliasBean);
            logInfo(operationName(tagAliasBean.action) + " tag " + jPushMessage.getCheckTag()
                    + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        } else {
            logError("Failed to " + operationName(tagAliasBean.action) + " tags, errorCode:" + jPushMessage.getErrorCode());
            if (!retryTagAlias(jPushMessage.getErrorCode(), sequence, pendingOperation)) {
                finishOperation(sequence, pendingOperation);
            }
        }
    }

    /**
     * Mobile-number results use the mobile retry rules; the entry is found by sequence alone since
     * it has no bean.
     */
    public void onMobileNumberResult(Context context, JPushMessage jPushMessage) {
        attachContext(context);
        int sequence = jPushMessage.getSequence();
        logInfo("action - onMobileNumberOperatorResult, sequence:" + sequence + ",mobileNumber:" + jPushMessage.getMobileNumber());
        PendingOperation pendingOperation = getPending(sequence);
        if (pendingOperation == null) {
            logWarn("mobile number action cache missing, sequence:" + sequence);
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            finishOperation(sequence, pendingOperation);
            logInfo("action - set mobile number Success,sequence:" + sequence);
        } else {
            logError("Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode());
            if (!retryMobileNumber(jPushMessage.getErrorCode(), sequence, pendingOperation)) {
                finishOperation(sequence, pendingOperation);
            }
        }
    }

    /**
     * Handles results of get, clean, add, delete and set tag requests with the tag/alias retry
     * rules.
     */
    public void onTagResult(Context context, JPushMessage jPushMessage) {
        attachContext(context);
        int sequence = jPushMessage.getSequence();
        Set<String> tags = jPushMessage.getTags();
        logInfo("action - onTagOperatorResult, sequence:" + sequence + ",tags:" + tags);
        if (tags != null) {
            logInfo("tags size:" + tags.size());
        }
        PendingOperation pendingOperation = getPending(sequence);
        TagAliasBean tagAliasBean = pendingOperation == null ? null : pendingOperation.bean;
        if (tagAliasBean == null) {
            logWarn("tag action cache missing, sequence:" + sequence);
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            finishOperation(sequence, pendingOperation);
            logInfo("action - modify tag Success,sequence:" + sequence);
            logInfo(operationName(tagAliasBean.action) + " tags success");
        } else {
            String errStr = "Failed to " + operationName(tagAliasBean.action) + " tags";
            // Only adds a hint to the log; whether to retry is still decided by
            // TagAliasRetryPolicy, which does not list this code.
            if (jPushMessage.getErrorCode() == 6018) {
                errStr += ", tags is exceed limit need to clean";
            }
            logError(errStr + ", errorCode:" + jPushMessage.getErrorCode());
            if (!retryTagAlias(jPushMessage.getErrorCode(), sequence, pendingOperation)) {
                finishOperation(sequence, pendingOperation);
            }
        }
    }

    /**
     * Lazily creates the single shared helper, checking again under the class lock so concurrent
     * first calls create only one.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (instance == null) {
                    instance = new TagAliasOperatorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Mutable request description; the helper stores and sends copies, not the caller's object.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        /**
         * Sorting makes the logged tag list independent of the set's iteration order.
         */
        private String formatTags(Set<String> tags) {
            if (tags == null || tags.isEmpty()) {
                return "[]";
            }
            List<String> sortedTags = new ArrayList<>(tags);
            Collections.sort(sortedTags);
            return sortedTags.toString();
        }

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", tags=" + formatTags(tags) +
                    ", alias='" + alias + '\'' +
                    ", isAliasAction=" + isAliasAction +
                    '}';
        }
    }

    /**
     * Stores the payload under the caller's own sequence with a fresh serial and retry count 0,
     * replacing any live request with the same key.
     */
    public void rememberOperation(int sequence, Object payload) {
        PendingOperation pendingOperation = createOperation(payload, 0, null, nextSerial());
        if (pendingOperation != null) {
            putPending(sequence, pendingOperation);
        }
    }

    /**
     * Removes the entry and clears its key state, so a retry already scheduled for that key is
     * later skipped as stale.
     */
    public Object takeResult(int sequence) {
        PendingOperation pendingOperation = removePending(sequence, true);
        return pendingOperation == null ? null : pendingOperation.getPayload();
    }

    /**
     * Reads without removing; returns null when the sequence is unknown.
     */
    public Object peekResult(int sequence) {
        PendingOperation pendingOperation = getPending(sequence);
        return pendingOperation == null ? null : pendingOperation.getPayload();
    }

    public void handleTagAliasAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        attachContext(context);
        // attachContext ignores null, so this fails only when no context was ever attached.
        if (this.context == null) {
            logError("handle tag/alias action failed, context was null");
            return;
        }

        if (!isValidBean(tagAliasBean)) {
            return;
        }
        int nextSequence = getNextSequence();
        TagAliasBean copiedBean = copyBean(tagAliasBean);
        // The entry is stored before the SDK call so that the result callback can find it by the
        // new sequence.
        putPending(nextSequence, PendingOperation.forBean(copiedBean, 0, describeAction(copiedBean), nextSerial()));
        applyTagAlias(this.context, nextSequence, copiedBean);
    }

    /**
     * The number is not validated; the fixed key "mobile_number" makes each new request supersede
     * a pending one.
     */
    public void handleMobileNumberAction(Context context, int sequence, String mobileNumber) {
        attachContext(context);
        if (this.context == null) {
            logError("set mobile number failed, context was null");
            return;
        }
        int nextSequence = getNextSequence();
        putPending(nextSequence, PendingOperation.forMobileNumber(mobileNumber, 0, "mobile_number", nextSerial()));
        logDebug("sequence:" + nextSequence + ",mobileNumber:" + mobileNumber);
        setMobileNumber(this.context, nextSequence, mobileNumber);
    }
}
