/*
 * Page-change listener that is also told which ViewPager it belongs to.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PageIndicator
    extends ViewPager.OnPageChangeListener
{

    public void setViewPager(ViewPager viewPager);
}
