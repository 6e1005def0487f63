/*
 * On click, asks for WRITE_EXTERNAL_STORAGE on API 23 and above when it is missing; otherwise it
 * opens the download dialog directly.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

public final class StoragePermissionListener implements View.OnClickListener
{
    public StoragePermissionListener(VideoDownloaderActivity activity)
    { this.activity = activity; }
    
    public final VideoDownloaderActivity activity;

    @Override
    public final void onClick(View v)
    {
        VideoDownloaderActivity act = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED)
        {
            // requestPermissions returns at once, and the answer reaches the activity's
            // permission-result callback with request code 111. The dialog is not shown on this
            // path.
            act.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }

        else
        { act.showDownloadDialog(); }
    }
}
