/*
 * Watches an EditText and swaps its background after every edit: the error drawable when the text
 * is blank, the normal input drawable otherwise. Only afterTextChanged acts; the other two
 * TextWatcher callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telvitia.snapdownloader.R;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

public class FileNameWatcher implements TextWatcher
{
    public FileNameWatcher(VideoDownloaderActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }

    public final VideoDownloaderActivity activity;
    public final EditText editText;

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    { /* NOP */ }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    { /* NOP */ }

    @Override
    public void afterTextChanged(Editable s)
    {
        // if -> file name is empty, mark it as invalid
        if (s.toString().trim().isEmpty())
        {
            editText.setBackground(activity.getDrawable(
                    R.drawable.file_name_input_error_bg));
        }

        // else -> valid state
        else
        {
            editText.setBackground(activity.getDrawable(
                    R.drawable.file_name_input_bg));
        }
    }
}
