/*
 * Click listener that starts GideActivity from the MainActivity given at construction, with an
 * explicit Intent on each click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telvitia.snapdownloader.GideActivity;
import com.telvitia.snapdownloader.MainActivity;

public final class MainToGideListener implements View.OnClickListener
{
    public MainToGideListener(MainActivity activity)
    { this.activity = activity; }
    
    public final MainActivity activity;
    @Override
    public final void onClick(View v)
    { activity.startActivity(new Intent(activity, GideActivity.class)); }
}
