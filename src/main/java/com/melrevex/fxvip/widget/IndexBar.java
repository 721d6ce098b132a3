package com.melrevex.fxvip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 字母索引条：setSourceData 按拼音给数据排序并打上首字母 tag，按住某个字母时列表滚到该字母的第一条，
 * 并在提示框里显示该字母。
 */
public class IndexBar extends View {

    /**
     * The 26 letters, also used as the labels of choices (A, B, C...).
     */
    public static final String[] INDEX_LABELS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pressedBackground;
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(INDEX_LABELS));
    private boolean realIndexEnabled;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private LinearLayoutManager layoutManager;
    private TextView hintTextView;
    private int gapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        float textSize = a.getDimension(R.styleable.IndexBar_ibTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        pressedBackground = a.getColor(R.styleable.IndexBar_ibPressBackground, Color.TRANSPARENT);
        a.recycle();
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /**
     * true: the bar shows only the letters the data has; false: all letters.
     */
    public IndexBar setRealIndexEnabled(boolean realIndexEnabled) {
        this.realIndexEnabled = realIndexEnabled;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Sorts the list in place by pinyin, tags each item with its initial letter ("#" for others)
     * and rebuilds the letters.
     */
    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas == null) {
            return this;
        }
        List<String> realIndex = new ArrayList<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean == null) {
                continue;
            }
            String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
            String pinyin = Pinyin.toPinyin(target, "").toUpperCase(Locale.ROOT);
            bean.setBaseIndexPinyin(pinyin);
            String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            if (!tag.matches("[A-Z]")) {
                tag = "#";
            }
            bean.setBaseIndexTag(tag);
            if (!realIndex.contains(tag)) {
                realIndex.add(tag);
            }
        }
        Collections.sort(sourceDatas, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return o1 == null ? (o2 == null ? 0 : 1) : -1;
            }
            // "#" goes after the letters.
            boolean other1 = "#".equals(o1.getBaseIndexTag());
            boolean other2 = "#".equals(o2.getBaseIndexTag());
            if (other1 != other2) {
                return other1 ? 1 : -1;
            }
            return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
        });
        if (realIndexEnabled) {
            Collections.sort(realIndex, (a, b) -> "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
            indexDatas = realIndex;
        }
        computeGapHeight();
        invalidate();
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeGapHeight();
    }

    private void computeGapHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        gapHeight = indexDatas.isEmpty() ? 0 : height / indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float centerY = getPaddingTop() + gapHeight * i + gapHeight / 2f;
            float baseline = centerY - (metrics.top + metrics.bottom) / 2f;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(pressedBackground);
                // fall through: the pressed letter is handled like a move
            case MotionEvent.ACTION_MOVE:
                if (gapHeight > 0 && !indexDatas.isEmpty()) {
                    int index = (int) ((event.getY() - getPaddingTop()) / gapHeight);
                    index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                    onIndexPressed(indexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(text);
        }
        int position = getPositionByTag(text);
        if (position != -1 && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private int getPositionByTag(String tag) {
        if (sourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            BaseIndexPinyinBean bean = sourceDatas.get(i);
            if (bean != null && tag.equals(bean.getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
