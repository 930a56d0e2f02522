// Stand-in for the chess library's PGN game (the library is not served): tags, the line of moves with
// their comments, and the position shown, which goBack / goForward / gotoStart move along the line.
// io.github.wolfraam:chessgame does the rules.
package unnamed;

import io.github.wolfraam.chessgame.ChessGame;
import io.github.wolfraam.chessgame.notation.NotationType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PgnGame
{
    final Map<String, String> tags = new LinkedHashMap<String, String>();
    final List<Move> line = new ArrayList<Move>();
    final List<String> comments = new ArrayList<String>();
    final String initialFen;
    int ply;
    ChessGame position;
    private boolean quiet;
    private final Board board = new Board(this);

    public PgnGame()
    {
        this(ChessGame.STANDARD_INITIAL_FEN);
    }

    PgnGame(String initialFen)
    {
        this.initialFen = initialFen;
        position = new ChessGame(initialFen);
    }

    // Plays a legal move at the shown position; moves after it in the line are dropped.
    void play(io.github.wolfraam.chessgame.move.Move move)
    {
        String san = position.getNotation(NotationType.SAN, move);
        String lan = position.getNotation(NotationType.LAN, move);
        int piece = Move.pieceCode(position.getPiece(move.from).pieceType);
        boolean capture = position.playMove(move) != null;
        while (line.size() > ply)
        {
            line.remove(ply);
            comments.remove(ply);
        }
        line.add(new Move(move, piece, capture, san, lan));
        comments.add(null);
        ply++;
    }

    public void setTag(String name, String value)
    {
        tags.put(name, value);
    }

    public String getTag(String name)
    {
        return tags.get(name);
    }

    public String getWhite() { return getTag("White"); }
    public String getBlack() { return getTag("Black"); }
    public String getEvent() { return getTag("Event"); }
    public String getDate() { return getTag("Date"); }
    public String getRound() { return getTag("Round"); }
    public String getSite() { return getTag("Site"); }
    public String getWhiteElo() { return getTag("WhiteElo"); }
    public String getBlackElo() { return getTag("BlackElo"); }
    public String getResult() { return getTag("Result"); }

    public void setQuiet(boolean quiet)
    {
        this.quiet = quiet;
    }

    public Board getBoard()
    {
        return board;
    }

    public PgnGame getModel()
    {
        return this;
    }

    public Move getLastMove()
    {
        return ply == 0 ? null : line.get(ply - 1);
    }

    // The comment of the last move played; empty when it has none.
    public String getComment()
    {
        String comment = ply == 0 ? null : comments.get(ply - 1);
        return comment == null ? "" : comment;
    }

    public void addComment(String comment)
    {
        if (ply > 0)
            comments.set(ply - 1, comments.get(ply - 1) == null ? comment : comments.get(ply - 1) + " " + comment);
    }

    public void removeComment()
    {
        if (ply > 0)
            comments.set(ply - 1, null);
    }

    public void goForward()
    {
        if (ply < line.size())
            position.playMove(line.get(ply++).move);
    }

    public void goBack()
    {
        if (ply > 0)
            replay(ply - 1);
    }

    public void gotoStart()
    {
        replay(0);
    }

    private void replay(int plies)
    {
        position = new ChessGame(initialFen);
        for (ply = 0; ply < plies; ply++)
            position.playMove(line.get(ply).move);
    }
}
