/*
 * Walks the service flows on Robolectric with a tall screen. It covers the service tab's list, a
 * service's steps, the score form that uploads a picture and finishes its step, a done service's
 * scores and spreadsheet download, the step tab's widths, and the admitted-school picker.
 * openDetail, which ServiceContactTest shares, builds ServiceDetailActivity for a service id and
 * waits for the last step to show. Tests keep its controller so that pause and resume can make the
 * detail show new data after an input screen closes. Screens are built from the intents
 * Robolectric records, and a result goes back through receiveResult.
 */
package com.melrevex.fxvip.ui.service;

import static com.melrevex.fxvip.ui.service.ServiceViews.rowOf;
import static com.melrevex.fxvip.ui.service.ServiceViews.tappable;
import static com.melrevex.fxvip.ui.service.ServiceViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.vip.ServiceStageBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.widget.ServiceListStepTab;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.mine.activity.SelectSchoolActivity;
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity;
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity;
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * The service tab lists the user's services; a service's detail shows its steps, and the score step (with its
 * picture, sent to the stand-in through the OSS client) moves it on; a done service shows its scores and hands on
 * its plan's file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every row of the lists
public class ServiceProcessTest {
    @Rule
    public final AppServer server = new AppServer();

    /** The main screen keeps the splash advert it downloads for the next start: later tests begin without one. */
    @After
    public void forgetTheAdvert() {
        SPUtils.getInstance().putString(AppConstant.splashImagePathKey, "");
    }

    @Test
    public void theServiceTabListsTheServicesAndOpensOnesDetail() throws Exception {
        server.signIn("13800000001");
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // selectTab(1) moves to the second main tab, and the 服务 entry of its tab_layout is tapped
        // once it exists.
        main.selectTab(1);
        AppStart.settleUntil(() -> main.findViewById(R.id.tab_layout) != null && withText(main.findViewById(R.id.tab_layout), "服务") != null);
        AppStart.tap(withText(main.findViewById(R.id.tab_layout), "服务"));
        AppStart.settleUntil(() -> withText(main.getWindow().getDecorView(), "新高考选科指导") != null);

        View page = main.findViewById(R.id.rcv_service_list);
        List<String> texts = AppStart.shownTexts(page);
        assertTrue(texts.toString(), texts.contains("2027届志愿填报VIP服务") && texts.contains("北京名校研学七日营"));
        // Checking the joined string rather than the list also catches the name when it sits
        // inside a longer text.
        assertFalse("an expired service is left out", texts.toString().contains("志愿填报基础服务"));

        // The tap goes to the row that rowOf finds for the text; the detail it starts is built
        // from the recorded intent.
        AppStart.tap(rowOf(withText(page, "2027届志愿填报VIP服务")));
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ServiceDetailActivity.class, next).setup().get();
        AppStart.settleUntil(() -> withText(detail.findViewById(R.id.rv_process), "高考分数") != null);
        List<String> steps = AppStart.shownTexts(detail.findViewById(R.id.rv_process));
        assertTrue(steps.toString(), steps.contains("陈老师") && steps.contains("去填写"));
        assertFalse("no step shows a placeholder", steps.contains("更多"));
    }

    /** Opens a service's detail as the service list does, and waits for its last step. */
    static ActivityController<ServiceDetailActivity> openDetail(String uuid, String lastStep) throws Exception {
        // setup runs the activity up to resumed, so the returned controller can later be paused
        // and resumed.
        Intent intent = ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), uuid, "GB");
        ActivityController<ServiceDetailActivity> detail =
                Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup();
        AppStart.settleUntil(() -> withText(detail.get().findViewById(R.id.rv_process), lastStep) != null);
        return detail;
    }

    /**
     * Sets the et_content field in the row-th child of ll_input_root, counting from zero in the
     * form's order; a row without that field throws a NullPointerException.
     */
    private static void type(Activity input, int row, String text) {
        ViewGroup rows = input.findViewById(R.id.ll_input_root);
        ((EditText) rows.getChildAt(row).findViewById(R.id.et_content)).setText(text);
    }

    @Test
    public void theUploadedScoreFinishesItsStepOpensTheNextAndShowsAgain() throws Exception {
        server.signIn("13800000001");
        ActivityController<ServiceDetailActivity> detail = openDetail("sv-1", "服务评价");
        AppStart.tap(tappable(withText(detail.get().findViewById(R.id.rv_process), "去填写")));
        Intent next = shadowOf(detail.get()).getNextStartedActivity();
        Activity input = Robolectric.buildActivity(ServiceInputSchoolOrScoreActivity.class, next).setup().get();

        // The submit button's enabled state follows the required rows, and it is checked as the
        // rows are filled.
        View submit = input.findViewById(R.id.button);
        List<String> form = AppStart.shownTexts(input.getWindow().getDecorView());
        assertFalse("the input rows show no placeholder: " + form, form.contains("内容") || form.contains("上传"));
        // 查看示例 opens the example sheet, which no back press closes: its close button, touched where it shows, does.
        FragmentManager sheets = ((FragmentActivity) input).getSupportFragmentManager();
        AppStart.tap(input.findViewById(R.id.tv_sign_example));
        // The example sheet is a DialogFragment found by its tag, and it is read only after its
        // view exists.
        AppStart.settleUntil(() -> sheets.findFragmentByTag("ExampleForUploadScoreDialog") != null
                && ((DialogFragment) sheets.findFragmentByTag("ExampleForUploadScoreDialog")).getView() != null);
        View example = ((DialogFragment) sheets.findFragmentByTag("ExampleForUploadScoreDialog")).requireView();
        List<String> sheet = AppStart.shownTexts(example);
        // Counting the hint, rather than only checking that it is present, also catches it showing
        // twice.
        assertEquals("the example picture's hint shows once: " + sheet, 1, sheet.stream().filter("点击查看大图"::equals).count());
        AppStart.touch(example.findViewById(R.id.iv_close));
        AppStart.settleUntil(() -> sheets.findFragmentByTag("ExampleForUploadScoreDialog") == null);
        assertNull("the example sheet closes", sheets.findFragmentByTag("ExampleForUploadScoreDialog"));
        // Rows 0, 1 and 2 get 2027, 3201 and 138; with only row 0 filled the submit stays off, and
        // after all three it turns on.
        type(input, 0, "2027");
        assertFalse("the candidate number is required", submit.isEnabled());
        type(input, 1, "3201");
        type(input, 2, "138");
        assertTrue(submit.isEnabled());
        // A picture of the score, picked in the picker, goes up first.
        File picture = new File(input.getCacheDir(), "score.png");
        // An 8×8 PNG written to the cache gives the picker's answer a real file to point at.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The read-images permission is granted first, so that the upload tap can go straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AppStart.tap(input.findViewById(R.id.upload_root));
        // The upload starts MatisseActivity for a result; the test answers that request with
        // RESULT_OK and a one-item selection holding the picture's file URI, as the picker would.
        Intent picker = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(input).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION,
                        new ArrayList<>(List.of(Uri.fromFile(picture)))));
        AppStart.tap(submit);
        // The input screen finishing is the sign that the score and the picture were accepted.
        AppStart.settleUntil(input::isFinishing);
        assertTrue("the screen closes once the score is kept", input.isFinishing());

        // Pausing and resuming the detail makes it show the steps afresh, so the finished score
        // step appears.
        detail.pause().resume();
        AppStart.settleUntil(() -> withText(detail.get().findViewById(R.id.rv_process), "3201名") != null);
        View steps = detail.get().findViewById(R.id.rv_process);
        // Row 0's 2027 shows as 2027分 and row 1's 3201 as 3201名 in the step.
        assertNotNull("the score step shows the score", withText(steps, "2027分"));
        assertNull("the score step is done", withText(steps, "去填写"));

        // Tapping the finished step opens the same input screen, now filled with what was sent.
        AppStart.tap(tappable(withText(steps, "3201名")));
        Activity view = Robolectric.buildActivity(ServiceInputSchoolOrScoreActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        AppStart.settleUntil(() -> withText(view.findViewById(R.id.ll_input_root), "138") != null);
        List<String> shown = AppStart.shownTexts(view.findViewById(R.id.ll_input_root));
        // Four matches are expected, one each of 2027, 3201, 138 and 数学; a missing or repeated
        // value changes the count.
        assertEquals(shown.toString(), 4, shown.stream().filter(t -> t.equals("2027") || t.equals("3201")
                || t.equals("138") || t.equals("数学")).count());
        assertTrue("the step shows the sent picture", view.findViewById(R.id.cl_image_root).isShown());
    }

    @Test
    public void aDoneServiceShowsItsScoresAndHandsOnItsPlan() throws Exception {
        server.signIn("13800000002");
        // The user signed in above has service sv-6, whose last step is 录取院校.
        ActivityController<ServiceDetailActivity> detail = openDetail("sv-6", "录取院校");
        View steps = detail.get().findViewById(R.id.rv_process);
        AppStart.tap(tappable(withText(steps, "5120名")));
        Activity view = Robolectric.buildActivity(ServiceInputSchoolOrScoreActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        AppStart.settleUntil(() -> withText(view.findViewById(R.id.ll_input_root), "5120") != null);
        List<String> shown = AppStart.shownTexts(view.findViewById(R.id.ll_input_root));
        assertTrue(shown.toString(), shown.containsAll(List.of("618", "5120", "132", "128", "115")));

        // 下载志愿表 downloads the plan's spreadsheet and offers it to an app that opens one
        Intent send = new Intent(Intent.ACTION_SEND).setType(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"));
        ResolveInfo sheets = new ResolveInfo();
        sheets.activityInfo = new ActivityInfo();
        sheets.activityInfo.packageName = "an.office.app";
        sheets.activityInfo.name = "an.office.app.Open";
        shadowOf(detail.get().getPackageManager()).addResolveInfoForIntent(send, sheets);
        AppStart.tap(tappable(withText(steps, "下载志愿表")));
        Intent[] chooser = new Intent[1];
        // The wait stores the first intent the detail starts into the array, so the lambda can
        // both test it and hand it on.
        AppStart.settleUntil(() -> (chooser[0] = shadowOf(detail.get()).getNextStartedActivity()) != null);
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM URI
        // must end with the encoded file name.
        Intent shared = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The downloaded file is expected in the ExampleCo folder under the external documents
        // directory.
        File plan = new File(detail.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ExampleCo/志愿填报方案.xlsx");
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString(),
                shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(Uri.encode("志愿填报方案.xlsx")));
        // An xlsx file is a zip archive, so a sheet1.xml entry shows that a real workbook was
        // written.
        try (ZipFile workbook = new ZipFile(plan)) {
            assertNotNull("the plan is a workbook", workbook.getEntry("xl/worksheets/sheet1.xml"));
        }
    }

    @Test
    public void aDonePlanStepShowsTheFinishedSign() throws Exception {
        server.signIn("13800000002");
        ActivityController<ServiceDetailActivity> detail = openDetail("sv-6", "录取院校");
        View plan = tappable(withText(detail.get().findViewById(R.id.rv_process), "下载志愿表"));
        ImageView sign = plan.findViewById(R.id.iv_sign);
        // getCreatedFromResId tells which drawable resource set the sign, here the finished icon.
        assertEquals(R.drawable.icon_service_process_finished, shadowOf(sign.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStepTabLeftAtItsDefaultMarginGivesEachStepAWidth() {
        // Built on a bare activity with no margin set, so the tab works from its default margin.
        ServiceListStepTab tab = new ServiceListStepTab(Robolectric.buildActivity(Activity.class).setup().get());
        List<ServiceStageBean> stages = new ArrayList<>();
        for (String step : List.of("签署合同", "看视频课", "填写信息")) {
            // Each stage carries only step_name, and Gson leaves every other field at its default.
            stages.add(new Gson().fromJson("{\"step_name\":\"" + step + "\"}", ServiceStageBean.class));
        }
        // Three stages with 0 as the second argument; each of the three tab children under the
        // first child must get a positive width.
        tab.setStepTabs(stages, 0);
        ViewGroup tabs = (ViewGroup) tab.getChildAt(0);
        for (int i = 0; i < 3; i++) {
            assertTrue("step " + i, tabs.getChildAt(i).getLayoutParams().width > 0);
        }
    }

    @Test
    public void theAdmittedSchoolIsSearchedAndPickedThenOpensTheCollege() throws Exception {
        server.signIn("13800000002");
        ActivityController<ServiceDetailActivity> detail = openDetail("sv-6", "录取院校");
        AppStart.tap(tappable(withText(detail.get().findViewById(R.id.rv_process), "去填写")));
        Activity input = Robolectric.buildActivity(ServiceInputSchoolOrScoreActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        ViewGroup rows = input.findViewById(R.id.ll_input_root);
        View submit = input.findViewById(R.id.button);

        // The school and the major are searched and picked on the school picker, which hands them back.
        AppStart.tap(rows.getChildAt(0));
        // pick handles the school picker that the tap started; with only the school set, submit
        // stays off.
        pick(input, "东海", "为您搜索到以下学校", "东海大学");
        assertFalse("the major is required", submit.isEnabled());
        AppStart.tap(rows.getChildAt(1));
        pick(input, "计算机", "为您搜索到以下专业", "计算机应用技术");
        assertTrue(submit.isEnabled());
        AppStart.tap(submit);
        AppStart.settleUntil(input::isFinishing);
        // The 上传完成 toast confirms the upload before the detail shows it again.
        assertEquals("上传完成", ShadowToast.getTextOfLatestToast());

        detail.pause().resume();
        AppStart.settleUntil(() -> withText(detail.get().findViewById(R.id.rv_process), "东海大学") != null);
        // Tapping the admitted school opens CollegeDetailActivity, which must show the same
        // school.
        AppStart.tap(tappable(withText(detail.get().findViewById(R.id.rv_process), "东海大学")));
        Activity college = Robolectric.buildActivity(CollegeDetailActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        AppStart.settleUntil(() -> AppStart.shownTexts(college.getWindow().getDecorView()).contains("东海大学"));
        assertTrue(AppStart.shownTexts(college.getWindow().getDecorView()).contains("东海大学"));
    }

    /**
     * Opens the school picker that input started, searches the keyword on the keyboard's ENTER, checks the
     * picker reads from the top (the search bar's field, clear icon and 取消 in one row, then the header and
     * the results), and picks the row, whose result goes back to input.
     */
    private static void pick(Activity input, String keyword, String header, String row) throws Exception {
        // The picker was started for a result, and its intent is kept so the result can be routed
        // back to input below.
        Intent intent = shadowOf(input).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(SelectSchoolActivity.class, intent).setup().get();
        EditText field = picker.findViewById(R.id.et_content);
        field.setText(keyword);
        // ENTER is sent as a down and then an up key event, as the keyboard does, to run the
        // search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        View list = picker.findViewById(R.id.rcv_school);
        AppStart.settleUntil(() -> withText(list, row) != null);

        // Screen rectangles compare positions across different parents: the field, clear icon and
        // 取消 must follow left to right without overlapping and start above the field's bottom, so
        // they share one row.
        Rect box = onScreen(field);
        Rect clear = onScreen(picker.findViewById(R.id.iv_delete_content));
        Rect cancel = onScreen(picker.findViewById(R.id.tv_cancel));
        assertTrue("the field, clear icon and 取消 stand in one row", box.right <= clear.left && clear.right <= cancel.left
                && clear.top < box.bottom && cancel.top < box.bottom);
        assertTrue("the results stand under the search bar",
                onScreen(picker.findViewById(R.id.search_view)).bottom <= onScreen(list).top);
        List<String> shown = AppStart.shownTexts(list);
        // The header must be first, with the picked school or major right after it.
        assertEquals(shown.toString(), List.of(header, row), shown.subList(0, 2));

        AppStart.tap(rowOf(withText(list, row)));
        // Tapping a result finishes the picker with a result; its code and intent go back to input
        // as the answer to the request.
        assertTrue(picker.isFinishing());
        shadowOf(input).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Where the view stands on the screen. */
    private static Rect onScreen(View view) {
        // Builds a rectangle from the view's top-left point on screen and its laid-out width and
        // height.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
