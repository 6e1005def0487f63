/*
 * On a dialog button press, stores the banner bitmap through MediaStore to get a content Uri, then
 * builds one share text from fixed paragraphs plus a store address that ends in the app's package
 * name. Both go out in an ACTION_SEND intent aimed first at a single fixed package. If that
 * attempt throws, the same text and Uri are sent through a system chooser instead. The dialog and
 * button index passed in are never read.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.telvitia.snapdownloader.R;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Dialog button listener that shares the app banner and a fixed message, first with one fixed
 * package and otherwise through the system chooser.
 */
public final class ShareAppDialogListener implements DialogInterface.OnClickListener
{
    /**
     * The activity is the Context for the drawable, the content resolver and the package name, and
     * it starts both share intents.
     */
    public ShareAppDialogListener(VideoDownloaderActivity activity)
    { this.activity = activity; }
    
    public final VideoDownloaderActivity activity;

    /**
     * dialog and which are ignored, so every button this listener is attached to shares in the
     * same way.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 1. converting banner image into uri of image
        BitmapDrawable drawable = (BitmapDrawable) activity.getDrawable(R.drawable.app_banner_image);
        // The cast above assumes app_banner_image is a BitmapDrawable; any other drawable type
        // throws ClassCastException before anything is stored or shared.
        Bitmap bitmap = drawable.getBitmap();
        // Each click inserts one more copy of the banner into the media store; a null result from
        // insertImage makes Uri.parse throw before any intent is built.
        Uri imageUri = Uri.parse(android.provider.MediaStore.Images.Media.insertImage(activity
                .getContentResolver(), bitmap, "title", null));
        
        // 2. message to be shared
        String shareBodyContent = new StringBuilder().append("Best Facebook Video Downloader. To download videos from Facebook, download the \"Snap Downloader\" app from the link given below.\n\n")
                .append(
                        "\u0938\u092c\u0938\u0947 \u0905\u091a\u094d\u091b\u093e \u092b\u0947\u0938\u092c\u0941\u0915 \u0935\u0940\u0921\u093f\u092f\u094b  \u0921\u093e\u0909\u0928\u0932\u094b\u0921\u0930\u0964 \u092b\u0947\u0938\u092c\u0941\u0915 \u0938\u0947 \u0935\u0940\u0921\u093f\u092f\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0928\u0940\u091a\u0947 \u0926\u093f\u092f\u093e \u0939\u0941\u0906 \u0932\u093f\u0902\u0915 \u0938\u0947 \"Snap Downloader\" app \u0915\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0940\u091c\u093f\u090f.\n\n")
                .append(
                        "\u09b8\u09ac\u09a5\u09c7\u0995\u09c7 \u09ad\u09be\u09b2\u09cb \u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09be\u09b0\u0964 \u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09a5\u09c7\u0995\u09c7 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09a8\u09c0\u099a\u09c7\u09b0 link \u09a5\u09c7\u0995\u09c7 \"Snap Downloader\" app \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8.\n\nApp Download Link- https://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName()).toString();

        // Any exception while starting the first intent, not only a missing target app, falls
        // through to the chooser below.
        try
        {
            // a. creating intent
            Intent intent = new Intent("android.intent.action.SEND");
            
            // b. choosing the external app on which we want to share
            intent.setPackage("com.whatsapp");
            
            // c. adding the message as text
            intent.setType("text/plain");
            // The text extra survives the setType call below, because setType only replaces the
            // MIME type, so the intent that is sent carries both the text and the stream under an
            // image type.
            intent.putExtra("android.intent.extra.TEXT", shareBodyContent);
            
            // d. adding banner as an image
            intent.setType("image/png");
            // Both branches attach this same imageUri, so falling back to the chooser does not
            // insert a second copy of the banner.
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            // Grants the receiving app read access to the stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            
            // e. start activity to share on external app
            activity.startActivity(intent);
        }

        // catch -> means that could not share on external app; therefore, show share dialog
        catch (Exception e)
        {
            // a. creating intent
            Intent intent = new Intent("android.intent.action.SEND");
            
            // b. adding the message as text
            intent.setType("text/plain");
            // When the fixed package is not installed, startActivity throws
            // ActivityNotFoundException and control lands here; the chooser then offers every app
            // that accepts this SEND intent, under the fixed title "Share With Friends:".
            intent.putExtra("android.intent.extra.TEXT", shareBodyContent);
            
            // c. adding banner as an image
            intent.setType("image/jpeg");
            // The fallback is sent as image/jpeg through a chooser.
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            
            // d. start activity to show share dialog
            activity.startActivity(Intent.createChooser(intent, "Share With Friends:"));
        }
    }
}
