/*
 * Ties bus subscriptions to one owner's lifetime. subscribeEvent registers a subject with the
 * shared RxBus, delivers its events to the handler on the main thread, and records both the
 * subject and its Subscription. clear unsubscribes everything and unregisters every recorded
 * subject, including ones displaced by repeat subscriptions, so the owner calls it when done.
 * postEvent only forwards to the bus.
 */
package com.melrevex.common.baserx;

import com.melrevex.common.commonutils.LogUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 用于管理RxBus的事件和Rxjava相关代码的生命周期处理
 */

public class RxManager {

    public RxBus rxBus;
    //管理观察源
    private Map<String, Observable<?>> eventObservables;
    //同名事件再次注册时被替换的观察源
    private List<Map.Entry<String, Observable<?>>> replacedObservables = new ArrayList<>();
    //管理订阅者
    private CompositeSubscription subscriptions;

    public RxManager() {
        rxBus = RxBus.getInstance();
        eventObservables = new HashMap<>();
        subscriptions = new CompositeSubscription();
    }

    /**
     * Handler exceptions are caught here because an exception thrown from onNext would be routed
     * to onError and end the subscription, so one bad event would stop all later ones.
     */
    private static void callHandlerSafely(Action1 action, String eventName, Object item) {
        try {
            action.call(item);
        } catch (Exception e) {
            LogUtils.logDebugFormat("event[" + eventName + "] handler error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void addSubscription(Subscription subscription) {
        // After clear the composite is unsubscribed, and RxJava then unsubscribes anything added
        // to it immediately, so the manager is not reusable after clear.
        subscriptions.add(subscription);
    }

    public void clear() {
        // The recorded map and list are not emptied, so a second clear unregisters the same
        // subjects again and finds nothing left to remove.
        subscriptions.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : eventObservables.entrySet()) {
            rxBus.unregisterEvent(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Observable<?>> entry : replacedObservables) {
            rxBus.unregisterEvent(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 注册一个事件
     *
     * @param eventName
     * @param action1
     * @param <T>
     */
    public <T> void subscribeEvent(final String eventName, Action1<T> action1) {
        Observable<T> observable = rxBus.registerEvent(eventName);
        // One entry per name: subscribing the same name again overwrites it, and the replaced
        // subject is kept so clear() unregisters it too.
        Observable<?> previous = eventObservables.put(eventName, observable);
        if (previous != null) {
            replacedObservables.add(new AbstractMap.SimpleEntry<String, Observable<?>>(eventName, previous));
        }
        // Example: subscribing "a" with h1 and then with h2 leaves both subjects registered, so
        // each post to "a" runs both handlers.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> callHandlerSafely(action1, eventName, item), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.logDebugFormat("event[" + eventName + "] error: " + throwable.getMessage());
                        throwable.printStackTrace();
                    }
                }));
    }

    public void postEvent(Object eventName, Object content) {
        rxBus.postEventWithName(eventName, content);
    }

    /**
     * 解决少数情况需要多次注册同一个事件的问题
     *
     * @param eventName
     * @param action1
     * @param <T>
     */
    public <T> void resubscribeEvent(final String eventName, Action1<T> action1) {
        // Unregistering the old subject stops it receiving posts, so only the new handler runs for
        // it afterwards. Subjects kept in replacedObservables by earlier subscribeEvent calls are
        // not touched and keep delivering.
        Observable<?> observable = eventObservables.remove(eventName);
        if (observable != null) {
            rxBus.unregisterEvent(eventName, observable);
        }
        subscribeEvent(eventName, action1);
    }
}
