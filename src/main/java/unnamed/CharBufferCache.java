/*
 * Gives each thread its own 1024-char array, the same one on every call.
 */
package unnamed;

final class CharBufferCache
{

    CharBufferCache()
    {
    }

    static char[] getCharBuffer()
    {
        return (char[])buffers.get();
    }

    private static final ThreadLocal buffers = new CharBufferThreadLocal();
}
