// Stand-in for the chess library's FEN helper; io.github.wolfraam:chessgame writes the FEN.
package unnamed;

public class FenUtil
{
    public static String toFen(Board board)
    {
        return board.toText();
    }
}
