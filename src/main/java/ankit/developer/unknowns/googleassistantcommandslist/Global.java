/*
 * Holds process-wide state: onCreate stores the instance in a static field, which getInstance and
 * isNetworkAvailable read, so both depend on Application.onCreate having run first. Requests share
 * one Volley queue, built on the first addToRequestQueue call. AdData is a plain holder, and its
 * static list is the shared more-apps list that the fetch started by TapToStart assigns and the
 * exit screen reads.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The application: holds the app's one Volley RequestQueue and the more-apps list.
 */
public class Global extends Application {

    private static Global mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Global getInstance() {
        return mInstance;
    }

    /**
     * The tag is set before queueing. The queue is built on first use from the application
     * context, so it holds no activity and lasts as long as the process.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False both when there is no active network at all (null) and when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * One app of the more-apps list, as MoreApps reads it.
     */
    public static class AdData {
        /**
         * Public, mutable and shared by the whole process. The fetch assigns a new list here
         * rather than only filling this one, and MoreAppsServer waits for exactly that change of
         * instance.
         */
        public static ArrayList<AdData> arrAdDataExit1 = new ArrayList<>();

        private String app_name;
        private String package_name;
        private String app_icon;

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
