/*
 * Logs in a fresh user, opens the feedback screen through the drawer and the settings row, and
 * submits through the options menu. A successful send must finish the screen and append an entry
 * to the server's "feedback" list state. An empty send must show a toast, keep the screen open and
 * leave that list's size unchanged.
 */
package com.garrorix.app.settings;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.settings.FeedBackActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Feedback from the settings screen: sent with the user's details; empty text is refused. */
public class FeedbackTest extends AppTestCase {

    @Test
    public void feedbackIsSentWithTheUsersDetails() {
        // A unique nick makes the subject and body checks below specific to this test's user.
        String nick = TestSupport.unique("t17f");
        Settings.logInNewUser(nick);
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("t17 menu photos are small");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        shadowOf(feedback).clickMenuItem(R.id.menu_submit);

        assertTrue(await(feedback::isFinishing));
        // The entry just sent is taken to be the last one appended to the server's list.
        JsonObject sent = last(TestSupport.<List<JsonObject>>serverState("feedback"));
        assertEquals("Garrorix - 来自" + nick + "的反馈", sent.get("subject").getAsString());
        String body = sent.get("content").getAsString();
        // The body is passed as the failure message, so a mismatch prints what was actually sent.
        assertTrue(body, body.startsWith("t17 menu photos are small</br>") && body.contains(nick) && body.contains("13800000000"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Settings.logInNewUser(TestSupport.unique("t17e"));
        FeedBackActivity feedback = openFeedback();
        // The size is taken before the tap so an unchanged size afterwards proves nothing was
        // sent.
        int before = TestSupport.<List<JsonObject>>serverState("feedback").size();
        shadowOf(feedback).clickMenuItem(R.id.menu_submit);

        // The toast is checked right away, without polling.
        assertTrue(Settings.toastShown("写点什么吧~"));
        assertFalse(feedback.isFinishing());
        assertEquals(before, TestSupport.<List<JsonObject>>serverState("feedback").size());
    }

    private static FeedBackActivity openFeedback() {
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        Settings.tap(home, R.id.feedback_layout);
        return TestSupport.openStarted(FeedBackActivity.class);
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    private static JsonObject last(List<JsonObject> all) {
        return all.get(all.size() - 1);
    }
}
