package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.telvitia.snapdownloader.MainActivity;
import com.telvitia.snapdownloader.R;

/**
 * Toggles the guide section; shouldAutoClick holds the expanded state, true meaning the guide is
 * shown.
 */
public final class GideToggleListener implements View.OnClickListener
{
    public GideToggleListener(MainActivity activity)
    { this.activity = activity; }
    
    public final MainActivity activity;
    
    // swaps the arrow icon and toggles the app guide
    @Override
    public final void onClick(View v)
    {
        MainActivity act = activity;
        ImageView arrow1 = act.findViewById(R.id.gide_child_arrow);
        ScrollView guide2 = act.findViewById(R.id.gide_content);

        // if -> in expanded state, collapse it
        if (act.shouldAutoClick)
        {
            // The up arrow is shown while collapsed and the down arrow while expanded.
            arrow1.setImageResource(R.drawable.ic_arrow_up);
            act.shouldAutoClick = false;
            guide2.setVisibility(View.GONE);
        }

        // else -> in collapsed state, expand it
        else
        {
            arrow1.setImageResource(R.drawable.ic_arrow_down);

            act.shouldAutoClick = true;

            guide2.setVisibility(View.VISIBLE);
        }
    }
}
