/*
 * Runs the play screen by hand rather than checking it. It starts stubs/StudyServer.java as a
 * child process on a free port, launches the screen against it through
 * HtmlCoursePlayActivityTest.launch, advances the main looper one second at a time, then presses
 * back. Each report line the server prints is echoed and releases a semaphore permit, which paces
 * the loop. The system properties play.seconds, interval, chapter.name and chapter.url override
 * the defaults.
 */
package com.weltenor.xxapp.activity.study.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays a chapter in Robolectric against stubs/StudyServer.java; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayChapter {

    @Test
    public void play() throws Exception {
        // With the defaults, 90 seconds at a 30-second interval give three timed reports, then one
        // more on back.
        int seconds = Integer.getInteger("play.seconds", 90);
        int interval = Integer.getInteger("interval", 30);
        int port;
        // Port 0 lets the OS pick a free port, which is read and then released for the server
        // process to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Because stderr is merged into stdout, any error text from the server is echoed too.
        Process stub = new ProcessBuilder("java", "stubs/StudyServer.java", "" + port).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream()));
        // Blocks until the server prints its listening line, so the screen starts only once the
        // server is up, and that line releases no permit.
        System.out.println(out.readLine());
        Semaphore reports = new Semaphore(0);
        // Every later line releases one permit, and the loop below takes one per expected report.
        new Thread(() -> out.lines().forEach(line -> {
            System.out.println(line);
            reports.release();
        })).start();

        HtmlCoursePlayActivity activity = HtmlCoursePlayActivityTest.launch("http://localhost:" + port + "/", interval,
                System.getProperty("chapter.name", "第一章"), System.getProperty("chapter.url", "https://example.org/c1.html"), true);
        System.out.println("title: " + ((TextView) activity.topBar.getChildAt(1)).getText() + "\nurl: " + shadowOf(activity.ceyanDetail).getLastLoadedUrl());
        // one second at a time, each report in before the next, as on a device
        for (int played = 1; played <= seconds; played++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // On each multiple of interval (seconds 30, 60 and 90 with the defaults), waits up to
            // 30 seconds for that report before idling further; a timeout is not checked and only
            // lets the loop go on.
            if (played % interval == 0)
                reports.tryAcquire(30, TimeUnit.SECONDS);
        }
        // Back sends the last report, which is awaited the same way before the server process is
        // destroyed.
        activity.topBar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reports.tryAcquire(30, TimeUnit.SECONDS);
        stub.destroy();
    }
}
