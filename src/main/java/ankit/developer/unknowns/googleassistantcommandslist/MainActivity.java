/*
 * Builds the home list of command categories in the language stored in preferences, with a menu
 * offering exit, share and voice search. onCreate reads the language code and setlang applies the
 * matching locale and reloads the layout. initViews then fills the two parallel lists from string
 * resources, and initRecyclerView hands them to RecyclerViewAdapter. CommandTouchListener turns a
 * single tap on a row into a Details screen, passing the row position as the "command" extra.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Home screen listing command categories. Entry i of categories is the title for entry i of
 * commands.
 */
public class MainActivity extends AppCompatActivity {
    private ArrayList<String> categories = new ArrayList<String>();
    private ArrayList<String> commands = new ArrayList<String>();
    /**
     * Static, so the code last read stays visible to other classes after this activity is gone; it
     * starts as "en" and is overwritten in each onCreate.
     */
    static String langtype="en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The value stored under "lang_key" wins; Setting.listdefaultvalue applies only when
        // nothing was saved.
        langtype = PreferenceManager.getDefaultSharedPreferences(this).getString("lang_key", Setting.listdefaultvalue);
        // Runs before initViews so that the getString calls there resolve in the chosen locale.
        setlang();
        initViews();

    }
    /**
     * Handles only "en" and "fr"; any other code leaves the configuration and the layout already
     * set unchanged. For either code it sets the process default locale, updates the base
     * context's resources, and inflates the layout again so its text comes from the new locale.
     */
    public void setlang() {
        Configuration config;

        if (langtype.equals("en"))
        {
            Locale locale = new Locale(langtype);
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            // Replaces the view set in onCreate, so views must be looked up after this call.
            setContentView(R.layout.activity_main);
        }
        else if (langtype.equals("fr"))
        {
            Locale locale = new Locale(langtype);
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_main);
        }
    }

    private void initViews(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each category is added directly before its command text, so the lists stay the same
        // length and aligned: 26 pairs in all, with position 0 the setup entry. Adding or moving a
        // category means keeping both calls together.
        categories.add(getString(R.string.setupgoogle));
        commands.add(getString(R.string.setupgoogle_cm));
        categories.add(getString(R.string.device));
        commands.add(getString(R.string.device_cm));
        categories.add(getString(R.string.productivity));
        commands.add(getString(R.string.productivity_cm));
        categories.add(getString(R.string.people));
        commands.add(getString(R.string.people_cm));
        categories.add(getString(R.string.time));
        commands.add(getString(R.string.time_cm));
        categories.add(getString(R.string.weather));
        commands.add(getString(R.string.weather_cm));
        categories.add(getString(R.string.stocks));
        commands.add(getString(R.string.stocks_cm));
        categories.add(getString(R.string.math));
        commands.add(getString(R.string.math_cm));
        categories.add(getString(R.string.definitions));
        commands.add(getString(R.string.definitions_cm));
        categories.add(getString(R.string.alarms));
        commands.add(getString(R.string.alarms_cm));
        categories.add(getString(R.string.calendar));
        commands.add(getString(R.string.calendar_cm));
        categories.add(getString(R.string.gamil));
        commands.add(getString(R.string.gamil_cm));
        categories.add(getString(R.string.googlekeep));
        commands.add(getString(R.string.googlekeep_cm));
        categories.add(getString(R.string.contacts));
        commands.add(getString(R.string.contacts_cm));
        categories.add(getString(R.string.messaging));
        commands.add(getString(R.string.messaging_cm));
        categories.add(getString(R.string.translation));
        commands.add(getString(R.string.translation_cm));
        categories.add(getString(R.string.reminders));
        commands.add(getString(R.string.reminders_cm));
        categories.add(getString(R.string.maps));
        commands.add(getString(R.string.maps_cm));
        categories.add(getString(R.string.sports));
        commands.add(getString(R.string.sports_cm));
        categories.add(getString(R.string.flight));
        commands.add(getString(R.string.flight_cm));
        categories.add(getString(R.string.web));
        commands.add(getString(R.string.web_cm));
        categories.add(getString(R.string.movies));
        commands.add(getString(R.string.movies_cm));
        categories.add(getString(R.string.easter));
        commands.add(getString(R.string.easter_cm));
        categories.add(getString(R.string.music));
        commands.add(getString(R.string.music_cm));
        categories.add(getString(R.string.timer));
        commands.add(getString(R.string.timer_cm));
        categories.add(getString(R.string.conversion));
        commands.add(getString(R.string.conversion_cm));


        initRecyclerView();
    }

    private void initRecyclerView(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this,categories,commands);
        recyclerView.setAdapter(adapter);
        // A second LinearLayoutManager, now with the activity as context, takes over from the one
        // set in initViews.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.exit:
                // Only this activity finishes; activities below it in the task remain.
                finish();
                break;
            case R.id.share:
                // Offers this app's store link as plain text through a chooser, with a fixed
                // subject.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=gcommandslist.assistant.assistantcommandslist.commandslist";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Google Assistant Commands List");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);


                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.voice:
                OKGoogleUtils.initiateVoiceSearch(this);
                break;
        }
        // The handled items also end with the superclass result as the return value.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Item touch listener that opens Details for a tapped row without taking over touch handling.
     */
    class CommandTouchListener implements RecyclerView.OnItemTouchListener{

        /**
         * TapGestureListener returns true only from onSingleTapUp, so the detector reports true
         * for the up event that ends a single tap, not for scrolls.
         */
        GestureDetector gestureDetector = new GestureDetector(getApplicationContext(),new TapGestureListener());
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(),e.getY());
            if(child!=null && gestureDetector.onTouchEvent(e)){
                // Can be NO_POSITION (-1) when the row has no current adapter position, such as
                // while it is being removed.
                int position = rv.getChildAdapterPosition(child);
                Intent CommandIntent = new Intent(MainActivity.this,Details.class);
                CommandIntent.putExtra("command",position);
                MainActivity.this.startActivity(CommandIntent);
            }
            // Returning false never claims the gesture, so the list keeps scrolling normally and
            // this method keeps seeing each event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        class TapGestureListener extends GestureDetector.SimpleOnGestureListener{

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        }
    }


}
