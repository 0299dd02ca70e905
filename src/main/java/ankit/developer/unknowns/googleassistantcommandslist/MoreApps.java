/*
 * Fetches a list of apps from a remote JSON endpoint with Volley and stores each entry as a
 * Global.AdData in Global.AdData.arrAdDataExit1, which BackActivity shows as its grid. The request
 * is handed to Global.getInstance().addToRequestQueue and answered asynchronously.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps {

	public static ArrayList<String> applogos;

	public static ArrayList<String> appnames;

	public static ArrayList<String> appsLink;

	public static void getAppInfo() {
		String tag_json_obj = "json_obj_req";
		String url = "http://apps.example/api/all/applist/15";

		StringRequest jsonObjReqs = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.e("More apps response", " " + response);
						// Each successful response starts a fresh empty list, so a reply whose
						// User is not "found", or that fails to parse, leaves it empty, and a
						// failure partway through the loop keeps the entries added before it.
						Global.AdData.arrAdDataExit1 = new ArrayList<>();

						JSONObject djobj = null;

						try {

							JSONObject jobj = new JSONObject(response);
							djobj = jobj.getJSONObject("d");

							if (djobj.getString("User").equalsIgnoreCase(
									"found")) {

								JSONArray jsonArray = djobj
										.getJSONArray("result");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
									Global.AdData adData = new Global.AdData();
									adData.setApp_name(object.getString("App_Name"));
									// The "Link" value is stored as the package name, which
									// BackActivity puts into store URIs.
									adData.setPackage_name(object.getString("Link"));
									adData.setApp_icon(object.getString("Icon"));
									Global.AdData.arrAdDataExit1.add(adData);
                                }
							}
							Log.e("More Apps Array::",""+Global.AdData.arrAdDataExit1.size());

						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On an error the list is left untouched, and stays null if no response
						// has ever succeeded.
						VolleyLog.e("Get More Apps  ",
								"Error: " + error.getMessage());
						error.printStackTrace();
					}
				});
		// Each attempt waits up to 20000 ms, with Volley's default retry count and backoff
		// multiplier.
		jsonObjReqs.setRetryPolicy(new DefaultRetryPolicy(20000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		Global.getInstance().addToRequestQueue(jsonObjReqs, tag_json_obj);
	}

}
