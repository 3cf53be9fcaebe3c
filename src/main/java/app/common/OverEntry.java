/*
 * Holds one commentary line as three strings read through ScoreFeed.text, so a missing or
 * JSON-null event, over number or text stays null.
 */
package app.common;

import org.json.JSONObject;

/**
 * One line of the ball-by-ball commentary.
 */
public class OverEntry {
    public String event;
    public String overNumber;
    public String text;

    public OverEntry(JSONObject json) {
        event = ScoreFeed.text(json, "event");
        overNumber = ScoreFeed.text(json, "over");
        text = ScoreFeed.text(json, "text");
    }

    public String getEvent() {
        return event;
    }

    public String getOverNumber() {
        return overNumber;
    }

    public String getText() {
        return text;
    }
}
