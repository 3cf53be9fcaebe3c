/*
 * Builds a player profile screen from the shared PlayerHolder.playerDetails record. It inflates
 * playerprofile_info, sets the cover image to a third of the screen height, starts Volley image
 * requests for the cover and the portrait, fills five optional detail rows and then appends
 * ranking rows. onCreateView stores the inflater in a field first, because populateRankings needs
 * it to inflate rank rows and every detail path ends by calling it; populateRankings then passes
 * each ranked category's maps to bindRankRow. A player with a non-empty id takes the first block,
 * which returns from inside its decision tree. A player without one gets a centred name and a
 * fitted cover, and the second block then fills the detail rows. A missing or empty detail hides
 * its whole row, and any Exception from either block is printed and swallowed, so the view is
 * returned even when it is only partly filled.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import app.util.ScorecardLabels;
import app.net.images.ImageLoaderProvider;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import com.ixdelix.buzzlivenow.R;

import java.util.HashMap;

/**
 * Keeps no arguments or saved state of its own. Every value it shows is read from
 * PlayerHolder.playerDetails while onCreateView runs, so that record must be filled before the
 * view is created. The two public fields are written only by onCreateView.
 */
public class PlayerProfileFragment extends Fragment {

	/**
	 * Set by onCreateView and read by populateRankings to inflate rank rows. It is null until
	 * onCreateView has run, so populateRankings cannot be called on a fresh instance before that.
	 */
	public LayoutInflater inflater;
	/**
	 * Refreshed from ImageLoaderProvider.getInstance() on each onCreateView. Every image request
	 * in this class goes through it.
	 */
	public ImageLoader imageLoader;

	/**
	 * The returned view is reached in one of two ways: from one of the 32 return statements in the
	 * first block, or from the last line after the second block has run.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before any call to populateRankings. Every leaf of both decision trees calls
		// that method, and it inflates rows with this field.
		this.inflater = inflater;
		// Read from the provider before the image views are looked up, so the requests below can
		// be started as soon as the views are found.
		imageLoader = ImageLoaderProvider.getInstance().imageLoader;
		// attachToRoot is false, so the fragment machinery attaches the returned view itself.
		// Passing container still lets the root of playerprofile_info resolve its layout_
		// attributes against the parent.
		View view = inflater.inflate(R.layout.playerprofile_info, container,
				false);
		// Everything from the cover sizing to the 32 returns runs in this try. Any Exception, such
		// as a null playerDetails, a missing view id or a failed cast, is printed, and control
		// then moves on to the second block.
		try {
			// Declared final because the anonymous image listeners below capture these views.
			final ImageView playerphoto = (ImageView) view
					.findViewById(R.id.Playerinfo_playerphoto);
			// The cover view gets its height before any bitmap arrives, so the space is reserved
			// while the image loads.
			final ImageView coverphoto = (ImageView) view
					.findViewById(R.id.Playerinfo_player_cover_photo);

			// The cast needs the cover view's parent to be a LinearLayout. Any other parent type
			// throws ClassCastException here, the catch takes over, and no image request is
			// started.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverphoto
					.getLayoutParams();
			// getMetrics fills this object with the default display's size in pixels.
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Reads the window manager of the host activity, so the fragment must be attached. If
			// getActivity() returns null, the NullPointerException goes to the catch.
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			// Integer division, remainder dropped. A display 1920 pixels high gives a 640-pixel
			// cover, and one 1000 pixels high gives 333.
			layoutParams.height = height / 3;
			// Setting the params again makes the view request a new layout pass with the changed
			// height.
			coverphoto.setLayoutParams(layoutParams);
			// The id picks the layout mode. With a non-empty id, the cover comes from the cover
			// base URL keyed by id and the small portrait is shown. With a null or empty id, the
			// portrait image is used as the cover instead. The null test comes first, so equals is
			// never called on null.
			if (PlayerHolder.playerDetails.getId() != null
					&& !PlayerHolder.playerDetails.getId().equals("")) {
				// The cover URL is the configured cover base followed directly by the id, with no
				// separator added here. For example, an id of 42 gives COVER_IMAGE_BASE followed
				// by the text 42.
				String coverimageurl = AppConfig.COVER_IMAGE_BASE
						+ PlayerHolder.playerDetails.getId();
				// Volley can call onResponse at once from its memory cache with isImmediate true,
				// or later on the main thread when the download completes. In both cases only a
				// non-null bitmap replaces the cover.
				imageLoader.get(coverimageurl,
						new ImageLoader.ImageListener() {
							@Override
							public void onResponse(
									ImageLoader.ImageContainer response, boolean isImmediate) {
								// Volley first answers with no bitmap while the image is loading.
								if (response.getBitmap() != null)
									coverphoto.setImageBitmap(response.getBitmap());

							}

							// Failed cover loads are ignored, so the cover keeps whatever image
							// the layout gave it.
							@Override
							public void onErrorResponse(VolleyError error) {

							}

						});

				// The portrait URL uses the photo base and the image name, not the id, so a player
				// can have a cover and a portrait from different keys.
				String photourl = AppConfig.PHOTO_IMAGE_BASE
						+ PlayerHolder.playerDetails.getImageName();
				// Handled like the cover request: only a delivered bitmap is set on the portrait
				// view.
				imageLoader.get(photourl, new ImageLoader.ImageListener() {
					@Override
					public void onResponse(ImageLoader.ImageContainer response,
							boolean isImmediate) {
						if (response.getBitmap() != null)
							playerphoto.setImageBitmap(response.getBitmap());

					}

					// Portrait errors are ignored as well, and the view keeps its layout default.
					@Override
					public void onErrorResponse(VolleyError error) {

					}

				});

				// In the id mode the name goes to the regular name view. The centred name view is
				// used only when there is no id.
				TextView playerName = (TextView) view
						.findViewById(R.id.playerinfo_name);
				playerName.setText(PlayerHolder.playerDetails.getName());

				// Start of a five-level tree. It tests date of birth, birthplace, batting style,
				// bowling style and teams played for, always in that order. Each level either
				// fills its value view or hides its whole row layout, so the 32 leaves cover every
				// present/absent combination. A value counts as present only when it is non-null
				// and non-empty: for null, "".equals(null) is false, so the first part passes, and
				// the null check then fails.
				if (!"".equals(PlayerHolder.playerDetails.getDateOfBirth())
						&& PlayerHolder.playerDetails.getDateOfBirth() != null) {
					// The date of birth is shown exactly as stored, with no parsing or formatting.
					TextView playerborn = (TextView) view
							.findViewById(R.id.playerinfo_born);
					playerborn.setText(PlayerHolder.playerDetails.getDateOfBirth());

					// Level two, birthplace, reached only when a date of birth is present.
					if (!"".equals(PlayerHolder.playerDetails.getBirthplace())
							&& PlayerHolder.playerDetails.getBirthplace() != null) {
						TextView playerbirthplace = (TextView) view
								.findViewById(R.id.playerinfo_birthplace);
						playerbirthplace.setText(PlayerHolder.playerDetails
								.getBirthplace());

						// Level three, batting style, with date and birthplace both present.
						if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
								&& PlayerHolder.playerDetails.getBattingStyle() != null) {
							TextView playerbattingstyle = (TextView) view
									.findViewById(R.id.playerinfo_battingstyle);
							playerbattingstyle.setText(PlayerHolder.playerDetails
									.getBattingStyle());

							// Level four, bowling style. Its value view is filled only on this
							// side of the test.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Level five, teams played for. Both outcomes below set the five
								// row labels, add rankings and return from the method.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									// Leaf with all five details present, so no row is hidden.
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returning here skips the second block, which would otherwise
									// test and fill the same rows again.
									return view;

								} else {
									// Only the teams row is hidden on this leaf. Its label view
									// still gets text below, even though the row is not shown.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with only the teams row hidden.
									return view;
								}
							} else {
								// Bowling style is missing under a present date, birthplace and
								// batting style. Its row is hidden, and the teams test is repeated
								// inside this subtree.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing date, birthplace, batting and teams, with bowling
								// hidden.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with only the bowling row hidden.
									return view;

								} else {
									// Bowling and teams are both missing, so two rows end hidden
									// on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with bowling and teams hidden.
									return view;

								}
							}
						} else {
							// Batting style is missing under a present date and birthplace. The
							// bowling and teams tests below mirror those in the batting-present
							// subtree.
							view.findViewById(R.id.playerinfo_battingstyle_layout)
									.setVisibility(View.GONE);

							// Bowling test for the no-batting case. A present bowling style fills
							// its row even though batting is hidden.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf showing every row except batting.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with only the batting row hidden.
									return view;

								} else {
									// Batting and teams are both missing on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with batting and teams hidden.
									return view;

								}
							} else {
								// Neither style is present, so both style rows are hidden from
								// here on.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing date, birthplace and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with both style rows hidden.
									return view;

								} else {
									// Only date and birthplace stay visible on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with batting, bowling and teams hidden.
									return view;
								}
							}
						}
					} else {
						// Birthplace is missing while a date is present. The three lower levels
						// are repeated in full under this branch.
						view.findViewById(R.id.playerinfo_birthplace_layout)
								.setVisibility(View.GONE);

						// Batting test for players with a date of birth but no birthplace.
						if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
								&& PlayerHolder.playerDetails.getBattingStyle() != null) {
							TextView playerbattingstyle = (TextView) view
									.findViewById(R.id.playerinfo_battingstyle);
							playerbattingstyle.setText(PlayerHolder.playerDetails
									.getBattingStyle());

							// Bowling test, with date and batting present and birthplace hidden.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf where only the birthplace row is hidden.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with only birthplace hidden.
									return view;

								} else {
									// Birthplace and teams hidden on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace and teams hidden.
									return view;

								}
							} else {
								// Bowling missing as well: birthplace and bowling rows are now
								// hidden.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing date, batting and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace and bowling hidden.
									return view;

								} else {
									// Only the date and batting rows remain visible.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace, bowling and teams hidden.
									return view;
								}
							}

						} else {
							// Batting is missing too, so birthplace and batting rows are both
							// hidden under a present date.
							view.findViewById(R.id.playerinfo_battingstyle_layout)
									.setVisibility(View.GONE);

							// Bowling test with only the date confirmed present so far.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails
											.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf showing date, bowling and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace and batting hidden.
									return view;

								} else {
									// Date and bowling are the only rows left visible here.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace, batting and teams hidden.
									return view;

								}
							} else {
								// Birthplace, batting and bowling are all missing below a present
								// date.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing the date and teams rows.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with birthplace and both style rows hidden.
									return view;

								} else {
									// Only the date of birth row remains on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with every row except the date hidden.
									return view;

								}
							}
						}

					}
				} else {
					// No date of birth: its row is hidden, and the whole
					// birthplace/batting/bowling/teams tree is repeated under this branch.
					view.findViewById(R.id.playerinfo_born_layout)
							.setVisibility(View.GONE);

					// Birthplace test for players without a date of birth.
					if (!"".equals(PlayerHolder.playerDetails.getBirthplace())
							&& PlayerHolder.playerDetails.getBirthplace() != null) {
						TextView playerbirthplace = (TextView) view
								.findViewById(R.id.playerinfo_birthplace);
						playerbirthplace.setText(PlayerHolder.playerDetails
								.getBirthplace());

						// Batting test with birthplace present and date hidden.
						if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
								&& PlayerHolder.playerDetails.getBattingStyle() != null) {
							TextView playerbattingstyle = (TextView) view
									.findViewById(R.id.playerinfo_battingstyle);
							playerbattingstyle.setText(PlayerHolder.playerDetails
									.getBattingStyle());

							// Bowling test on the same path.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf where only the date row is hidden.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with only the date hidden.
									return view;

								} else {
									// Date and teams rows hidden on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date and teams hidden.
									return view;

								}
							} else {
								// Bowling is missing as well: date and bowling rows hidden.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing birthplace, batting and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date and bowling hidden.
									return view;

								} else {
									// Birthplace and batting are the only rows left visible.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date, bowling and teams hidden.
									return view;

								}
							}
						} else {
							// No date and no batting style: both rows hidden.
							view.findViewById(R.id.playerinfo_battingstyle_layout)
									.setVisibility(View.GONE);

							// Bowling test with only birthplace confirmed present.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails
											.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf showing birthplace, bowling and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date and batting hidden.
									return view;

								} else {
									// Birthplace and bowling remain visible on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date, batting and teams hidden.
									return view;

								}
							} else {
								// Date, batting and bowling are all missing on this path.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing birthplace and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date and both style rows hidden.
									return view;

								} else {
									// Only the birthplace row is left visible.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with every row except birthplace hidden.
									return view;

								}
							}

						}
					} else {
						// Neither date nor birthplace is present, so both rows are hidden before
						// the style tests.
						view.findViewById(R.id.playerinfo_birthplace_layout)
								.setVisibility(View.GONE);

						// Batting test with both personal rows already hidden.
						if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
								&& PlayerHolder.playerDetails.getBattingStyle() != null) {
							TextView playerbattingstyle = (TextView) view
									.findViewById(R.id.playerinfo_battingstyle);
							playerbattingstyle.setText(PlayerHolder.playerDetails
									.getBattingStyle());

							// Bowling test with batting present.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf showing batting, bowling and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date and birthplace hidden.
									return view;

								} else {
									// Batting and bowling are the only rows left visible.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date, birthplace and teams hidden.
									return view;

								}
							} else {
								// Bowling is also missing, leaving batting as the only confirmed
								// row so far.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf showing batting and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date, birthplace and bowling hidden.
									return view;

								} else {
									// Only the batting row remains on this leaf.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with every row except batting hidden.
									return view;

								}
							}

						} else {
							// Date, birthplace and batting are all missing.
							view.findViewById(R.id.playerinfo_battingstyle_layout)
									.setVisibility(View.GONE);

							// Bowling test when no earlier detail was present.
							if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
									&& PlayerHolder.playerDetails
											.getBowlingStyle() != null) {
								TextView playerbowlingstyle = (TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle);
								playerbowlingstyle.setText(PlayerHolder.playerDetails
										.getBowlingStyle());

								// Leaf showing bowling and teams.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with date, birthplace and batting hidden.
									return view;

								} else {
									// Only the bowling row remains visible.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with every row except bowling hidden.
									return view;

								}
							} else {
								// Neither style is present and neither personal detail is present;
								// only teams is still untested.
								view.findViewById(
										R.id.playerinfo_bowlingstyle_layout)
										.setVisibility(View.GONE);

								// Leaf where teams played for is the only visible detail.
								if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
										&& PlayerHolder.playerDetails
												.getTeamsPlayedFor() != null) {
									TextView teamsplayedfor = (TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor);
									teamsplayedfor.setText(PlayerHolder.playerDetails
											.getTeamsPlayedFor());

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Returns with the four other rows hidden.
									return view;

								} else {
									// Leaf with no details at all, so all five row layouts end
									// hidden. The name and rankings can still show.
									view.findViewById(
											R.id.playerinfo_teamsplayedfor_layout)
											.setVisibility(View.GONE);

									((TextView) view
											.findViewById(R.id.playerinfo_born_text))
											.setText(ScorecardLabels.label("Date of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_birthplace_text))
											.setText(ScorecardLabels.label("Place of Birth"));
									((TextView) view
											.findViewById(R.id.playerinfo_battingstyle_text))
											.setText(ScorecardLabels.label("Batting Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_bowlingstyle_text))
											.setText(ScorecardLabels.label("Bowling Style"));
									((TextView) view
											.findViewById(R.id.playerinfo_teamsplayedfor_text))
											.setText(ScorecardLabels.label("Teams Played"));

									// Rankings
									populateRankings(view);
									// Last of the 32 returns. Every path through the id-present
									// tree ends at one of them.
									return view;

								}
							}

						}
					}
				}

			} else {

				// With no usable id there is no cover key, so the cover view is loaded from the
				// photo base and the image name instead.
				String coverimageurl = AppConfig.PHOTO_IMAGE_BASE
						+ PlayerHolder.playerDetails.getImageName();
				// FIT_CENTER scales the whole portrait inside the third-of-screen cover area
				// without cropping it.
				coverphoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Handled like the id-mode requests: null bitmaps are skipped and errors are
				// ignored.
				imageLoader.get(coverimageurl,
						new ImageLoader.ImageListener() {
							@Override
							public void onResponse(
									ImageLoader.ImageContainer response, boolean isImmediate) {
								if (response.getBitmap() != null)
									coverphoto.setImageBitmap(response.getBitmap());

							}

							@Override
							public void onErrorResponse(VolleyError error) {

							}

						});

				// GONE removes the small portrait view from layout as well as from sight.
				playerphoto.setVisibility(View.GONE);

				TextView playerName = (TextView) view
						.findViewById(R.id.playerinfo_name);
				// In this mode the regular name view is removed, and the name moves to the centred
				// view below.
				playerName.setVisibility(View.GONE);

				TextView playnamecentre = (TextView) view
						.findViewById(R.id.playerinfo_name_centre);
				// Shown explicitly here; the id-mode path never touches this view.
				playnamecentre.setVisibility(View.VISIBLE);
				playnamecentre.setText(PlayerHolder.playerDetails.getName());

			}
		} catch (Exception e) {
			// Only the stack trace is printed. The method continues into the second block with
			// whatever state the view had reached.
			e.printStackTrace();
		}

		// Reached when the player has no id or the block above failed
		try {

			// Same five-level tree as the first block, with the same tests and the same rows
			// hidden, but its leaves do not return. Each leaf calls populateRankings, and control
			// then falls through to the final return. It does not set the name or any image. If
			// the first block threw after rank rows were added, populateRankings removes those
			// rows before adding new ones, so they are not doubled.
			if (!"".equals(PlayerHolder.playerDetails.getDateOfBirth())
					&& PlayerHolder.playerDetails.getDateOfBirth() != null) {
				// The date text is set again even if the first block already set it, so re-running
				// is harmless.
				TextView playerborn = (TextView) view
						.findViewById(R.id.playerinfo_born);
				playerborn.setText(PlayerHolder.playerDetails.getDateOfBirth());

				// Birthplace level under a present date.
				if (!"".equals(PlayerHolder.playerDetails.getBirthplace())
						&& PlayerHolder.playerDetails.getBirthplace() != null) {
					TextView playerbirthplace = (TextView) view
							.findViewById(R.id.playerinfo_birthplace);
					playerbirthplace.setText(PlayerHolder.playerDetails.getBirthplace());

					// Batting level with date and birthplace present.
					if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
							&& PlayerHolder.playerDetails.getBattingStyle() != null) {
						TextView playerbattingstyle = (TextView) view
								.findViewById(R.id.playerinfo_battingstyle);
						playerbattingstyle.setText(PlayerHolder.playerDetails
								.getBattingStyle());

						// Bowling level on the same path.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf with every detail present. No row is hidden, and after
							// populateRankings control reaches the final return.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only the teams row hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Bowling missing under date, birthplace and batting.
							view.findViewById(R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf with only bowling hidden.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Bowling and teams hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}
					} else {
						// Batting missing under a present date and birthplace.
						view.findViewById(R.id.playerinfo_battingstyle_layout)
								.setVisibility(View.GONE);

						// Bowling test without batting.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf with only batting hidden.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Batting and teams hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);
							}
						} else {
							// Both style rows hidden from here on.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing date, birthplace and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only date and birthplace remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}
					}

				} else {
					// Birthplace missing under a present date. The lower three levels repeat
					// below.
					view.findViewById(R.id.playerinfo_birthplace_layout)
							.setVisibility(View.GONE);

					// Batting test without birthplace.
					if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
							&& PlayerHolder.playerDetails.getBattingStyle() != null) {
						TextView playerbattingstyle = (TextView) view
								.findViewById(R.id.playerinfo_battingstyle);
						playerbattingstyle.setText(PlayerHolder.playerDetails
								.getBattingStyle());

						// Bowling test, with birthplace hidden and batting present.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf with only birthplace hidden.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Birthplace and teams hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Birthplace and bowling hidden.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing date, batting and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only date and batting remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}

					} else {
						// Birthplace and batting hidden under a present date.
						view.findViewById(R.id.playerinfo_battingstyle_layout)
								.setVisibility(View.GONE);

						// Bowling test with only the date confirmed.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf showing date, bowling and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only date and bowling remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Birthplace and both styles hidden.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing date and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only the date row remains visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);
							}
						}

					}
				}

			} else {
				// No date of birth, so the second half of the tree starts with the date row
				// hidden.
				view.findViewById(R.id.playerinfo_born_layout).setVisibility(
						View.GONE);

				// Birthplace test without a date.
				if (!"".equals(PlayerHolder.playerDetails.getBirthplace())
						&& PlayerHolder.playerDetails.getBirthplace() != null) {
					TextView playerbirthplace = (TextView) view
							.findViewById(R.id.playerinfo_birthplace);
					playerbirthplace.setText(PlayerHolder.playerDetails.getBirthplace());

					// Batting test with birthplace present.
					if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
							&& PlayerHolder.playerDetails.getBattingStyle() != null) {
						TextView playerbattingstyle = (TextView) view
								.findViewById(R.id.playerinfo_battingstyle);
						playerbattingstyle.setText(PlayerHolder.playerDetails
								.getBattingStyle());

						// Bowling test on the same path.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf with only the date hidden.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Date and teams hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Date and bowling hidden.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing birthplace, batting and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only birthplace and batting remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}
					} else {
						// Date and batting hidden.
						view.findViewById(R.id.playerinfo_battingstyle_layout)
								.setVisibility(View.GONE);

						// Bowling test with only birthplace confirmed.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf showing birthplace, bowling and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only birthplace and bowling remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Date and both style rows hidden.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing birthplace and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only the birthplace row remains visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}

					}
				} else {
					// Date and birthplace both hidden.
					view.findViewById(R.id.playerinfo_birthplace_layout)
							.setVisibility(View.GONE);

					// Batting test with both personal rows hidden.
					if (!"".equals(PlayerHolder.playerDetails.getBattingStyle())
							&& PlayerHolder.playerDetails.getBattingStyle() != null) {
						TextView playerbattingstyle = (TextView) view
								.findViewById(R.id.playerinfo_battingstyle);
						playerbattingstyle.setText(PlayerHolder.playerDetails
								.getBattingStyle());

						// Bowling test with batting present.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf showing batting, bowling and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only batting and bowling remain visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Date, birthplace and bowling hidden.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf showing batting and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only the batting row remains visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						}

					} else {
						// Date, birthplace and batting hidden.
						view.findViewById(R.id.playerinfo_battingstyle_layout)
								.setVisibility(View.GONE);

						// Bowling test when no earlier detail was present.
						if (!"".equals(PlayerHolder.playerDetails.getBowlingStyle())
								&& PlayerHolder.playerDetails.getBowlingStyle() != null) {
							TextView playerbowlingstyle = (TextView) view
									.findViewById(R.id.playerinfo_bowlingstyle);
							playerbowlingstyle.setText(PlayerHolder.playerDetails
									.getBowlingStyle());

							// Leaf showing bowling and teams.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Only the bowling row remains visible.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							}
						} else {
							// Four rows hidden, with teams still to test.
							view.findViewById(
									R.id.playerinfo_bowlingstyle_layout)
									.setVisibility(View.GONE);

							// Leaf where teams played for is the only visible detail.
							if (!"".equals(PlayerHolder.playerDetails.getTeamsPlayedFor())
									&& PlayerHolder.playerDetails
											.getTeamsPlayedFor() != null) {
								TextView teamsplayedfor = (TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor);
								teamsplayedfor.setText(PlayerHolder.playerDetails
										.getTeamsPlayedFor());

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);

							} else {
								// Leaf with no details, so all five rows end hidden.
								view.findViewById(
										R.id.playerinfo_teamsplayedfor_layout)
										.setVisibility(View.GONE);

								((TextView) view
										.findViewById(R.id.playerinfo_born_text))
										.setText(ScorecardLabels.label("Date of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_birthplace_text))
										.setText(ScorecardLabels.label("Place of Birth"));
								((TextView) view
										.findViewById(R.id.playerinfo_battingstyle_text))
										.setText(ScorecardLabels.label("Batting Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_bowlingstyle_text))
										.setText(ScorecardLabels.label("Bowling Style"));
								((TextView) view
										.findViewById(R.id.playerinfo_teamsplayedfor_text))
										.setText(ScorecardLabels.label("Teams Played"));

								// Rankings
								populateRankings(view);
							}
						}

					}
				}
			}

		} catch (Exception e) {
			// Errors here are also only printed. The view is returned in whatever state it
			// reached.
			e.printStackTrace();
		}

		// Reached for players without an id and after any exception in the first block. On a
		// completed id-mode path a leaf has already returned.
		return view;
	}

	/**
	 * Appends one rank row for each category (batting, bowling, all-rounder) that has any rank,
	 * then shows or hides the rankings section. Rows that an earlier call added to this view are
	 * removed first, so a second call does not repeat them. It needs inflater set by onCreateView
	 * and all six rank maps of PlayerHolder.playerDetails non-null.
	 */
	public final void populateRankings(View view) {
		// Every category is read from the same shared record. If it is null, the first map read
		// throws, and the calling try block handles the exception.
		PlayerDetails player = PlayerHolder.playerDetails;
		// Reused as the holder for each category's row. Each ranked category inflates its own
		// fresh row, so no view is added twice.
		View rankLayout;
		// New rank rows are appended at the end of this LinearLayout, after any children it
		// already has.
		LinearLayout rankLinLayout = (LinearLayout) view
				.findViewById(R.id.ranking_layout);
		// Walks from the last child to the first, so removeViewAt does not shift indexes not yet
		// visited. For example, with children 0 to 3 where 2 and 3 are rank rows, index 3 is
		// removed, then 2, and 1 and 0 are kept. A child counts as a rank row when it contains a
		// view with id rank_image_test, which every row built by bindRankRow has; other children
		// are left alone.
		for (int i = rankLinLayout.getChildCount() - 1; i >= 0; i--) {
			if (rankLinLayout.getChildAt(i).findViewById(R.id.rank_image_test) != null)
				rankLinLayout.removeViewAt(i);
		}
		// Set by any category that adds a row. At the end it decides whether the heading is shown
		// or the whole section is hidden.
		boolean isRankAvailable = false;

		((TextView) view.findViewById(R.id.test_rank_text))
				.setText(ScorecardLabels.label("Test"));
		((TextView) view.findViewById(R.id.odi_rank_text))
				.setText(ScorecardLabels.label("ODI"));
		((TextView) view.findViewById(R.id.t20_rank_text))
				.setText(ScorecardLabels.label("T20"));

		// A category gets a row when any of its three format values is non-empty, and "0" still
		// counts. So test "0", odi "" and t20 "" adds a row whose three cells all show "- " in
		// bindRankRow. Each map must hold non-null values for "test", "odi" and "t20", or get
		// returns null and equals throws.
		HashMap<String, String> battingRanks = player.battingRanks;
		// Career-best values are only displayed. They never decide whether a row appears.
		HashMap<String, String> battingCareerBestRanks = player.battingCareerBest;
		if (!battingRanks.get("test").equals("")
				|| !battingRanks.get("odi").equals("")
				|| !battingRanks.get("t20").equals("")) {
			isRankAvailable = true;
			// Inflated with a null root, so the root layout_ attributes of rank_layout are not
			// applied. addView then gives the row the container's default layout params.
			rankLayout = inflater.inflate(R.layout.rank_layout, null);
			// Batting rows use the bat drawable as their icon.
			bindRankRow(rankLayout, battingRanks, battingCareerBestRanks,
					R.drawable.cricket_bat);
			// Rows are appended in a fixed order: batting, then bowling, then all-rounder.
			rankLinLayout.addView(rankLayout);

		}

		HashMap<String, String> bowlingRanks = player.bowlingRanks;
		HashMap<String, String> bowlingCareerBestRanks = player.bowlingCareerBest;
		// Same any-non-empty test as batting, applied to the bowling ranks.
		if (!bowlingRanks.get("test").equals("")
				|| !bowlingRanks.get("odi").equals("")
				|| !bowlingRanks.get("t20").equals("")) {
			isRankAvailable = true;
			rankLayout = inflater.inflate(R.layout.rank_layout, null);
			// Bowling rows use the ball drawable.
			bindRankRow(rankLayout, bowlingRanks, bowlingCareerBestRanks,
					R.drawable.cricket_ball);
			rankLinLayout.addView(rankLayout);

		}

		HashMap<String, String> allRounderRanks = player.allRounderRanks;
		HashMap<String, String> allRounderCareerBest = player.allRounderCareerBest;
		// Same test for all-rounder ranks, with the same key requirements.
		if (!allRounderRanks.get("test").equals("")
				|| !allRounderRanks.get("odi").equals("")
				|| !allRounderRanks.get("t20").equals("")) {
			isRankAvailable = true;
			rankLayout = inflater.inflate(R.layout.rank_layout, null);
			// All-rounder rows use the combined bat-and-ball drawable.
			bindRankRow(rankLayout, allRounderRanks, allRounderCareerBest,
					R.drawable.cricket_bat_ball);
			rankLinLayout.addView(rankLayout);

		}
		// When at least one row was added, the heading is made visible and given its label text.
		if (isRankAvailable) {
			view.findViewById(R.id.rankings_txt)
					.setVisibility(View.VISIBLE);
			
			((TextView) view.findViewById(R.id.rankings_txt))
			.setText(ScorecardLabels.label("ICC Rankings"));
		} else {
			// No category is ranked, so the whole ranking container is hidden, including the three
			// format labels set above.
			view.findViewById(R.id.ranking_layout)
					.setVisibility(View.GONE);
		}

	}

	// Fills one rank row: the current ranks, the row icon and the career best ranks
	public final void bindRankRow(View rankLayout, HashMap<String, String> ranks,
			HashMap<String, String> careerBestRanks, int rankIcon) {
		// A current rank is shown as stored unless it is empty or "0"; both of those print "- ".
		// For example, test "12" shows 12 and test "0" shows "- ". Each key must be present with a
		// non-null value, since equals is called on the result of get.
		if (!ranks.get("test").equals("")
				&& !ranks.get("test").equals("0"))
			((TextView) rankLayout.findViewById(R.id.test_rank))
					.setText(ranks.get("test"));
		else
			((TextView) rankLayout.findViewById(R.id.test_rank))
					.setText("- ");

		// ODI cell, with the same empty-or-"0" rule as the test cell.
		if (!ranks.get("odi").equals("")
				&& !ranks.get("odi").equals("0"))
			((TextView) rankLayout.findViewById(R.id.odi_rank))
					.setText(ranks.get("odi"));
		else
			((TextView) rankLayout.findViewById(R.id.odi_rank))
					.setText("- ");

		// T20 cell, with the same rule. The career-best lines below use the same rule and read
		// "Career Best" label text, then " : ", then the value: best "7" gives label text followed
		// by " : 7", and "0" or "" gives " : - ".
		if (!ranks.get("t20").equals("")
				&& !ranks.get("t20").equals("0"))
			((TextView) rankLayout.findViewById(R.id.t20_rank))
					.setText(ranks.get("t20"));
		else
			((TextView) rankLayout.findViewById(R.id.t20_rank))
					.setText("- ");

		((ImageView) rankLayout.findViewById(R.id.rank_image_test))
				.setImageResource(rankIcon);

		((TextView) rankLayout.findViewById(R.id.test_rank_cb_text)).setText(
		ScorecardLabels.label("Career Best") + " : "
				+ (!careerBestRanks.get("test").equals("")
						&& !careerBestRanks.get("test").equals("0") ? careerBestRanks
						.get("test") : "- "));
		((TextView) rankLayout.findViewById(R.id.odi_rank_cb_text)).setText(
		ScorecardLabels.label("Career Best") + " : "
				+ (!careerBestRanks.get("odi").equals("")
						&& !careerBestRanks.get("odi").equals("0") ? careerBestRanks
						.get("odi") : "- "));
		((TextView) rankLayout.findViewById(R.id.t20_rank_cb_text)).setText(
		ScorecardLabels.label("Career Best") + " : "
				+ (!careerBestRanks.get("t20").equals("")
						&& !careerBestRanks.get("t20").equals("0") ? careerBestRanks
						.get("t20") : "- "));
	}

}
