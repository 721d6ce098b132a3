/*
 * Exercises the profile screens: the nickname, the avatar upload, the grade, and the school with
 * its area. It also covers the older profile screen's gender and major, and the grade-group
 * adapter on its own. Screen tests sign in through the AppServer rule, build the activity with
 * Robolectric, and wait with AppStart.settleUntil for the server's answers before reading rows.
 * value and item read a row's shown text. Screens that the app starts are created through
 * MineUi.started, and the results of activities started for a result are passed back with
 * receiveResult.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.GradeInfoBean;
import com.melrevex.fxvip.bean.SchoolIdBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.EditStudentInfoActivity;
import com.melrevex.fxvip.ui.mine.activity.PersonalInfoActivity;
import com.melrevex.fxvip.ui.mine.adapter.SelectGradleItemAdapter;
import com.melrevex.fxvip.widget.MineItemView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The profile, as the mine tab's header opens it: nickname, picture, grade. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Reads the tv_value child inside the given row's layout. Each profile row carries that id, so
     * the row id decides which value is read.
     */
    private static String value(Activity screen, int row) {
        return ((TextView) screen.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    /**
     * Waits until the grade row shows 高三, which marks the profile as loaded for the signed-in
     * user; any read before that would see unfilled rows.
     */
    private static Activity openProfile() throws Exception {
        Activity screen = Robolectric.buildActivity(EditStudentInfoActivity.class).setup().get();
        AppStart.settleUntil(() -> "高三".equals(value(screen, R.id.row_grade)));
        return screen;
    }

    /** Taps an area of the province dialog once it shows. */
    private static void pickArea(String name) throws Exception {
        // The area dialog is found with findInWindows across windows. The wait covers both the
        // pager appearing and the next level's names loading after the previous pick.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.area_view_pager) != null
                && MineUi.withText(AppStart.findInWindows(R.id.area_view_pager), name) != null);
        MineUi.tapInPopup(R.id.area_view_pager, name);
    }

    /**
     * Tapping the nickname row shows the edit_info_input panel. The save button is taken from
     * inside that panel.
     */
    private static void typeNickname(Activity screen, String nickname) {
        AppStart.tap(screen.findViewById(R.id.row_nickname));
        ((TextView) screen.findViewById(R.id.et_input)).setText(nickname);
        AppStart.tap(screen.findViewById(R.id.edit_info_input).findViewById(R.id.bt_save));
    }

    @Test
    public void theNicknameAndPictureAreSavedAndShownAgain() throws Exception {
        server.signIn("13800000001");
        Activity screen = openProfile();
        typeNickname(screen, "林小晓");
        AppStart.settleUntil(() -> "林小晓".equals(value(screen, R.id.row_nickname)));
        assertEquals("林小晓", value(screen, R.id.row_nickname));

        // The picture: the picker's answer, then the upload and the profile's new face.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // Writes an 8 by 8 PNG to the cache dir, so the picker's answer points at a real, readable
        // file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The read-media permission is granted before the avatar tap and the 相册 choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AppStart.tap(screen.findViewById(R.id.iv_avatar));
        MineUi.tapInPopup(R.id.ll_container, "相册");
        // The picker is started for a result. The test answers it with RESULT_OK and the file path
        // in EXTRA_RESULT_SELECTION_PATH.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // The upload counts as done once the cached avatar URL starts with the rule's ADDRESS. The
        // URL is then opened to check that the stored file is served with some bytes.
        AppStart.settleUntil(() -> String.valueOf(AppCache.getInstance().getAvatar()).startsWith(AppServer.ADDRESS));
        String face = String.valueOf(AppCache.getInstance().getAvatar());
        assertTrue(face, face.startsWith(AppServer.ADDRESS + "files/"));
        try (InputStream served = new URL(face).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }
    }

    @Test
    public void anEmptyOrShortNicknameIsRefusedAndAGradeIsSaved() throws Exception {
        server.signIn("13800000001");
        Activity screen = openProfile();
        // A blank nickname leaves the input panel visible. A one-character nickname also keeps the
        // panel open and shows the length toast naming 2 to 10 characters.
        typeNickname(screen, "  ");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_info_input).getVisibility());
        typeNickname(screen, "林");
        AppStart.settleUntil(() -> ShadowToast.showedToast("昵称长度需为2-10个字符"));
        assertTrue(ShadowToast.showedToast("昵称长度需为2-10个字符"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_info_input).getVisibility());

        // The grade dialog lists grades only after the server answers. MineUi.tap climbs from the
        // 高二 text to its nearest clickable ancestor, then 保存 saves the choice and the row shows
        // 高二.
        AppStart.tap(screen.findViewById(R.id.row_grade));
        AppStart.settleUntil(() -> MineUi.inDialog("高二") != null);  // the grades come from the server
        MineUi.tap(MineUi.inDialog("高二").getRootView(), "高二");
        AppStart.tap(MineUi.inDialog("保存"));
        AppStart.settleUntil(() -> "高二".equals(value(screen, R.id.row_grade)));
        assertEquals("高二", value(screen, R.id.row_grade));
    }

    /** A list of count grade groups (学段i holding 年级i, id i), 300 px high; picks gets each grade the adapter reports. */
    private static RecyclerView gradeGroups(int count, Integer selectedId, List<String> picks) throws Exception {
        // Group i holds the single grade 年级i with id i, so a selectedId of 1 preselects the first
        // group. The bare host activity and the 300 px height let only a few groups fit, so
        // scrolling by the first child's height plus one pushes the first group out of view and
        // lets its holder be recycled.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView groups = new RecyclerView(host);
        groups.setLayoutManager(new LinearLayoutManager(host));
        List<GradeInfoBean> grades = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            grades.add(new GradeInfoBean("学段" + i, List.of(new SchoolIdBean("年级" + i, i, null)), i));
        }
        groups.setAdapter(new SelectGradleItemAdapter(grades, selectedId, role -> { picks.add(role.getName()); return Unit.INSTANCE; }, role -> Unit.INSTANCE));
        host.setContentView(groups, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        AppStart.settle();
        return groups;
    }

    @Test
    public void aGradeGroupScrolledAwayAndBackStillShowsItsGrades() throws Exception {
        RecyclerView groups = gradeGroups(6, null, new ArrayList<>());
        assertTrue(MineUi.withText(groups, "年级1") != null);
        int first = groups.getChildAt(0).getHeight() + 1;  // the first group just off the list, then back
        groups.scrollBy(0, first);
        AppStart.settle();
        groups.scrollBy(0, -first);
        AppStart.settle();
        // After scrolling back, the rebound first group must still show both its header and its
        // grade.
        assertTrue(MineUi.withText(groups, "学段1") != null && MineUi.withText(groups, "年级1") != null);
    }

    /**
     * Group 1 is preselected, and 年级3 is picked while group 1 is off-screen. When group 1 comes
     * back, its grade must be drawn in the unselected color_title color. After a far scroll that
     * rebinds every group, the last pick reported must still be 年级3.
     */
    @Test
    public void aGradePickedWhileThePreselectedGroupIsAwayStaysTheOnlyPickWhenItComesBack() throws Exception {
        List<String> picks = new ArrayList<>();
        RecyclerView groups = gradeGroups(12, 1, picks);
        int first = groups.getChildAt(0).getHeight() + 1;  // the preselected group just off the list
        groups.scrollBy(0, first);
        AppStart.settle();
        MineUi.tap(groups, "年级3");
        groups.scrollBy(0, -first);
        AppStart.settle();
        assertEquals(ContextCompat.getColor(groups.getContext(), R.color.color_title), MineUi.withText(groups, "年级1").getCurrentTextColor());
        groups.scrollBy(0, 100000);  // far off and back: the group is bound anew
        AppStart.settle();
        groups.scrollBy(0, -100000);
        AppStart.settle();
        // picks records every selection callback from the adapter, so its last entry is the
        // current pick.
        assertEquals("年级3", picks.get(picks.size() - 1));
    }

    /**
     * The school screen opens with the stored area. Three picks replace the province, the city and
     * the district, then the typed name is saved. The school screen then finishes and the profile
     * row shows the new name.
     */
    @Test
    public void theSchoolIsChosenWithItsAreaFromTheStore() throws Exception {
        server.signIn("13800000001");
        Activity screen = openProfile();
        AppStart.tap(screen.findViewById(R.id.row_school));
        Activity school = MineUi.started(screen);
        assertEquals("上海 上海市 闵行区", ((TextView) school.findViewById(R.id.tv_school_area)).getText().toString());
        AppStart.tap(school.findViewById(R.id.tv_school_area));
        pickArea("江苏省");
        pickArea("南京市");
        pickArea("鼓楼区");
        assertEquals("江苏省 南京市 鼓楼区", ((TextView) school.findViewById(R.id.tv_school_area)).getText().toString());

        ((TextView) school.findViewById(R.id.tv_school_name)).setText("南京市第一中学");
        AppStart.tap(school.findViewById(R.id.button));
        AppStart.settleUntil(() -> "南京市第一中学".equals(value(screen, R.id.row_school)));
        assertEquals("南京市第一中学", value(screen, R.id.row_school));
        assertTrue(school.isFinishing());
    }

    /**
     * MineItemView rows expose their value through getSubTxt. String.valueOf turns a null into
     * "null", so the comparisons in settleUntil never throw.
     */
    private static String item(Activity screen, int id) {
        return String.valueOf(((MineItemView) screen.findViewById(id)).getSubTxt());
    }

    /**
     * The gender is chosen from a popup and saved at once, with the 设置成功 toast. The major is
     * edited on a screen started for a result: saving with no change shows 未发生改变, and the changed
     * text reaches the profile only after the input screen's result is passed back.
     */
    @Test
    public void theOlderProfileScreenSavesGenderAndMajor() throws Exception {
        server.signIn("13800000001");
        Activity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();  // nothing in the app starts it
        AppStart.settleUntil(() -> "林晓".equals(item(screen, R.id.item_nickname)));
        assertEquals("请选择", item(screen, R.id.item_gender));
        AppStart.tap(screen.findViewById(R.id.item_gender));
        MineUi.tapInPopup(R.id.ll_container, "女");
        AppStart.settleUntil(() -> "女".equals(item(screen, R.id.item_gender)));
        assertEquals("设置成功", MineUi.toast());

        AppStart.tap(screen.findViewById(R.id.item_major));
        Activity input = MineUi.started(screen);
        AppStart.tap(input.findViewById(R.id.toolbar).findViewById(R.id.tv_right));
        assertEquals("未发生改变", MineUi.toast());
        ((TextView) input.findViewById(R.id.et_content)).setText("中国古代文学");
        AppStart.tap(input.findViewById(R.id.toolbar).findViewById(R.id.tv_right));
        // Robolectric does not deliver a finished activity's result to its caller, so the input
        // screen's result code and intent are passed on by hand.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        AppStart.settleUntil(() -> "中国古代文学".equals(item(screen, R.id.item_major)));
        assertEquals("中国古代文学", item(screen, R.id.item_major));
    }
}
