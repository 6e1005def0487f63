package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.telvitia.snapdownloader.MainActivity;
import com.telvitia.snapdownloader.R;

/**
 * Toggles the guide section; guideExpanded holds the expanded state, true meaning the guide is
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
        ImageView arrow = act.findViewById(R.id.gide_child_arrow);
        ScrollView guide = act.findViewById(R.id.gide_content);

        // if -> in expanded state, collapse it
        if (act.guideExpanded)
        {
            // The up arrow is shown while collapsed and the down arrow while expanded.
            arrow.setImageResource(R.drawable.ic_arrow_up);
            act.guideExpanded = false;
            guide.setVisibility(View.GONE);
        }

        // else -> in collapsed state, expand it
        else
        {
            arrow.setImageResource(R.drawable.ic_arrow_down);

            act.guideExpanded = true;

            guide.setVisibility(View.VISIBLE);
        }
    }
}
