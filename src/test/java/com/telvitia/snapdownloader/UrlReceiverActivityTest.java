/*
 * Robolectric tests of the share receiver. Each test builds the activity from an ACTION_SEND
 * plain-text intent. For a Facebook link, the test checks the intent the activity starts. For
 * other input, it checks the rejection texts and the home button the activity shows instead.
 */
package com.telvitia.snapdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlReceiverActivityTest {

    /**
     * setup() drives the receiver through create, start and resume, so whatever it does on launch
     * has already run when this returns.
     */
    private static UrlReceiverActivity receive(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(UrlReceiverActivity.class, intent).setup().get();
    }

    @Test
    public void sharedFacebookLinkOpensTheDownloadScreen() {
        // The spaces around the link show that it is trimmed before being passed on, since the
        // extra checked below is the bare link.
        UrlReceiverActivity receiver = receive("  https://www.facebook.com/watch/?v=1 ");
        Intent started = shadowOf(receiver).getNextStartedActivity();
        assertEquals(VideoDownloaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.facebook.com/watch/?v=1", started.getStringExtra("input_url"));
        assertEquals("fb", started.getStringExtra("url_source"));
    }

    @Test
    public void otherLinksAreRejectedAndHomeOpensMain() {
        UrlReceiverActivity receiver = receive("https://example.com/v");
        assertEquals("Not Support !\n\nThis url is not allow please use facebook video url only.", receiver.checkText.getText().toString());
        assertEquals("\"https://example.com/v\"", receiver.invalidUrlText.getText().toString());
        assertEquals(View.VISIBLE, receiver.goHomeButton.getVisibility());
        assertEquals(View.GONE, receiver.progressBar.getVisibility());

        receiver.goHomeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());

        // A plain sentence and a share whose text is null must both end in the same Invalid Url
        // message, not the unsupported-link one.
        assertEquals("Invalid Url", receive("just some words").checkText.getText().toString());
        assertEquals("Invalid Url", receive(null).checkText.getText().toString());
    }
}
