/*
 * Uploads the encoded board tiles to the recognition service on a background thread and passes the
 * result to hooks that run on the UI thread. Entries marked "skip" are left out.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

class RecognitionTask extends AsyncTask<String, String, RecognitionResult>
{
    private Context context;

    public RecognitionTask(Context context)
    {
        this.context = context;
    }

    @Override
    protected RecognitionResult doInBackground(String... images)
    {
        // Stays null when every upload fails or every entry is "skip".
        RecognitionResult result = null;

        SearchTask search = ChessImageUtils.createSearch(null);

        int okCount = 0;
        for (String image : images)
        {
            // Because equalsIgnoreCase is called on each entry, a null entry in the array would
            // throw.
            if (image.equalsIgnoreCase("skip"))
                continue;

            RecognitionResult queryRequest;
            try
            {
                queryRequest = new RecognitionResult();
                queryRequest.setImage(image);
                // Each successful call replaces result, so only the classification of the last
                // uploaded tile is returned.
                result = (RecognitionResult) search.recognition().classify(1, queryRequest).execute();
                okCount++;
            }
            catch (IOException ex)
            {
                // an image that fails to upload is skipped
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(RecognitionResult results)
    {
        // Runs on the UI thread after doInBackground returns, passing its result on, null
        // included.
        onRecognized(results);
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        onProgress(values);
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected void onRecognized(RecognitionResult results)
    {
    }

    protected void onProgress(String... values)
    {
    }
}
