/*
 * Reads the player id and series name from the intent, titles the bar with the series name, and
 * requests the profile at playerUrl plus the id. The parsed profile goes into PlayerHolder first,
 * and only then is PlayerProfileFragment added, so the fragment is never shown before the holder
 * is filled.
 */
package com.ixdelix.buzzlivenow.playerinfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdelix.buzzlivenow.R;

import org.json.JSONObject;

import app.config.AppConfig;
import app.player.PlayerDetails;
import app.player.PlayerHolder;
import app.player.PlayerProfileFragment;
import app.util.network.CommentaryLoader;

/**
 * A player's profile: loads it into PlayerHolder, then shows PlayerProfileFragment.
 */
public class ALGNPlayerInfoPage2 extends AppCompatActivity {

    public String playerId;
    public String seriesId;
    public String seriesName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_info);
        playerId = getIntent().getStringExtra("player_id");
        seriesId = getIntent().getStringExtra("SeriesID");
        seriesName = getIntent().getStringExtra("SeriesName");
        getSupportActionBar().setTitle(seriesName);
        CommentaryLoader.load(AppConfig.playerUrl + playerId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A response that is not a JSON object ends here: no profile fragment is shown
                    // and the holder keeps its earlier value.
                    PlayerHolder.playerDetails = new PlayerDetails(new JSONObject(response));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The answer may arrive after the screen has closed or saved its state.
                // isFinishing skips the first case, and commitAllowingStateLoss lets the second
                // commit without throwing.
                if (!isFinishing()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.player_container, new PlayerProfileFragment()).commitAllowingStateLoss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, Request.Method.GET);
    }
}
