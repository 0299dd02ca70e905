/*
 * Exercises the settings screen reached through TapToStart's settings button: choosing a language
 * in the list preference's dialog, then checking the home list's first title, and tapping the OK
 * Google entry. The language test picks the second entry and then the first, so it ends with the
 * default language in place for other tests.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The settings screen as TapToStart's settings button opens it, with its preference list.
     */
    private static ListView openSettings() {
        TapToStart start = Robolectric.buildActivity(TapToStart.class).setup().get();
        start.findViewById(R.id.setting).performClick();
        Setting setting = Robolectric.buildActivity(Setting.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) setting.findViewById(android.R.id.list);
    }

    /**
     * Picks entry of the language list in its dialog, as a user does; the dialog reacts once a
     * frame has drawn it.
     */
    private static void chooseLanguage(int entry) {
        // Position 0 of the preference list is the language choice; position 1 is the OK Google
        // entry.
        openSettings().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenLanguageShowsInTheHomeList() {
        chooseLanguage(1);
        // Entry 1 makes the first category read Configuration; entry 0 brings back Setting up.
        assertEquals("Configuration", MainActivityTest.rowText(MainActivityTest.openList(), 0));
        chooseLanguage(0);
        assertEquals("Setting up", MainActivityTest.rowText(MainActivityTest.openList(), 0));
    }

    @Test
    public void okGooglePreferenceOpensVoiceInputSettings() {
        ListView list = openSettings();
        list.performItemClick(null, 1, 1);
        // The voice-input settings intent is started through Setting.activity, so that is where
        // the test looks for it.
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS,
                shadowOf(Setting.activity).getNextStartedActivity().getAction());
    }
}
