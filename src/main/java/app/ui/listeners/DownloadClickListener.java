/*
 * Reads the typed name, and only when it is not blank hands act.savedUrl to the system
 * DownloadManager, closes the dialog, logs a download_start event and shows a confirmation whose
 * button runs ShareAppDialogListener. When act.showAds is set, it also passes a fresh
 * VideoLoadCallback to c.c.b.a.a.w.a_2.a. The three fields are fixed at construction, so one
 * listener always serves the same activity, field and dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import b.b.c.g;

import com.telvitia.snapdownloader.R;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Downloads the previewed video into Downloads under the name typed in the dialog, then offers to
 * share the app.
 */
public final class DownloadClickListener implements View.OnClickListener
{
    public DownloadClickListener(VideoDownloaderActivity activity, EditText editText, Dialog dialog)
    {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    public final VideoDownloaderActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    @Override
    public final void onClick(View v)
    {
        VideoDownloaderActivity act = activity;
        // Trimming means a name made only of spaces counts as empty, and " clip " is saved as
        // clip.mp4.
        String name = editText.getText().toString().trim();

        // if -> file name is empty, mark it as invalid and keep the dialog open
        if (name.isEmpty())
        {
            editText.setBackground(act.getDrawable(R.drawable.file_name_input_error_bg));
            // Nothing is enqueued and the dialog is not dismissed, so the user can type again in
            // the same field.
            return;
        }

        // 1. handing the video to the download manager
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(act.savedUrl));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // ".mp4" is always appended, so a typed "clip.mp4" becomes clip.mp4.mp4; the confirmation
        // message below builds the same string.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".mp4");
        ((DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);

        // Dismissing only after enqueue means an exception thrown by enqueue leaves the dialog
        // open.
        dialog.dismiss();
        act.logEvent("download_start", "Download Start", "Download");

        // 2. telling the user, with a button to share the app
        g.a_2 builder = new g.a_2(act);
        builder.a.e = "Download Started";
        builder.a.g = "The video is saved in Downloads as " + name + ".mp4";
        builder.a.j = true;
        builder.a.h = "share";
        builder.a.i = new ShareAppDialogListener(act);
        builder.a().show();

        if (act.showAds)
        {
            String id = act.getResources().getString(R.string.ADMOB_INTERSTITIAL_ADS_UNITY_ID_DOWNLOAD);
            c.c.b.a.a.e adRequest = new c.c.b.a.a.e(new c.c.b.a.a.e.a_2());
            c.c.b.a.a.w.a_2.a(act, id, adRequest, new VideoLoadCallback(act, id));
        }
    }
}
