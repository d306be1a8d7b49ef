/*
 * Downloads a route URL in the background and hands the first route's distance and duration text
 * to a callback on the UI thread. doInBackground reads the whole response into a string.
 * onPostExecute then checks it for "error", parses routes[0].legs[0].<key>.text for each key, and
 * calls postResult with both strings, or with two nulls on failure. The callback has to be set
 * before the task finishes, or no result is delivered.
 */
package com.brivemex.sdk.api.services.parking.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadDistanceAsyncTask extends AsyncTask<String, Void, String> {

	private final static String TAG = "RoadDistanceAsyncTask";

	public interface RoadDistanceResponse {
		void postResult(String distance, String duration);
	}

	private RoadDistanceResponse callback = null;

	@Override
	protected String doInBackground(String... url) {
		// Starts empty, so a failed download hands "" to onPostExecute rather than null.
		String data="";
		try {
			data = downloadUrl(url[0]);
		} catch (Exception e) {
			Log.e(TAG, "Background Task", e);
		}
		return data;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		try {
			// Any response containing "error" in any letter case counts as failure; with no
			// callback it falls through to parsing. An empty result "" contains no "error", so
			// extract throws JSONException and the catch below reports two nulls.
			if (result.toLowerCase().contains("error") && callback != null) {
				callback.postResult(null, null);
				return;
			}

			// The whole JSON string is parsed twice, once for each key.
			String distance = extract(result, "distance");
			String duration = extract(result, "duration");

			if (callback != null) {
				callback.postResult(distance, duration);
			}

		} catch (JSONException jse) {
			Log.e(TAG, "Error while json parsing", jse);
			if (callback != null) {
				callback.postResult(null, null);
			}
		}
	}

	/**
	 * Walks routes[0].legs[0].<key>.text; a missing key or an empty array throws JSONException,
	 * which onPostExecute catches.
	 */
	private String extract(String result, String key) throws JSONException {
		JSONObject object = new JSONObject(result);
		return object.getJSONArray("routes").getJSONObject(0)
				.getJSONArray("legs").getJSONObject(0)
				.getJSONObject(key)
				.getString("text");

	}

	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream inputStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.connect();
			// HttpURLConnection throws here for an error status such as 404; the catch below logs
			// it and the method returns "".
			inputStream = urlConnection.getInputStream();

			if (inputStream == null) return data;
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder sb = new StringBuilder();
			String line;
			// readLine drops line breaks, so the lines are joined with no separator, which leaves
			// a JSON body parseable.
			while( (line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();

			br.close();

		}catch(Exception e){
			Log.e(TAG, "Exception while data retrieving", e);
		}finally{
			// Runs on success and failure alike: closes the stream first, then releases the
			// connection.
			if (inputStream != null) {
				inputStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return data;
	}

	/**
	 * Replaces any earlier callback; a null callback means results are parsed but go nowhere.
	 */
	public void setRoadDistanceCallback(final RoadDistanceResponse callback) {
		this.callback = callback;
	}
}
