// Stand-in for the recognition service's request settings (see SearchTask); the app gives none.
package unnamed;

public class RequestConfig
{
}
