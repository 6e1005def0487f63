package b.b.c;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base class: the app's screens only need a plain Activity.
 */
public class j extends Activity {
}
