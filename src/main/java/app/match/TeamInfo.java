/*
 * Reads a team object leniently: a missing id becomes 0 and a missing name becomes "".
 */
package app.match;

import org.json.JSONObject;

/**
 * A team of the open match.
 */
public class TeamInfo {
    public int id;
    public String name;

    public TeamInfo(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
    }

    public String getName() {
        return name;
    }
}
