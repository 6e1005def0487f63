package c.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import c.c.b.a.c.b_2;

/**
 * Stand-in for the Mobile Ads settings manager that MainActivity initialises; there is no ad
 * server, so its calls do nothing.
 */
public final class yp {

    private static yp instance;

    public final Object b_4 = new Object();
    public final Settings c_4 = new Settings();
    public boolean d, e;
    public xp g;

    public static synchronized yp a() {
        if (instance == null)
            instance = new yp();
        return instance;
    }

    public void c(Context context) {
    }

    /** The SDK's version string. */
    public String b() {
        return "0.0.0";
    }

    public static final class Settings {

        public void q0(h10 adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void k0(String appId, b_2<?> context) throws RemoteException {
        }
    }
}
