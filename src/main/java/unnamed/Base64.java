package unnamed;

/**
 * Base64 with the standard alphabet and '=' padding. Option bit 8 breaks encoded lines after 76
 * characters in encodeToString; the streams break their own lines.
 */
public class Base64 {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    /** In a decodabet, -5 marks white space (skipped), -1 the padding and -9 a bad character. */
    private static final byte WHITE_SPACE = -5;
    private static final byte PADDING = -1;
    private static final byte BAD = -9;

    static byte[] initDecodabet(int options) {
        byte[] decodabet = new byte[128];
        java.util.Arrays.fill(decodabet, BAD);
        for (int i = 0; i < ALPHABET.length; i++)
            decodabet[ALPHABET[i]] = (byte) i;
        decodabet['='] = PADDING;
        decodabet[' '] = decodabet['\t'] = decodabet['\n'] = decodabet['\r'] = WHITE_SPACE;
        return decodabet;
    }

    /** Encodes 1 to 3 bytes of source into 4 characters of destination, padded with '='. */
    static byte[] encode3to4(byte[] source, int sourceOffset, int numSigBytes, byte[] destination, int destOffset, int options) {
        int bits = (source[sourceOffset] & 0xff) << 16
                | (numSigBytes > 1 ? (source[sourceOffset + 1] & 0xff) << 8 : 0)
                | (numSigBytes > 2 ? source[sourceOffset + 2] & 0xff : 0);
        for (int i = 0; i < 4; i++)
            destination[destOffset + i] = i <= numSigBytes ? ALPHABET[(bits >> (18 - 6 * i)) & 63] : (byte) '=';
        return destination;
    }

    /** Encodes the first length bytes of block into out, which it returns. */
    static byte[] encodeBlock(byte[] out, byte[] block, int length, int options) {
        return encode3to4(block, 0, length, out, 0, options);
    }

    /** Decodes 4 characters of source into destination; returns how many bytes it wrote (1 to 3). */
    static int decode4to3(byte[] source, int sourceOffset, byte[] destination, int destOffset, int options) {
        byte[] decodabet = initDecodabet(options);
        int bits = 0;
        int count = 0;
        for (int i = 0; i < 4; i++) {
            byte value = decodabet[source[sourceOffset + i] & 0x7f];
            if (value == PADDING)
                break;
            if (value < 0)
                throw new IllegalArgumentException("Bad Base64 character " + (char) source[sourceOffset + i]);
            bits |= value << (18 - 6 * i);
            count++;
        }
        if (count < 2)
            throw new IllegalArgumentException("Improperly padded Base64 group.");
        for (int i = 0; i < count - 1; i++)
            destination[destOffset + i] = (byte) (bits >> (16 - 8 * i));
        return count - 1;
    }

    public static String encodeToString(byte[] data, int options) {
        StringBuilder text = new StringBuilder();
        byte[] group = new byte[4];
        for (int i = 0; i < data.length; i += 3) {
            if ((options & 8) != 0 && i > 0 && i % 57 == 0)
                text.append('\n');
            encode3to4(data, i, Math.min(3, data.length - i), group, 0, options);
            text.append(new String(group, java.nio.charset.StandardCharsets.US_ASCII));
        }
        return text.toString();
    }
}
