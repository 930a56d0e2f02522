// Stand-in for the chess library's exception (the library is not served): PGN text that does not parse.
package unnamed;

import java.io.IOException;

public class PgnSyntaxException extends IOException
{
    public PgnSyntaxException(String message)
    {
        super(message);
    }
}
