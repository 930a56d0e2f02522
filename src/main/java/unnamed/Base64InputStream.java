/*
 * Wraps a stream and Base64-encodes or decodes it lazily, one byte per read(). Bit 1 of options
 * selects encoding and bit 8 selects line breaks. Each refill turns up to 3 raw bytes into 4
 * characters, or 4 significant characters into up to 3 bytes, and those bytes are then handed out
 * from buffer until it is used up. A bufferPos of -1 marks an empty buffer that needs a refill.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends FilterInputStream
{

    public Base64InputStream(InputStream in, int options)
    {
        super(in);
        this.options = options;
        breakLines = (options & 8) > 0;
        encode = (options & 1) > 0;
        bufferSize = encode ? 4 : 3;
        buffer = new byte[bufferSize];
        bufferPos = -1;
        lineLength = 0;
        decodabet = Base64.initDecodabet(options);
    }

    public int read()
        throws IOException
    {
        if (bufferPos < 0)
        {
            if (encode)
            {
                byte buffer3[] = new byte[3];
                int numBinBytes = 0;
                for (int i = 0; i < 3; i++)
                {
                    int b = in.read();
                    if (b < 0)
                        break;
                    buffer3[i] = (byte)b;
                    numBinBytes++;
                }

                if (numBinBytes <= 0)
                    return -1;
                // bufferLength is set to 4 even when fewer than 3 bytes were read at end of input.
                Base64.encode3to4(buffer3, 0, numBinBytes, buffer, 0, options);
                bufferPos = 0;
                bufferLength = 4;
            } else
            {
                byte buffer4[] = new byte[4];
                int i;
                for (i = 0; i < 4; i++)
                {
                    int b;
                    // skip characters the decodabet marks as ignorable
                    do
                    {
                        b = in.read();
                    } while (b >= 0 && decodabet[b & 0x7f] <= -5);
                    if (b < 0)
                        break;
                    buffer4[i] = (byte)b;
                }

                // End of input with no characters pending ends the stream, but 1 to 3 leftover
                // characters cannot form a group and raise an error.
                if (i != 4)
                {
                    if (i != 0)
                        throw new IOException("Improperly padded Base64 input.");
                    return -1;
                }
                bufferLength = Base64.decode4to3(buffer4, 0, buffer, 0, options);
                bufferPos = 0;
            }
        }
        if (bufferPos < 0)
            throw new IOException("Error in Base64 code reading stream.");
        // After a padded group, for example bufferLength 1 with bufferSize 3, bufferPos stops at 1
        // and is never reset to -1, so this read and every later one return -1.
        if (bufferPos >= bufferLength)
            return -1;
        // After every 76 output characters a newline is returned in place of the next character,
        // without advancing bufferPos.
        if (encode && breakLines && lineLength >= 76)
        {
            lineLength = 0;
            return 10;
        }
        lineLength++;
        byte b1 = buffer[bufferPos++];
        if (bufferPos >= bufferSize)
            bufferPos = -1;
        return b1 & 0xff;
    }

    public int read(byte dest[], int off, int len)
        throws IOException
    {
        int i;
        // Returns -1 only when the very first byte is at end of stream; otherwise it returns the
        // count read so far, which may be less than len.
        for (i = 0; i < len; i++)
        {
            int b = read();
            if (b < 0)
            {
                if (i == 0)
                    return -1;
                break;
            }
            dest[off + i] = (byte)b;
        }

        return i;
    }

    private byte buffer[];
    private int bufferPos;
    private int bufferSize;
    private int bufferLength;
    private int options;
    private byte decodabet[];
    private boolean breakLines;
    private int lineLength;
    private boolean encode;
}
