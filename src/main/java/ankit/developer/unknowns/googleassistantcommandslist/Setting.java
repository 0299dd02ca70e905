/*
 * Settings screen that hosts a PreferenceFragment built from the preferencesetting XML. onCreate
 * adds the fragment only on a fresh start, and the framework restores it after recreation. A
 * static field holds the current activity so that the static nested fragment's click handler can
 * pass it to OKGoogleUtils.openRecognitionSettings.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class Setting extends AppCompatActivity {

    static String listdefaultvalue="en";
    /**
     * Holds the most recently created Setting, until it is destroyed, so the nested click listener
     * can pass it to openRecognitionSettings.
     */
    static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity=this;


        Fragment fragmentsetting=new PreferenceSetting();

        FragmentTransaction fragmentTransaction= getFragmentManager().beginTransaction();
        // On recreation the FragmentManager restores the fragment under its tag, so adding it
        // again would stack a second copy.
        if (savedInstanceState==null){

            fragmentTransaction.add(R.id.relative_layout,fragmentsetting,"setting_fregment");
            fragmentTransaction.commit();
        }else {
            fragmentsetting=getFragmentManager().findFragmentByTag("setting_fregment");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points to this instance, so destroying an older Setting does
        // not wipe a newer one.
        if (activity==this) activity=null;
    }

    public static class PreferenceSetting extends PreferenceFragment{
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferencesetting);

            // The key must exist in preferencesetting, otherwise findPreference returns null and
            // the next line throws.
            Preference oKGoogleSettings = findPreference("okgoogle_key");
            oKGoogleSettings.setOnPreferenceClickListener(new OkGoogleClickListener());
        }

        class OkGoogleClickListener implements Preference.OnPreferenceClickListener{
            @Override
            public boolean onPreferenceClick(Preference preference) {
                System.out.println("clicked");
                OKGoogleUtils.openRecognitionSettings(activity);
                // Returning false leaves the click unconsumed, so the preference's default click
                // handling still runs after this call.
                return false;
            }
        }
    }


}
