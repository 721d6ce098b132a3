/*
 * Builds a five-star rating control. It inflates layout_feedback_star, wires each star to this
 * view's click handler and keeps the chosen rating in ratingValue. Tapping star n while enabled
 * fills stars 1 to n with the image for level n, resets the rest to the default image, shows that
 * level's text, stores n and reports it to the callback. setRatingValue reuses the same path by
 * clicking the matching star, so the callback also fires when a value is set from code.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class FeedbackRatingView extends FrameLayout implements View.OnClickListener {

    /**
     * Found by id in initViews, which every constructor runs, so they are set before any other
     * method is called.
     */
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    TextView contentText;
    ICallBack1 callBack;

    /**
     * Stays 0 until a star is chosen or setRatingValue is called; clicks themselves only ever
     * store 1 to 5.
     */
    int ratingValue = 0;
    /**
     * When false, clicks leave the images, text, rating and callback untouched.
     */
    boolean enabled = true;

    public FeedbackRatingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FeedbackRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedbackRatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FeedbackRatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with a null root drops the layout root's own layout params, so addView gives
        // it FrameLayout's default params, which fill this view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_star, null);
        addView(v);
        // findViewById searches the tree that was just added, so these lookups must follow
        // addView.
        star1 = findViewById(R.id.iv_rating_1);
        star2 = findViewById(R.id.iv_rating_2);
        star3 = findViewById(R.id.iv_rating_3);
        star4 = findViewById(R.id.iv_rating_4);
        star5 = findViewById(R.id.iv_rating_5);
        contentText = findViewById(R.id.tv_content);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    /**
     * Reports the flag set by setEnable, not View.isEnabled.
     */
    public boolean isInteractive() {
        return enabled;
    }

    public int getRatingValue() {
        return ratingValue;
    }

    @Override
    @QtDataInstrumented
    public void onClick(View v) {
        if (enabled) {
            switch (v.getId()) {
                case R.id.iv_rating_1:
                    star1.setImageResource(R.mipmap.ic_rating_one);
                    star2.setImageResource(R.mipmap.ic_rating_default);
                    star3.setImageResource(R.mipmap.ic_rating_default);
                    star4.setImageResource(R.mipmap.ic_rating_default);
                    star5.setImageResource(R.mipmap.ic_rating_default);
                    contentText.setText(R.string.rating_1);
                    ratingValue = 1;
                    break;

                case R.id.iv_rating_2:
                    star1.setImageResource(R.mipmap.ic_rating_two);
                    star2.setImageResource(R.mipmap.ic_rating_two);
                    star3.setImageResource(R.mipmap.ic_rating_default);
                    star4.setImageResource(R.mipmap.ic_rating_default);
                    star5.setImageResource(R.mipmap.ic_rating_default);
                    contentText.setText(R.string.rating_2);
                    ratingValue = 2;
                    break;

                // Example: tapping the third star sets stars 1 to 3 to ic_rating_three and stars 4
                // and 5 to ic_rating_default, shows rating_3 and stores 3.
                case R.id.iv_rating_3:
                    star1.setImageResource(R.mipmap.ic_rating_three);
                    star2.setImageResource(R.mipmap.ic_rating_three);
                    star3.setImageResource(R.mipmap.ic_rating_three);
                    star4.setImageResource(R.mipmap.ic_rating_default);
                    star5.setImageResource(R.mipmap.ic_rating_default);
                    contentText.setText(R.string.rating_3);
                    ratingValue = 3;
                    break;

                case R.id.iv_rating_4:
                    star1.setImageResource(R.mipmap.ic_rating_four);
                    star2.setImageResource(R.mipmap.ic_rating_four);
                    star3.setImageResource(R.mipmap.ic_rating_four);
                    star4.setImageResource(R.mipmap.ic_rating_four);
                    star5.setImageResource(R.mipmap.ic_rating_default);
                    contentText.setText(R.string.rating_4);
                    ratingValue = 4;
                    break;

                case R.id.iv_rating_5:
                    star1.setImageResource(R.mipmap.ic_rating_five);
                    star2.setImageResource(R.mipmap.ic_rating_five);
                    star3.setImageResource(R.mipmap.ic_rating_five);
                    star4.setImageResource(R.mipmap.ic_rating_five);
                    star5.setImageResource(R.mipmap.ic_rating_five);
                    contentText.setText(R.string.rating_5);
                    ratingValue = 5;
                    break;

            }
            // The callback, if set, gets the rating after every enabled click, including a repeat
            // tap on the star already chosen and clicks made by setRatingValue.
            if (callBack != null) {
                callBack.todo(ratingValue);
            }

        }
        // ClickTracker sees every star click, including disabled ones and those triggered by
        // setRatingValue.
        ClickTracker.trackViewOnClick(v);
    }

    public void setCallBack(ICallBack1 ratingCallback) {
        this.callBack = ratingCallback;
    }

    /**
     * Only gates clicks; it does not call View.setEnabled, so the stars keep their normal look and
     * still receive clicks.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the value first, then clicks the matching star to redraw it. Values outside 1 to 5
     * are stored with no redraw and no callback. While disabled, the click changes nothing, so the
     * stored value can differ from the stars shown.
     */
    public void setRatingValue(int ratingValue) {
        this.ratingValue = ratingValue;
        switch (ratingValue) {
            case 1:
                star1.performClick();
                break;

            case 2:
                star2.performClick();
                break;

            case 3:
                star3.performClick();
                break;

            case 4:
                star4.performClick();
                break;

            case 5:
                star5.performClick();
                break;

        }
    }
}
