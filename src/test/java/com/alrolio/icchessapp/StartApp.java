/*
 * Opens MainActivity under Robolectric and prints its banner, both clocks, the pawn score, the FEN
 * and the board diagram to standard output. It then draws the window into a PNG. NATIVE graphics
 * mode makes the Canvas draw real pixels into the bitmap.
 */
package com.alrolio.icchessapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the main screen under Robolectric, prints what it shows and writes a screenshot
 * to target/main-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Banner: " + MainActivity.getMessageBanner().getText());
        System.out.println("Clocks: " + ((TextView) activity.findViewById(R.id.timer1)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.timer2)).getText());
        System.out.println("Pawn score: " + MainActivity.getPawnScoreView(activity).getText());
        System.out.println("Board (" + MainActivity.game.getFen() + "):");
        System.out.println(MainActivity.getBoardDiagram(activity).getText());

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and "target" must already exist or
        // FileOutputStream throws. PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
