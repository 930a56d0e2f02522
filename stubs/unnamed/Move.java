// Stand-in for the chess library's move (the library is not served). A move is also coded in a short:
// from square (bits 0-5, a1=0 .. h8=63), to square (bits 6-11), promotion piece (bits 12-14), capture (bit 15).
// Piece codes 1..6 are pawn, knight, bishop, rook, queen, king, as res/values array "pieces" lists them.
package unnamed;

import io.github.wolfraam.chessgame.board.PieceType;
import io.github.wolfraam.chessgame.board.Square;

public class Move
{
    final io.github.wolfraam.chessgame.move.Move move;
    private final int movingPiece;
    private final boolean capturing;
    private final String san;
    private final String lan;

    Move(io.github.wolfraam.chessgame.move.Move move, int movingPiece, boolean capturing, String san, String lan)
    {
        this.move = move;
        this.movingPiece = movingPiece;
        this.capturing = capturing;
        this.san = san;
        this.lan = lan;
    }

    static int squareIndex(Square square)
    {
        return square.y * 8 + square.x;
    }

    static Square square(int index)
    {
        return Square.fromCoordinates(index % 8, index / 8);
    }

    static int pieceCode(PieceType type)
    {
        return type == null ? 0 : type.ordinal() + 1;
    }

    static short encode(io.github.wolfraam.chessgame.move.Move move, boolean capture)
    {
        return (short) (squareIndex(move.from) | squareIndex(move.to) << 6 | pieceCode(move.promotion) << 12 | (capture ? 1 << 15 : 0));
    }

    static io.github.wolfraam.chessgame.move.Move decode(short move)
    {
        int promotion = (move >> 12) & 7;
        return new io.github.wolfraam.chessgame.move.Move(square(fromSquareOf(move)), square(toSquareOf(move)),
                promotion == 0 ? null : PieceType.values()[promotion - 1]);
    }

    public static int fromSquareOf(short move)
    {
        return move & 63;
    }

    public static int toSquareOf(short move)
    {
        return (move >> 6) & 63;
    }

    public static boolean isCapture(short move)
    {
        return (move & (1 << 15)) != 0;
    }

    public int getFromSquare()
    {
        return squareIndex(move.from);
    }

    public int getToSquare()
    {
        return squareIndex(move.to);
    }

    public int getMovingPiece()
    {
        return movingPiece;
    }

    public int getPromotionPiece()
    {
        return pieceCode(move.promotion);
    }

    public boolean isPromotion()
    {
        return move.promotion != null;
    }

    public boolean isCapturing()
    {
        return capturing;
    }

    public boolean isShortCastle()
    {
        return san.startsWith("O-O") && !isLongCastle();
    }

    public boolean isLongCastle()
    {
        return san.startsWith("O-O-O");
    }

    public String getSan()
    {
        return san;
    }

    public String toLan()
    {
        return lan;
    }
}
