/*
 * Extends the empty-row adapter with a shared one-second ticker and asynchronous loading of
 * network images as drawables. addCallback registers a callback and lazily starts an Rx interval,
 * and every tick invokes each registered callback with null. stopTimer ends the interval, and the
 * next addCallback starts a new one. loadImageDrawable returns a cached drawable or null. In the
 * null case it starts a Glide load whose completion caches the image and refreshes the whole
 * adapter on the main thread, so the next bind receives it.
 */
package com.melrevex.fxvip.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.NetWorkUtils;
import com.melrevex.fxvip.utils.ICallBack1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 给RecyclerAdapter添加计时器Callback和拉取图片Drawble的功能
 */
public abstract class FunctionalRcvAdapter<T extends RecyclerView.ViewHolder> extends EmptyRcvAdapter<T> implements IFunctionalRcvAdapter {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each pending load target's hashCode to its URL. An entry is removed when that target's
     * image arrives, and only targets still present here update the cache.
     */
    private HashMap<Integer, String> requestUrls = new HashMap<>();//正在加载中的Image资源
    /**
     * Weak keys let an entry vanish once no strong reference to its URL string remains. After
     * that, a later call fetches the image again.
     */
    private WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<>();//已缓存的Image资源
    private List<ICallBack1> callbacks = new ArrayList<>();

    private Subscription timerSubscription;

    private Context context;

    public FunctionalRcvAdapter(Context context) {
        this.context = context;
    }

    private void startTimer() {
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        for (int i = callbacks.size() - 1; i >= 0; i--) {
                            ICallBack1 callBack = callbacks.get(i);
                            if (callBack != null) {
                                callBack.todo(null);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logErrorFormat(e, getClass().getSimpleName());
                    }
                });
    }

    @Override
    public void removeCallback(ICallBack1 callback) {
        // Removing the last callback does not stop the ticker; only stopTimer does.
        callbacks.remove(callback);
    }

    @Override
    public void stopTimer() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            // Cleared so that addCallback sees no subscription and starts a fresh interval.
            timerSubscription = null;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void addCallback(ICallBack1 callback) {
        // The ticker is started before the first callback is added and is restarted after
        // stopTimer. The contains check keeps the same callback from running twice per tick.
        if (timerSubscription == null || timerSubscription.isUnsubscribed()) {
            startTimer();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public Drawable loadImageDrawable(String url) {
        // A URL that is not a network URL yields null, and no load is started.
        if (NetWorkUtils.isNetworkUrl(url)) {//网络资源
            Drawable drawable = drawableCache.get(url);
            if (drawable == null) {//加载网络资源
                // Integer.MIN_VALUE is Glide's original-size value, so only the target height is
                // fixed, at 14dp.
                SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(Integer.MIN_VALUE, DisplayUtil.dp2px(14)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The target looks itself up by its own hashCode, matching the put below.
                        // Results for targets no longer in the map are dropped.
                        if (requestUrls != null && requestUrls.get(this.hashCode()) != null) {
                            String imgUrl = requestUrls.remove(this.hashCode());
                            drawableCache.put(imgUrl, resource);
                            //通知adapter
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebinding every row makes the bind code call
                                    // loadImageDrawable again, and this time it finds the drawable
                                    // in the cache.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                };
                // Registered before the request starts, so even an immediate completion finds its
                // URL. Every call that misses the cache starts another request, and this call
                // returns null while it loads.
                requestUrls.put(simpleTarget.hashCode(), url);
                ImageLoaderUtils.loadDrawableIntoTarget(context, url, simpleTarget);
            }
            return drawable;
        }
        return null;
    }
}
