/*
 * Shares the app banner image together with a three-paragraph text that ends with the app's
 * package name. It opens a system chooser, then logs the click through logSelectContent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.telvitia.snapdownloader.MainActivity;
import com.telvitia.snapdownloader.R;

public final class ShareAppClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity activity)
    { this.activity = activity; }

    @Override
    public final void onClick(View v)
    {
        MainActivity act = activity;
        // The cast assumes app_banner_image resolves to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        BitmapDrawable drawable = (BitmapDrawable) act.getDrawable(R.drawable.app_banner_image);
        Bitmap bitmap = drawable.getBitmap();
        // insertImage writes the bitmap into the shared MediaStore images and returns its content
        // URI as a string, so each click adds one more stored image.
        Uri imageUri = Uri.parse(android.provider.MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, "title", null));
        // The three paragraphs are appended in order, and getPackageName() closes the last one, so
        // the link always follows the package this build runs as.
        String shareBodyContent = new StringBuilder().append("Best Facebook Video Downloader. To download videos from Facebook, download the \"Snap Downloader\" app from the link given below.\n\n")
                .append(
                        "\u0938\u092c\u0938\u0947 \u0905\u091a\u094d\u091b\u093e \u092b\u0947\u0938\u092c\u0941\u0915 \u0935\u0940\u0921\u093f\u092f\u094b  \u0921\u093e\u0909\u0928\u0932\u094b\u0921\u0930\u0964 \u092b\u0947\u0938\u092c\u0941\u0915 \u0938\u0947 \u0935\u0940\u0921\u093f\u092f\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0928\u0940\u091a\u0947 \u0926\u093f\u092f\u093e \u0939\u0941\u0906 \u0932\u093f\u0902\u0915 \u0938\u0947 \"Snap Downloader\" app \u0915\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0940\u091c\u093f\u090f.\n\n")
                .append(
                        "\u09b8\u09ac\u09a5\u09c7\u0995\u09c7 \u09ad\u09be\u09b2\u09cb \u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09be\u09b0\u0964 \u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09a5\u09c7\u0995\u09c7 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09a8\u09c0\u099a\u09c7\u09b0 link \u09a5\u09c7\u0995\u09c7 \"Snap Downloader\" app \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8.\n\nApp Download Link- https://play.google.com/store/apps/details?id=")
                .append(act.getPackageName()).toString();

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareBodyContent);
        // This second setType replaces text/plain, so receivers see an image/jpeg share that
        // carries both EXTRA_TEXT and EXTRA_STREAM.
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", imageUri);
        act.startActivity(Intent.createChooser(intent, "Share With Friends:"));

        // This runs as soon as the chooser is launched, not after the user picks a target.
        act.logSelectContent("share_app_click_fom_main_screen", "share app", "share");
    }
}
