/*
 * Robolectric tests of the anti-addiction flow: each test starts the app through AdJobsTest.start,
 * takes the sign-in page's WebView and its H5Bridge, then calls the bridge as the page's script
 * would. It checks what the game's listener was told, whether the page stays open, and which
 * browser intents go out. A system property makes UnionFcmSDK show the maintenance dialog instead,
 * and its links and exit button are checked.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

import sdk.h5bridge.H5Bridge;
import sdk.internal.fcm.account.SdkSession;
import sdk.internal.fcm.common.text.html.ClickableLinkMovementMethod;
import sdk.internal.fcm.login.LoginManager;
import ui.maintenance.LinkSpan;
import ui.maintenance.MaintenanceDialogFragment;

/** The anti-addiction SDK's sign-in page and maintenance notice, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private Activity activity;
    private Dialog page;

    @Before
    public void signedOut() {
        SdkSession.getInstance().user = null;
        SdkSession.getInstance().status = 0;
    }

    @After
    public void noNotice() {
        // Clears the notice so that later tests get the sign-in page.
        System.clearProperty("union.fcm.maintenance");
    }

    /** Starts the app and returns the bridge that the sign-in page's script calls. */
    private H5Bridge startSignIn() throws Exception {
        activity = AdJobsTest.start();
        // The manager's singleton field holds the dialog that openLoginPage just showed.
        page = LoginManager.Holder.INSTANCE.webPage;
        assertTrue(page.isShowing());
        // The dialog's content is a frame under android.R.id.content, and its first child is the
        // WebView passed to setContentView.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/hykb_login.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return (H5Bridge) shadowOf(web).getJavascriptInterface("H5Bridge");
    }

    /** What FcmListener was told. */
    private static List<String> fcm() {
        // Runs the queued main-looper tasks first, so reports posted there show up in the log.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("好游快爆SDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private boolean pageOpen() {
        return page.isShowing();
    }

    @Test
    public void signInReportsTheUser() throws Exception {
        H5Bridge bridge = startSignIn();
        // Valid JSON with code 100 stores the user; the real-name callback with 100 then reports
        // the code and the user, and the page closes.
        bridge.onLoginCallback("{\"userId\":\"u1\",\"nick\":\"Ann\",\"token\":\"t\",\"loginType\":\"account\"}", 100, "ok");
        bridge.onRealNameCallback(100, "ok");
        assertEquals(List.of("code:100", "user.toString():UnionFcmUser{userId='u1', nick='Ann', loginType='account'}"), fcm());
        assertFalse(pageOpen());
    }

    @Test
    public void anotherCodeIsReportedAndBadJsonIsNot() throws Exception {
        H5Bridge bridge = startSignIn();
        // Unparsable or empty JSON with code 100 is dropped: nothing is reported and the page
        // stays up.
        bridge.onLoginCallback("{not json", 100, "ok");
        bridge.onLoginCallback("", 100, "ok");
        assertEquals(List.of(), fcm());
        assertTrue(pageOpen());
        // Any other code is passed on, even with empty JSON.
        bridge.onLoginCallback("", 1001, "busy");
        assertEquals(List.of("code:1001"), fcm());
    }

    @Test
    public void closingThePageReportsIt() throws Exception {
        // Closing the login page reports 2003, and closing the real-name page reports the code it
        // was given; the log keeps both because it lasts for the whole test.
        startSignIn().onLoginClose();
        assertEquals(List.of("code:2003"), fcm());
        assertFalse(pageOpen());

        startSignIn().onRealNameClose(0, "close");
        assertEquals(List.of("code:2003", "code:0"), fcm());
        assertFalse(pageOpen());
    }

    @Test
    public void pageLinksOpenTheBrowser() throws Exception {
        H5Bridge bridge = startSignIn();
        bridge.onJumpToDownloadApp();
        assertEquals("https://m.3839.com/qd-pay.html", shadowOf(activity).getNextStartedActivity().getDataString());
        bridge.onJumpToWeb("https://example.com/help");
        assertEquals("https://example.com/help", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private MaintenanceDialogFragment startWithNotice() throws Exception {
        // The notice holds two links: one with a network URL and one with a bare word.
        System.setProperty("union.fcm.maintenance", "维护中 <a href=\"https://example.com/news\">公告</a> <a href=\"notice\">说明</a>");
        activity = AdJobsTest.start();
        return (MaintenanceDialogFragment) activity.getFragmentManager().findFragmentByTag("maintenance");
    }

    /** Taps the text view on the first character of the given words (the last link: legacy graphics lays out no widths). */
    private static void tap(TextView view, String words) {
        // The touch lands one pixel inside the top-left corner of the first character, past the
        // padding.
        int offset = view.getText().toString().indexOf(words);
        float x = view.getTotalPaddingLeft() + view.getLayout().getPrimaryHorizontal(offset) + 1;
        float y = view.getTotalPaddingTop() + view.getLayout().getLineTop(view.getLayout().getLineForOffset(offset)) + 1;
        long now = SystemClock.uptimeMillis();
        // A down then an up at one point; only the up makes the movement method look for a link.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void maintenanceNoticeShowsItsLinks() throws Exception {
        MaintenanceDialogFragment dialog = startWithNotice();
        assertTrue(dialog.isVisible());
        // With a notice showing, the sign-in page is not opened.
        assertNull(LoginManager.Holder.INSTANCE.webPage);
        TextView content = dialog.contentView;
        assertEquals("维护中 公告 说明", content.getText().toString());
        Spanned text = (Spanned) content.getText();
        // Each of the two links carries a LinkSpan colour.
        LinkSpan[] colours = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, colours.length);
        assertEquals(0xff23c268, colours[0].getForegroundColor());

        // Tapping the link without a network URL opens nothing.
        tap(content, "说明");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ClickableLinkMovementMethod links = (ClickableLinkMovementMethod) content.getMovementMethod();
        // The listener is called directly because, with legacy graphics, only the last link can be
        // tapped; it returns true and starts a VIEW intent for the URL.
        assertTrue(links.onLinkClickListener.onClick(content, "https://example.com/news"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());
    }

    @Test
    public void maintenanceCloseButtonExitsTheGame() throws Exception {
        MaintenanceDialogFragment dialog = startWithNotice();
        assertEquals("退出游戏", dialog.closeButton.getText().toString());
        // The close button reports 1102, dismisses the dialog, finishes the activity and kills the
        // process.
        dialog.closeButton.performClick();
        assertEquals(List.of("code:1102"), fcm());
        assertFalse(dialog.isVisible());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
