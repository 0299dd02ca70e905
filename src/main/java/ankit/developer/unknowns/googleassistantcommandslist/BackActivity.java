/*
 * Shows a grid of other apps from a shared list and, on Back, an exit dialog that carries a native
 * ad, with a second ad source as fallback. onCreate sets up a four-column grid, and showMoreApps
 * binds it to Global.AdData.arrAdDataExit1 so a tap opens the store page for that entry's package.
 * Each Back press builds a new dialog and starts a NativeAd load. If that load fails, onError asks
 * StartAppNativeAd for one ad, which nativeAdListener shows in the same dialog's fallback views.
 * The dialog's buttons either close the whole task or return to TapToStart.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class BackActivity extends Activity {

    Dialog exitDialog;
    Button backyes, backno;
    private TextView yes, no;
    private LinearLayout adView;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer1;
    /**
     * Set by the first Back press and cleared by a task posted 2000 ms later; a second press while
     * it is set lets the activity finish.
     */
    boolean doubleBackToExitPressedOnce;
    private RecyclerView ad_exit_recycle_view;
    /**
     * Both this and the next field are built with the activity as context when the object is
     * constructed, before onCreate runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * The fallback ad from StartAppNativeAd; it stays null until nativeAdListener receives one,
     * and the fallback click handlers do nothing while it is null.
     */
    private NativeAdDetails nativeAd2 = null;

    /**
     * Fallback views looked up from the dialog in onError; nativeAdListener updates them only when
     * both were found.
     */
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        doubleBackToExitPressedOnce = false;
        ad_exit_recycle_view = (RecyclerView) findViewById(R.id.ad_inter_recycle_view1);  /// more apps
        ad_exit_recycle_view.setHasFixedSize(true);
        ad_exit_recycle_view.setLayoutFrozen(true);
        // Four columns laid out top to bottom, so ten apps fill rows of four, four and two.
        GridLayoutManager llm = new GridLayoutManager(this, 4);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ad_exit_recycle_view.setLayoutManager(llm);
        // If arrAdDataExit1 has not been assigned yet, size() throws and the catch only prints it,
        // so showMoreApps is skipped and the grid gets no adapter.
        try {
            if (Global.AdData.arrAdDataExit1.size() > 0) {
                showMoreApps();
            } else {
                showMoreApps();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMoreApps() {
        // Called from onCreate on the main thread, so the runnable runs at once instead of being
        // queued.
        BackActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                BackActivityListAdapter adViewAdapter = new BackActivityListAdapter(getApplicationContext(), Global.AdData.arrAdDataExit1);
                ad_exit_recycle_view.setAdapter(adViewAdapter);
                ItemClickSupport.addTo(ad_exit_recycle_view)
                        .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                            @Override
                            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                                // The clicked position indexes the static list as it stands at
                                // click time, and only the package name goes into the store link.
                                gotoAppStore(Global.AdData.arrAdDataExit1.get(position).getApp_name(), Global.AdData.arrAdDataExit1.get(position).getPackage_name());
                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The dialog is built and shown on every press, before the flag decides whether the
        // activity also finishes.
        displayExitDialog();

        // Example: a press at 0 ms sets the flag; another at 1500 ms reaches super.onBackPressed
        // and finishes; one at 2500 ms finds the flag cleared and starts the cycle again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {

            this.doubleBackToExitPressedOnce = true;

            // The Handler is created on the main thread, so the reset runs there too.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BackActivity.this.doubleBackToExitPressedOnce = false;
                }
            }, 2000L);
            return;
        }
    }

    public void displayExitDialog() {
        // A new dialog and a new NativeAd replace the fields on each call; the listeners below
        // read these fields when they fire, so they act on the dialog built last.
        exitDialog = new Dialog(this,R.style.CustomTransparentPageDialog);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setContentView(R.layout.backexit);
        // Touches outside the dialog do not dismiss it.
        exitDialog.setCanceledOnTouchOutside(false);
        nativeAd = new NativeAd(this, TapToStart.nativeAdPlacementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError error) {
                // When the primary ad fails, the fallback views are taken from the dialog and the
                // second source is asked for a single ad, with its bitmap fetched automatically.
                imgFreeApp = (ImageView) exitDialog.findViewById(R.id.imgFreeApp1);
                txtFreeApp = (TextView) exitDialog.findViewById(R.id.txtFreeApp1);
                if (txtFreeApp != null) {
                    txtFreeApp.setText("Loading Native Ad...");
                }
                startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), nativeAdListener);
                // Listeners are attached right away; the ad itself is filled in later by
                // nativeAdListener.
                imgFreeApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fallback ad may not have arrived yet
                        if (nativeAd2 != null) {
                            nativeAd2.sendClick(getApplicationContext());
                        }
                    }
                });
                txtFreeApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nativeAd2 != null) {
                            nativeAd2.sendClick(getApplicationContext());
                        }
                    }
                });
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Unregister views from a previously loaded ad
                if (nativeAd.isAdLoaded()) {
                    nativeAd.unregisterView();
                }

                // Inflate Native Ad into Container
                nativeAdContainer1 = (LinearLayout) exitDialog.findViewById(R.id.native_ad_container1);
                LayoutInflater inflater = LayoutInflater.from(BackActivity.this);
                // Inflated without attaching so the layout parameters come from the container,
                // then added explicitly.
                adView = (LinearLayout) inflater.inflate(R.layout.ad_unitback, nativeAdContainer1, false);
                nativeAdContainer1.addView(adView);

                // Find the ad views
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon1);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title1);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media1);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context1);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body1);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action1);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and setting the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the Ad Choices icon
                LinearLayout adChoicesContainer = (LinearLayout) exitDialog.findViewById(R.id.ad_choices_container1);
                // The ad choices icon goes into its own container in the dialog, outside the
                // inflated ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(BackActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button respond to clicks; the container is
                // registered as the ad's view.
                nativeAd.registerViewForInteraction(nativeAdContainer1, clickableViews);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });
        nativeAd.loadAd();
        backyes = (Button) exitDialog.findViewById(R.id.backyes);
        backno = (Button) exitDialog.findViewById(R.id.backno);


        backyes.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();
                // Closes this activity and every activity beneath it in the same task; the
                // annotation marks finishAffinity's API 16 minimum.
                finishAffinity();

            }
        });
        backno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining exit opens TapToStart and then finishes this activity so it is not
                // left behind it.
                Intent i = new Intent(getApplicationContext(), TapToStart.class);
                startActivity(i);
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }
    /**
     * Tries a market details URI for the package first; if no app handles it, the
     * ActivityNotFoundException branch opens the store's web details page with the same id. The
     * appname argument is not part of either URI.
     */
    private void gotoAppStore(String appname, String packagename) {
        try {
            String intentStr="market://details?id=" + packagename;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(intentStr)));
        } catch (ActivityNotFoundException anfe) {
            String intentStr="http://play.google.com/store/apps/details?id=" + packagename;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(intentStr)));

        }
    }

    /**
     * Binds each Global.AdData entry to an AdViewHolderView cell. With the no-argument
     * constructor, data stays the empty list it starts as, so the grid shows nothing.
     */
    public class BackActivityListAdapter extends RecyclerView.Adapter<AdViewHolderView> {
        Context context;
        ArrayList<Global.AdData> data = new ArrayList<Global.AdData>();
        int layoutResourceId;

        public BackActivityListAdapter() {
        }

        public BackActivityListAdapter(Context context,
                                       ArrayList<Global.AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public AdViewHolderView onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_apps_back, parent, false);

            AdViewHolderView viewHolder = new AdViewHolderView(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AdViewHolderView holder, int position) {
            // - get data from your itemsList at this position
            // - replace the contents of the view with that itemsList
            Global.AdData adData = data.get(position);
            // Picasso loads the icon from the entry's icon string asynchronously, using the
            // activity's application context rather than the stored context field.
            Picasso.with(getApplicationContext()).load(adData.getApp_icon()).into(holder.appicon);
            holder.appname.setText(adData.getApp_name());
            // The value is in scale-independent pixels, the unit setTextSize(float) uses.
            holder.appname.setTextSize(12);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
    /**
     * Callbacks for the fallback ad request made in onError.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds(); // get NativeAds list
            if (nativeAdsList.size() > 0) {
                // Only the first ad is used, matching the request for one ad; an empty list leaves
                // nativeAd2 as it was.
                nativeAd2 = nativeAdsList.get(0);
            }
            if (nativeAd2 != null) {
                // The impression is reported even when the fallback views were not found.
                nativeAd2.sendImpression(BackActivity.this);
                if (imgFreeApp != null && txtFreeApp != null) {
                    // The views are enabled and filled with the ad's bitmap and title, replacing
                    // the loading text.
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd2.getImageBitmap());
                    txtFreeApp.setText(nativeAd2.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // Only the text changes; the click handlers stay bound and keep doing nothing while
            // nativeAd2 is null.
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };
}
