/*
 * Draws a text four times in a two-by-two layout, each copy rotated 30 degrees counterclockwise,
 * onto a transparent bitmap. The bitmap is returned as a BitmapDrawable that repeats in both
 * directions, so as a view background it covers the whole view. Measured sizes are kept in
 * instance fields. tileWidth and tileHeight come from the fixed reference string on the first call
 * only and are reused afterwards. Any exception yields null, which applyWatermark passes straight
 * to setBackground.
 */
package com.melrevex.fxvip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.melrevex.common.commonutils.DisplayUtil;

public class WaterMarkUtil {
    public static  int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }
    int textWidth, textSize;
    final int baseSize = 17;
    String watermarkText="13000000000";
    int tileWidth, tileHeight, offsetX = 0, paddingRight = 100 + 60;
    int offsetY = 0;
    float angle = 30f;

    // ceil(sqrt(w * w / 10 * 9)), using integer division
    private int scaledWidth(int width) {
        // Worked example: w = 100 gives 10000 / 10 = 1000, times 9 = 9000, sqrt ≈ 94.87, so 95.
        // width * width is int arithmetic and overflows for widths above 46340.
        return ceilToInt(Math.sqrt(width * width / 10 * 9));
    }

    // ceil(sqrt(w * w / 10)), using integer division
    private int scaledHeight(int width) {
        // Worked example: w = 100 gives 10000 / 10 = 1000, sqrt ≈ 31.62, so 32.
        return ceilToInt(Math.sqrt(width * width / 10));
    }

    public  BitmapDrawable createWatermarkDrawable(Context context, String text) {
        offsetX = DisplayUtil.dip2px(context, 77f);
        offsetY =  DisplayUtil.dip2px(context, 78f);

        try {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.density = context.getResources().getDisplayMetrics().density;

            textSize = SizeUtils.sp2px(baseSize);
            textPaint.setTextSize(textSize);
            textWidth = (int) textPaint.measureText(text);
            int baseTextWidth = (int) textPaint.measureText(watermarkText);
            // Zero means not yet measured; later calls keep the first tile size even if the
            // density or font changes.
            if (tileWidth == 0) {
                tileWidth = scaledWidth(baseTextWidth);
                tileHeight = scaledHeight(baseTextWidth);
            }
            int diW_2 = scaledWidth(textWidth);
            int diH_2 = scaledHeight(textWidth);

            // Width = 2 * textSize + diW_2 + tileWidth + offsetX + paddingRight, and height = 2 *
            // (diH_2 + textSize) + 2 * offsetY. Together they leave room for two rotated copies
            // across and two down, plus margins.
            Bitmap bitmap = Bitmap.createBitmap(textSize * 2 + diW_2 + tileWidth + offsetX + paddingRight, (diH_2 + textSize) * 2 + offsetY * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);

            TextPaint textPaint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint2.density = context.getResources().getDisplayMetrics().density;
            textPaint2.setColor(Color.parseColor("#40FFFFFF"));
            textPaint2.setStyle(Paint.Style.FILL);
            textPaint2.setAntiAlias(true);
            textPaint2.setTextAlign(Paint.Align.LEFT);
            textPaint2.setFakeBoldText(false);
            textPaint2.setTextSkewX(0.0f);

            textPaint2.setTextSize(textSize);

            // Each copy is drawn between rotate(-angle) and rotate(angle), so the translations
            // between copies move along the unrotated axes. Each copy sits diW_2 + offsetX +
            // textSize to the right of the previous one in its row. The second row is diH_2 +
            // textSize + offsetY lower.
            canvas.translate(textSize * 3, diH_2 + textSize + DisplayUtil.dip2px(context, 50f));
            canvas.rotate(-angle);
            canvas.drawText(text, 0, 0, textPaint2);
            canvas.rotate(angle);

            canvas.translate(diW_2  + offsetX + textSize, 0);
            canvas.rotate(-angle);
            canvas.drawText(text, 0, 0, textPaint2);
            canvas.rotate(angle);


            canvas.translate(-(diW_2 + offsetX + textSize), diH_2 + textSize + offsetY);
            canvas.rotate(-angle);
            canvas.drawText(text, 0, 0, textPaint2);
            canvas.rotate(angle);

            canvas.translate(diW_2 + offsetX + textSize, 0);
            canvas.rotate(-angle);
            canvas.drawText(text, 0, 0, textPaint2);


            canvas.save();
            canvas.restore();

            BitmapDrawable bd = new BitmapDrawable(context.getResources(),
                    bitmap);
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
            return bd;
        } catch (Exception e) {
            return null;
        }
    }
    public void applyWatermark(View target, Context context, String text) {
        target.setBackground(createWatermarkDrawable(context, text));
    }
}
