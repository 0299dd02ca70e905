/*
 * Checks the home list of categories and what its rows and menu do, reaching MainActivity the way
 * the start button does. CATEGORIES mirrors the adapter's order, and each category's commands text
 * is found by a naming rule: its string resource name plus _cm. Row taps are checked with the
 * default connected network, where InterstitialAd fails on the looper and only then Details opens,
 * and with no network, where Details opens at once. openList and rowText are also used by
 * SettingTest.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index i must match adapter position i; the 26 entries match the item count asserted below.
     */
    static final int[] CATEGORIES = {R.string.setupgoogle, R.string.device, R.string.productivity,
            R.string.people, R.string.time, R.string.weather, R.string.stocks, R.string.math,
            R.string.definitions, R.string.alarms, R.string.calendar, R.string.gamil,
            R.string.googlekeep, R.string.contacts, R.string.messaging, R.string.translation,
            R.string.reminders, R.string.maps, R.string.sports, R.string.flight, R.string.web,
            R.string.movies, R.string.easter, R.string.music, R.string.timer, R.string.conversion};

    /**
     * The home list as TapToStart's start button opens it.
     */
    static MainActivity openList() {
        TapToStart start = Robolectric.buildActivity(TapToStart.class).setup().get();
        start.findViewById(R.id.start).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * The row at position, as the list's adapter binds it.
     */
    static View row(MainActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.card_recycler_view);
        // Binding by hand gives a row for any position, such as 25, whether or not the
        // RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String rowText(MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_country)).getText().toString();
    }

    @Test
    public void listShowsTheCategoriesInOrder() {
        MainActivity activity = openList();
        assertEquals(26, ((RecyclerView) activity.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(activity.getString(CATEGORIES[i]), rowText(activity, i));
        }
        // Pins the default language's first title, which SettingTest changes and then restores.
        assertEquals("Setting up", rowText(activity, 0));
    }

    @Test
    public void rowTapWithNetworkOpensDetailsWhenTheAdFails() {
        MainActivity activity = openList();
        for (int position : new int[] {0, 25}) {
            row(activity, position).performClick();
            // Nothing starts on the tap itself; the screen waits for the ad's outcome.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // InterstitialAd posts onAdFailedToLoad here, and the screen then opens Details.
            shadowOf(Looper.getMainLooper()).idle();
            assertDetails(activity, position);
        }
    }

    @Test
    public void rowTapWithoutNetworkOpensDetailsAtOnce() {
        // With no active network, Global.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = openList();
        for (int position : new int[] {0, 25}) {
            row(activity, position).performClick();
            assertDetails(activity, position);
        }
    }

    private static void assertDetails(MainActivity activity, int position) {
        Details details = Robolectric.buildActivity(Details.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // For example position 0, R.string.setupgoogle, looks up the string setupgoogle_cm.
        String commands = activity.getResources().getResourceEntryName(CATEGORIES[position]) + "_cm";
        assertEquals(activity.getString(CATEGORIES[position]), ((TextView) details.findViewById(R.id.details_name)).getText().toString());
        // A missing _cm resource makes getIdentifier return 0, and getString then throws, failing
        // the test.
        assertEquals(activity.getString(activity.getResources().getIdentifier(commands, "string", activity.getPackageName())),
                ((TextView) details.findViewById(R.id.details_commands)).getText().toString());
    }

    @Test
    public void menuSharesStartsVoiceSearchAndExits() {
        MainActivity activity = openList();
        // Share must wrap an ACTION_SEND text intent in a chooser.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Google Assistant Commands List", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the tail is checked, so the store URL's scheme and host are free to change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=gcommandslist.assistant.assistantcommandslist.commandslist"));

        shadowOf(activity).clickMenuItem(R.id.voice);
        assertEquals(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceSearchWithoutHandlerSaysSo() {
        // With checkActivities on, the voice search intent resolves to nothing and throws
        // ActivityNotFoundException, which OKGoogleUtils turns into the no_app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = openList();
        shadowOf(activity).clickMenuItem(R.id.voice);
        assertEquals(activity.getString(R.string.no_app), ShadowToast.getTextOfLatestToast());
    }
}
