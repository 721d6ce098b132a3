/*
 * Name-keyed event bus. Each registerEvent call creates its own PublishSubject under an event
 * name, and posting to a name pushes the event into every subject registered under it. Keys are
 * compared with equals, and postEvent uses the event's class name, so it reaches subjects
 * registered under that same string. Registration, posting and removal all lock the map, while
 * delivery happens outside the lock on a copied list. Callers unregister the returned observable
 * to stop it receiving events.
 */
package com.melrevex.common.baserx;

import androidx.annotation.NonNull;

import com.melrevex.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * Maps each event name to its subjects. The lists are plain ArrayLists, so every access goes
     * through synchronized blocks on this map even though the map itself is concurrent.
     */
    private ConcurrentHashMap<Object, List<Subject>> subscribersByEvent;
    private static RxBus instance;

    private RxBus() {
        this.subscribersByEvent = new ConcurrentHashMap<>();

    }

    /**
     * Static synchronized, so the lazy check and the creation both happen under the class lock.
     */
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }

        return instance;
    }

    public static boolean isNullOrEmpty(Collection<Subject> collection) {
        return (collection == null) || (collection.isEmpty());
    }

    public RxBus subscribeOnMain(Observable<?> observable, Action1<Object> action1) {

        // The returned Subscription is neither kept nor returned; errors are only printed.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return RxBus.getInstance();
    }

    /**
     * 将事件广播到订阅
     *
     * @param event
     */
    public void postEvent(@NonNull final Object event) {
        postEventWithName(event.getClass().getName(), event);
    }

    public void postEventWithName(@NonNull final Object eventName, @NonNull final Object event) {
        LogUtils.logDebugMessage("posteventName: " + eventName);
        List<Subject> subjects;
        synchronized (this.subscribersByEvent) {
            // With no registered subject the event is dropped. PublishSubject does not replay, so
            // events posted before registration never reach later subscribers.
            subjects = this.subscribersByEvent.get(eventName);
            if (isNullOrEmpty(subjects)) {
                return;
            }

            //创建一份订阅快照，防止onNext时修改订阅数据导致异常
            subjects = new ArrayList<>(subjects);
        }
        for (Subject sub : subjects) {
            // onNext runs on the posting thread; subscribers that need another thread add
            // observeOn, as subscribeOnMain and RxManager do.
            sub.onNext(event);
            LogUtils.logDebugMessage("onEventeventName: " + eventName);
        }
    }

    public <T> Observable<T> registerEvent(@NonNull final Object eventName) {
        List<Subject> eventListeners;
        Subject<T, T> eventSubscriber;
        synchronized (this.subscribersByEvent) {
            eventListeners = this.subscribersByEvent.get(eventName);
            if (eventListeners == null) {
                eventListeners = new ArrayList<>();
                this.subscribersByEvent.put(eventName, eventListeners);
            }
            // A fresh subject per call, so two registrations under one name give two independent
            // observables that both receive every post.
            eventSubscriber = PublishSubject.create();
            eventListeners.add(eventSubscriber);
            LogUtils.logDebugMessage("register " + eventName + "  size:" + eventListeners.size());
        }
        return eventSubscriber;
    }

    public RxBus unregisterEvent(@NonNull Object eventName, @NonNull Observable<?> observable) {
        if (observable == null) {
            return this.getInstance();
        }
        synchronized (this.subscribersByEvent) {

            List<Subject> eventListeners = this.subscribersByEvent.get(eventName);
            if (eventListeners != null) {
                // The observable must be one that registerEvent returned; passing any other kind
                // of Observable fails the cast.
                eventListeners.remove((Subject) observable);
                if (isNullOrEmpty(eventListeners)) {
                    // The emptied list is dropped so the map does not keep names that have no
                    // subscribers.
                    this.subscribersByEvent.remove(eventName);
                    LogUtils.logDebugMessage("unregister" + eventName + "  size:" + eventListeners.size());
                }
            }
        }
        return this.getInstance();

    }

    public void removeEvent(@NonNull Object eventName) {
        synchronized (subscribersByEvent) {
            List<Subject> eventListeners = subscribersByEvent.get(eventName);
            if (eventListeners != null) {
                // Drops every subject for the name at once without completing them; their
                // subscribers simply stop receiving posts.
                subscribersByEvent.remove(eventName);
            }
        }
    }

}
