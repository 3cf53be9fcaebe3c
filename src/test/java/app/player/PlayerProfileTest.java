/*
 * Checks how the player page fills PlayerProfileFragment from a PlayerDetails. It covers which
 * info rows show or hide, how rank cells render empty or zero values, how many rank rows appear,
 * and which images land in the cover and photo views. open loads the settings and starts the page
 * with a player id, as the scorecard does. show then swaps in a new fragment for a hand-built
 * PlayerDetails passed through the static PlayerHolder.playerDetails, so one page serves many
 * cases. image waits until the shared ImageLoader has cached a feed url and returns that bitmap,
 * so tests can assert that the very same object is displayed.
 */
package app.player;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixdelix.buzzlivenow.Feed;
import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.playerinfo.ALGNPlayerInfoPage2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.AppConfig;
import app.net.images.ImageLoaderProvider;
import app.util.network.CommentaryCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every url the page asks for resolves against the feed that Feed.start runs, at
 * Feed.server.address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

    /**
     * ROWS, LAYOUTS and VALUES are parallel arrays. Index r gives the JSON key, the row layout and
     * the value view of one info row, and it is also bit r of the mask in the mix test, so the
     * three orders must match.
     */
    static final String[] ROWS = {"born", "birthPlace", "battingStyle", "bowlingStyle", "teams"};
    static final int[] LAYOUTS = {R.id.playerinfo_born_layout, R.id.playerinfo_birthplace_layout,
            R.id.playerinfo_battingstyle_layout, R.id.playerinfo_bowlingstyle_layout, R.id.playerinfo_teamsplayedfor_layout};
    static final int[] VALUES = {R.id.playerinfo_born, R.id.playerinfo_birthplace, R.id.playerinfo_battingstyle,
            R.id.playerinfo_bowlingstyle, R.id.playerinfo_teamsplayedfor};

    /** Loads the english settings from the feed, then opens the player's page as the scorecard does. */
    static ALGNPlayerInfoPage2 open(String playerId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Feed.start(app);
        ImageLoaderProvider.instance = null; // a fresh image cache for each test
        // A one-element array so the callback can set it from inside the anonymous class while the
        // lambda below reads it.
        final boolean[] loaded = {false};
        AppConfig.load(app, new CommentaryCallback() {
            public void onLoadSuccess(String url) { loaded[0] = true; }
            public void onLoadError(String url) { }
        }, "english");
        // Waits for the success callback itself, so a failed settings load makes this wait hang
        // instead of letting the test go on.
        Feed.idleUntil(() -> loaded[0]);
        Intent intent = new Intent(app, ALGNPlayerInfoPage2.class)
                .putExtra("player_id", playerId).putExtra("SeriesID", "7").putExtra("SeriesName", "Test Series");
        ALGNPlayerInfoPage2 page = Robolectric.buildActivity(ALGNPlayerInfoPage2.class, intent).setup().get();
        // The name view appears only once the page has inflated its player content, which is the
        // sign the page is ready.
        Feed.idleUntil(() -> page.findViewById(R.id.playerinfo_name) != null);
        return page;
    }

    /** The bitmap the image loader holds for url (loaded from the feed), waiting for it. */
    static Bitmap image(String url) throws Exception {
        // getInstance builds a new provider because open cleared instance, so isCached cannot be
        // true from an earlier test's bitmap.
        ImageLoader loader = ImageLoaderProvider.getInstance().imageLoader;
        // The 0, 0 sizes match the cache key that the two-argument get below uses, which asks for
        // maximum width and height 0.
        Feed.idleUntil(() -> loader.isCached(url, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the loader hands bitmaps out in 100 ms batches
        // The bitmap is already cached, so the returned container holds it at once and the
        // listeners are never needed.
        ImageLoader.ImageContainer got = loader.get(url, new ImageLoader.ImageListener() {
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) { }
            public void onErrorResponse(VolleyError error) { }
        });
        assertNotNull(url, got.getBitmap());
        return got.getBitmap();
    }

    static Bitmap shown(View view, int id) {
        // Throws a ClassCastException if the view shows a drawable that is not a BitmapDrawable,
        // and a NullPointerException if it shows none.
        return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    /** Shows details in a fresh PlayerProfileFragment on the page and returns its view. */
    static View show(ALGNPlayerInfoPage2 page, PlayerDetails details) {
        // Set before the commit that creates the fragment's view, because the fragment is given no
        // arguments.
        PlayerHolder.playerDetails = details;
        PlayerProfileFragment fragment = new PlayerProfileFragment();
        // replace removes the previous fragment from the container, and commitNow makes getView
        // non-null when this returns.
        page.getSupportFragmentManager().beginTransaction().replace(R.id.player_container, fragment).commitNow();
        return fragment.getView();
    }

    /** The texts of rank row i below the heading: test, odi, t20, then the three career bests. */
    static String rankRow(View view, int i) {
        // The first two children of ranking_layout come before the rank rows, so row i is child 2
        // + i. A child count of 3 therefore means one rank row, and 4 means two.
        View row = ((ViewGroup) view.findViewById(R.id.ranking_layout)).getChildAt(2 + i);
        return text(row, R.id.test_rank) + "|" + text(row, R.id.odi_rank) + "|" + text(row, R.id.t20_rank) + "|"
                + text(row, R.id.test_rank_cb_text) + "|" + text(row, R.id.odi_rank_cb_text) + "|" + text(row, R.id.t20_rank_cb_text);
    }

    @Test
    public void servedPlayerShowsHisRowsRankingsCoverAndPhoto() throws Exception {
        ALGNPlayerInfoPage2 page = open("11");
        // open must have left the served player with id 11 in the static holder.
        assertEquals("11", PlayerHolder.playerDetails.getId());
        View view = page.findViewById(R.id.player_container);
        assertEquals("R Sharma", text(view, R.id.playerinfo_name));
        assertEquals("30 April 1987|Nagpur|Right-hand bat|India, Mumbai", text(view, R.id.playerinfo_born) + "|"
                + text(view, R.id.playerinfo_birthplace) + "|" + text(view, R.id.playerinfo_battingstyle) + "|"
                + text(view, R.id.playerinfo_teamsplayedfor));
        assertEquals("Date of Birth", text(view, R.id.playerinfo_born_text));
        // The served player has no bowling style, so that row is hidden.
        assertEquals(View.GONE, visibility(view, R.id.playerinfo_bowlingstyle_layout));
        // batting only: 12, "0" and "" as "- "; career bests 5, 1 and "0" as "- "
        assertEquals(View.VISIBLE, visibility(view, R.id.rankings_txt));
        assertEquals("ICC Rankings", text(view, R.id.rankings_txt));
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.ranking_layout)).getChildCount());
        // Both the rank "0" and the empty rank render as "- ", and so does a career best of "0".
        assertEquals("12|- |- |Career Best : 5|Career Best : 1|Career Best : - ", rankRow(view, 0));
        String feed = Feed.server.address + "/images/";
        // assertSame proves the views show the loader's own cached bitmaps for the cover and the
        // photo urls.
        assertSame(image(feed + "cover_11"), shown(view, R.id.Playerinfo_player_cover_photo));
        assertSame(image(feed + "p11.png"), shown(view, R.id.Playerinfo_playerphoto));
    }

    @Test
    public void playerWithoutIdShowsThePhotoAsCoverAndTheCentredName() throws Exception {
        // Player 90 is served without an id.
        ALGNPlayerInfoPage2 page = open("90");
        View view = page.findViewById(R.id.player_container);
        assertSame(image(Feed.server.address + "/images/p12.png"), shown(view, R.id.Playerinfo_player_cover_photo));
        // With no id, the player photo fills the cover slot unscaled (FIT_CENTER), and the name
        // moves to the centred view.
        assertEquals(ImageView.ScaleType.FIT_CENTER,
                ((ImageView) view.findViewById(R.id.Playerinfo_player_cover_photo)).getScaleType());
        assertEquals(View.GONE, visibility(view, R.id.Playerinfo_playerphoto));
        assertEquals(View.GONE, visibility(view, R.id.playerinfo_name));
        assertEquals(View.VISIBLE, visibility(view, R.id.playerinfo_name_centre));
        assertEquals("A Newcomer", text(view, R.id.playerinfo_name_centre));
        assertEquals("Pune|Left-hand bat|Slow left-arm", text(view, R.id.playerinfo_birthplace) + "|"
                + text(view, R.id.playerinfo_battingstyle) + "|" + text(view, R.id.playerinfo_bowlingstyle));
        assertEquals(View.GONE, visibility(view, R.id.playerinfo_born_layout));
        assertEquals(View.GONE, visibility(view, R.id.playerinfo_teamsplayedfor_layout));
        // no rankings in the file: the section is hidden
        assertEquals(View.GONE, visibility(view, R.id.ranking_layout));
    }

    @Test
    public void everyMixOfEmptyRowsHidesExactlyTheEmptyOnes() throws Exception {
        ALGNPlayerInfoPage2 page = open("90");
        // Runs every mask for both name layouts: with id "11" and with an empty id.
        for (String id : new String[]{"11", ""}) {
            // The 32 masks cover every subset of the five rows. For mask 5 (binary 00101), born
            // and battingStyle get values and the rest are empty, so the expected string is "v0 -
            // v2 - - ".
            for (int mask = 0; mask < 32; mask++) {
                JSONObject json = new JSONObject().put("id", id).put("name", "N").put("image", "p11.png")
                        .put("rankings", new JSONObject().put("all", new JSONObject().put("t20", "4")));
                for (int r = 0; r < 5; r++) {
                    // An absent row is written as an empty string, not left out of the JSON.
                    json.put(ROWS[r], (mask & (1 << r)) != 0 ? "v" + r : "");
                }
                View view = show(page, new PlayerDetails(json));
                String expected = "", actual = "";
                for (int r = 0; r < 5; r++) {
                    boolean present = (mask & (1 << r)) != 0;
                    expected += present ? "v" + r + " " : "- ";
                    // Builds the shown side in the same form as expected: the value and a space
                    // for a visible row, "- " for a hidden one.
                    actual += visibility(view, LAYOUTS[r]) == View.VISIBLE ? text(view, VALUES[r]) + " " : "- ";
                }
                // Names the failing case in the assertion message, for example "id '' mask 17".
                String where = "id '" + id + "' mask " + mask;
                assertEquals(where, expected, actual);
                // The label text stays "Teams Played" whichever rows are shown.
                assertEquals(where, "Teams Played", text(view, R.id.playerinfo_teamsplayedfor_text));
                // Only the t20 rank 4 is given, so exactly one rank row exists, with dashes in
                // every other cell.
                assertEquals(where, "- |- |4|Career Best : - |Career Best : - |Career Best : - ", rankRow(view, 0));
                assertEquals(where, 3, ((ViewGroup) view.findViewById(R.id.ranking_layout)).getChildCount());
            }
        }
        // a field given as null is hidden like an empty one, and the rows after it are still bound
        PlayerDetails details = new PlayerDetails(new JSONObject().put("id", "11").put("born", "v0").put("teams", "v4")
                .put("rankings", new JSONObject().put("all", new JSONObject().put("t20", "4"))));
        // Set to null after construction, so the null values reach the binding directly without
        // passing through the JSON parser.
        details.birthplace = details.bowlingStyle = null;
        View view = show(page, details);
        assertEquals(View.GONE, visibility(view, R.id.playerinfo_birthplace_layout));
        assertEquals("v0 v4", text(view, R.id.playerinfo_born) + " " + text(view, R.id.playerinfo_teamsplayedfor));
        assertEquals("Teams Played", text(view, R.id.playerinfo_teamsplayedfor_text));
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.ranking_layout)).getChildCount());
    }

    @Test
    public void ranksShowDashForEmptyOrZeroAndOnlyCategoriesWithARankGetARow() throws Exception {
        ALGNPlayerInfoPage2 page = open("90");
        // Mixes zero, empty and missing ranks and career bests across the categories.
        JSONObject rankings = new JSONObject()
                .put("bat", new JSONObject().put("test", "0").put("odi", "").put("t20", "0"))
                .put("batBest", new JSONObject().put("test", "").put("odi", "0").put("t20", "7"))
                .put("bowl", new JSONObject().put("odi", "3"))
                .put("all", new JSONObject().put("test", "").put("odi", "").put("t20", ""))
                .put("allBest", new JSONObject().put("test", "2"));
        View view = show(page, new PlayerDetails(new JSONObject().put("id", "5").put("rankings", rankings)));
        // Four children means two rank rows. The first shows only the t20 career best 7 and the
        // second only the odi rank 3.
        assertEquals(4, ((ViewGroup) view.findViewById(R.id.ranking_layout)).getChildCount());
        assertEquals("- |- |- |Career Best : - |Career Best : - |Career Best : 7", rankRow(view, 0));
        assertEquals("- |3|- |Career Best : - |Career Best : - |Career Best : - ", rankRow(view, 1));
    }
}
