/*
 * Holds one app-wide revision counter for coupon entitlement changes, in a single static store
 * that starts at revision 0. markChanged bumps the counter and returns the new value, and
 * currentRevision reads it. A caller can keep an earlier value and compare it with the current one
 * to detect changes made since then.
 */
package com.melrevex.fxvip.ui.coupon;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券权益变更追踪器
 * <p>
 * 以单例形式存在，整个应用共用同一份变更记录 store。
 */
@StabilityInferred(parameters = 0)
public final class CouponEntitlementChangeTracker {
    /**
     * 全局单例，所有页面都引用这一份对象。
     */
    @NotNull
    public static final CouponEntitlementChangeTracker instance;
    @NotNull
    private static final CouponEntitlementChangeStore store;
    public static final int stability = 8;

    private CouponEntitlementChangeTracker() {
    }

    static {
        instance = new CouponEntitlementChangeTracker();
        store = new CouponEntitlementChangeStore(0L);
    }

    /**
     * 读取 store 当前记录的变更值。
     */
    public static long currentRevision() {
        return store.getRevision();
    }

    /**
     * 让 store 递增变更值并返回新值。
     */
    public static long markChanged() {
        return store.incrementRevision();
    }
}
