/*
 * Static helpers shared by the app's screens. They find the hosting Activity, encode bitmaps,
 * render a padded board string as font glyphs, gray out images, tune marquee scrolling and speak
 * text aloud. Speech goes through one TextToSpeech instance kept in MainActivity: it is created on
 * first use and reused after that. For recognition, a board image made of 64x64 tiles is cut up,
 * each tile is JPEG-encoded to Base64, and the batch is handed to a RecognitionTask that uploads
 * it in the background.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolio.icchessapp.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class ChessImageUtils
{
    /**
     * Unwraps nested ContextWrappers until one is an Activity; returns null if the chain ends at a
     * context that is neither.
     */
    public static Activity getActivity(Context context)
    {
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
                return (Activity) context;

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    public static String encodeJpeg(Bitmap bitmap) throws IOException
    {
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality, so the tile loses as little as possible before
        // it is Base64-encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayStream);
        byte[] data = byteArrayStream.toByteArray();
        return Base64.encodeToString(data, 0);
    }

    /**
     * Expects a padded layout with ten cells per row: indexes 21 to 98 are read, and columns 0 and
     * 9 of each row become border characters. Each piece or '.' maps to two glyphs, one per square
     * colour, chosen by the parity of row plus column. For example, i=21 gives (2+1)%2=1 and
     * substring(0,1), the first glyph, while i=22 gives 0 and substring(1,2), the second. A
     * character missing from the map makes get return null and throws; a string shorter than 99
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String formatBoardText(String fen)
    {
        HashMap<Character, String> lookup = new HashMap<Character, String>();
        lookup.put('P', "pP");
        lookup.put('p', "oO");
        lookup.put('N', "nN");
        lookup.put('n', "mM");
        lookup.put('B', "bB");
        lookup.put('b', "vV");
        lookup.put('R', "rR");
        lookup.put('r', "tT");
        lookup.put('Q', "qQ");
        lookup.put('q', "wW");
        lookup.put('K', "kK");
        lookup.put('k', "lL");
        lookup.put('.', "*+");

        String text = "!\"\"\"\"\"\"\"\"#\n$";
        for (int i = 21; i < 100; ++i)
        {
            if (i % 10 == 0)
                text += "$";
            else if (i % 10 == 9)
                text += "%\n";
            else
            {
                int rIndex = (i / 10 + i % 10) % 2;
                text += lookup.get(fen.charAt(i)).substring(1 - rIndex, 2 - rIndex);
            }
        }

        text += "/(((((((()";

        return text;
    }

    /**
     * Shared by every search that createSearch builds.
     */
    public static final ApiOptions options = new DefaultApiOptions();
    public static final ApiLogger logger = ApiLoggers.getDefault();

    /**
     * Each call builds a new search from the shared logger and options plus the given request
     * config; RecognitionTask passes null.
     */
    public static SearchTask createSearch(RequestConfig bookOpt)
    {
        return new SearchTaskImpl(logger, options, bookOpt).build();
    }

    public static void setGrayscale(ImageView imageView)
    {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, so the image is drawn in gray; clearGrayscale undoes
        // this by removing the filter.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public static void clearGrayscale(ImageView imageView)
    {
        imageView.setColorFilter(null);
    }

    /**
     * Uses reflection to reach TextView's private marquee object. When multiply is true, the
     * current speed is scaled, so 2 doubles it; otherwise scrollSpeed becomes the absolute value.
     * The field name depends on the SDK level. If the marquee has not been created yet, nothing
     * changes. Any reflection error is printed and ignored.
     */
    public static void setMarqueeSpeed(TextView tv, float scrollSpeed, boolean multiply)
    {
        try
        {
            Field mSingleLineField = tv.getClass().getDeclaredField("mMarquee");
            mSingleLineField.setAccessible(true);
            Object mMarquee = mSingleLineField.get(tv);

            if (mMarquee != null)
            {
                String fieldName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "mPixelsPerSecond" : "mScrollUnit";
                Field mScrollUnitField = mMarquee.getClass().getDeclaredField(fieldName);
                mScrollUnitField.setAccessible(true);

                mScrollUnitField.setFloat(mMarquee, multiply ? mScrollUnitField.getFloat(mMarquee) * scrollSpeed : scrollSpeed);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void speakIfEnabled(String text, Context context)
    {
        // QUEUE_ADD queues the text after any speech already playing.
        if (MainActivity.speakAnnotations)
            speak(text, context, TextToSpeech.QUEUE_ADD);
    }

    public static void speakIfOff(String text, Context context)
    {
        // QUEUE_FLUSH drops pending speech, so the newest text is spoken at once.
        if (MainActivity.speakMoves)
            speak(text, context, TextToSpeech.QUEUE_FLUSH);
    }

    /**
     * The streamType argument is passed to TextToSpeech as its queue mode.
     */
    public static void speak(final String text, Context context, final int streamType)
    {
        if (MainActivity.textToSpeech == null)
        {
            // The engine is not ready right after construction, so the first text is held by
            // SpeechInitListener and spoken in its init callback.
            MainActivity.textToSpeech = new TextToSpeech(context, new SpeechInitListener(text, streamType));
        }
        else
        {
            // From Lollipop on, the four-argument overload is used, with the fixed utterance id
            // "tts".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                MainActivity.textToSpeech.speak(text, streamType, null, "tts");
            else
                MainActivity.textToSpeech.speak(text, streamType, null);
        }
    }

    /**
     * The class name at position k belongs to the tile at column k%10, row k/10 of the matrix. For
     * example, k=23 crops Rect(192,128,64,64). The matrix must therefore cover every tile that is
     * cropped.
     */
    public static void sendImagesForRecognition(String[] classNames, Mat matrix, Context context)
    {
        // Swaps characters such as '#', '*', '?', brackets and spaces for words before the
        // fingerprint becomes part of each image name.
        final String deviceFingerprint = Build.FINGERPRINT.replace("#", "hashtag").replace("*", "asterix")
                .replace("?", "qmark").replace("[", "leftBr").replace("]", "rightBr").replace(" ", "wSpace");

        int k = 0;
        // Holds one entry per tile; more than 100 class names would throw
        // ArrayIndexOutOfBoundsException.
        final String[] images = new String[100];
        // One bitmap is reused for every tile; each tile is encoded before the next one overwrites
        // it.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565);
        for (String className : classNames)
        {
            // "skip" entries are ignored by RecognitionTask, so empty squares are not uploaded.
            if (className.equalsIgnoreCase("empty"))
                images[k] = "skip";
            else
            {
                Rect chessCrop = new Rect(64 * (k % 10), 64 * (k / 10), 64, 64);

                Utils.matToBitmap(matrix.submat(chessCrop), bitmap);

                String imagePath = className + "_" + deviceFingerprint + ".jpeg";
                try
                {
                    String base64Image = ChessImageUtils.encodeJpeg(bitmap);
                    // Entry format is "<class>_<fingerprint>.jpeg <base64>", with the name and
                    // data split by one space.
                    images[k] = imagePath + " " + base64Image;
                }
                catch (IOException e)
                {
                    images[k] = "skip";
                }
            }

            k++;
        }

        // Checked only when assertions are enabled; otherwise fewer names simply leave the
        // remaining entries null.
        assert k == 100;

        new RecognitionTask(context).execute(images);
    }
}
