/*
 * Stateless c.c.b.a.a.c_2 subclass that can be built from a MainActivity; every callback other
 * than R keeps its inherited behavior.
 */
package app.ui.listeners;

import com.telvitia.snapdownloader.MainActivity;

/**
 * Listener whose R callback does nothing; the activity argument is not kept.
 */
public class BannerAdListener extends c.c.b.a.a.c_2
{
    public BannerAdListener(MainActivity activity)
    { }

    @Override
    public void R()
    { /* NOP */ }
}
