/*
 * Binds the province location dialog layout, which holds a TabLayout and ViewPager2 pair next to a
 * current-location row and a locate text. inflate creates the tree from dialog_province_location
 * and passes its root to bind. bind resolves ten child views by id in a fixed order and returns a
 * binding only when all of them exist. Several fields are named differently from their ids, such
 * as pageGroup for group_page, so trace a field through bind rather than by its name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 地区定位弹窗布局绑定类
 */
public final class DialogProvinceLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 areaViewPager;

    /**
     * Typed as plain View because bind does no cast on it, so a view of any class with the id
     * divide_line is accepted.
     */
    @NonNull
    public final View divideLine;

    /**
     * A ConstraintLayout Group helper, bound from group_page; it is a View, so bind finds it by id
     * like the rest.
     */
    @NonNull
    public final Group pageGroup;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound from iv_location.
     */
    @NonNull
    public final ImageView locationIcon;

    /**
     * Bound from ll_location_info.
     */
    @NonNull
    public final LinearLayout locationInfoLayout;

    /**
     * Material TabLayout, bound from the id tab.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bound from tv_current_location.
     */
    @NonNull
    public final TextView currentLocationText;

    @NonNull
    public final TextView tvLocate;

    @NonNull
    public final TextView tvTitle;

    private DialogProvinceLocationBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ViewPager2 areaViewPager,
                                          @NonNull View divideLine,
                                          @NonNull Group pageGroup,
                                          @NonNull ImageView ivClose,
                                          @NonNull ImageView locationIcon,
                                          @NonNull LinearLayout locationInfoLayout,
                                          @NonNull TabLayout tabLayout,
                                          @NonNull TextView currentLocationText,
                                          @NonNull TextView tvLocate,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.areaViewPager = areaViewPager;
        this.divideLine = divideLine;
        this.pageGroup = pageGroup;
        this.ivClose = ivClose;
        this.locationIcon = locationIcon;
        this.locationInfoLayout = locationInfoLayout;
        this.tabLayout = tabLayout;
        this.currentLocationText = currentLocationText;
        this.tvLocate = tvLocate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProvinceLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProvinceLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind expects; when
        // attachToParent is true, the root is added to parent afterward.
        View root = inflater.inflate(R.layout.dialog_province_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProvinceLocationBinding bind(@NonNull View view) {
        // The ten lookups are nested in this order: area_view_pager, divide_line, group_page,
        // iv_close, iv_location, ll_location_info, tab, tv_current_location, tv_locate, tv_title.
        // The first null stops the chain, and because id was set just before that lookup, the
        // exception names that view. For example, if tab is missing, the six earlier lookups
        // succeed and the message ends with the resource name for tab.
        int id = R.id.area_view_pager;
        ViewPager2 areaViewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (areaViewPager != null) {
            id = R.id.divide_line;
            // No cast here, matching the plain View type of divideLine.
            View divideLine = ViewBindings.findChildViewById(view, id);
            if (divideLine != null) {
                id = R.id.group_page;
                Group pageGroup = (Group) ViewBindings.findChildViewById(view, id);
                if (pageGroup != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivClose != null) {
                        id = R.id.iv_location;
                        ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (locationIcon != null) {
                            id = R.id.ll_location_info;
                            LinearLayout locationInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (locationInfoLayout != null) {
                                id = R.id.tab;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                if (tabLayout != null) {
                                    id = R.id.tv_current_location;
                                    TextView currentLocationText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (currentLocationText != null) {
                                        id = R.id.tv_locate;
                                        TextView tvLocate = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLocate != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // rootView is the bound view cast to
                                                // ConstraintLayout without a check, so a layout with
                                                // another root type throws ClassCastException at
                                                // this point.
                                                return new DialogProvinceLocationBinding((ConstraintLayout) view,
                                                        areaViewPager, divideLine, pageGroup, ivClose, locationIcon,
                                                        locationInfoLayout, tabLayout, currentLocationText, tvLocate, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only a null lookup leads here; getResourceName turns the int id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
