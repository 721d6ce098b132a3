package com.melrevex.fxvip.utils;

/**
 * Reports a submission from a view (source) with its two values.
 */
public interface FeedbackCallback<S, A, B> {
    void onCallback(S source, A a, B b);
}
