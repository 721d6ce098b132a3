/*
 * Draws a badge drawable over a view through the view's ViewOverlay, so the view's own layout is
 * untouched. attachBadge wraps the Config's drawable in InnerDrawable, which spans the view's
 * drawing rect and positions the wrapped drawable around an offset point. attachDrawable then
 * swaps it into the overlay and records it under the R.id.tag_badge tag. removeBadge uses that tag
 * to decide whether to clear the overlay.
 */
package com.melrevex.fxvip.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;

public class BadgeHelper {

    /**
     * The view must already have a ViewGroup parent, which is cast and set so that a badge
     * reaching past the view's edges is not clipped.
     */
    public void attachDrawable(View view, Drawable drawable) {
        // Clears any badge attached earlier, so repeated calls leave a single badge.
        removeBadge(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        view.setTag(R.id.tag_badge, drawable);
        ViewOverlay overlay = view.getOverlay();
        overlay.add(drawable);
    }

    public void attachBadge(View view, Config config) {
        Drawable drawable = InnerDrawable.create(view, config);
        attachDrawable(view, drawable);
    }

    /**
     * A null view is ignored. When a badge was tagged, the whole overlay is cleared, including any
     * other drawables in it, and the tag itself stays set.
     */
    public void removeBadge(View view) {
        if (view == null) return;
        Object object = view.getTag(R.id.tag_badge);
        if (object instanceof Drawable) {
            ViewOverlay overlay = view.getOverlay();
            overlay.clear();
        }
    }

    /**
     * Spans the anchor's drawing rect and delegates drawing to the wrapped drawable, whose own
     * bounds are the computed badge rect.
     */
    private static class InnerDrawable extends Drawable {

        Drawable wrappedDrawable;

        private final Rect badgeBounds;

        private InnerDrawable(Drawable drawable) {
            this.wrappedDrawable = drawable;
            this.badgeBounds = new Rect();
        }

        /**
         * The offsets give the badge's centre, not its edge. A non-zero bottomOffset overrides
         * topOffset and a non-zero rightOffset overrides leftOffset. For anchor (0,0,100,40) with
         * rightOffset 10 and a 20x20 drawable, the centre is (90,0), giving bounds
         * (80,-10,100,10).
         */
        private void computeBadgeBounds(@NonNull Rect bounds, Config config) {
            float halfW = config.drawable.getIntrinsicWidth() / 2f;
            float halfH = config.drawable.getIntrinsicHeight() / 2f;


            float badgeCenterY;
            if (config.bottomOffset != 0) {
                badgeCenterY = bounds.bottom - config.bottomOffset;
            } else {
                badgeCenterY = bounds.top + config.topOffset;
            }

            float badgeCenterX;
            if (config.rightOffset != 0) {
                badgeCenterX = bounds.right - config.rightOffset;
            } else {
                badgeCenterX = bounds.left + config.leftOffset;
            }

            badgeBounds.set(
                    (int) (badgeCenterX - halfW),
                    (int) (badgeCenterY - halfH),
                    (int) (badgeCenterX + halfW),
                    (int) (badgeCenterY + halfH)
            );
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Skips drawing when the wrapper has empty bounds, zero alpha or is hidden.
            if (getBounds().isEmpty() || getAlpha() == 0 || !isVisible()) return;
            wrappedDrawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * Sets the wrapper's bounds to the anchor's drawing rect, which includes scroll offsets.
         * Config.drawable must be set, because its intrinsic size is read.
         */
        protected static Drawable create(View anchorView, Config config) {
            InnerDrawable innerDrawable = new InnerDrawable(config.drawable);


            Rect rect = new Rect();
            anchorView.getDrawingRect(rect);
            innerDrawable.setBounds(rect);

            innerDrawable.updateBounds(anchorView, config);
            return innerDrawable;
        }

        private void updateBounds(View anchorView, Config config) {

            Rect oldBounds = new Rect();
            oldBounds.set(this.badgeBounds);


            Rect currentBounds = new Rect();
            anchorView.getDrawingRect(currentBounds);

            computeBadgeBounds(currentBounds, config);

            // badgeBounds starts as an empty rect, so the first computation normally applies. The
            // wrapped bounds are only reset when the computed rect has changed.
            if (!oldBounds.equals(this.badgeBounds)) {
                this.wrappedDrawable.setBounds(this.badgeBounds);
            }
        }

    }


    /**
     * Builder-style badge settings: each setter returns this so calls can be chained.
     */
    public static class Config {

        Integer number;
        Drawable drawable;


        int topOffset = 0;
        int leftOffset = 0;
        int bottomOffset = 0;
        int rightOffset = 0;

        public Config setBottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public Config setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Config setLeftOffset(int leftOffset) {
            this.leftOffset = leftOffset;
            return this;
        }

        public Config setNumber(int number) {
            this.number = number;
            return this;
        }

        public Config setRightOffset(int rightOffset) {
            this.rightOffset = rightOffset;
            return this;
        }

        public Config setTopOffset(int topOffset) {
            this.topOffset = topOffset;
            return this;
        }
    }


}
