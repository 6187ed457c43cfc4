/*
 * Tests the false-positive report from a flagged app's detail dialog against a LocalServer that
 * records requests. Each test points the engine's describe and report URLs at that server through
 * system properties, scans an infected app to the result screen, opens the detail dialog and
 * submits a report from the feedback dialog. The success case checks the shown description, the
 * toast and the posted body. The failure case points at a path with no answer and checks that the
 * dialog stays open. tearDown clears both properties and closes the server so later tests in the
 * same JVM don't reach it.
 */
package com.lansavik.module.virusscan.ui;

import static com.lansavik.module.virusscan.ui.VirusTestSupport.PKG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lansavik.clean.scan.LocalServer;
import com.lansavik.clean.setting.ServiceTestSupport;
import com.lansavik.mirilio.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * The false-positive report on the virus result screen: the detail dialog of a flagged app shows
 * its description from the describe server, and its menu's "misinformation" item sends a report
 * to the report server.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusReportTest {
    /**
     * Holds the APK each test writes; JUnit removes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final LocalServer server = new LocalServer();

    /**
     * Declares throws Exception so that a checked exception raised by a field initializer, such as
     * the server's, can pass through construction.
     */
    public VirusReportTest() throws Exception {
    }

    @After
    public void tearDown() {
        System.clearProperty("cyroza.engine.report.url");
        System.clearProperty("cyroza.engine.describe.url");
        server.close();
    }

    @Test
    public void reportReachesTheServerAndTheDialogCloses() throws Exception {
        // The detail dialog is expected to show the part after "pay:" ("sends SMS") in its pay
        // description field, as the wait below checks.
        server.answer("/describe", "pay:sends SMS&&&prv:reads contacts&&&behavior:hides its icon\n-");
        server.answer("/report", "ok");
        System.setProperty("cyroza.engine.describe.url", server.url() + "/describe");
        System.setProperty("cyroza.engine.report.url", server.url() + "/report");

        final Dialog detail = openDetail();
        // The description arrives asynchronously, so the test polls instead of asserting at once.
        ServiceTestSupport.waitFor(() -> "sends SMS".equals(text(detail, R.id.pay_virus_describe)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.harm_describe_layout).getVisibility());

        final Dialog feedback = submitReport(detail);
        // The feedback dialog closing is the sign that the server accepted the report.
        ServiceTestSupport.waitFor(() -> !feedback.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.avl_submit_ok),
                ShadowToast.getTextOfLatestToast());
        // The last recorded request must be the report, written as method, path and body, e.g.
        // "POST /report package=com.example.infected&content=...".
        String post = server.requests.get(server.requests.size() - 1);
        assertTrue(post, post.startsWith("POST /report package=" + PKG + "&content="));
        String reason = RuntimeEnvironment.getApplication().getString(R.string.avl_app_black);
        // The body is form-encoded, so it is decoded before being compared with the localized
        // reason text.
        assertTrue(post, URLDecoder.decode(post, "UTF-8").endsWith("&reason=" + reason));
    }

    @Test
    public void failedReportKeepsTheDialogOpen() throws Exception {
        // No answer is registered for /missing, so the report fails; the describe URL is left
        // unset here.
        System.setProperty("cyroza.engine.report.url", server.url() + "/missing");

        final Dialog feedback = submitReport(openDetail());
        String failed = RuntimeEnvironment.getApplication().getString(R.string.avl_submit_no);
        ServiceTestSupport.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isShowing());
        // After the failure, the submit button shows the misinformation label.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.avl_misinformation),
                text(feedback, R.id.submit_btn));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The bottom item of the detail menu opens the feedback dialog. check_info is clicked before
     * submitting, and in the success test the post then carries the avl_app_black reason.
     */
    private static Dialog submitReport(Dialog detail) {
        VirusTestSupport.detailMenu(detail, R.id.popup_bottom_text);
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.check_info).performClick();
        feedback.findViewById(R.id.submit_btn).performClick();
        return feedback;
    }

    private Dialog openDetail() throws Exception {
        // Each call writes PKG's APK into this test's folder and scans from More tools.
        return VirusTestSupport.openDetail(VirusTestSupport.scanInfectedApp(tmp.getRoot()).get());
    }
}
