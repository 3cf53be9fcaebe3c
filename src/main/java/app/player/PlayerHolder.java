/*
 * Static slot filled by ALGNPlayerInfoPage2 before it adds the profile fragment.
 */
package app.player;

/**
 * The player whose profile is open.
 */
public class PlayerHolder {
    public static PlayerDetails playerDetails;
}
