/*
 * Click listener that dismisses the dialog it was built with each time its view is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

public class DialogDismissListener implements View.OnClickListener
{
    public DialogDismissListener(VideoDownloaderActivity activity, Dialog dialog)
    { this.dialog = dialog; }

    public final Dialog dialog;

    @Override
    public void onClick(View view)
    { dialog.dismiss(); }
}
