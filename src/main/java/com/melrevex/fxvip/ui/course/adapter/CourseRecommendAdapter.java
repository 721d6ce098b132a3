/*
 * Binds course cards for a BaseQuickAdapter list and turns clicks into named actions for a
 * caller-supplied callback. convert fills each row from a CourseBean, and it gets the title's tag
 * icon from loadTagDrawable. That method returns a cached drawable, or it starts an asynchronous
 * load and returns null. When a load finishes, the drawable is cached under its URL and the whole
 * list is redrawn on the main looper, so the next convert pass finds it and shows the icon. Click
 * routing works only because convert registers the three child views each time it binds a row.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import org.apache.commons.lang3.StringUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public class CourseRecommendAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Maps the hash of each pending Glide target to the URL it is loading, so onResourceReady can
     * tell which URL its result belongs to; an entry is removed once that load completes.
     */
    private HashMap<Integer, String> imageUrls = new HashMap<>();
    /**
     * Holds finished tag drawables keyed by URL. WeakHashMap holds its keys weakly, so an entry
     * can drop out once the URL string is no longer referenced elsewhere, and the next bind then
     * loads it again.
     */
    private WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public CourseRecommendAdapter(final ActionCallback<String, CourseBean> callback, @Nullable List<CourseBean> data) {
        super(R.layout.item_recommend_home, data);
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps before the bean is looked up. Only views registered with
                // addOnClickListener in convert reach this listener: the content area and the
                // price both send the course-detail action, and the audition label sends the trial
                // action.
                if (ValidateUtil.isDoubleClick())
                    return;
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                if (view.getId() == R.id.cl_content || view.getId() == R.id.tv_price) {
                    callback.onAction("前往课程详情", bean);
                } else if (view.getId() == R.id.tv_audition) {
                    // 试听课程
                    callback.onAction("试听课程", bean);
                }
            }
        });
    }

    /**
     * Returns the cached drawable for a tag URL, or null for a null or empty URL or on a cache
     * miss. A miss starts a load into a target with a fixed height of 14dp and returns null at
     * once, so the row shows plain text until the refresh. Each miss starts its own load with its
     * own map entry, including repeated binds of the same URL before the first load ends.
     */
    public Drawable loadTagDrawable(String url) {
        if (!StringUtils.isNotEmpty(url)) {
            return null;
        }

        Drawable drawable = drawableCache.get(url);
        if (drawable == null) {
            SimpleTarget<Drawable> drawableTarget = new SimpleTarget<Drawable>(Integer.MIN_VALUE, DisplayUtil.dp2px(14.0F)) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Unqualified hashCode() here is the anonymous target's own, the same value
                    // stored at registration, so this finds the URL for this load; a target with
                    // no entry does nothing.
                    if (imageUrls != null && imageUrls.get(hashCode()) != null) {
                        String url = imageUrls.remove(hashCode());
                        drawableCache.put(url, resource);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter does not track which rows use this URL, so it
                                // redraws the whole list; each row rebinds and takes the drawable
                                // from the cache.
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            };
            imageUrls.put(drawableTarget.hashCode(), url);
            ImageLoaderUtils.loadDrawableIntoTarget(mContext, url, drawableTarget);
        }
        return drawable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean item) {
        ShapeableImageView imageView = helper.getView(R.id.iv_avatar);
        TextView tvTeacher = helper.getView(R.id.tv_teacher);
        TextView tvAudition = helper.getView(R.id.tv_audition);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ConstraintLayout root = helper.getView(R.id.cl_content);

        //课程图片
        ImageLoaderUtils.displayWithPlaceholder(mContext, imageView, item.getApp_img(), R.mipmap.icon_course_item_default);
        // A null here means either there is no tag or the tag is not loaded yet; in both cases the
        // title is shown without the icon span.
        Drawable drawable = loadTagDrawable(item.getTag());
        if (drawable != null) {
            tvTitle.setText(MyUtils.buildIconTagSpan(drawable, item.getName()));
        }else {
            tvTitle.setText(item.getName());
        }
        //是否可以试听
        if (item.isHas_audition()) {
            tvAudition.setVisibility(View.VISIBLE);
        }else {
            tvAudition.setVisibility(View.GONE);
        }
        //老师名称
        if (item.getTeachers() != null && item.getTeachers().size() > 0) {
            tvTeacher.setVisibility(View.VISIBLE);
            // Only the first teacher is shown. A null or empty name gives an empty label, and the
            // view stays visible.
            tvTeacher.setText(TextUtils.isEmpty(item.getTeachers().get(0).getName()) ? "" : item.getTeachers().get(0).getName());
        }else {
            tvTeacher.setVisibility(View.GONE);
        }
        //课程价格样式
        int money = -1;
        // The price text must parse as a whole number to count as free. "0" gives 免费领取, while
        // "0.00", null or any non-integer text leaves money at -1 and takes the priced branch,
        // which passes the raw string to formatFenAsYuan.
        try {
            money = Integer.parseInt(item.getPrice());
        } catch (Exception ignore) {
        }
        if (money == 0) {
            tvPrice.setText("免费领取");
        }else {
            tvPrice.setText("¥ " + MyUtils.formatFenAsYuan(item.getPrice()));
        }

        // Registering these ids is what lets the constructor's child click listener fire for them;
        // they are registered again on every bind.
        helper.addOnClickListener(tvPrice.getId());
        helper.addOnClickListener(root.getId());
        helper.addOnClickListener(tvAudition.getId());
    }

}
