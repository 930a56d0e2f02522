// Stand-in for the recognition service's client options (see SearchTask): where the pictures are stored.
package unnamed;

import java.io.File;

public interface ApiOptions
{
    File getStorageFolder();
}
