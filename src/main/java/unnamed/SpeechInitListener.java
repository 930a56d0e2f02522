/*
 * Speaks text that was requested before the shared TextToSpeech engine had finished starting. It
 * keeps the text and queue mode passed to the constructor.
 */
package unnamed;

import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.alrolio.icchessapp.MainActivity;

final class SpeechInitListener implements TextToSpeech.OnInitListener
{
    final String text;
    final int streamType;

    SpeechInitListener(String text, int streamType)
    {
        this.text = text;
        this.streamType = streamType;
    }

    @Override
    public void onInit(int status)
    {
        // Uses the instance that ChessImageUtils.speak stored in MainActivity.textToSpeech, with
        // the same version-dependent overload as speak.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            MainActivity.textToSpeech.speak(text, streamType, null, "tts");
        else
            MainActivity.textToSpeech.speak(text, streamType, null);
    }
}
