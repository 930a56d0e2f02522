/*
 * Base64-encodes or decodes bytes on their way to the wrapped stream. Input collects in buffer
 * until a full group is present, 3 raw bytes when encoding or 4 significant characters when
 * decoding, and then that group's output is written. flushBase64() writes a partial encoding
 * group, and close() calls it before closing the wrapped stream, so a caller must flush or close
 * to get the final characters.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream
{

    public Base64OutputStream(OutputStream out, int options)
    {
        super(out);
        breakLines = (options & 8) != 0;
        encode = (options & 1) != 0;
        bufferSize = encode ? 3 : 4;
        buffer = new byte[bufferSize];
        bufferPos = 0;
        lineLength = 0;
        suspended = false;
        outBuffer = new byte[4];
        this.options = options;
        decodabet = Base64.initDecodabet(options);
    }

    public void flushBase64()
        throws IOException
    {
        // A partial group is allowed only when encoding; leftover characters when decoding mean
        // the data was cut short.
        if (bufferPos > 0)
        {
            if (!encode)
                throw new IOException("Base64 input not properly padded.");
            out.write(Base64.encodeBlock(outBuffer, buffer, bufferPos, options));
            bufferPos = 0;
        }
    }

    public void close()
        throws IOException
    {
        flushBase64();
        super.close();
        buffer = null;
        out = null;
    }

    public void write(int theByte)
        throws IOException
    {
        if (suspended)
        {
            out.write(theByte);
        } else
        if (encode)
        {
            buffer[bufferPos++] = (byte)theByte;
            if (bufferPos >= bufferSize)
            {
                out.write(Base64.encodeBlock(outBuffer, buffer, bufferSize, options));
                lineLength += 4;
                // lineLength grows by 4 per block, so a newline follows every 19th block, after 76
                // characters.
                if (breakLines && lineLength >= 76)
                {
                    out.write(10);
                    lineLength = 0;
                }
                bufferPos = 0;
            }
        } else
        if (decodabet[theByte & 0x7f] > -5)
        {
            buffer[bufferPos++] = (byte)theByte;
            if (bufferPos >= bufferSize)
            {
                // decode4to3 reports how many bytes of outBuffer are valid, and only those are
                // written.
                int len = Base64.decode4to3(buffer, 0, outBuffer, 0, options);
                out.write(outBuffer, 0, len);
                bufferPos = 0;
            }
        } else
        if (decodabet[theByte & 0x7f] != -5)
        {
            throw new IOException("Invalid character in Base64 data.");
        }
    }

    public void write(byte theBytes[], int off, int len)
        throws IOException
    {
        if (suspended)
        {
            out.write(theBytes, off, len);
        } else
        {
            for (int i = 0; i < len; i++)
                write(theBytes[off + i]);

        }
    }

    private boolean breakLines;
    private byte buffer[];
    private int bufferSize;
    private int bufferPos;
    private boolean encode;
    private int lineLength;
    private int options;
    private byte decodabet[];
    private boolean suspended;
    private byte outBuffer[];
}
