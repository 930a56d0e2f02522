// Stand-in for the chess library's exception (the library is not served): a move that is not legal here.
package unnamed;

public class IllegalMoveException extends ChessException
{
    public IllegalMoveException(String message)
    {
        super(message);
    }
}
