/*
 * Adapts a list of OverSummary objects to row views: each row shows the over number, one small
 * TextView per ball and the runs, with the words looked up through ScorecardLabels. The adapter
 * reads the overs list it was given on every call, so a change made to that list shows on the next
 * getView. Drawing any row also hides the progress view, since rows now exist to replace it.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixdelix.buzzlivenow.R;

import app.util.ScorecardLabels;

import java.util.ArrayList;

/**
 * One row per over of the over-by-over page: its number, its balls and its runs. The rows are
 * added to the container by OverByOverFragment.
 */
public class OverListAdapter extends BaseAdapter {

    public LinearLayout container;
    public ArrayList<OverSummary> overs;
    public LinearLayout progressView;
    // While set, the page does not schedule its next auto refresh
    public boolean refreshSuspended;

    public OverListAdapter(LinearLayout container, PullToRefreshScrollView refreshView,
                           Activity activity, String url, String matchStatus,
                           ArrayList<OverSummary> overs, LinearLayout progressView) {
        this.container = container;
        this.overs = overs;
        this.progressView = progressView;
    }

    @Override
    public int getCount() {
        return overs.size();
    }

    @Override
    public Object getItem(int i) {
        return overs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // The container's context, so rows can be made even after the activity field was cleared
        Context context = container.getContext();
        // A new row is inflated only when the list has none to recycle.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.over_row, parent, false);
        }
        OverSummary over = overs.get(i);

        TextView number = row.findViewById(R.id.over_number);
        // For example number "12" shows the translated "Over" word, a space and 12.
        number.setText(ScorecardLabels.label("Over") + " " + over.number);

        LinearLayout balls = row.findViewById(R.id.over_balls);
        // Needed because a recycled row still holds the previous over's ball views, which would
        // otherwise be added to.
        balls.removeAllViews();
        for (String ball : over.balls) {
            TextView ballView = new TextView(context);
            ballView.setText(ball);
            // These padding values are in pixels, not density-independent units, so the ball
            // spacing varies with screen density.
            ballView.setPadding(6, 2, 6, 2);
            balls.addView(ballView);
        }

        TextView runs = row.findViewById(R.id.over_runs);
        // For example runs "7" shows as "7" followed by the translated "runs" word.
        runs.setText(over.runs + " " + ScorecardLabels.label("runs"));

        // Rows are ready, the loading indicator is no longer needed
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        return row;
    }
}
