/*
 * Wraps a PgnGame, whose board holds the position, and turns moves and navigation into listener
 * callbacks and JSON messages. Moves arrive as square names, which initSquares maps to indexes 0
 * to 63 (a1 is 0, h8 is 63). applyMove finds the matching legal move, plays it and keeps any
 * captured piece as a comment, and notifyResult then reports either the move or the end of the
 * game. Header tags pass between PgnGame and JSON through buildHeaders and loadHeaders, and
 * gameStateJson is filled in again on each getGameState call.
 */
package unnamed;

import android.content.Context;

import com.alrolio.icchessapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Game
{

    public PgnGame pgnGame;
    GameHeaderListener listener;
    /**
     * Reused object: setEvaluation writes its "evaluation" key, and buildGameState overwrites the
     * other keys on each call.
     */
    private JSONObject gameStateJson;
    /**
     * paused and locked are read and changed through synchronized accessors, so other threads see
     * the latest value.
     */
    private boolean paused;
    private boolean locked;
    /**
     * Kept so that newGame can write the same label into the fresh state JSON.
     */
    private EvaluationMode evaluation;
    private JSONObject resultJson;
    /**
     * Set together with the matching enabled flag by setSideValue; side 0 is white and any other
     * side is black.
     */
    public int whiteValue;
    public int blackValue;
    public int ply;
    public boolean atStart;
    public boolean whiteEnabled;
    public boolean blackEnabled;
    // square name ("a1".."h8") to index 0..63
    public Map squareIndex;
    // square index 0..63 to name
    public Map squareNames;

    public Game(GameHeaderListener listener, EvaluationMode mode)
    {
        pgnGame = null;
        ply = 0;
        atStart = true;
        whiteEnabled = false;
        blackEnabled = false;
        gameStateJson = null;
        paused = false;
        locked = false;
        // Set before resetHeaders below, which calls onHeadersReset only when a listener is
        // present.
        this.listener = listener;
        evaluation = EvaluationMode.ENGINE;
        initSquares();
        pgnGame = new PgnGame();
        resetHeaders();
        // The state JSON must exist before setEvaluation, which puts the evaluation label into it.
        gameStateJson = new JSONObject();
        pgnGame.setQuiet(true);
        setEvaluation(mode);
    }

    public Game(String path, GameHeaderListener listener, EvaluationMode mode) throws IOException
    {
        pgnGame = null;
        ply = 0;
        atStart = true;
        whiteEnabled = false;
        blackEnabled = false;
        gameStateJson = null;
        paused = false;
        locked = false;
        evaluation = EvaluationMode.ENGINE;
        this.listener = listener;
        initSquares();
        FileInputStream stream = new FileInputStream(path);
        PgnParser pgnParser = new PgnParser(stream, path);
        // Tags come from the file, so resetHeaders isn't called and onHeadersReset doesn't fire; a
        // missing or unreadable file throws before any game exists.
        pgnGame = pgnParser.parseGame();
        gameStateJson = new JSONObject();
        pgnGame.setQuiet(true);
        setEvaluation(mode);
    }

    // Plays the legal move from one square to another; a captured piece or the given text is stored as comment.
    private void applyMove(int from, int to, String comment) throws IllegalMoveException
    {
        // done lets only the first listed legal move between these squares be played, for example
        // one of several promotion moves that share from and to.
        boolean done = false;
        Board board = pgnGame.getBoard();
        short[] moves = board.getAllMoves();

        for (int index = 0; index < moves.length; index++)
        {
            short move = moves[index];

            if (Move.fromSquareOf(move) == from && Move.toSquareOf(move) == to && !done)
            {
                try
                {
                    // Worked example: a white pawn on e5 (36) takes on d6 (43) en passant. d6 is
                    // empty, so the index is 36 - 36 % 8 + 43 % 8 = 32 + 3 = 35, which is d5,
                    // where the captured pawn stands; the piece code read there becomes the
                    // comment text.
                    String captured = "";
                    // An empty target square means en passant: the pawn taken stands on the
                    // from square's rank, in the to square's file.
                    if (Move.isCapture(move))
                        captured = String.valueOf(board.getPiece(board.getPiece(to) != 0 ? to : from - from % 8 + to % 8));
                    else
                        captured = "";

                    board.doMove(move);

                    // An explicit comment wins over the captured piece. makeMove passes null, so
                    // its captures are recorded, and describeLastMove later reads and removes that
                    // comment.
                    if (comment != null)
                        pgnGame.addComment(comment);
                    else if (!captured.isEmpty())
                        pgnGame.addComment(captured);

                    done = true;

                }
                catch (IllegalMoveException e)
                {
                    // A failed doMove is only printed; done stays false, so unless a later
                    // matching move succeeds, the call ends with the exception below.
                    e.printStackTrace();
                }
            }
        }

        // Reached when no legal move joins the two squares or none of the matching moves could be
        // played.
        if (!done)
            throw new IllegalMoveException("");
    }

    private void notifyResult(String move)
    {
        // With no legal moves left, the method sets the Result tag and reports game over;
        // otherwise it reports the move and, if there is check, reports that too.
        if (!getBoard().hasLegalMoves())
        {
            String result = "";
            resultJson = new JSONObject();
            boolean mate = getBoard().isMate();
            boolean stalemate = getBoard().isStalemate();

            if (mate)
            {
                // At mate the side to move has lost: black (1) to move gives "1-0". The "mate" key
                // below names the side to move, which is the mated side.
                if (getSideToMove() == 1)
                    result = "1-0";
                else
                    result = "0-1";
            }
            else if (stalemate)
                result = "1/2-1/2";
            else
                result = "*";

            pgnGame.setTag("Result", result);
            try
            {
                if (mate)
                {
                    resultJson.put("mate", getSideToMove() == 0 ? "white" : "black");
                    resultJson.put("result", result);
                }
                else if (stalemate)
                {
                    resultJson.put("mate", "stale");
                    resultJson.put("result", result);
                }
                else
                {
                    resultJson.put("mate", "?");
                    resultJson.put("result", result);
                }
            }
            catch (JSONException e)
            {
            }

            listener.onGameOver(move, resultJson);
        }
        else
        {
            listener.onMove(move);
            // onCheck gets the enabled flag of the side that gave check: with white (0) to move,
            // black has just moved, so blackEnabled is passed.
            if (getBoard().isCheck())
                listener.onCheck(getSideToMove() == 0 ? blackEnabled : whiteEnabled);
        }
    }

    /**
     * Writes placeholders for the same nine tags that buildHeaders and loadHeaders exchange.
     */
    private void resetHeaders()
    {
        pgnGame.setTag("White", "Player White");
        pgnGame.setTag("Black", "Player Black");
        pgnGame.setTag("Result", "*");
        pgnGame.setTag("BlackElo", "----");
        pgnGame.setTag("WhiteElo", "----");
        pgnGame.setTag("Event", "Event");
        pgnGame.setTag("Date", "Date");
        pgnGame.setTag("Round", "Round");
        pgnGame.setTag("Site", "Site");

        if (listener != null)
            listener.onHeadersReset();
    }

    private void buildGameState()
    {
        try
        {
            gameStateJson.put("type", "gamestate");
            gameStateJson.put("fen", getFen());
            gameStateJson.put("moveNr", getMoveNumber());
            gameStateJson.put("toPlay", getSideToMove());
            // Material is given from the view of the side to move: with black (1) to move, a board
            // value of 3 is stored as -3.
            gameStateJson.put("material", getSideToMove() == 0 ? getBoard().getMaterial() : getBoard().getMaterial() * -1);
            gameStateJson.put("notice", getBoard().isCheck() ? "Check!" : "");
        }
        catch (JSONException e)
        {
        }
    }

    /**
     * Builds both square maps at rank * 8 + file: "e4" is file 4, rank 3, so index 28, and 28 maps
     * back to "e4".
     */
    private void initSquares()
    {
        squareIndex = new HashMap();
        squareNames = new HashMap();

        for (int rank = 0; rank < 8; rank++)
            for (int file = 0; file < 8; file++)
            {
                char[] chars = new char[] {(char)('a' + file), (char)('1' + rank)};
                String name = new String(chars);
                squareIndex.put(name, Integer.valueOf(rank * 8 + file));
                squareNames.put(Integer.valueOf(rank * 8 + file), name);
            }
    }

    /**
     * Describes the last move in words and spells each square as a file and a rank separated by a
     * space, such as "g 1, to f 3"; castling gets a fixed phrase.
     */
    String describeLastMove(Context context)
    {
        Move move = pgnGame.getLastMove();
        String description = "";

        if (move.isLongCastle())
            description = "castling, queen-side.";
        else if (move.isShortCastle()) {
            description = "castling, king-side.";
        } else {
            CharSequence[] pieces = context.getResources().getTextArray(R.array.pieces);
            String text;
            int piece = move.getMovingPiece();

            // A moving-piece code of 1 or more picks pieces[code - 1]; a code of 0 or less adds no
            // name.
            if (piece > 0) {
                piece--;
                text = pieces[piece] + " ";
            } else {
                text = "";
            }

            String square = (String) squareNames.get(Integer.valueOf(move.getFromSquare()));
            text = text + square.charAt(0) + " " + square.charAt(1) + ", ";

            if (move.isCapturing()) {
                text = text + context.getText(R.string.captures) + " ";
                String captured = pgnGame.getComment();

                // A one-character comment is taken as the captured-piece code left by applyMove;
                // it goes into the text and is then removed, so it is used only once. Any other
                // comment is kept, and only "on" is added.
                if (captured.length() == 1) {
                    text = text + pieces[Integer.parseInt(captured) - 1] + " on ";
                    pgnGame.removeComment();
                } else {
                    text = text + "on ";
                }
            } else {
                text = text + "to ";
            }

            square = (String) squareNames.get(Integer.valueOf(move.getToSquare()));
            description = text + square.charAt(0) + " " + square.charAt(1);

            if (move.isPromotion()) {
                description = description + ". Promote to " + pieces[move.getPromotionPiece() - 1];
            }
        }

        return description;
    }

    public void setSideValue(int side, boolean enabled, int value)
    {
        if (side == 0)
        {
            whiteEnabled = enabled;
            whiteValue = value;
        }
        else {
            blackEnabled = enabled;
            blackValue = value;
        }
    }

    /**
     * Records the mode and the label the state JSON carries: "material", "center control" or
     * "engine".
     */
    public void setEvaluation(EvaluationMode mode)
    {
        try
        {
            switch (mode)
            {
                case MATERIAL:
                    evaluation = EvaluationMode.MATERIAL;
                    gameStateJson.put("evaluation", "material");
                    break;

                case DOMINATION:
                    evaluation = EvaluationMode.DOMINATION;
                    gameStateJson.put("evaluation", "center control");
                    break;

                case ENGINE:
                    evaluation = EvaluationMode.ENGINE;
                    gameStateJson.put("evaluation", "engine");
                    break;

                default:
                    break;
            }
        }
        catch (JSONException e)
        {
        }
    }

    public void saveToFile(File file) throws FileNotFoundException
    {
        // PrintWriter creates or truncates the file even when pgnGame is null; a missing Result is
        // set to "*" before writing.
        PrintWriter writer = new PrintWriter(file);
        PgnWriter pgnWriter = new PgnWriter(writer);

        if (pgnGame != null)
        {
            if (pgnGame.getResult() == null)
                pgnGame.setTag("Result", "*");

            pgnWriter.write(pgnGame.getModel());
        }

        writer.flush();
        writer.close();
    }

    /**
     * Copies nine keys into tags. A missing key or null headers resets every tag to its
     * placeholder, including tags already copied from earlier keys.
     */
    public void loadHeaders(JSONObject headers)
    {
        try
        {
            pgnGame.setTag("White", headers.getString("white"));
            pgnGame.setTag("Black", headers.getString("black"));
            pgnGame.setTag("Result", headers.getString("result"));
            pgnGame.setTag("BlackElo", headers.getString("blackELO"));
            pgnGame.setTag("WhiteElo", headers.getString("whiteELO"));
            pgnGame.setTag("Event", headers.getString("event"));
            pgnGame.setTag("Date", headers.getString("date"));
            pgnGame.setTag("Round", headers.getString("round"));
            pgnGame.setTag("Site", headers.getString("site"));
        }
        catch (JSONException e)
        {
            resetHeaders();
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            resetHeaders();
            e.printStackTrace();
        }
    }

    public synchronized void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    synchronized boolean isPaused()
    {
        return paused;
    }

    /**
     * Takes square names such as "e2" and "e4". An unknown name returns false without touching the
     * board, a known pair with no legal move throws IllegalMoveException, and on success the
     * listener hears "e2e4" or game over.
     */
    public boolean makeMove(String from, String to) throws IllegalMoveException
    {
        int fromIndex;
        int toIndex;

        try
        {
            fromIndex = ((Integer) squareIndex.get(from)).intValue();
            toIndex = ((Integer) squareIndex.get(to)).intValue();
        }
        catch (NullPointerException e)
        {
            // unknown square name
            return false;
        }

        applyMove(fromIndex, toIndex, null);
        notifyResult(from + to);
        return true;
    }

    public synchronized void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    synchronized boolean isLocked()
    {
        return locked;
    }

    // Starts a new game that keeps the current headers.
    public Game newGame()
    {
        // gameStateJson briefly holds the old headers and is then replaced; the evaluation label
        // is written again into the new state.
        gameStateJson = buildHeaders();
        pgnGame = new PgnGame();
        loadHeaders(gameStateJson);
        gameStateJson = new JSONObject();
        setEvaluation(evaluation);
        // Only ply and atStart are reset here; the side flags, values, paused and locked carry
        // over.
        ply = 0;
        atStart = true;

        return this;
    }

    /**
     * Steps one ply back and, unless silent, reports the move now last on the board through
     * notifyResult, passing an empty string at the start of the game.
     */
    public void goBack(boolean silent)
    {
        pgnGame.goBack();

        if (!silent)
        {
            String from = "";
            String to = "";

            if (pgnGame.getLastMove() != null)
            {
                from = (String) squareNames.get(pgnGame.getLastMove().getFromSquare());
                to = (String) squareNames.get(pgnGame.getLastMove().getToSquare());
            }

            notifyResult(from + to);
        }
    }

    /**
     * Packs the nine tags under the lowercase keys loadHeaders reads, with type "header"; newGame
     * relies on this round trip.
     */
    public JSONObject buildHeaders()
    {
        JSONObject headers = new JSONObject();

        try
        {
            headers.put("type", "header");
            headers.put("black", pgnGame.getBlack());
            headers.put("white", pgnGame.getWhite());
            headers.put("event", pgnGame.getEvent());
            headers.put("date", pgnGame.getDate());
            headers.put("whiteELO", pgnGame.getWhiteElo());
            headers.put("blackELO", pgnGame.getBlackElo());
            headers.put("site", pgnGame.getSite());
            headers.put("round", pgnGame.getRound());
            headers.put("result", pgnGame.getResult());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return headers;
    }

    /**
     * Steps one ply forward and, unless silent, reports the move just reached, the same way goBack
     * does.
     */
    public void goForward(boolean silent)
    {
        pgnGame.goForward();

        if (!silent)
        {
            String from = "";
            String to = "";

            if (pgnGame.getLastMove() != null)
            {
                from = (String) squareNames.get(pgnGame.getLastMove().getFromSquare());
                to = (String) squareNames.get(pgnGame.getLastMove().getToSquare());
            }

            notifyResult(from + to);
        }
    }

    /**
     * Returns the same object on each call, refreshed in place, until newGame replaces it.
     */
    public JSONObject getGameState()
    {
        buildGameState();
        return gameStateJson;
    }

    // Replays the game from the start and lists the moves in SAN, one move pair per line.
    public String getMoveText()
    {
        String text = "";
        // plies is read before gotoStart. The loop replays plies 1 to plies-1, where odd plies
        // start a numbered pair and even plies end a line, and the last ply is added without a
        // newline. For e4 e5 Nf3 (3 plies) the text is "1. e4 e5\n2. Nf3 ", and the board is left
        // 3 plies into the game.
        int plies = getBoard().getPlyNumber();
        Move move;
        pgnGame.gotoStart();

        for (int index = 1; index < plies; index++)
        {
            pgnGame.goForward();
            move = pgnGame.getLastMove();

            if (index % 2 == 1)
                text = text + (index + 1) / 2 + ". " + move.getSan() + " ";
            else
                text = text + move.getSan() + "\n";
        }

        if (plies > 0)
        {
            pgnGame.goForward();
            move = pgnGame.getLastMove();

            if (move != null)
            {
                if (plies % 2 == 1)
                    text = text + (plies + 1) / 2 + ". " + move.getSan() + " ";
                else
                    text = text + move.getSan();
            }
        }

        return text;
    }

    public String getFen()
    {
        return FenUtil.toFen(pgnGame.getBoard());
    }

    public Board getBoard()
    {
        return pgnGame.getBoard();
    }

    /**
     * Returns 0 for white and 1 for black, as this class reads it.
     */
    public int getSideToMove()
    {
        return getBoard().getToPlay();
    }

    public int getPlyCount()
    {
        return getBoard().getPlyNumber();
    }

    // Moves (plies) played up to the position shown.
    public int getMoveCount()
    {
        return getPlyCount();
    }

    /**
     * Wraps getMoveText, which moves through the game, in a "history" message.
     */
    public JSONObject getHistoryMessage()
    {
        JSONObject history = new JSONObject();
        try
        {
            history.put("type", "history");
            history.put("moves", getMoveText());
        }
        catch (JSONException e)
        {
        }
        return history;
    }

    /**
     * Full-move number: ply 0 or 1 gives 1, and ply 2 gives (2 + 2) / 2 = 2.
     */
    public int getMoveNumber()
    {
        return (getPlyCount() + 2) / 2;
    }


}
