// Stand-in for the recognition service's default options (see SearchTask): the folder is the system
// property recognition.dir, by default "recognition" in the temporary folder.
package unnamed;

import java.io.File;

public class DefaultApiOptions implements ApiOptions
{
    @Override
    public File getStorageFolder()
    {
        return new File(System.getProperty("recognition.dir", new File(System.getProperty("java.io.tmpdir"), "recognition").getPath()));
    }
}
