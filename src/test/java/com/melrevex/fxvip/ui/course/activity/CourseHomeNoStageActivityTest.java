package com.melrevex.fxvip.ui.course.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The no-stage study screen loads the bought course from the app's server and shows it with its outline tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeNoStageActivityTest {
    private static final String COURSE = "{\"code\":20000,\"data\":{\"uuid\":\"c1\",\"name\":\"高数基础\",\"kydate\":100,"
            + "\"progress\":\"10\",\"outline\":[{\"name\":\"一对一\",\"is_oto\":true,\"children\":[{\"name\":\"专业课答疑\"}]}]}}";
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void showsTheCourseItsServerSends() throws Exception {
        // The app's server through its own setting: a small one on this machine.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.endsWith("/course/mycourse/c1") ? COURSE : "{\"code\":20000}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RuntimeEnvironment.getApplication();
        AppConstant.apiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        ParamsInfoBean params = new ParamsInfoBean();
        params.setCourseId("c1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseHomeNoStageActivity.start(caller, params);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CourseHomeNoStageActivity screen = Robolectric.buildActivity(CourseHomeNoStageActivity.class, intent).setup().get();

        TextView name = screen.findViewById(R.id.tv_name);
        for (int i = 0; i < 200 && !"高数基础".contentEquals(name.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("高数基础", name.getText().toString());
        TextView lesson = screen.findViewById(R.id.tv_professional);
        assertEquals("专业课答疑", lesson.getText().toString());
    }
}
