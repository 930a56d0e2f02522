// Stand-in for the recognition service's client and server, which can't be had: classify(...).execute()
// takes a request "name base64-jpeg", decodes the picture and stores it under its name in the folder that
// the options name, and answers with the name it stored. It keeps every picture: a name already taken
// gets -2, -3, ... before its extension.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SearchTask
{
    private final ApiLogger logger;
    private final ApiOptions options;

    SearchTask(ApiLogger logger, ApiOptions options)
    {
        this.logger = logger;
        this.options = options;
    }

    public Recognition recognition()
    {
        return new Recognition();
    }

    public class Recognition
    {
        public Call classify(int count, RecognitionResult request)
        {
            return new Call(request);
        }
    }

    public class Call
    {
        private final RecognitionResult request;

        Call(RecognitionResult request)
        {
            this.request = request;
        }

        public Object execute() throws IOException
        {
            String[] parts = request.getImage().split(" ", 2);
            if (parts.length != 2 || parts[0].isEmpty() || parts[0].contains("/"))
                throw new IOException("bad request");
            byte[] picture;
            try
            {
                picture = java.util.Base64.getMimeDecoder().decode(parts[1]);
            }
            catch (IllegalArgumentException e)
            {
                throw new IOException("bad picture", e);
            }
            File folder = options.getStorageFolder();
            folder.mkdirs();
            File file = new File(folder, parts[0]);
            for (int copy = 2; !file.createNewFile(); copy++)
                file = new File(folder, parts[0].replaceFirst("(\\.\\w+)?$", "-" + copy + "$1"));
            try (OutputStream out = new FileOutputStream(file))
            {
                out.write(picture);
            }
            logger.log("stored " + file.getName() + " (" + picture.length + " bytes)");
            RecognitionResult answer = new RecognitionResult();
            answer.setImage(file.getName());
            return answer;
        }
    }
}
