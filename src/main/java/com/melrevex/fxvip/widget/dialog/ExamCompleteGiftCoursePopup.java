/*
 * Offers a list of gifts from an ExamCompleteGiftCourseBean: courses when gift_type is 1, coupons
 * for any other value, each row with a claim button. The constructor stores the bean and calls
 * setupContent. setupContent picks AdapterCourse or AdapterGift by gift_type and binds it to the
 * ListView built in onCreatePopupView. Row buttons and the cancel button only report to
 * ActionListener and never dismiss the popup themselves. After a claim, the caller calls markOwned
 * so the matching row redraws as owned. setActionListener must be called before the user can tap
 * anything.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.databinding.PopupExamGiftCourseBinding;
import com.melrevex.fxvip.ui.main.adapter.TeacherInfoRcvAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class ExamCompleteGiftCoursePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    TextView titleText;
    ListView listView;
    public ExamCompleteGiftCourseBean giftData;
    /**
     * Only the adapter that matches gift_type is created; the other one stays null.
     */
    AdapterCourse courseAdapter;
    AdapterGift giftAdapter;

    /**
     * Every click handler calls this listener without a null check.
     */
    ActionListener actionListener;
    private Context context;

    public interface ActionListener {
        void onCancel();

        void onCouponClick(String uuid);

        void onProductClick(String uuid);

        void onCouponDetail(String uuid);
    }

    public ExamCompleteGiftCoursePopup(Activity context, ExamCompleteGiftCourseBean giftData) {
        super(context);
        // Outside taps dismiss the popup, while back presses are disabled.
        setDismissWhenTouchOutside(true);
        setBackPressEnable(false);

        this.context = context;
        this.giftData = giftData;

        // setupContent reads titleText and listView, which only onCreatePopupView() assigns, so it must have run
        // by this point.
        setupContent();
    }

    private void setupContent() {
        // Any gift_type other than 1, including 0, falls through to the coupon branch.
        if (giftData.getGift_type() == 1) {
            // 课程
            titleText.setText("领取课程");
            courseAdapter = new AdapterCourse();
            listView.setAdapter(courseAdapter);
            // Only the course list gets this background; the coupon list keeps the one from the
            // layout.
            listView.setBackgroundColor(Color.parseColor("#fff7f8fc"));
        } else {
            // 优惠券
            titleText.setText("领取优惠券");
            giftAdapter = new AdapterGift();
            listView.setAdapter(giftAdapter);
        }
        // The cancel button only forwards to onCancel(); closing the popup is left to the
        // listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View view) {
                actionListener.onCancel();

                ClickTracker.trackViewOnClick(view);
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
      this.actionListener = actionListener;
    }

    class AdapterCourse extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is read from the products list on every call, so flags changed by
            // markOwned show up after notifyDataSetChanged.
            return giftData.getProducts().size();
        }

        @Override
        public Object getItem(int position) {
            return giftData.getProducts().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when ListView has no view to recycle. Its ViewHolder is
            // stored as the view's tag, so later binds skip the findViewById lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.popup_exam_gift_course_course, null);
                view.setTag(holder);
                holder.nameText = view.findViewById(R.id.tv_course_name);
                holder.studyText = view.findViewById(R.id.tv_to_study);
                holder.getButton = view.findViewById(R.id.tv_to_get);
                holder.teacherList = view.findViewById(R.id.rcv_teacher_info);
                // The teacher list scrolls horizontally. This layout manager is set once per
                // inflated row, while a new TeacherInfoRcvAdapter is set on every bind.
                holder.teacherList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ExamCompleteGiftCourseBean.Product product = (ExamCompleteGiftCourseBean.Product) getItem(position);

            holder.nameText.setText(product.getName());
            TeacherInfoRcvAdapter teacherInfoRcvAdapter = new TeacherInfoRcvAdapter(product.getTeachers());
            holder.teacherList.setAdapter(teacherInfoRcvAdapter);

            // Owned courses show the study label and hide the claim button with INVISIBLE, which
            // keeps the button's space in the row.
            if (product.isIs_owned()) {
                holder.studyText.setVisibility(View.VISIBLE);
                holder.getButton.setVisibility(View.INVISIBLE);
            } else {
                holder.studyText.setVisibility(View.INVISIBLE);
                holder.getButton.setVisibility(View.VISIBLE);
                // The listener is set on each bind, so a recycled row reports the uuid of the
                // product it now shows.
                holder.getButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @QtDataInstrumented
                    public void onClick(View view) {
                        actionListener.onProductClick(product.getUuid());

                        ClickTracker.trackViewOnClick(view);
                    }
                });
            }

            return view;
        }

        class ViewHolder {
            TextView nameText;
            RecyclerView teacherList;
            TextView studyText;
            TextView getButton;
        }
    }


    class AdapterGift extends BaseAdapter {

        @Override
        public int getCount() {
            return giftData.getCoupons().size();
        }

        @Override
        public Object getItem(int position) {
            return giftData.getCoupons().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.popup_exam_gift_course_gift, null);
                view.setTag(holder);

                holder.priceText = view.findViewById(R.id.tv_gift_price);
                holder.typeText = view.findViewById(R.id.tv_gift_type);
                holder.nameText = view.findViewById(R.id.tv_gift_name);
                holder.descText = view.findViewById(R.id.tv_gift_desc);
                holder.areaText = view.findViewById(R.id.tv_gift_area);
                holder.areaNullText = view.findViewById(R.id.tv_gift_area_null);
                holder.alreadyGetView = view.findViewById(R.id.iv_gift_already_get);
                holder.gotoGetView = view.findViewById(R.id.tv_gift_goto_get);
                holder.frameView = view.findViewById(R.id.frame_view);
                holder.arrowImage = view.findViewById(R.id.tv_gift_area_arrow);

                holder.offView = view.findViewById(R.id.tv_gift_off);
                holder.label1View = view.findViewById(R.id.tv_label_1);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ExamCompleteGiftCourseBean.Coupon coupon = (ExamCompleteGiftCourseBean.Coupon) getItem(position);

            holder.typeText.setText(coupon.getMini_amount_display());
            holder.nameText.setText(coupon.getName());
            holder.descText.setText(coupon.getConcession_display());
            holder.areaText.setText(coupon.getScope_tp_display());

            // An acquired coupon swaps the claim button for the already-claimed view. GONE removes
            // whichever view is hidden from the layout.
            if (coupon.isIs_acquire()) {
                // 已经领过
                holder.alreadyGetView.setVisibility(View.VISIBLE);
                holder.gotoGetView.setVisibility(View.GONE);
            } else {
                holder.alreadyGetView.setVisibility(View.GONE);
                holder.gotoGetView.setVisibility(View.VISIBLE);
                holder.gotoGetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @QtDataInstrumented
                    public void onClick(View view) {
                        actionListener.onCouponClick(coupon.getUuid());

                        ClickTracker.trackViewOnClick(view);
                    }
                });
            }

            // Mold 1 shows the label view and amount / 100, so an amount of 1500 shows as 15. Any
            // other mold shows the off view and discount / 10, so a discount of 80 shows as 8.
            if (coupon.getMold() == 1) {
                // 满减
                holder.offView.setVisibility(View.GONE);
                holder.label1View.setVisibility(View.VISIBLE);

                holder.priceText.setText(String.valueOf(coupon.getAmount() / 100));
            } else {
                // 折扣
                holder.offView.setVisibility(View.VISIBLE);
                holder.label1View.setVisibility(View.GONE);

                holder.priceText.setText(String.valueOf(coupon.getDiscount() / 10));
            }


            // holder is assigned in two branches, so it is not effectively final and the listener
            // cannot capture it. These locals can be captured.
            View area = holder.areaText;
            View areaNull = holder.areaNullText;
            View frame = holder.frameView;
            ImageView arrow = holder.arrowImage;
            holder.arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View view) {
                    // The arrow decides what to do by reading the current visibility of the area
                    // text. Visible means collapse: the area is hidden, the placeholder is shown,
                    // the plain background is set and the arrow points up. Hidden means expand.
                    // This state lives in the row's views, so a recycled row keeps it.
                    if (area.getVisibility() == View.VISIBLE) {
                        area.setVisibility(View.GONE);
                        areaNull.setVisibility(View.VISIBLE);
                        frame.setBackgroundResource(R.mipmap.ic_exam_gift_bg);
                        arrow.setImageResource(R.mipmap.ic_exam_gift_arrow_up);
                    } else {
                        area.setVisibility(View.VISIBLE);
                        areaNull.setVisibility(View.GONE);
                        frame.setBackgroundResource(R.mipmap.ic_exam_gift_bg_expanded);
                        arrow.setImageResource(R.mipmap.ic_exam_gift_arrow_down);
                    }

                    ClickTracker.trackViewOnClick(view);
                }
            });

            return view;
        }

        class ViewHolder {
            TextView priceText;
            TextView typeText;
            TextView nameText;
            TextView descText;
            TextView areaText;
            TextView areaNullText;
            View alreadyGetView;
            View gotoGetView;
            View frameView;
            ImageView arrowImage;

            View offView;
            View label1View;
        }
    }

    /**
     * Finds the first item whose uuid equals the given one, sets its owned or acquired flag, and
     * refreshes the active adapter. If nothing matches, the list is only refreshed. It uses the
     * same gift_type test as setupContent, so the adapter it notifies is the one that was created.
     * Each uuid in the list must be non-null, because equals is called on it.
     */
    public void markOwned(String uuid) {
        if (giftData.getGift_type() == 1) {
            for (ExamCompleteGiftCourseBean.Product product : giftData.getProducts()) {
                if (product.getUuid().equals(uuid)) {
                    product.setIs_owned(true);
                    break;
                }
            }
            courseAdapter.notifyDataSetChanged();
        } else {
            for (ExamCompleteGiftCourseBean.Coupon coupon : giftData.getCoupons()) {
                if (coupon.getUuid().equals(uuid)) {
                    coupon.setIs_acquire(true);
                    break;
                }
            }
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * setupContent reads the title and list only from this binding; the cancel button is looked up
     * later through findViewById.
     */
    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_exam_gift_course);
        PopupExamGiftCourseBinding binding = PopupExamGiftCourseBinding.bind(view);
        titleText = binding.title;
        listView = binding.listView;

        return view;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View getAnimationView() {
        return null;
    }
}
