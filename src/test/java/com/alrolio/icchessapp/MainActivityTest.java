/*
 * Builds MainActivity and checks its first screen: board picture visible, banner text, a zeroed
 * clock and a non-empty diagram. It then walks the taps that switch between the board picture, the
 * diagram and the camera view. The board image, banner and camera view come from static accessors
 * that take no activity.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, MainActivity.getBoardImage().getVisibility());
        assertEquals("Chess Camera", MainActivity.getMessageBanner().getText().toString());
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.timer1)).getText().toString());
        // Only the diagram text's length is checked, not its content.
        assertTrue(MainActivity.getBoardDiagram(activity).getText().length() > 80);

        // "Board" shows the diagram; a tap on it brings the board picture back, where a tap analyses
        activity.findViewById(R.id.newGameButton).performClick();
        assertEquals(View.GONE, MainActivity.getBoardImage().getVisibility());
        MainActivity.getBoardDiagram(activity).performClick();
        assertEquals(View.GONE, MainActivity.getBoardDiagram(activity).getVisibility());
        MainActivity.getBoardImage().performClick();
        assertEquals(View.VISIBLE, MainActivity.getCameraView().getVisibility());
    }
}
