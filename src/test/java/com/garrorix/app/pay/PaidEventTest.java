/*
 * Tests the paid and free event flows reached from the drawer's events entry. A user earns points
 * by creating ranking lists, logs in and opens an event's detail screen. The sign-up form is
 * filled with the SMS code read from the server's stub, and the user then pays or cancels. Server
 * state is read through /2/activity/show.json, whose order carries order_status and
 * identifying_code. Payment goes through the Alipay SDK as is, or through the PaidAlipay shadow,
 * which answers paid and later sends the notify that the order detail screen polls for by alarm.
 * Results of finished screens are handed back with TestSupport.deliverResult, so the detail screen
 * updates the sign-up label that most assertions read.
 */
package com.garrorix.app.pay;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.events.EventUser;
import com.garrorix.app.ui.custom.dialog.UserActivityDialog;
import com.garrorix.app.ui.personaltailor.ActivityDetailActvity;
import com.garrorix.app.ui.personaltailor.PayActivity;
import com.garrorix.app.ui.personaltailor.PayDetailActivity;
import com.garrorix.app.ui.personaltailor.SignUpActivity;
import com.garrorix.app.ui.personaltailor.SignUpDeatilActivity;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paid events (JOBS.md §3 job 26) from the drawer's events item, against the replacement server. */
public class PaidEventTest extends AppTestCase {

    /**
     * Event ids sent as activity_id. The paid event costs 399.0 per person; the free one is signed
     * up with a user of 0 points.
     */
    static final long PAID_EVENT = 316031;
    static final long FREE_EVENT = 356035;

    @Test
    public void signingUpLeavesAnUnpaidOrderThatTheUnpaidAlipayCannotPay() {
        EventUser user = userWithPoints(30);
        Activity detail = eventFromDrawer(user, PAID_EVENT);
        PayActivity pay = signUpAndOpenPayment(user, detail);
        // The status right after sign-up; seeing the same value after the payment attempt shows
        // the order is still unpaid.
        assertEquals(1, order(user, PAID_EVENT).get("order_status").getAsInt());
        // two people at the price for a non-member, as the form computed it
        assertEquals("798.0元", ((TextView) pay.findViewById(R.id.pay_total)).getText().toString());
        pay.findViewById(R.id.confirm).performClick();
        // This test runs without the PaidAlipay shadow. It expects the failure toast and the
        // payment screen left open.
        assertTrue(await(() -> "交易失败操作".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        assertEquals(1, order(user, PAID_EVENT).get("order_status").getAsInt());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidOrderReachesTheSuccessScreenOnceAlipaysNotifyArrives() throws Exception {
        EventUser user = userWithPoints(30);
        Activity detail = eventFromDrawer(user, PAID_EVENT);
        PayActivity pay = signUpAndOpenPayment(user, detail);
        pay.findViewById(R.id.confirm).performClick();
        // PaidAlipay answers 9000, so the payment screen finishes; its result is then handed to
        // the detail screen by hand.
        assertTrue(await(pay::isFinishing));
        TestSupport.deliverResult(detail, pay);
        assertEquals("支付成功，查看详情", signUpText(detail));

        // the app shows the order before Alipay's notify reaches the server: it polls the order state
        detail.findViewById(R.id.sign_up_rl).performClick();
        PayDetailActivity payDetail = TestSupport.openStarted(PayDetailActivity.class);
        TextView code = (TextView) payDetail.findViewById(R.id.activity_code);
        // One poll runs before the server has any notify, so the code must stay empty and the
        // polling alarm must remain set.
        pollingAlarmRings();
        assertEquals("", code.getText().toString());
        assertTrue(alarms().peekNextScheduledAlarm() != null);
        // Posts Alipay's success notify to the notify_url taken from the order the app built, so
        // the server marks the order paid.
        PaidAlipay.notifyServer();
        // Each round fires the alarm and runs the service it starts, until the screen shows a
        // code; that code must equal the order's identifying_code.
        assertTrue(await(() -> {
            pollingAlarmRings();
            return code.getText().length() > 0;
        }));
        assertEquals(order(user, PAID_EVENT).get("identifying_code").getAsString(), code.getText().toString());
    }

    @Test
    public void theAskToPayDialogKeepsItsMessageWhenTheScreenTurns() {
        EventUser user = userWithPoints(30);
        Activity detail = eventFromDrawer(user, PAID_EVENT);
        signUp(detail, phoneOf(user), 1);
        assertTrue(await(() -> "立即支付".equals(signUpText(detail))));
        // Exactly one result dialog must be showing before the screen is recreated, so the check
        // afterwards starts from a known state.
        assertTrue(await(() -> dialogMessages(detail).size() == 1));

        // Recreating may leave more than one dialog fragment; every one found must still carry a
        // message with the expected ending.
        List<String> messages = dialogMessages(TestSupport.recreate(detail));
        assertFalse(messages.isEmpty());
        for (String message : messages) {
            assertTrue(message, message.endsWith("活动，请尽快支付。"));
        }
    }

    @Test
    public void tooFewPointsAreRefusedBeforeTheForm() {
        // 25 points makes five ranking lists, less than the 30 the other paid tests use. The tap
        // must show the refusal toast, and the form must never start.
        Activity detail = eventFromDrawer(userWithPoints(25), PAID_EVENT);
        detail.findViewById(R.id.sign_up_rl).performClick();
        assertEquals("你的等级还未达到要求，暂不能参加本活动", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.hasStarted(SignUpActivity.class));
    }

    @Test
    public void plusOnAnEmptiedQuantityCountsFromTheEventsMinimum() {
        Activity detail = eventFromDrawer(userWithPoints(30), PAID_EVENT);
        detail.findViewById(R.id.sign_up_rl).performClick();
        SignUpActivity form = TestSupport.openStarted(SignUpActivity.class);
        EditText quantity = (EditText) form.findViewById(R.id.order_num);
        quantity.setText("");

        form.findViewById(R.id.order_plus).performClick();
        await(() -> true);
        // the event's minimum (1) plus one, which is its maximum (2)
        assertEquals("2", quantity.getText().toString());
        // Two people at 399.0 each gives 798.0元.
        assertEquals("798.0元", ((TextView) form.findViewById(R.id.order_total_fee)).getText().toString());
        // At the event's maximum, plus disables itself, and the form must stay open.
        assertFalse(form.findViewById(R.id.order_plus).isEnabled());
        assertFalse(form.isFinishing());
    }

    @Test
    public void cancellingASignUpFreesThePlace() {
        EventUser user = userWithPoints(0);
        Activity detail = eventFromDrawer(user, FREE_EVENT);
        signUp(detail, phoneOf(user), 1);
        assertTrue(await(() -> "报名成功，查看详情".equals(signUpText(detail))));

        detail.findViewById(R.id.sign_up_rl).performClick();
        SignUpDeatilActivity signed = TestSupport.openStarted(SignUpDeatilActivity.class);
        signed.findViewById(R.id.cancel_register_btn).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(await(signed::isFinishing));
        // -1 is the order status after cancelling. The label returning to the join text shows the
        // screen also treats the place as free.
        assertEquals(-1, order(user, FREE_EVENT).get("order_status").getAsInt());
        TestSupport.deliverResult(detail, signed);
        assertTrue(await(() -> "立即参加".equals(signUpText(detail))));
    }

    /** The paid test's Alipay shadow gives it a sandbox and a server of its own: point the app at this one's. */
    @Before
    public void pointAtThisSandboxesServer() {
        TestSupport.server();
    }

    // ---- helpers

    /** A new user who has earned the points by creating ranking lists (5 points each). */
    static EventUser userWithPoints(int points) {
        EventUser user = EventUser.signUp("e26u");
        // points / 5 rounds down: 30 makes six lists, 25 makes five and 0 makes none. Each list
        // names one Beijing restaurant.
        for (int i = 0; i < points / 5; i++) {
            call("POST", "/2/rankinglist/create.json", user.token, "name", "e26 list " + i, "content", "e26", "type", "1",
                    "ranking_list_objects", "[{\"restaurant_id\":" + EventUser.BEIJING_RESTAURANT + "}]");
        }
        return user;
    }

    /** Logs in, opens the drawer's events item in Beijing and the event's detail screen from its list. */
    static Activity eventFromDrawer(EventUser user, long eventId) {
        user.logIntoApp();
        Activity home = TestSupport.startLauncher();
        // The device is placed in Beijing after the launcher starts and before the events entry is
        // picked, so the list loads that city's events.
        EventUser.deviceInBeijing();
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        // Drawer position 5 opens the events list, found afterwards in the home activity as
        // android.R.id.list.
        entries.performItemClick(entries.getChildAt(5), 5, entries.getItemIdAtPosition(5));
        await(() -> true);
        ListView events = (ListView) home.findViewById(android.R.id.list);
        // Waits until the adapter holds the event. Using the position as a child index assumes
        // that row is among the shown rows counted from the top.
        assertTrue(await(() -> position(events, eventId) >= 0));
        int position = position(events, eventId);
        events.performItemClick(events.getChildAt(position), position, events.getItemIdAtPosition(position));
        Activity detail = TestSupport.openStarted(ActivityDetailActvity.class);
        // The label must show the join text before the screen is returned, so every caller starts
        // from a loaded, not yet joined event.
        assertTrue(await(() -> "立即参加".equals(signUpText(detail))));
        return detail;
    }

    /** Signs up two people for the paid event; the detail screen then asks for payment, and the payment screen opens with the form's total. */
    static PayActivity signUpAndOpenPayment(EventUser user, Activity detail) {
        // The unit price is checked first so that the 798.0 total asserted elsewhere is known to
        // come from 2 × 399.0.
        assertEquals("399.0元", ((TextView) detail.findViewById(R.id.unit_price_tv)).getText().toString());
        SignUpActivity form = signUp(detail, phoneOf(user), 2);
        assertTrue(await(() -> "立即支付".equals(signUpText(detail))));
        detail.findViewById(R.id.sign_up_rl).performClick();
        PayActivity pay = TestSupport.openStarted(PayActivity.class);
        // The payment screen must show the same total as the form, so the amount carries over from
        // sign-up unchanged.
        assertEquals(((TextView) form.findViewById(R.id.order_total_fee)).getText().toString(),
                ((TextView) pay.findViewById(R.id.pay_total)).getText().toString());
        return pay;
    }

    /** A mobile number of the user's own. */
    static String phoneOf(EventUser user) {
        // id % 10000000 + 10000000 is always eight digits, from 10000000 to 19999999, giving an
        // 11-digit number. For example, id 123 gives 13910000123. Two users collide only if their
        // ids differ by a multiple of 10000000.
        return "139" + (10000000 + user.id % 10000000);
    }

    /** Fills the sign-up form for these people with the SMS code the phone received and sends it; an empty and a wrong code are refused first. */
    static SignUpActivity signUp(Activity detail, String phone, int people) {
        detail.findViewById(R.id.sign_up_rl).performClick();
        SignUpActivity form = TestSupport.openStarted(SignUpActivity.class);
        // The form starts at one person, so plus is tapped people - 1 times.
        for (int i = 1; i < people; i++) {
            form.findViewById(R.id.order_plus).performClick();
            await(() -> true); // ButterKnife takes the next tap after the looper has run
        }
        ((EditText) form.findViewById(R.id.user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.user_phone)).setText(phone);
        form.findViewById(R.id.send).performClick();
        assertTrue(await(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Reads the code the server sent to this number from its SMS stub route.
        String code = call("GET", "/stub/sms", null, "mobile_phone", phone).getAsJsonObject().get("code").getAsString();

        form.findViewById(R.id.report_button).performClick();
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        await(() -> true);
        ((EditText) form.findViewById(R.id.verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.report_button).performClick();
        assertTrue(await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) form.findViewById(R.id.verify_code)).setText(code);
        form.findViewById(R.id.report_button).performClick();
        assertTrue(await(form::isFinishing));
        // Hands the form's result to the detail screen, which then updates its sign-up label.
        TestSupport.deliverResult(detail, form);
        return form;
    }

    /** The repeating alarm PollingHelper set, while set, goes off (it stays set), and the service it starts runs. */
    static void pollingAlarmRings() {
        ShadowAlarmManager alarms = alarms();
        try {
            // Fires the next scheduled alarm's intent without removing the alarm, as a repeating
            // alarm stays set. Nothing fires when no alarm is scheduled.
            if (alarms.peekNextScheduledAlarm() != null) {
                alarms.peekNextScheduledAlarm().operation.send();
            }
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        TestSupport.runStartedServices();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The messages of the sign-up result dialogs the screen holds. */
    static List<String> dialogMessages(Activity detail) {
        List<String> messages = new ArrayList<String>();
        for (android.app.Fragment f : detail.getFragmentManager().getFragments()) {
            if (f instanceof UserActivityDialog && f.getView() != null) {
                messages.add(((TextView) f.getView().findViewById(R.id.tv_content)).getText().toString());
            }
        }
        return messages;
    }

    static String signUpText(Activity detail) {
        TextView view = (TextView) detail.findViewById(R.id.sign_up_label);
        // Gives null when the label view is absent, so awaits comparing with a fixed text keep
        // waiting instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    /** The user's order for the event, as the server holds it. */
    static JsonObject order(EventUser user, long eventId) {
        return call("GET", "/2/activity/show.json", user.token, "activity_id", String.valueOf(eventId)).getAsJsonObject()
                .getAsJsonObject("order");
    }

    private static int position(ListView list, long eventId) {
        // A null adapter counts as not found, so awaits can poll before the list has an adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UserActivity && ((UserActivity) item).getActivityId() == eventId) {
                return i;
            }
        }
        return -1;
    }
}
