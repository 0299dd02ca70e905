/*
 * Checks TapToStart on its own: where each button and back lead, and what the more-apps fetch
 * stores. The fetch tests go through MoreAppsServer, which blocks until the reply is handled, so
 * the list can be read at once. A reply whose User is not found, or that is not JSON, must still
 * produce a newly assigned list, and it must be empty.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TapToStartTest {

    @Test
    public void buttonsOpenListAndSettingsAndBackOpensExitScreen() {
        TapToStart activity = Robolectric.buildActivity(TapToStart.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.setting).performClick();
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the start screen after starting the exit screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startFetchesMoreAppsInOrder() throws Exception {
        MoreAppsServer.startWithReply(MoreAppsServer.TWO_APPS);
        ArrayList<Global.AdData> apps = Global.AdData.arrAdDataExit1;
        assertEquals(2, apps.size());
        assertEquals("First app", apps.get(0).getApp_name());
        assertEquals("com.example.first", apps.get(0).getPackage_name());
        assertEquals("http://apps.example/first.png", apps.get(0).getApp_icon());
        assertEquals("Second app", apps.get(1).getApp_name());
    }

    @Test
    public void replyWithoutFoundUserOrJsonLeavesListEmpty() throws Exception {
        // replace swaps found for notfound and keeps the JSON otherwise valid, so only the User
        // check differs.
        for (String reply : new String[] {MoreAppsServer.TWO_APPS.replace("found", "notfound"), "not json"}) {
            MoreAppsServer.startWithReply(reply);
            assertTrue(reply, Global.AdData.arrAdDataExit1.isEmpty());
        }
    }
}
