/*
 * Shows a two-column course navigation picker: the left list holds top-level menus, and the right
 * list holds the children of whichever menu is selected. Both adapters read the popup's shared
 * fields mMenus, mSelectedMenu and mSelectedSubmenu. Tapping a menu only updates mSelectedMenu and
 * then rebinds both lists. Tapping a submenu records it, closes the popup and passes the chosen
 * menu and submenu to the listener.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseNavBean;
import com.melrevex.fxvip.utils.ActionCallback;

import java.util.List;

public class CourseListMenuPopup extends BasePopup {

    @BindView(R.id.rcv_menu)
    RecyclerView mRcvMenu;
    @BindView(R.id.rcv_submenu)
    RecyclerView mRcvSubmenu;
    @BindView(R.id.popup_anim_root)
    LinearLayout mPopupAnimRoot;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    /**
     * Bound to the looper of the thread that builds the popup; it defers the list refresh after a
     * menu tap.
     */
    private Handler mHandler = new Handler();
    private List<CourseNavBean.NavsBean> mMenus;
    /**
     * Compared by reference in bindMenu, so it must be the very instance held in mMenus for its
     * row to be highlighted.
     */
    private CourseNavBean.NavsBean mSelectedMenu;
    /**
     * Changed only by a submenu tap. Switching menus leaves it as it is, so the new child list
     * highlights nothing unless it holds this same instance.
     */
    private CourseNavBean.NavsBean.ChildrenBean mSelectedSubmenu;
    private ActionCallback<CourseNavBean.NavsBean, CourseNavBean.NavsBean.ChildrenBean> mSelectListener;

    public CourseListMenuPopup(Activity context,
                               List<CourseNavBean.NavsBean> menus,
                               CourseNavBean.NavsBean selectedMenu,
                               CourseNavBean.NavsBean.ChildrenBean selectedSubmenu,
                               ActionCallback<CourseNavBean.NavsBean,
                                       CourseNavBean.NavsBean.ChildrenBean> listener) {
        super(context);
        mMenus = menus;
        mSelectedMenu = selectedMenu;
        mSelectedSubmenu = selectedSubmenu;
        mSelectListener = listener;

        // The views are used right after super(context), so they must already be bound by the time
        // it returns.
        mRcvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvMenu.setAdapter(new MenuAdapter());

        mRcvSubmenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvSubmenu.setAdapter(new SubMenuAdapter());

        // 滚动到当前选中的位置
        mRcvMenu.scrollToPosition(menus.indexOf(selectedMenu));
        // selectedMenu must be non-null here, and the submenu adapter also reads its children.
        // indexOf matches by equals, unlike the identity check used for highlighting.
        mRcvSubmenu.scrollToPosition(selectedMenu.getChildren().indexOf(selectedSubmenu));
    }


    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View getAnimationView() {
        return getContentView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_list_menu);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    /**
     * Left column: one row per entry in mMenus, in list order.
     */
    protected class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindMenu(mMenus.get(position));
        }

        @Override
        public int getItemCount() {
            return mMenus.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.view_corner)
            View mViewCorner;

            private CourseNavBean.NavsBean mMenu;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTvContent.setOnClickListener(this);
            }

            /**
             * When menu is the very object in mSelectedMenu, the row shows theme-colour text on
             * white with the corner marker visible. Otherwise it shows title-colour text on a
             * transparent background with the marker gone.
             */
            protected void bindMenu(CourseNavBean.NavsBean menu) {
                mMenu = menu;
                mTvContent.setText(menu.getName());
                boolean isSelected = menu == mSelectedMenu;
                mTvContent.setTextColor(getContext().getResources().getColor(
                        isSelected ? R.color.color_theme : R.color.color_title));
                mTvContent.setBackgroundColor(getContext().getResources().getColor(
                        isSelected ? R.color.white : R.color.transparent));
                mViewCorner.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onClick(View v) {
                // Only the selection changes here; the submenu list keeps showing the old children
                // until refreshAdapters runs.
                mSelectedMenu = mMenu;
                // 刷新放到下一次消息循环中执行
                mHandler.post(this::refreshAdapters);
            }

            /**
             * Rebinding the menu list moves the highlight. Rebinding the submenu list makes its
             * getItemCount and rows read the children of the newly selected menu.
             */
            private void refreshAdapters() {
                MenuAdapter.this.notifyDataSetChanged();
                mRcvSubmenu.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Right column: its rows are always the children of the current mSelectedMenu, so its contents
     * change whenever that field changes and the adapter is notified.
     */
    protected class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_submenu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindSubmenu(mSelectedMenu.getChildren().get(position));

            // 第一项不显示分隔线
            holder.mRuleLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mSelectedMenu.getChildren().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.rule_line)
            View mRuleLine;

            private CourseNavBean.NavsBean.ChildrenBean mSubmenu;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTvContent.setOnClickListener(this);
            }

            protected void bindSubmenu(CourseNavBean.NavsBean.ChildrenBean submenu) {
                mSubmenu = submenu;
                mTvContent.setText(mSubmenu.getName());
                // Only the submenu that is the same object as mSelectedSubmenu gets the theme
                // colour; every other row uses the plain text colour.
                mTvContent.setTextColor(getContext().getResources().getColor(
                        submenu == mSelectedSubmenu ? R.color.color_theme : R.color.color_text));
            }

            @Override
            public void onClick(View v) {
                // The selection is stored first so the callback receives this row together with
                // the menu whose children are shown. The listener is called without a null check,
                // so it must be set.
                mSelectedSubmenu = mSubmenu;
                dismiss();
                mSelectListener.onAction(mSelectedMenu, mSelectedSubmenu);
            }
        }
    }
}
