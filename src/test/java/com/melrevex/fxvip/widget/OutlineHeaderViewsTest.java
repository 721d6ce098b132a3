/*
 * Builds StickView and TeacherListView on the application context and drives them only through
 * their public methods. StickView's check is read after setParentCheckState with three flags, and
 * its child row after bindFirstChild with an expanded flag and a Node. TeacherListView gets three
 * teachers, a click on its second tab, and then a clear.
 */
package com.melrevex.fxvip.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.treeview.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline's sticky chapter/section header and the teacher tabs of the live plan and course
 * confirmation pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutlineHeaderViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stickyCheckBoxShowsOnlyWhileEditingAndOnlyTakesTapsWithSomethingToDownload() {
        StickView stickView = new StickView(context);
        ImageView check = stickView.findViewById(R.id.iv_stick_parent_check);

        // With the first flag false, the check is gone even though the other two flags are true.
        stickView.setParentCheckState(false, true, true);
        assertEquals(View.GONE, check.getVisibility());

        // With all three flags true, the check is shown, clickable and selected.
        stickView.setParentCheckState(true, true, true);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertTrue(check.isClickable());
        assertTrue(check.isSelected());

        // With the last two flags false, the check is still shown but no longer clickable.
        // Selection is not asserted in this case.
        stickView.setParentCheckState(true, false, false);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertFalse(check.isClickable());
    }

    @Test
    public void chapterAtTheTopShowsItsFirstSectionOnlyWhileExpanded() {
        StickView stickView = new StickView(context);
        View childRow = stickView.findViewById(R.id.ll_stick_child);
        TextView childTitle = stickView.findViewById(R.id.tv_stick_child_title);
        Node section = new Node("0-0", "0-", "第一节");

        // When expanded, the child row shows the node's title. When collapsed, the whole row is
        // GONE.
        stickView.bindFirstChild(true, section);
        assertEquals(View.VISIBLE, childRow.getVisibility());
        assertEquals("第一节", childTitle.getText().toString());

        stickView.bindFirstChild(false, section);
        assertEquals(View.GONE, childRow.getVisibility());
    }

    @Test
    public void tappedTeacherReportsItsPositionAndIsTheOnlyOneSelected() {
        TeacherListView teachers = new TeacherListView(context);
        List<Integer> reported = new ArrayList<>();
        teachers.setOnTeacherChangerListener(reported::add);
        teachers.addTeacher("张老师");
        teachers.addTeacher("李老师");
        teachers.addTeacher("王老师");
        // The tabs are children of a single row inside the view, in the order they were added.
        ViewGroup row = (ViewGroup) teachers.getChildAt(0);

        // Clicking the second tab should report index 1 and move the selection off the first tab.
        row.getChildAt(1).performClick();

        assertEquals(1, (int) reported.get(0));
        assertFalse(row.getChildAt(0).isSelected());
        assertTrue(row.getChildAt(1).isSelected());

        teachers.clearTeachers();
        // The row fetched before clearTeachers is the one checked, which shows the clear empties
        // that same row rather than replacing it.
        assertEquals(0, row.getChildCount());
    }
}
