/*
 * Creates each thread's first value for the cache: a new 1024-element char array.
 */
package unnamed;

final class CharBufferThreadLocal extends ThreadLocal
{

    CharBufferThreadLocal()
    {
    }

    protected char[] createBuffer()
    {
        return new char[1024];
    }

    @Override
    protected Object initialValue()
    {
        return createBuffer();
    }
}
