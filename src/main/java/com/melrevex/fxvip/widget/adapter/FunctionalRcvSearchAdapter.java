/*
 * Gives a plain typed RecyclerView adapter a once-per-second callback ticker and cached
 * asynchronous network-image loading. Callbacks added through addCallback are run by an Rx
 * interval that is created on the first add and lasts until stopTimer; after that, the next add
 * creates a new interval. loadImageDrawable returns a cached drawable or null. On a miss it starts
 * a Glide load, and when the image arrives it is cached and notifyDataSetChanged is posted to the
 * main looper, so rebinding picks it up. Item count and view types come entirely from the
 * subclass.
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
 *
 * 类似 FunctionalRcvAdapter，但直接继承 RecyclerView.Adapter，没有空布局
 */
public abstract class FunctionalRcvSearchAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements IFunctionalRcvAdapter {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the hashCode of each load target still waiting for its image. A target whose key is
     * gone can no longer write into the cache.
     */
    private HashMap<Integer, String> requestUrls = new HashMap<>();//正在加载中的Image资源
    /**
     * Because the keys are weak, a URL string no longer strongly referenced can drop its drawable.
     * The next request for that URL then loads it again.
     */
    private WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<>();//已缓存的Image资源
    private List<ICallBack1> callbacks = new ArrayList<>();

    private Subscription timerSubscription;

    private Context context;

    public FunctionalRcvSearchAdapter(Context context) {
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
        // The ticker keeps running even when this empties the list; only stopTimer ends it.
        callbacks.remove(callback);
    }

    @Override
    public void stopTimer() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            // Set to null so that the next addCallback creates a new interval.
            timerSubscription = null;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void addCallback(ICallBack1 callback) {
        // Starts the ticker lazily on first use or after a stop. The contains check below keeps
        // duplicates out, so each callback runs once per tick.
        if (timerSubscription == null || timerSubscription.isUnsubscribed()) {
            startTimer();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public Drawable loadImageDrawable(String url) {
        // For a URL that is not a network URL, the result is null and nothing is requested.
        if (NetWorkUtils.isNetworkUrl(url)) {//网络资源
            Drawable drawable = drawableCache.get(url);
            if (drawable == null) {//加载网络资源
                // Integer.MIN_VALUE is Glide's original-size value for the width, and the height
                // is set to 14dp.
                SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(Integer.MIN_VALUE, DisplayUtil.dp2px(14)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The anonymous target's hashCode is the same key used in the put below,
                        // so only a registered, still-pending load is accepted.
                        if (requestUrls != null && requestUrls.get(this.hashCode()) != null) {
                            String imgUrl = requestUrls.remove(this.hashCode());
                            drawableCache.put(imgUrl, resource);
                            //通知adapter
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebinding all rows makes them call loadImageDrawable again,
                                    // and this time they get the cached drawable.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                };
                // Stored before the load begins, so a completion that fires straight away can
                // still find its URL. While loading, this call returns null, and each further miss
                // starts another load.
                requestUrls.put(simpleTarget.hashCode(), url);
                ImageLoaderUtils.loadDrawableIntoTarget(context, url, simpleTarget);
            }
            return drawable;
        }
        return null;
    }
}
