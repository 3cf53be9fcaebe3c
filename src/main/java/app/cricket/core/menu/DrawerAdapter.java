/*
 * Turns the drawer's DrawerItem list into rows, inflating drawer_item only when no row can be
 * reused and binding its icon and title. The items list is read directly on each call, so after
 * changing it the owner must call notifyDataSetChanged for the drawer to redraw.
 */
package app.cricket.core.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.buzzlivenow.R;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer, an icon and a title each. NavigationDrawerFragment fills items.
 */
public class DrawerAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<DrawerItem> items = new ArrayList<>();

    // The name only tells which menu this is ("MainMenu"); the rows do not depend on it
    public DrawerAdapter(Context context, String name) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A recycled row is rebound in full below, so it shows nothing of its earlier item.
            row = LayoutInflater.from(context).inflate(R.layout.drawer_item, parent, false);
        }
        DrawerItem item = items.get(position);

        ImageView icon = row.findViewById(R.id.drawer_icon);
        // An index past the icon array gives -1: no icon then
        if (item.icon > 0) {
            icon.setImageResource(item.icon);
        } else {
            icon.setImageDrawable(null);
        }
        TextView title = row.findViewById(R.id.drawer_title);
        title.setText(item.title);
        return row;
    }
}
