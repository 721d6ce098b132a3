/*
 * Shows a one-time series of guide pages, one at a time, and stores a true flag under a key in
 * SPUtils once it closes. Builder collects ViewCreators, adding one per image through addImages.
 * Builder.show() builds the popup only while the stored flag is false. The popup consumes the
 * creator list from the front: each next() removes the first creator and puts its view into the
 * FrameLayout, and when the list is empty it dismisses. dismiss() writes the flag, so closing
 * early through onClose also marks the guide as shown.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melrevex.fxvip.R;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class GuidePopup extends BasePopupWindow {

    private final String storageKey;
    /**
     * The Builder's own list is passed in and emptied by next(), one creator per page.
     */
    private final List<ViewCreator> creators;
    private final FrameLayout contentLayout;

    /**
     * One callback instance is shared by every page. A page calls next() to advance or onClose()
     * to close the popup.
     */
    private final ICallback nextCallback = new ICallback() {
        @Override
        public void onClose() {
            dismiss();
        }

        @Override
        public void next() {
            if (CollectionUtils.isEmpty(creators)) {
                dismiss();
            } else {
                // remove(0) runs each creator once and in order. With three creators, three next()
                // calls show pages one to three, and a fourth call dismisses.
                ViewCreator creator = creators.remove(0);
                // Clearing the container first leaves only the current page in it.
                contentLayout.removeAllViews();
                contentLayout.addView(creator.createView(getContext(), nextCallback));
            }
        }
    };

    public interface ViewCreator {
        View createView(Context context, ICallback callback);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_guide);
    }

    @Override
    public void dismiss() {
        // The flag is written before super.dismiss() on every dismiss path, including the one
        // taken when the list runs out.
        SPUtils.getInstance().put(storageKey, true);
        super.dismiss();
    }

    public interface ICallback {
        void onClose();

        void next();
    }

    private GuidePopup(Context context, String storageKey, List<ViewCreator> creators) {
        super(context);
        this.storageKey = storageKey;
        this.creators = creators;
        // contentLayout must be set before the next() call below, because next() adds the first
        // page to it.
        contentLayout = findViewById(R.id.fm_content);
        // Shows the first page during construction. With no creators this dismisses at once and
        // still writes the flag.
        nextCallback.next();
    }

    public static final class Builder {

        private String key;
        private final List<ViewCreator> creators = new ArrayList<>();
        private final Context context;
        private razerdp.basepopup.BasePopupWindow.OnDismissListener dismissListener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * True while no true flag is stored for the key; this is the same test show() applies.
         */
        public static boolean isNotShown(String key) {
            return !SPUtils.getInstance().getBoolean(key, false);
        }

        @QtDataInstrumented
        private static void handleNextClick(ICallback callback, View view) {
            callback.next();
            ClickTracker.trackViewOnClick(view);
        }

        /**
         * Builds a full-size FIT_XY image that advances the guide when tapped.
         */
        private static View createImageView(int imageRes, Context context, ICallback callback) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageRes);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(view -> handleNextClick(callback, view));
            return imageView;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * 添加引导页面图片（指定图片的顺序）。
         *
         * @param imageResIds 图片资源ID数组，包含所有要显示的引导图片。
         * @return 返回当前Builder实例，支持链式调用。
         */
        public Builder addImages(@DrawableRes int... imageResIds) {
            for (int imageRes : imageResIds) {
                // Each image gets its own creator, so the pages follow the argument order.
                addCreator((context, callback) -> createImageView(imageRes, context, callback));
            }
            return this;
        }

        public Builder addCreator(ViewCreator creator) {
            creators.add(creator);
            return this;
        }

        public Builder setOnDismissListener(razerdp.basepopup.BasePopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Returns true when the popup was built and shown, and false when the key's flag is
         * already true. setKey should be called first, because the key is used both for this check
         * and for the flag the popup writes.
         */
        public boolean show() {
            if (!SPUtils.getInstance().getBoolean(key, false)) {
                GuidePopup popup = new GuidePopup(context, key, creators);
                if (dismissListener != null) {
                    popup.setOnDismissListener(dismissListener);
                }
                popup.showPopupWindow();
                return true;
            }
            return false;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

    }
}
