/*
 * Gives a ViewPager the permit-list pages and builds a new fragment each time a position is asked
 * for. The behaviour flag passed to the super constructor resumes only the page on screen. The
 * caller supplies the page count, which should match the tabs shown.
 */
package com.obrivex.eptw.ui.work_permits;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obrivex.eptw.ui.closed.ClosedWPFragment;
import com.obrivex.eptw.ui.in_review.InReviewFragment;
import com.obrivex.eptw.ui.opened.OpenedWPFragment;

/**
 * The permit pages in the order of the tabs: In Review, Opened, Closed.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final int tabCount;

    public ViewPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new InReviewFragment();
            case 1:
                return new OpenedWPFragment();
            default:
                // Every position from 2 up falls here, so a tab count above three repeats the
                // closed-permits page.
                return new ClosedWPFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
