/*
 * Not an assertion test: builds TapToStart under Robolectric and walks its view tree depth first
 * from the decor view, printing the non-empty text of each visible TextView to standard output. A
 * view that is not VISIBLE is skipped together with all its children, so text inside hidden or
 * gone containers is never printed.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the launcher activity, TapToStart, in the app's Global and prints the texts
 * that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        TapToStart activity = Robolectric.buildActivity(TapToStart.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
