/*
 * Lets only one coupon-receive action run at a time by giving each start a numbered attempt and
 * keeping it in runningAttempt until it is released. tryStartAttempt fails while an attempt is
 * running, finish(long) releases only for the matching number, and finish() always releases. Every
 * read and write goes through the one lock object, so callers on different threads see the same
 * state.
 */
package com.melrevex.fxvip.bean.local.product;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 领券入口的互斥状态，同一时间只允许一次领券动作进行。
 */
@StabilityInferred(parameters = 0)
public final class CouponReceiveOperationGate {
    public static final int $stable = 8;

    @NotNull
    private final Object lock = new Object();
    private long nextAttempt;
    @Nullable
    private Long runningAttempt;

    /**
     * 尝试启动一次领券，只有入口空闲时才成功。
     */
    public final boolean tryStart() {
        return tryStartAttempt() != null;
    }

    /**
     * 为一次领券动作生成唯一标识，入口忙碌时返回 null。
     */
    @Nullable
    public final Long tryStartAttempt() {
        synchronized (lock) {
            if (runningAttempt != null) {
                return null;
            }
            // Numbers rise by one for each successful start: the first start gives 1; after
            // finish(1), the next start gets 2, and a late finish(1) then returns false.
            Long nextValue = nextAttempt + 1;
            nextAttempt = nextValue;
            runningAttempt = nextValue;
            return nextValue;
        }
    }

    /**
     * 只有当前进行中的领券动作允许释放入口锁，避免旧请求误清当前请求状态。
     */
    public final boolean finish(long attempt) {
        synchronized (lock) {
            Long currentAttempt = runningAttempt;
            // currentAttempt is unboxed here, so the comparison is by numeric value and not by
            // Long identity.
            if (currentAttempt == null || currentAttempt != attempt) {
                return false;
            }
            runningAttempt = null;
            return true;
        }
    }

    /**
     * 无条件释放入口锁。
     */
    public final void finish() {
        synchronized (lock) {
            runningAttempt = null;
        }
    }

    public final boolean isRunning() {
        synchronized (lock) {
            return runningAttempt != null;
        }
    }
}
