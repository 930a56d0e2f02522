// Stand-in for the recognition service's client builder, which can't be had (see SearchTask).
package unnamed;

public class SearchTaskImpl
{
    private final ApiLogger logger;
    private final ApiOptions options;

    public SearchTaskImpl(ApiLogger logger, ApiOptions options, RequestConfig config)
    {
        this.logger = logger;
        this.options = options;
    }

    public SearchTask build()
    {
        return new SearchTask(logger, options);
    }
}
