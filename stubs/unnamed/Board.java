// Stand-in for the chess library's position (the library is not served): the position a PgnGame shows,
// with moves coded as Move describes. io.github.wolfraam:chessgame does the rules.
package unnamed;

import io.github.wolfraam.chessgame.board.Piece;
import io.github.wolfraam.chessgame.board.PieceType;
import io.github.wolfraam.chessgame.board.Side;
import io.github.wolfraam.chessgame.board.Square;

import java.util.ArrayList;
import java.util.List;

public class Board
{
    private static final int[] VALUES = {1, 3, 3, 5, 9, 0};
    private final PgnGame game;

    Board(PgnGame game)
    {
        this.game = game;
    }

    // Legal moves, a promotion to a queen before the others on the same squares.
    public short[] getAllMoves()
    {
        List<Short> sorted = new ArrayList<Short>();
        for (io.github.wolfraam.chessgame.move.Move move : game.position.getLegalMoves())
        {
            Piece moving = game.position.getPiece(move.from);
            boolean capture = game.position.getPiece(move.to) != null
                    || (moving.pieceType == PieceType.PAWN && move.from.x != move.to.x);
            sorted.add(Move.encode(move, capture));
        }
        sorted.sort((a, b) -> (b >> 12 & 7) - (a >> 12 & 7));
        short[] moves = new short[sorted.size()];
        for (int i = 0; i < moves.length; i++)
            moves[i] = sorted.get(i);
        return moves;
    }

    public int getPiece(int square)
    {
        Piece piece = game.position.getPiece(Move.square(square));
        return piece == null ? 0 : Move.pieceCode(piece.pieceType);
    }

    public void doMove(short move) throws IllegalMoveException
    {
        io.github.wolfraam.chessgame.move.Move decoded = Move.decode(move);
        if (!game.position.isLegalMove(decoded))
            throw new IllegalMoveException(decoded.toString());
        game.play(decoded);
    }

    // White's material less Black's, in pawns.
    public int getMaterial()
    {
        int material = 0;
        for (Square square : game.position.getOccupiedSquares())
        {
            Piece piece = game.position.getPiece(square);
            material += (piece.side == Side.WHITE ? 1 : -1) * VALUES[piece.pieceType.ordinal()];
        }
        return material;
    }

    public int getPlyNumber()
    {
        return game.ply;
    }

    // 0 when White is to move, 1 for Black.
    public int getToPlay()
    {
        return game.position.getSideToMove() == Side.WHITE ? 0 : 1;
    }

    public boolean hasLegalMoves()
    {
        return !game.position.getLegalMoves().isEmpty();
    }

    public boolean isCheck()
    {
        return game.position.isKingAttacked();
    }

    public boolean isMate()
    {
        return isCheck() && !hasLegalMoves();
    }

    public boolean isStalemate()
    {
        return !isCheck() && !hasLegalMoves();
    }

    // The position as FEN.
    public String toText()
    {
        return game.position.getFen();
    }
}
