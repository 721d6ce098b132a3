/*
 * Binds one row of an overtime service list. item_over_time_service inflates to a ConstraintLayout
 * holding a divider, a status image and four text views, one each for service name, student name
 * and area, score and subject. inflate passes the root to bind, which resolves the six children in
 * order. bind returns an instance with all fields non-null, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemOverTimeServiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up under R.id.divide_line as a plain View, so any view type there satisfies the
     * check.
     */
    @NonNull
    public final View dividerLineView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView serviceNameText;

    /**
     * Found under tv_student_name_and_area, a single TextView that bind treats as one child.
     */
    @NonNull
    public final TextView studentNameAreaText;

    @NonNull
    public final TextView studentScoreText;

    @NonNull
    public final TextView studentSubjectText;

    private ItemOverTimeServiceBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull View dividerLineView,
                                       @NonNull ImageView statusImage,
                                       @NonNull TextView serviceNameText,
                                       @NonNull TextView studentNameAreaText,
                                       @NonNull TextView studentScoreText,
                                       @NonNull TextView studentSubjectText) {
        this.rootLayout = rootLayout;
        this.dividerLineView = dividerLineView;
        this.statusImage = statusImage;
        this.serviceNameText = serviceNameText;
        this.studentNameAreaText = studentNameAreaText;
        this.studentScoreText = studentScoreText;
        this.studentSubjectText = studentSubjectText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOverTimeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOverTimeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only; attaching below throws a NullPointerException
        // if attachToParent is true while the parent is null.
        View root = inflater.inflate(R.layout.item_over_time_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOverTimeServiceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks run in the order divide_line, iv_status, tv_service_name,
        // tv_student_name_and_area, tv_student_score and tv_student_subject. If tv_student_score
        // and tv_student_subject are both absent, the block exits at the fifth check and the
        // message names only tv_student_score.
        missingId: {
            id = R.id.divide_line;
            View dividerLineView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineView == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (serviceNameText == null) {
                break missingId;
            }

            id = R.id.tv_student_name_and_area;
            TextView studentNameAreaText = ViewBindings.findChildViewById(rootView, id);
            if (studentNameAreaText == null) {
                break missingId;
            }

            id = R.id.tv_student_score;
            TextView studentScoreText = ViewBindings.findChildViewById(rootView, id);
            if (studentScoreText == null) {
                break missingId;
            }

            id = R.id.tv_student_subject;
            TextView studentSubjectText = ViewBindings.findChildViewById(rootView, id);
            if (studentSubjectText == null) {
                break missingId;
            }

            // All six children exist at this point; the root cast comes last, so a wrong root type
            // surfaces as ClassCastException only after the lookups pass.
            return new ItemOverTimeServiceBinding((ConstraintLayout) rootView, dividerLineView,
                    statusImage, serviceNameText, studentNameAreaText, studentScoreText,
                    studentSubjectText);
        }
        // getResourceName gives the package:type/name form of the id captured at the break, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
