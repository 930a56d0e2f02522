/*
 * Covers reading, writing and editing PGN games, and the move rules as seen through MainActivity.
 * It tests loading from a file or content URI, the fallback file browser, saving with headers, the
 * header dialog, illegal moves, mate and stalemate, and SAN move text. A fresh activity is built
 * before each test. Moves go through MoveAction, and files go through PgnFileCallback or an
 * activity result. Outcomes are read back from the static MainActivity.game and the banner. The
 * PGN menu opens from pgnButton: item 0 requests a file and item 1 opens the header dialog.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Game;
import unnamed.MoveAction;
import unnamed.PgnFileCallback;

@RunWith(RobolectricTestRunner.class)
public class PgnJobsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Writes into the activity's cache directory. try-with-resources closes the writer, so the
     * text is flushed before the file is read. FileWriter uses the platform default charset.
     */
    private File write(String name, String text) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    private void play(String from, String to) {
        new MoveAction(activity, from, to).execute();
    }

    private Dialog headerDialog() {
        // The header dialog is a DialogFragment added by a transaction. Running pending
        // transactions first lets findFragmentByTag find it; without that it returns null and the
        // cast call throws a NullPointerException.
        activity.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("PGNHeaderDialog")).getDialog();
    }

    private Intent pickPgnFromTheDialog() {
        activity.findViewById(R.id.pgnButton).performClick();
        // Idling the looper after the click lets its work run, so the activity start is recorded.
        // The returned intent is what a test then answers with receiveResult.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void loadsAPgnFile() throws IOException {
        File file = write("game.pgn", "[Event \"Club\"]\n[White \"Anna\"]\n[Black \"Ben\"]\n[Result \"*\"]\n\n1. e4 e5 2. Nf3 *\n");
        Intent request = pickPgnFromTheDialog();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Answering the request with a file URI hands the file to the activity, as a picker
        // returning it would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Anna", MainActivity.game.pgnGame.getWhite());
        assertEquals(3, MainActivity.getMoveCount());
        // After 1. e4 e5 2. Nf3 it is Black's move with a halfmove clock of 1, since Nf3 was
        // neither a pawn move nor a capture, and there is no en passant square.
        assertEquals("rnbqkbnr/pppp1ppp/8/4p3/4P3/5N2/PPPP1PPP/RNBQKB1R b KQkq - 1 2", MainActivity.game.getFen());
        assertTrue(MainActivity.getMessageBanner().getText().toString().startsWith("Anna - Ben: 1. e4 e5"));
    }

    @Test
    public void loadsPgnAsOtherAppsGiveIt() {
        // A stream registered in the shadow resolver serves this content URI. The text has a
        // leading ";" comment line, NAGs, move suffixes, braced comments and nested variations.
        Uri address = Uri.parse("content://com.example.documents/document/42");
        String exported = "; exported\n1. e4! e5 $1 2. Nf3 {develops} Nc6?! (2... d6 3. d4 (3. Bc4)) 3. Bb5 a6\n"
                + "{the Morphy defence} $14 *\n";
        shadowOf(activity.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(exported.getBytes()));
        shadowOf(activity).receiveResult(pickPgnFromTheDialog(), Activity.RESULT_OK, new Intent().setData(address));
        // Only the main line is played: 1. e4 e5 2. Nf3 Nc6 3. Bb5 a6 is six moves, and the moves
        // in parentheses are not.
        assertEquals(6, MainActivity.getMoveCount());
        assertEquals("r1bqkbnr/1ppp1ppp/p1n5/1B2p3/4P3/5N2/PPPP1PPP/RNBQK2R w KQkq - 0 4", MainActivity.game.getFen());
        // The comment after the last move is the one the game reports.
        assertEquals("the Morphy defence", MainActivity.game.pgnGame.getComment());
        assertEquals("*", MainActivity.game.pgnGame.getResult());
    }

    @Test
    public void browsesForTheFileWhenNoAppPicksOne() throws IOException {
        // a cancelled picture of a player opens nothing
        activity.findViewById(R.id.whitePlayerImage).performLongClick();
        // The long click starts an activity for a result. Answering it with RESULT_CANCELED must
        // leave no dialog open.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());

        // Puts a "games" folder in external storage holding one PGN and one text file, for the
        // browser to list.
        File folder = new File(Environment.getExternalStorageDirectory(), "games");
        folder.mkdirs();
        Files.write(new File(folder, "short.pgn").toPath(), "[White \"W\"]\n\n1. c4 *\n".getBytes());
        Files.write(new File(folder, "notes.txt").toPath(), "x".getBytes());
        // Cancelling the file request opens the built-in browser dialog.
        shadowOf(activity).receiveResult(pickPgnFromTheDialog(), Activity.RESULT_CANCELED, null);

        Dialog picker = ShadowDialog.getLatestDialog();
        // The browser's list is the first child of the dialog's content view.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the "games" entry opens that folder. position looks entries up by name, so the
        // clicks do not depend on list order.
        list.performItemClick(null, position(list, "games"), 0);
        assertEquals(2, list.getCount()); // ".." and short.pgn, not notes.txt
        list.performItemClick(null, position(list, "short.pgn"), 0);
        // Choosing the PGN closes the browser and loads its single move.
        assertFalse(picker.isShowing());
        assertEquals(1, MainActivity.getMoveCount());
    }

    /**
     * Returns the first index whose item equals name, compared with String.equals. A missing name
     * fails the test.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++)
            if (name.equals(list.getItemAtPosition(i)))
                return i;
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void playsMovesAndShowsThem() {
        play("e2", "e4");
        play("e7", "e5");
        // After 1. e4 e5 the FEN records e6 as the en passant square and move number 2.
        assertEquals("rnbqkbnr/pppp1ppp/8/4p3/4P3/8/PPPP1PPP/RNBQKBNR w KQkq e6 0 2", MainActivity.game.getFen());
        assertEquals("e5", MainActivity.getMessageBanner().getText().toString());
        // The diagram is checked only for a fixed two-line fragment of its text.
        assertTrue(MainActivity.getBoardDiagram(activity).getText().toString().contains("$tMvWlVmT%\n$OoOo+oOo%"));
    }

    @Test
    public void savesTheGameWithItsHeadersAndReadsItBack() throws IOException {
        play("d2", "d4");
        play("d7", "d5");
        // Opens the header dialog directly. The test fills Event and the file name prompt, presses
        // OK, and idles the looper so the save runs.
        MainActivity.showPlayerSettingsFor(activity, true);
        Dialog dialog = headerDialog();
        ((EditText) dialog.findViewById(R.id.event)).setText("Final");
        ((EditText) dialog.findViewById(R.id.filenamePrompt)).setText("final");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The name typed in filenamePrompt gets a .pgn extension in the PGN directory.
        File saved = new File(MainActivity.getPgnDirectory(), "final.pgn");
        String text = new String(Files.readAllBytes(saved.toPath()));
        assertTrue(text, text.startsWith("[Event \"Final\"]"));
        assertTrue(text, text.contains("1. d4 d5 *"));
        assertEquals("Saved to archive2", ShadowToast.getTextOfLatestToast());
        // Reading the file back into a new Game with MATERIAL evaluation must give the same
        // position, so the saved text round-trips.
        Game read = new Game(saved.getPath(), activity, unnamed.EvaluationMode.MATERIAL);
        assertEquals(MainActivity.game.getFen(), read.getFen());
    }

    private Dialog openHeaderDialog() {
        activity.findViewById(R.id.pgnButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        return headerDialog();
    }

    @Test
    public void editsTheHeadersAndWhoPlaysEachSide() {
        Dialog dialog = openHeaderDialog();
        ((EditText) dialog.findViewById(R.id.whitePlayerName)).setText("Carla");
        ((Button) dialog.findViewById(R.id.buttonPb)).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Carla", MainActivity.game.pgnGame.getWhite());
        // Black's header name and blackValue carry the same number, 5.
        assertEquals("Computer 5", MainActivity.game.pgnGame.getBlack());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("cpPlaysB", false));
        assertTrue(MainActivity.game.blackEnabled);
        assertFalse(MainActivity.game.whiteEnabled);
        assertEquals(5, MainActivity.game.blackValue);

        // OK without a change keeps the level shown
        ((AlertDialog) openHeaderDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Computer 5", MainActivity.game.pgnGame.getBlack());
        assertEquals(5, MainActivity.game.blackValue);
    }

    @Test
    public void refusesAnIllegalMoveAndAnUnknownSquare() throws Exception {
        // e2-e5 is a three-square pawn move. It is refused with a banner that names both squares.
        play("e2", "e5");
        assertEquals("e2e5 is an illegal move.", MainActivity.getMessageBanner().getText().toString());
        // makeMove returns false for a square outside the board. Neither attempt is counted as a
        // move.
        assertFalse(MainActivity.game.makeMove("z9", "e4"));
        assertEquals(0, MainActivity.getMoveCount());
    }

    @Test
    public void endsTheGameOnMateAndStalemate() throws IOException {
        // 1. f3 e5 2. g4 Qh4 is mate. The result 0-1 appears in both the banner and the PGN
        // header.
        play("f2", "f3");
        play("e7", "e5");
        play("g2", "g4");
        play("d8", "h4");
        assertEquals("Checkmate. 0-1", MainActivity.getMessageBanner().getText().toString());
        assertEquals("0-1", MainActivity.game.pgnGame.getResult());

        // White has queen f6 and king g6, and Black has king h8. Qf8 is mate, while Qf7 leaves the
        // king no move without check, which is stalemate. The file is loaded again before each
        // move so both start from this position.
        File file = write("stale.pgn", "[SetUp \"1\"]\n[FEN \"7k/8/5QK1/8/8/8/8/8 w - - 0 1\"]\n\n*\n");
        new PgnFileCallback(activity).onFileSelected(file);
        play("f6", "f8");
        assertTrue(MainActivity.getMessageBanner().getText().toString(),
                MainActivity.getMessageBanner().getText().toString().startsWith("Checkmate."));
        new PgnFileCallback(activity).onFileSelected(file);
        play("f6", "f7");
        assertEquals("Stalemate. 1/2-1/2", MainActivity.getMessageBanner().getText().toString());
    }

    @Test
    public void writesTheMoveTextInSan() {
        play("g1", "f3");
        play("g8", "f6");
        play("e2", "e4");
        play("f6", "e4");
        play("f1", "c4");
        play("e4", "f2");
        play("e1", "g1");
        // Captures carry an x (Nxe4, Nxf2), castling is written O-O, each full move ends in a line
        // break, and a trailing White move ends with a space. Seven half-moves are counted.
        assertEquals("1. Nf3 Nf6\n2. e4 Nxe4\n3. Bc4 Nxf2\n4. O-O ", MainActivity.game.getMoveText());
        assertEquals(7, MainActivity.getMoveCount());
    }

    @Test
    public void reportsABadPgnFile() throws IOException {
        // Ke7 is illegal because e7 holds Black's own pawn. The whole file is refused, with a
        // toast, and no move is kept.
        new PgnFileCallback(activity).onFileSelected(write("bad.pgn", "[White \"A\"]\n\n1. e4 Ke7 2. Qh5 *\n"));
        assertEquals("PGN syntax error.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MainActivity.getMoveCount());
    }
}
