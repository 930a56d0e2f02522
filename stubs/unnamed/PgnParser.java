// Stand-in for the chess library's PGN reader (the library is not served): io.github.wolfraam:chessgame
// imports the text; the first game becomes a PgnGame shown at its last move.
package unnamed;

import io.github.wolfraam.chessgame.ChessGame;
import io.github.wolfraam.chessgame.move.Move;
import io.github.wolfraam.chessgame.pgn.PGNImporter;
import io.github.wolfraam.chessgame.pgn.PgnTag;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PgnParser
{
    private final InputStream stream;
    private final String name;

    public PgnParser(InputStream stream, String name)
    {
        this.stream = stream;
        this.name = name;
    }

    public PgnGame parseGame() throws IOException
    {
        final List<ChessGame> games = new ArrayList<ChessGame>();
        final List<String> errors = new ArrayList<String>();
        PGNImporter importer = new PGNImporter();
        importer.setOnGame(games::add);
        importer.setOnError(errors::add);
        try
        {
            importer.run(stream);
        }
        catch (RuntimeException e)
        {
            errors.add(String.valueOf(e.getMessage()));
        }
        finally
        {
            stream.close();
        }
        if (!errors.isEmpty() || games.isEmpty())
            throw new PgnSyntaxException(name + ": " + (errors.isEmpty() ? "no game" : errors.get(0)));

        ChessGame imported = games.get(0);
        PgnGame game = new PgnGame(imported.getInitialFen());
        for (PgnTag tag : imported.getAvailablePgnTags())
            game.setTag(tag.getTag(), imported.getPgnTagValue(tag));
        for (Move move : imported.getMoves())
            game.play(move);
        return game;
    }
}
