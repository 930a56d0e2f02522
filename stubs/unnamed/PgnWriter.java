// Stand-in for the chess library's PGN writer (the library is not served): the tags, the Seven Tag
// Roster first, then the whole line in SAN with its comments, then the result.
package unnamed;

import io.github.wolfraam.chessgame.ChessGame;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class PgnWriter
{
    static final String[] ROSTER = {"Event", "Site", "Date", "Round", "White", "Black", "Result"};
    private final PrintWriter writer;

    public PgnWriter(PrintWriter writer)
    {
        this.writer = writer;
    }

    public void write(PgnGame game)
    {
        Map<String, String> tags = new LinkedHashMap<String, String>();
        for (String name : ROSTER)
            if (game.getTag(name) != null)
                tags.put(name, game.getTag(name));
        tags.putAll(game.tags);
        if (!game.initialFen.equals(ChessGame.STANDARD_INITIAL_FEN))
        {
            tags.put("SetUp", "1");
            tags.put("FEN", game.initialFen);
        }
        for (Map.Entry<String, String> tag : tags.entrySet())
            writer.println("[" + tag.getKey() + " \"" + tag.getValue().replace("\\", "\\\\").replace("\"", "\\\"") + "\"]");
        writer.println();

        StringBuilder text = new StringBuilder();
        boolean blackFirst = game.initialFen.split(" ")[1].equals("b");
        int number = Integer.parseInt(game.initialFen.split(" ")[5]);
        for (int i = 0; i < game.line.size(); i++)
        {
            boolean white = (i % 2 == 0) != blackFirst;
            if (white)
                text.append(number).append(". ");
            else if (i == 0)
                text.append(number).append("... ");
            text.append(game.line.get(i).getSan()).append(' ');
            if (game.comments.get(i) != null)
                text.append('{').append(game.comments.get(i)).append("} ");
            if (!white)
                number++;
        }
        text.append(game.getResult() == null ? "*" : game.getResult());
        writer.println(text);
        writer.println();
    }
}
