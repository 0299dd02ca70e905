/*
 * Drives the exit screen under Robolectric, reaching BackActivity the way a user does, through
 * TapToStart's back press after a local server has supplied the two-app more-apps list. The tests
 * cover the app grid and its store links, the exit dialog whose native ad always fails here, and
 * the dialog's yes and no buttons. The main looper is idled by hand wherever the code posts work,
 * such as ad callbacks and delayed steps.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    /**
     * The exit screen as back on TapToStart opens it, after the start fetched the more-apps list.
     */
    private static BackActivity openExitScreen() throws Exception {
        // Blocks until MoreApps has handled the reply, so the list is filled before BackActivity
        // is built.
        TapToStart start = MoreAppsServer.startWithReply(MoreAppsServer.TWO_APPS);
        start.onBackPressed();
        // Built from the very intent TapToStart started; setup takes it through create to resume
        // and makes it visible.
        BackActivity activity = Robolectric.buildActivity(BackActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Runs whatever the screen posted to the main looper while starting, so layout and
        // callbacks are settled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsAppsAndTapOpensTheirStorePage() throws Exception {
        BackActivity activity = openExitScreen();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.ad_inter_recycle_view1);
        // Two rows, one per app in TWO_APPS, in reply order.
        assertEquals(2, grid.getChildCount());
        assertEquals("First app", ((TextView) grid.getChildAt(0).findViewById(R.id.txtname)).getText().toString());
        assertEquals("Second app", ((TextView) grid.getChildAt(1).findViewById(R.id.txtname)).getText().toString());

        // Robolectric does not check intent resolution by default, so the market: link starts
        // without error.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.second", shadowOf(activity).getNextStartedActivity().getDataString());

        // Registers a browser for the second app's http store page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.second"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web URL has a resolver, so the next tap shows the
        // screen falling back from market: to the http store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsExitDialogWithTheAdFallback() throws Exception {
        BackActivity activity = openExitScreen();
        // The first back press shows the exit dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // NativeAd reports onError on the looper, and only then does the dialog show the fallback
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error while loading Native Ad", ((TextView) dialog.findViewById(R.id.txtFreeApp1)).getText().toString());
        assertFalse(activity.isFinishing());

        // A second press right after the first finishes the screen, unlike the same press after
        // three seconds in the next test.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogYesEndsTaskAndNoReopensStart() throws Exception {
        BackActivity activity = openExitScreen();
        activity.onBackPressed();
        // No restarts TapToStart and closes this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.backno).performClick();
        assertEquals(TapToStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = openExitScreen();
        activity.onBackPressed();
        // After the clock moves three seconds, a back press no longer finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Yes is what finishes the screen now.
        ShadowDialog.getLatestDialog().findViewById(R.id.backyes).performClick();
        assertTrue(activity.isFinishing());
    }
}
