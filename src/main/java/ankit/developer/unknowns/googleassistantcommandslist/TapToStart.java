/*
 * Starts the more-apps fetch in onCreate, before any button is tapped, so the list can be ready by
 * the time back opens the exit screen. The two buttons start MainActivity or Setting on top of
 * this screen. Back does not close the app: it starts BackActivity and finishes this screen, so
 * TapToStart leaves the back stack.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen: opens the command list or the settings, and fetches the more-apps list that
 * BackActivity shows.
 */
public class TapToStart extends AppCompatActivity {

    /**
     * Interstitial ad unit id (RecyclerViewAdapter); the real id belongs to the ad account.
     */
    static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Native ad placement id (BackActivity); the real id belongs to the ad account.
     */
    static String nativeAdPlacementId = "YOUR_NATIVE_AD_PLACEMENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        // Returns before the reply arrives; the result is handled later on the main looper, which
        // is why the tests poll it.
        MoreApps.getAppInfo();

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TapToStart.this, MainActivity.class));
            }
        });
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TapToStart.this, Setting.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActivity.class));
        // Without finish, back from BackActivity would land here again.
        finish();
    }
}
