/*
 * Click listener that starts MainActivity from the UrlReceiverActivity given at construction, with
 * an explicit Intent on each click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telvitia.snapdownloader.MainActivity;
import com.telvitia.snapdownloader.UrlReceiverActivity;

public final class UrlReceiverToMainListener implements View.OnClickListener
{
    public UrlReceiverToMainListener(UrlReceiverActivity activity)
    { this.activity = activity; }
    
    public final UrlReceiverActivity activity;
    @Override
    public final void onClick(View v)
    { activity.startActivity(new Intent(activity, MainActivity.class)); }
}
