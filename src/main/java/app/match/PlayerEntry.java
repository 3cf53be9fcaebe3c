/*
 * Pairs a player's display name with an image path, both stored exactly as given.
 */
package app.match;

/**
 * A player of the open match: the name shown and the image path under AppConfig.imageBaseUrl.
 */
public class PlayerEntry {
    public String name;
    public String image;

    public PlayerEntry(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
