/*
 * Holds a static home list and the version name, and clears backgrounds down a view tree.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * View helpers and the cached home list.
 */
public class ViewUtils {

    public static ArrayList<Object> items = new ArrayList<>();
    public static String versionName = "";

    /** Releases the background drawables of a view and its children once the view is gone. */
    public static void cleanUp(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(null);
        // An AdapterView loses its own background, but its children are left alone. Other groups
        // are walked child by child.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                cleanUp(group.getChildAt(i));
            }
        }
    }
}
