/*
 * Downloads a feature image off the UI thread and shows it in a given ImageView. doInBackground
 * fetches the bytes, then onPostExecute publishes progress so that onProgressUpdate decodes and
 * displays them on the main thread.
 */
package com.doodlemobile.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.model.DataCenter;

public class GetFeatureImageTask extends AsyncTask<Object, String, Integer> {
	ImageView mFeatureView;
	byte image[] = null;
	Long mTime = null;
	@Override
	public void onPreExecute() {
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params must hold the image key as a String at index 0 and the target ImageView at index
		// 1; the result is 1 when no bytes come back, else 0.
		String imageUrl  = Versionurl.getUrl((String) params[0]);
		image = DataCenter.requestFeatrueImage(imageUrl);
		mFeatureView = (ImageView) params[1];
		return image == null ? 1 : 0;
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		if (image != null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
			if (bitmap != null && mFeatureView != null) {
				mFeatureView.setImageBitmap(bitmap);
				mFeatureView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Routes display through onProgressUpdate; if the bytes are missing or fail to decode, the
		// view is left as it was.
		publishProgress("1.0");
	}

}
