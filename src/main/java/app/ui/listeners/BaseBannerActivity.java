package app.ui.listeners;

import com.telvitia.snapdownloader.MainActivity;

/**
 * Listener whose R callback does nothing; the activity argument is not kept.
 */
public class BaseBannerActivity extends c.c.b.a.a.c_2
{
    public BaseBannerActivity(MainActivity activity)
    { }

    @Override
    public void R()
    { /* NOP */ }
}
