/*
 * Reads both texts from the starting intent once, in onCreate, after setContentView has inflated
 * the two TextViews. An extra the intent lacks gives null, which TextView shows as empty text.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows one category: its name (extra "image_name") and its commands (extra "image_age").
 */
public class Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.details_name)).setText(getIntent().getStringExtra("image_name"));
        ((TextView) findViewById(R.id.details_commands)).setText(getIntent().getStringExtra("image_age"));
    }
}
