/*
 * Feeds a fixed two TutorialFragment pages to a view pager. Page 0 gets an empty description. A
 * later page gets a word from pageWords and is remembered in the static currentFragment, which
 * showStep and showStats forward to; both do nothing until such a page exists.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OverlayPagerAdapter extends FragmentPagerAdapter {

    protected static final String[] pageWords = {"This", "Is", "A", "Test"};

    static TutorialFragment currentFragment;

    private int pageCount = 2;


    // Adapter to provide fragments in a view pager


    public OverlayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void showStep(int index, String duh) {
        if (currentFragment != null) {
            currentFragment.showTutorialStep(index);
        }
    }

    public void showStats(boolean show) {
        if (currentFragment != null) {
            currentFragment.showStats(show);
        }
    }


    @Override
    public int getCount() {
        return pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        if (position > 0) {
            // The modulo keeps the lookup in range; with two pages only position 1 reaches here,
            // giving "Is".
            currentFragment = TutorialFragment.newInstance(position, pageWords[position % pageWords.length]);
            return currentFragment;
        } else {
            return TutorialFragment.newInstance(position, "");
        }
    }

}
