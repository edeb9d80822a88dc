/*
 * Checks that a share link and an NFC message reach FeedDetailActivity through the manifest's
 * intent filters rather than by class name. Each test has a new server user write a review and
 * builds the intent for it. open resolves the intent through the package manager, asserts that the
 * match is the detail screen and starts it. content then lets await poll until the review text is
 * shown. The link carries the id in base 62; the NFC record carries it as decimal text.
 */
package com.garrorix.app.feed;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.ui.custom.dialog.LoginDialogFragment;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Opening a feed from a share link or an NFC message (JOBS.md §3 N12), as the manifest routes them. */
public class FeedLinkTest extends AppTestCase {

    @Test
    public void aShareLinkOpensTheFeed() {
        ServerUser cook = ServerUser.signUp("t10l");
        long review = cook.review(FeedDetailTest.CHUAN_WEI_FANG, "t10 shared by link");

        // the link as ShareUrlHelper writes it: the id in base 62
        FeedDetailActivity detail = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.foodshare.example/share/feed.html?id=" + base62(review))));
        // content returns null while the text view is missing or hidden, so this waits for the
        // loaded review and not for an empty layout.
        assertTrue(await(() -> "t10 shared by link".equals(content(detail))));
    }

    @Test
    public void theCollectButtonOfAFeedOpenedFromAShareLinkFavouritesItsRestaurant() {
        ServerUser reader = ServerUser.signUp("t10k");
        ServerUser cook = ServerUser.signUp("t10s");
        long review = cook.review(FeedDetailTest.CHUAN_WEI_FANG, "t10 shared to collect");
        // Only the reader logs in and the author is someone else, so the favourite checked below
        // belongs to the reader.
        reader.logIntoApp();

        FeedDetailActivity detail = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.foodshare.example/share/feed.html?id=" + base62(review))));
        assertTrue(await(() -> "t10 shared to collect".equals(content(detail))));
        // The collect button is a compound view, so the click goes to its inner backImageView.
        detail.findViewById(R.id.bottom_collect_button).findViewById(R.id.backImageView).performClick();
        assertTrue(await(() -> FeedDetailTest.favourites(reader).contains(FeedDetailTest.CHUAN_WEI_FANG)));
    }

    @Test
    public void anNfcMessageOpensTheFeedForALoggedInUserOnly() {
        ServerUser cook = ServerUser.signUp("t10n");
        long review = cook.review(FeedDetailTest.CHUAN_WEI_FANG, "t10 beamed");

        // No one is logged into the app yet, so the screen shows the login dialog, found under the
        // tag given by the class's toString.
        FeedDetailActivity loggedOut = open(nfc(review));
        assertTrue(await(() -> loggedOut.getFragmentManager().findFragmentByTag(LoginDialogFragment.class.toString()) != null));

        cook.logIntoApp();
        FeedDetailActivity detail = open(nfc(review));
        assertTrue(await(() -> "t10 beamed".equals(content(detail))));
    }

    private static Intent nfc(long review) {
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.setType("application/com.garrorix.eden.feed");
        // The intent's type and the record's MIME type are the same string. The payload is the id
        // as decimal text in the default charset, so 11001 becomes the bytes of "11001".
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(new NdefRecord[]{
                NdefRecord.createMime("application/com.garrorix.eden.feed", String.valueOf(review).getBytes())})});
        return intent;
    }

    /** Resolves the intent through the manifest's filters, as Android does, and opens the screen it finds. */
    private static FeedDetailActivity open(Intent intent) {
        // With flags 0 no extra matching rules apply. The assert fails if a filter routes the
        // intent elsewhere, and setClassName then makes the intent explicit.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(FeedDetailActivity.class.getName(), found.activityInfo.name);
        intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        return TestSupport.open(FeedDetailActivity.class, intent);
    }

    private static String content(FeedDetailActivity detail) {
        TextView text = (TextView) detail.findViewById(R.id.feed_content_txt);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    /**
     * Digits are produced from the least significant up, each inserted at the front: 125 gives 125
     * % 62 = 1, then 2, so "21". The loop runs only while n > 0, so 0 gives no digits.
     */
    private static String base62(long id) {
        // A character's index is its digit value: 0 to 9, then a = 10 to z = 35, then A = 36 to Z
        // = 61.
        String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder out = new StringBuilder();
        for (long n = id; n > 0; n /= 62) {
            out.insert(0, digits.charAt((int) (n % 62)));
        }
        return out.toString();
    }
}
