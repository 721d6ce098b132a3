/*
 * Compound view that inflates a rating bar and a description text and keeps the two in step. A
 * change listener chooses the bar's drawable and the description from the new rating, then reports
 * the change to ClickTracker. The remaining public methods pass straight through to the inner
 * RatingBar.
 */
package com.melrevex.fxvip.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.MyUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class QuestionRatingBar extends LinearLayout {

    private TextView descView;
    private RatingBar ratingBar;

    public QuestionRatingBar(Context context) {
        this(context, null);
    }

    public QuestionRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout, so the two ids looked up below must exist in that layout
        // file.
        inflate(context, R.layout.view_question_rating, this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        descView = findViewById(R.id.tv_rating_desc_inner);
        ratingBar = findViewById(R.id.rating_bar_inner);

        //评分改变：滑动或者点击监听
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @QtDataInstrumented
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                //设置实心颜色
                if (rating > 4) {
                    MyUtils.setRatingBarDrawable(ratingBar, R.drawable.layerlist_rating_five);
                    descView.setText("“非常满意，强烈推荐!”");
                } else if (rating > 3) {
                    MyUtils.setRatingBarDrawable(ratingBar, R.drawable.layerlist_rating_four);
                    descView.setText("“满意，但差点意思”");
                } else if (rating > 2) {
                    MyUtils.setRatingBarDrawable(ratingBar, R.drawable.layerlist_rating_three);
                    descView.setText("“一般，还需努力”");
                } else if (rating > 1) {
                    MyUtils.setRatingBarDrawable(ratingBar, R.drawable.layerlist_rating_two);
                    descView.setText("“不好，有待提升”");
                } else if (rating > 0) {
                    MyUtils.setRatingBarDrawable(ratingBar, R.drawable.layerlist_rating_one);
                    descView.setText("“很差，我想吐槽”");
                } else
                    descView.setText("");
                // Tracking fires on every change, whichever band matched.
                ClickTracker.trackViewOnClick(ratingBar);
            }
        });
    }

    public float getRating() {
        return ratingBar.getRating();
    }

    /**
     * 设置评分条不可修改(无论滑动或者点击都无效)
     *
     * @param isIndicator 是否不能修改
     */
    public void setIsIndicator(boolean isIndicator) {
        ratingBar.setIsIndicator(isIndicator);
    }

    /**
     * 设置分值
     *
     * @param rating 评分条的分值
     */
    public void setRating(float rating) {
        // Also triggers the listener above, so the drawable and description follow the new value.
        ratingBar.setRating(rating);
    }

}
