/*
 * Checked exception with an optional message, for chess-specific errors.
 */
package unnamed;

public class ChessException extends Exception
{
	public ChessException()
	{

	}

	public ChessException(String message)
	{
		super(message);
	}
}
