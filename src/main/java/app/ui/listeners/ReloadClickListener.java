/*
 * Picks its action from the reload button's current text. With "reload" it hides the download
 * button, error message, reload button and no-internet icon, shows the progress bar and calls
 * startFetch. Any other text calls openMainActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

public final class ReloadClickListener implements View.OnClickListener
{
    public ReloadClickListener(VideoDownloaderActivity activity)
    { this.activity = activity; }
    
    public final VideoDownloaderActivity activity;

    @Override
    public final void onClick(View view)
    {
        VideoDownloaderActivity act = activity;
        String text = act.reloadButton.getText().toString();

        // equals is case-sensitive, so "Reload" takes the else branch.
        if (text.equals("reload"))
        {
            act.downloadButton.setVisibility(View.GONE);
            act.progressBar.setVisibility(View.VISIBLE);
            act.errorMessage.setVisibility(View.GONE);
            act.reloadButton.setVisibility(View.GONE);

            act.startFetch();
            act.noInternetIcon.setVisibility(View.GONE);
        }

        else
        { act.openMainActivity(); }
    }
}
