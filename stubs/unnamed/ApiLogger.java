// Stand-in for the recognition service's client logger (see SearchTask).
package unnamed;

public interface ApiLogger
{
    void log(String message);
}
