/*
 * Tests StartScreenOverlayActivity, which MainActivity starts for a result when built. The tests
 * cover the tour of Tutorial overlays, the statistics page read from the Statistics preferences,
 * counting a win, and the cancel and OK buttons. open builds MainActivity, checks that the
 * activity it started is the overlay, builds the overlay from that intent and keeps its ViewPager.
 * Page changes are reported by calling onPageScrolled directly.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MoveAction;
import unnamed.Tutorial;
import unnamed.TutorialFragment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private MainActivity main;
    /**
     * Kept so a test can build the overlay again and deliver its result to main.
     */
    private Intent request;
    private StartScreenOverlayActivity start;
    private ViewPager pager;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StartScreenOverlayActivity.class.getName(), request.getComponent().getClassName());
        start = Robolectric.buildActivity(StartScreenOverlayActivity.class, request).setup().get();
        pager = (ViewPager) start.findViewById(R.id.pager);
        ShadowLooper.idleMainLooper();
    }

    /** The overlay shown over the start screen now, or null. */
    private Tutorial tutorial() {
        // A shown Tutorial is the last child of the content view. Any other last child means no
        // overlay is shown.
        ViewGroup content = (ViewGroup) start.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof Tutorial ? (Tutorial) last : null;
    }

    private void touchOutside(Tutorial tutorial) {
        long now = SystemClock.uptimeMillis();
        // Sends only an ACTION_UP at (1, 1), then idles the looper so the next step is in place
        // before it is read.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0);
        tutorial.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theTourWalksItsStepsAndReturnsToTheFirstPage() {
        // angry_btn2 moves the pager to page 1. Reporting the scroll starts the tour.
        start.findViewById(R.id.angry_btn2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        start.onPageScrolled(1, 0, 0); // the pager reports its scroll
        String[] titles = {"Camera mode", "Camera", "Clock", "Evaluation", "Unlock"};
        for (String title : titles) {
            Tutorial tutorial = tutorial();
            // Each step's title is the first child of the overlay's first child. A touch outside
            // moves to the next of the five steps, and after the last no overlay remains and the
            // pager is back on page 0.
            assertEquals(title, ((TextView) ((ViewGroup) tutorial.getChildAt(0)).getChildAt(0)).getText().toString());
            touchOutside(tutorial);
        }
        assertEquals(null, tutorial());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theStatisticsPageShowsTheStoredValues() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Statistics", 0).edit()
                .putString("wins_white_lvl_0", "3").putString("gold_awards_lvl_4", "1").commit();
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        start.onPageScrolled(1, 0, 0);
        // The pager's last child is read as the page just shown.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.stats).getVisibility());
        assertEquals("3", ((TextView) page.findViewById(R.id.textView17)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.textView33)).getText().toString());
        // A key with no stored value shows "-".
        assertEquals("-", ((TextView) page.findViewById(R.id.textView13)).getText().toString());
    }

    @Test
    public void theStatisticsStayOnTheirPageWhenANeighbourIsInflated() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Statistics", 0).edit()
                .putString("wins_white_lvl_0", "3").commit();
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View page = pager.getChildAt(pager.getChildCount() - 1);
        // Inflating a neighbouring TutorialFragment page after page 1 exists must not move the
        // values away. The page view taken earlier still shows "3".
        TutorialFragment.newInstance(0, "").onCreateView(start.getLayoutInflater(), pager, null);
        start.onPageScrolled(1, 0, 0);
        assertEquals("3", ((TextView) page.findViewById(R.id.textView17)).getText().toString());
    }

    @Test
    public void aWinAgainstTheComputerIsCountedForTheStatistics() {
        // The committed values are read by the new MainActivity built next, so it starts with the
        // computer on Black and the engine off.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("cpPlaysB", true)
                .putBoolean("prefEngineOn", false).commit();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1. e4 f6 2. d4 g5 3. Qh5 is mate for White. The win and one gold award are stored under
        // lvl_1 keys.
        String[][] moves = {{"e2", "e4"}, {"f7", "f6"}, {"d2", "d4"}, {"g7", "g5"}, {"d1", "h5"}};
        for (String[] move : moves)
            new MoveAction(game, move[0], move[1]).execute();
        SharedPreferences stats = RuntimeEnvironment.getApplication().getSharedPreferences("Statistics", 0);
        assertEquals("1", stats.getString("wins_white_lvl_1", "-"));
        assertEquals("1", stats.getString("gold_awards_lvl_1", "0"));
    }

    @Test
    public void cancelAndOkFinishWithTheirResults() {
        start.findViewById(R.id.angry_btn).performClick();
        // angry_btn finishes the overlay with RESULT_CANCELED.
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(start).getResultCode());

        // A second overlay built from the same request checks the OK path. Delivering RESULT_OK to
        // main stores showStartScreen as false.
        StartScreenOverlayActivity again = Robolectric.buildActivity(StartScreenOverlayActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        again.findViewById(R.id.angry_btn3).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(main).getBoolean("showStartScreen", true));
    }
}
