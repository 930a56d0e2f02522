// Stand-in for the marker type that picks the cast callbacks' public constructors; it holds nothing.
package unnamed;

public class AccessMarker {
}
