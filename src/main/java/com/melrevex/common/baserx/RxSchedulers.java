/*
 * Gives a Transformer, applied with compose, that subscribes and unsubscribes on the io scheduler
 * and delivers items on the Android main thread; ioMain returns the same transformer.
 */
package com.melrevex.common.baserx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // unsubscribeOn keeps upstream teardown off the main thread as well.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }
}
