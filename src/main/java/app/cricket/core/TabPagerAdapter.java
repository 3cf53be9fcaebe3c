/*
 * Supplies the match screen's pages and handles a visibility hint that can arrive before a page is
 * attached. setPrimaryItem remembers a page that is neither visible nor added, and finishUpdate,
 * after the pending transaction ran, sets that page's hint to true once it is resumed, so the
 * page's load on becoming visible still runs.
 */
package app.cricket.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;

import app.elmetec.ElmeTecFragment;
import app.elmetec.OverByOverFragment;

/**
 * Pages of the match screen: 0 the commentary, 1 the over-by-over page, both for the open match.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public int count;
    /** A new page, made visible before it was attached, when it could not load yet. */
    public Fragment hintedEarly;

    // The one-argument constructor keeps setUserVisibleHint calls, which the pages load on
    public TabPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page;
        if (position == 0) {
            page = new ElmeTecFragment();
        } else {
            page = new OverByOverFragment();
        }
        Bundle args = new Bundle();
        // Each page reads the match id from the static field when it is created, so that field
        // must be set before the pager first asks for pages.
        args.putInt("match_ID", AllCommentaryActivity.matchId);
        page.setArguments(args);
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment page = (Fragment) object;
        // Only such a page is remembered; an added page receives its hint from the superclass as
        // usual.
        if (!page.getUserVisibleHint() && !page.isAdded()) {
            hintedEarly = page;
        }
        super.setPrimaryItem(container, position, object);
    }

    /** Makes the new page visible again once it is attached and resumed, so it loads. */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Cleared before the hint is set, so a later update does not set it a second time.
        if (hintedEarly != null && hintedEarly.isResumed()) {
            Fragment page = hintedEarly;
            hintedEarly = null;
            page.setUserVisibleHint(true);
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
