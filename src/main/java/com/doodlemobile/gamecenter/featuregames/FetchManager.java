/*
 * Downloads a resource over HTTP with one blocking GET on a fresh client and returns the response
 * body as bytes, or null if anything goes wrong.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.content.Context;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class FetchManager {
	static Context mContext;
	
	public static byte[] getImageFromNet(String uri) {
		HttpClient client = null;
		byte[] data = null;
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			client = new DefaultHttpClient();
			
			// The target is rebuilt from scheme, host, port and path with an empty parameter list,
			// so the input's own query and fragment are not sent.
			URI uri1 = new URI(uri);
			URI uri2 = URIUtils.createURI(uri1.getScheme(), uri1.getHost(),
					uri1.getPort(), uri1.getPath(),
					URLEncodedUtils.format(nvps, HTTP.UTF_8), null);

			// Get request
			HttpGet getRequest = new HttpGet(uri2);
			HttpResponse response = client.execute(getRequest);
			int sc = response.getStatusLine().getStatusCode();

			// Only status 200 reads the body; any other code aborts the request and leaves data
			// null.
			if (sc == HttpStatus.SC_OK) {
				data = EntityUtils.toByteArray(response.getEntity());
			} else {
				getRequest.abort();
			}
		} catch (Exception e) {
			// Failures such as a malformed URI or an I/O error are only printed, so the caller
			// just sees null.
			e.printStackTrace();
		} finally {
			// The client is created per call, so its connection manager is shut down here whether
			// the request succeeded or threw.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return data;
	}
}
