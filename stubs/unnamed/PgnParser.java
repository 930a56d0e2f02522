// Stand-in for the chess library's PGN reader (the library is not served): it reads the tags and the
// movetext of the first game, keeps each move's {comment}, and passes over ; comments, variations,
// numeric annotation glyphs, move numbers and move suffixes (! ?). io.github.wolfraam:chessgame plays
// the SAN moves. The game is shown at its last move; a missing roster tag is "?", a missing Result the
// game's end marker.
package unnamed;

import io.github.wolfraam.chessgame.ChessGame;
import io.github.wolfraam.chessgame.notation.NotationType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PgnParser
{
    // A tag, a {comment}, a ; comment, a variation's bracket, or any other word of the movetext
    private static final Pattern TOKEN = Pattern.compile(
            "\\[(\\w+)\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*]|\\{([^}]*)}|;[^\\n]*|[()]|[^\\s(){};\\[]+");
    private static final Pattern RESULT = Pattern.compile("1-0|0-1|1/2-1/2|\\*");

    private final InputStream stream;
    private final String name;

    public PgnParser(InputStream stream, String name)
    {
        this.stream = stream;
        this.name = name;
    }

    public PgnGame parseGame() throws IOException
    {
        String text;
        try
        {
            text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
        finally
        {
            stream.close();
        }
        Map<String, String> tags = new LinkedHashMap<String, String>();
        PgnGame game = null;
        String result = "*";
        int variations = 0;
        Matcher token = TOKEN.matcher(text);
        try
        {
            while (token.find())
            {
                String word = token.group();
                if (token.group(1) != null)
                {
                    if (game != null)
                        break; // the next game's tags
                    tags.put(token.group(1), token.group(2).replaceAll("\\\\(.)", "$1"));
                }
                else if (word.equals("("))
                    variations++;
                else if (word.equals(")"))
                    variations--;
                else if (variations > 0 || word.startsWith(";") || word.startsWith("$"))
                    continue;
                else if (token.group(3) != null)
                {
                    if (game != null)
                        game.addComment(token.group(3).trim());
                }
                else if (RESULT.matcher(word).matches())
                {
                    result = word;
                    break;
                }
                else
                {
                    if (game == null)
                        game = newGame(tags);
                    String san = word.replaceFirst("^\\d+\\.*", "").replaceFirst("[!?]+$", "");
                    if (!san.isEmpty())
                        game.play(game.position.getMove(NotationType.SAN, san));
                }
            }
            if (game == null && !tags.isEmpty())
                game = newGame(tags);
        }
        catch (RuntimeException e)
        {
            // chessgame's IllegalMoveException, or a FEN it can't read
            throw new PgnSyntaxException(name + ": " + e.getMessage());
        }
        if (game == null)
            throw new PgnSyntaxException(name + ": no game");
        for (String roster : PgnWriter.ROSTER)
            game.tags.putIfAbsent(roster, roster.equals("Result") ? result : "?");
        return game;
    }

    private static PgnGame newGame(Map<String, String> tags)
    {
        PgnGame game = new PgnGame(tags.getOrDefault("FEN", ChessGame.STANDARD_INITIAL_FEN));
        game.tags.putAll(tags);
        return game;
    }
}
