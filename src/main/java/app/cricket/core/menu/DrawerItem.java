/*
 * Holds one drawer entry; an icon of zero or less makes DrawerAdapter show the row without an
 * icon.
 */
package app.cricket.core.menu;

/**
 * One entry of the navigation drawer: icon resource, title and id.
 */
public class DrawerItem {

    public int icon;
    public String title;
    public String id;

    public DrawerItem(int icon, String title, String id) {
        this.icon = icon;
        this.title = title;
        this.id = id;
    }
}
