/*
 * Robolectric tests of the chapter play screen against a MockWebServer that receives its
 * study-time reports. launch seeds the Config preferences, then opens the screen with a chapter,
 * course id, class id and learnflag. playsChapter checks the title and the loaded page. The other
 * two tests check the reports sent on pause, at each interval and on back, and that none are sent
 * when learnflag is false. tearDown shuts down each test's server.
 */
package com.weltenor.xxapp.activity.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weltenor.xxapp.api.ApiManager;
import com.weltenor.xxapp.bean.StudentChaptersVO;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlCoursePlayActivityTest {
    private final MockWebServer server = new MockWebServer();

    /** Seeds the settings and opens the screen as its caller does. */
    static HtmlCoursePlayActivity launch(String busHost, int interval, String name, String url, boolean learnflag) {
        // Resets ApiManager's static retrofit to null on every launch, so a value left by an
        // earlier test does not carry over.
        ApiManager.retrofit = null;
        // commit writes synchronously, so these values are stored before setup starts the screen;
        // the interval is saved as a string because SPUtils reads only strings.
        RuntimeEnvironment.getApplication().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
                .putString("bus_host", busHost)
                .putString("studysaveinterval", String.valueOf(interval))
                .putString("userId", "u7")
                .commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlCoursePlayActivity.class)
                .putExtra("chapter", new StudentChaptersVO("ch3", name, url, "600"))
                .putExtra("courseId", "c1")
                .putExtra("classId", "k2")
                .putExtra("learnflag", learnflag);
        // setup runs create, start and resume, so the screen it returns is already resumed.
        return Robolectric.buildActivity(HtmlCoursePlayActivity.class, intent).setup().get();
    }

    private HtmlCoursePlayActivity launch(boolean learnflag) {
        // Points bus_host at this test's MockWebServer, with a 30-second interval and a fixed
        // chapter name and page URL.
        return launch(server.url("/").toString(), 30, "第三章", "http://localhost/c3.html", learnflag);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void playsChapter() {
        HtmlCoursePlayActivity activity = launch(true);
        assertEquals("第三章", ((TextView) activity.topBar.getChildAt(1)).getText().toString());
        assertTrue(activity.ceyanDetail.getSettings().getJavaScriptEnabled());
        assertEquals("http://localhost/c3.html", shadowOf(activity.ceyanDetail).getLastLoadedUrl());
    }

    @Test
    public void reportsStudyTimeEachIntervalAndOnBack() throws Exception {
        // One canned reply for each expected report: on pause, after one interval, and on back.
        for (int i = 0; i < 3; i++)
            server.enqueue(new MockResponse().setBody("{}"));
        HtmlCoursePlayActivity activity = launch(true);
        activity.onPause(); // leaving and coming back reports, but starts no second chain
        // The report sent on pause carries breakPoint=0, since no interval has passed yet.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("breakPoint=0"));
        // Advancing the main looper by one 30-second interval makes the screen post its timed
        // report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The form arrives URL-encoded as key=value pairs. userId comes from the preferences, and
        // courseId, clazzId and chapterId come from the extras. breakPoint is the 30 seconds
        // played, timerInterval is the seeded interval, videoLen is the chapter's learnTime, and
        // net_type is mobile from IntenetUtil under Robolectric.
        for (String field : "userId=u7 courseId=c1 clazzId=k2 chapterId=ch3 breakPoint=30 timerInterval=30 videoLen=600 version=5 osId=android net_type=mobile".split(" "))
            assertTrue(body, body.contains(field));

        // Child 0 of the TopBar is the back button; a click is expected to send one more report
        // and finish the screen.
        activity.topBar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back report repeats breakPoint=30, since no further interval has passed.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("breakPoint=30"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsNoTimedReportWithoutLearnflag() throws Exception {
        launch(false);
        // Sixty seconds cover two 30-second intervals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // takeRequest gives null when nothing arrives in time, so no request of any kind may reach
        // the server, not even at start.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
