package unnamed;

import android.support.v4.view.ViewPager;

/**
 * An indicator that follows a ViewPager and also receives page-change callbacks.
 */
public abstract interface PageIndicator
    extends ViewPager.OnPageChangeListener
{

    public abstract void setViewPager(ViewPager viewpager);
}
