package c.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the banner's ad controller.
 */
public interface eo {

    void c() throws RemoteException;
}
