/*
 * A slide-down notification card that limits how often it appears per day and per popup type.
 * show() reads a daily counter from a cache file and returns early once the server's daily limit
 * is reached. Otherwise it builds the show and hide animations, then bumps and saves the counter
 * and posts a PopupShowTask after the configured wait. PopupShowTask, PopupHideTask and
 * PopupTouchListener read this view's package-private fields, so those fields are state shared by
 * the whole popup flow.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.utils.Callback;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AskPopView extends FrameLayout {

    @BindView(R.id.popup_view)
    View popupView;
    @BindView(R.id.iv_head)
    ShapeableImageView mHeadView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_content)
    TextView mContentView;
    CoursePopBean popBean;
    /**
     * Built in show() and reused by the show, hide and touch handlers; they stay null until show()
     * runs.
     */
    Animation showAnimation;
    Animation hideAnimation;
    /**
     * The resting top margin the drag handler returns to. Only type 2 sets it; otherwise it keeps
     * its previous value, initially zero.
     */
    int originTopMargin;

    public AskPopView(Context context) {
        super(context);
        initView();
    }

    public AskPopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public AskPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AskPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    // 读取当天该类型弹窗已显示的次数
    private int readShownCount(int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        File cacheDir = getContext().getCacheDir();
        // One file per type and calendar day, so the count restarts on a new day simply because
        // the file name changes.
        File file = new File(cacheDir.getAbsolutePath() + "/Notify_" + type + "_" + sdf.format(new Date()));
        String content;
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                content = reader.readLine();
                if (content != null && content.trim().length() > 0) {
                    // Non-numeric content throws here; the catch logs it and the method falls
                    // through to 0.
                    return Integer.parseInt(content);
                }
            } catch (Exception e) {
                Log.e("GetFileFail:", cacheDir.getAbsolutePath() + "/Notify_" + type + "_" + sdf.format(new Date()), e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return 0;
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.popup_course_ask, this);
        ButterKnife.bind(this, view);
        // Overrides the bound popup_view reference, so animations, visibility and layout params
        // all act on this whole view.
        popupView = this;
        setVisibility(View.GONE);
    }

    private void saveShownCount(int count, int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        File cacheDir = getContext().getCacheDir();
        File file = new File(cacheDir.getAbsolutePath() + "/Notify_" + type + "_" + sdf.format(new Date()));
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(String.valueOf(count));
            writer.flush();
            writer.close();//关闭写文件流
        } catch (Exception e) {
            Log.e("GetFileFail:", cacheDir.getAbsolutePath() + "/Notify_" + type + "_" + sdf.format(new Date()), e);
        }
    }

    public void show(CoursePopBean bean, Callback callback, int type) {
        int shownCount = readShownCount(type);
        // With day_times 3 and a stored count of 3 the call returns at once; without a popup
        // config there is no limit.
        if (bean.getPopup() != null && shownCount >= bean.getPopup().getDay_times()) {
            return;
        }
        // The value is the status bar height in pixels; it anchors both the type 2 margin and the
        // slide distance.
        int screenHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        if (type == 2) {
            originTopMargin = screenHeight - com.melrevex.common.commonutils.DisplayUtil.dp2px(5);
            if (popupView.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) popupView.getLayoutParams()).topMargin = originTopMargin;
            }
        }
        // The slide distance is the status bar plus 112 dp. With a 72 px status bar and 112 dp
        // converting to 336 px, the card slides over 408 px.
        int distance = screenHeight + com.melrevex.common.commonutils.DisplayUtil.dp2px(112);
        showAnimation = new TranslateAnimation(0, 0, -distance, 0);
        showAnimation.setDuration(500);
        hideAnimation = new TranslateAnimation(0, 0, 0, -distance);
        hideAnimation.setDuration(500);
        this.popBean = bean;
        if (bean.isIs_show()) {
            // Counted before the delayed show, so a display skipped because the activity is
            // finishing still uses one of the day's showings. Nothing is counted when is_show is
            // false.
            shownCount++;
            saveShownCount(shownCount, type);

            // The delay is wait_seconds times 1000 ms, or 1000 ms without a popup config. The
            // no-argument Handler binds to the calling thread's looper, so show() must run on a
            // looper thread.
            new Handler().postDelayed(new PopupShowTask(this, bean, callback), bean.getPopup() == null ? 1000 : bean.getPopup().getWait_seconds() * 1000);
        }
    }
}
