package app.ui.listeners;

import android.content.DialogInterface;

import com.telvitia.snapdownloader.MainActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    /**
     * One shared instance serves every dialog, since the listener keeps no state.
     */
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();
    
    // only reads the shared dialog state, nothing else happens on click
    @Override
    public final void onClick(DialogInterface dialog, int which)
    { int state = MainActivity.dialogState; }
}
