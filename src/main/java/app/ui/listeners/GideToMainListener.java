/*
 * Click listener that starts MainActivity from the GideActivity given at construction, with an
 * explicit Intent on each click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telvitia.snapdownloader.GideActivity;
import com.telvitia.snapdownloader.MainActivity;

public final class GideToMainListener implements View.OnClickListener
{
    public GideToMainListener(GideActivity activity)
    { this.activity = activity; }

    public final GideActivity activity;
    @Override
    public final void onClick(View v)
    { activity.startActivity(new Intent(activity, MainActivity.class)); }
}
