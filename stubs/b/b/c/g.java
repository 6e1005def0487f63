package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's alert dialog: hands on to the framework's AlertDialog.
 */
public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    /** Builder; its field a holds what the dialog shows. */
    public static class a_2 {

        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        /**
         * Applies only title, message, positive button and cancelable; AppCompat's create also
         * applies icon, view, other buttons and listeners.
         */
        public g a() {
            g dialog = new g(a.context);
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            dialog.setCancelable(a.j);
            return dialog;
        }
    }

    /** e title, g message, h positive button text, i its listener, j cancelable. */
    public static class Params {

        public final Context context;
        public CharSequence e, g, h;
        public DialogInterface.OnClickListener i;
        public boolean j;

        Params(Context context) {
            this.context = context;
        }
    }
}
