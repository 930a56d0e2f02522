/*
 * Hosts a ViewPager of overlay pages with a circle page indicator, and tracks a tutorial step
 * counter. Scrolling on page 1 shows either tutorial step 4 or the stats, and any other page hides
 * the stats. A click sets the step to 4 and moves to page 1. When a tutorial ends, its listeners
 * are cleared, and the pager either returns to page 0 or shows the current step again.
 */
package com.alrolio.icchessapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

import unnamed.OverlayPagerAdapter;
import unnamed.PageIndicator;
import unnamed.Tutorial;
import unnamed.TutorialHost;

public class StartScreenOverlayActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, TutorialHost {
    PageIndicator pageIndicator;
    /**
     * -1 means no step is active; onClick sets it to 4, and each step back lowers it by one.
     */
    int showcaseStep = -1;
    ViewPager viewPager;
    OverlayPagerAdapter pagerAdapter;
    boolean showIntro = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_circle_indicators);

        pagerAdapter = new OverlayPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int location, float positionOffset, int positionOffsetPixels) {
        // location is the position of the leftmost visible page, and this method runs for every
        // scroll update, not once per page change.
        if (location == 1) {
            if (showcaseStep == 4)
                pagerAdapter.showStep(showcaseStep, "");
            else
                pagerAdapter.showStats(true);
        } else
            pagerAdapter.showStats(false);
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onShowcaseStarted(Tutorial tutorial) {}

    @Override
    public void onShowcaseEnded(Tutorial tutorial) {
        // Clearing the listeners stops the finished tutorial from calling back into this activity.
        tutorial.setOnClickListener(null);
        tutorial.setOnShowcaseEventListener(null);
        tutorial.setOnTouchListener(null);
        // A step below 0 returns to the first page, steps 0 to 4 are shown again, and higher
        // values do nothing.
        if (showcaseStep < 0)
            viewPager.setCurrentItem(0);
        else if (showcaseStep <= 4)
            pagerAdapter.showStep(showcaseStep, "");
    }

    @Override
    public void onShowcaseStepBack(Tutorial tutorial) {showcaseStep--;}

    @Override
    public void onClick(View view) {
        showcaseStep = 4;
        viewPager.setCurrentItem(1);
    }
}
