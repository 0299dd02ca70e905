/*
 * Each public method builds an intent for a system screen and passes it to start, which launches
 * it from the given activity. When no installed app handles the intent, the
 * ActivityNotFoundException is caught and a short no_app toast is shown instead of a crash.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.widget.Toast;

/**
 * Opens the device's voice search and its voice-input settings.
 */
public class OKGoogleUtils {

    public static void initiateVoiceSearch(Activity activity) {
        start(activity, new Intent(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE));
    }

    public static void openRecognitionSettings(Activity activity) {
        start(activity, new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, R.string.no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
