// Stand-in for the recognition service's client loggers (see SearchTask): the default one writes to the log.
package unnamed;

public class ApiLoggers
{
    public static ApiLogger getDefault()
    {
        return message -> android.util.Log.i("Recognition", message);
    }
}
