/*
 * Shows each entry of one list as a card row in a RecyclerView and turns a tap on a row into
 * navigation to Details. onCreateViewHolder inflates the card_row layout and onBindViewHolder
 * fills in the text and attaches a click listener. When Global reports a network, the click first
 * loads an interstitial ad and opens Details only from the ad callbacks (after the ad closes, or
 * when loading fails). Without a network, Details opens at once. Every path sends the same two
 * extras taken from the two lists at the bound position.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

/**
 * Adapter with one row per list entry. The row shows the mCategories entry, and a tap
 * opens Details with both lists' entries at that position.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private ArrayList<String> mCategories = new ArrayList<>();
    private ArrayList<String> mCommands = new ArrayList<>();
    /**
     * Used both as the Context for the interstitial ad and to start Details, so it must be an
     * Activity-capable context; the constructor only accepts MainActivity.
     */
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView category;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // The ids belong to card_row; the views are looked up once per holder and reused on
            // every rebind.
            category= (TextView) itemView.findViewById(R.id.tv_country);
            parentLayout= (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * Both lists are kept by reference and must stay index-aligned. The row count comes from
     * mCommands, so mCategories needs at least as many entries or get(position) throws.
     */
    public RecyclerViewAdapter(MainActivity mContext, ArrayList<String> mCategories, ArrayList<String> mCommands) {
        this.mCategories = mCategories;
        this.mCommands = mCommands;
        this.mContext = mContext;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the row's layout params resolve against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row,parent,false);
        ViewHolder holder= new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {

        holder.category.setText(mCategories.get(position));

        // The listener captures the position given at bind time, so a tap reads both lists at that
        // index, not at the holder's current position.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if (Global.isNetworkAvailable()){
                    // A fresh ad is built for every tap; it is final so the anonymous listener
                    // below can call show() on it.
                    final InterstitialAd mInterstitialAd = new InterstitialAd(mContext);
                    mInterstitialAd.setAdUnitId(TapToStart.interstitialAdUnitId);
                    mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad appears as soon as it loads, and navigation waits for
                            // onAdClosed, so Details opens only after the user dismisses the ad.
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent= new Intent(mContext,Details.class);
                            // Key "image_age" carries the mCommands entry and "image_name" the
                            // mCategories entry; the same pair is repeated on all three navigation
                            // paths.
                            intent.putExtra("image_age",mCommands.get(position));
                            intent.putExtra("image_name",mCategories.get(position));
                            mContext.startActivity(intent);


                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // A failed load does not block navigation: it switches on StartApp
                            // automatic interstitials and then opens Details directly.
                            StartAppAd.enableAutoInterstitial();
                            Intent intent= new Intent(mContext,Details.class);
                            intent.putExtra("image_age",mCommands.get(position));
                            intent.putExtra("image_name",mCategories.get(position));
                            mContext.startActivity(intent);
                        }
                    });
                }else {
                    // The offline path skips ads entirely and navigates immediately with the same
                    // extras.
                    Intent intent= new Intent(mContext,Details.class);
                    intent.putExtra("image_age",mCommands.get(position));
                    intent.putExtra("image_name",mCategories.get(position));
                    mContext.startActivity(intent);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows mCommands, not the displayed list.
        return mCommands.size();
    }


}
