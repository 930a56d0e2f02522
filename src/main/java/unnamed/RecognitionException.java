package unnamed;

/**
 * Exception carrying an {@link ErrorInfo} with a code and a message
 */
public class RecognitionException extends Exception
{
  /**
   * Holds the error code; the exception message is taken from it.
   */
  ErrorInfo info;

  /**
   * Creates a new Exception with given info
   * @param code Error code
   * @param msg Exception message
   */
  public RecognitionException(int code, String msg)
  {
    this(new ErrorInfo(code, msg));
  }

  /**
   * Creates a new Exception with given info
   * @param code Error code
   * @param msg Exception message
   * @param innerException Inner exception
   */
  public RecognitionException(int code, String msg, Exception innerException)
  {
    this(new ErrorInfo(code, msg), innerException);
  }

  /**
   * Creates a new Exception with given info
   * @param info The {@link ErrorInfo} object containing the error code and
   *          exception description
   */
  public RecognitionException(ErrorInfo info)
  {
    this(info, null);
  }

  /**
   * Creates a new Exception with given info
   * @param info The {@link ErrorInfo} object containing the error code and
   *          exception description
   * @param innerException Inner exception
   */
  public RecognitionException(ErrorInfo info, Exception innerException)
  {
    // All constructors end here, so the message always comes from the ErrorInfo; a null inner
    // exception means no cause.
    super(info.getMessage(), innerException);
    this.info = info;
  }

  /**
   * Gets info about current exception
   * @return The {@link ErrorInfo} object containing the error code and exception description
   */
  public ErrorInfo getInfo()
  {
    return this.info;
  }
}
