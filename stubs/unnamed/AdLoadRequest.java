// Stand-in for the ad service's load request (see AdView); it carries nothing.
package unnamed;

public class AdLoadRequest {
}
