/*
 * Shows the user's friends in a list, split into those returned as playing the game and those not.
 * refresh starts an AsyncTask that calls the friends API off the UI thread and parses the JSON
 * into a fresh list. On success it posts a message whose handler rebuilds the adapter and title.
 * The adapter inflates one of three row layouts per entry and loads avatars lazily: each avatar
 * ImageView is tagged with its URL, a shared pool of three threads downloads and decodes it into a
 * soft-reference cache, and a handler sets the bitmap if the tag still matches. The scroll
 * listener cancels fetching during a fling and retries missing avatars once scrolling slows or
 * stops.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.GetFriendsPlayedTheSameGame;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.net.FetchManager;
import com.doodlemobile.gamecenter.utils.DMUtils;
import com.doodlemobile.gamecenter.utils.Debug;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class FriendsView extends Scene {

	/**
	 * Message code sent by GetFriendsTask on success; mHandler ignores the code and rebuilds the
	 * screen for any message it gets.
	 */
	public static final int HANDLER_RESET_ALLGAMES = 30001;

	ListView mFriendsListView = null;
	GetFriendsTask mGetFriendsTask = null;
	RelativeLayout mView = null;
	
	TextView mFriendsTitleView = null;
	

	/**
	 * Replaced, not cleared, by each parse on the background thread; the adapter holds whichever
	 * list was current when resetScreen last ran.
	 */
	private ArrayList<Friends> mFriends = new ArrayList<Friends>();

	public FriendsView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(ResourceFileManager.getResourceId(
				DoodleMobileSettings.getInstance(getContext()).mPackageName, "layout", "dm_friends_view"), this);
		
		mFriendsTitleView = (TextView) mView.findViewById(ResourceFileManager.getResourceId(
				DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "friends_title"));

		mFriendsListView = (ListView) mView.findViewById(ResourceFileManager.getResourceId(
						DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "moregame_list"));
		mFriendsListView.setOnScrollListener(scrollListener);
		// Starts the first load at once, which also clears the need-refresh flag, so the first
		// onResume does not query again.
		refresh();
		setTitle(mContext.getString(ResourceFileManager.getResourceId
				(DoodleMobileSettings.getInstance(mContext).mPackageName, "string", "dm_friendsIconLabel")));
	}
	
	/**
	 * Unlike the two-argument constructor, this one inflates no layout and starts no query, so the
	 * list view, title view and adapter stay null.
	 */
	public FriendsView(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	@Override
	public void onInflate() {
		
	}
	
	@Override
	public void onSetScene() {
		setTitle(mContext.getString(ResourceFileManager.getResourceId
				(DoodleMobileSettings.getInstance(mContext).mPackageName, "string", "dm_friendsIconLabel")));
		resume();
	}
	
	@Override
	public void onResume() {
		if (GameCenterPrefences.getGameName() != null) {
			mFriendsTitleView.setText("Friends  With " + GameCenterPrefences.getGameName());
		} else {
			mFriendsTitleView.setText("Friends");
		}
		
		// Queries again only when setNeedRefresh(true) was called after the last refresh; the flag
		// starts true, but the constructor's refresh clears it.
		if (isNeedRefresh()) {
			refresh();
		}
		
	}
	
	@Override
	public void refresh() {
		// A new task is built each time because an AsyncTask instance can be executed only once.
		mGetFriendsTask = new GetFriendsTask();
		mGetFriendsTask.execute();
		setNeedRefresh(false);
	}

	boolean mIsNeedRefresh = true;
    public boolean isNeedRefresh(){
		return mIsNeedRefresh;
	}
	
	public void setNeedRefresh(boolean refresh){
		mIsNeedRefresh = refresh;
	}
    

	/**
	 * Runs on the task's worker thread. Maps the client result to three outcomes: SUCCESS after
	 * parsing, NETWORK_UNREACHABLE passed through, and every other failure code collapsed to
	 * ERROR; on failure mFriends is left as it was.
	 */
	public Integer queryFriends() {
		GetFriendsPlayedTheSameGame getFeedsAPI = new GetFriendsPlayedTheSameGame(
				mContext);
		Long mTime = (long) 0;
		if(mTime != null){
			long oldTime = mTime;
			Debug.warn("Friends Activity network begin time: " + oldTime + "  duration: " + (System.currentTimeMillis() - oldTime));
		}
		mTime = System.currentTimeMillis();
		
		// Blocking network call; the API object receives the response body in its result field,
		// which parseFriends reads.
		int res = Client.connect(mContext, getFeedsAPI);
		if (res != APICode.SUCCESS) {
			if (APICode.NETWORK_UNREACHABLE == res) {
				return APICode.NETWORK_UNREACHABLE;
			} else {
				return APICode.ERROR;
			}
		} else {
			parseFriends(getFeedsAPI.result);
			if(mTime != null){
				long oldTime = mTime;
				Debug.warn("Friends Activity network done time: " + oldTime + "  duration: " + (System.currentTimeMillis() - oldTime));
			}
			mTime = System.currentTimeMillis();
			return APICode.SUCCESS;
		}
	}

	/**
	 * Expects a JSON object whose two values are strings that hold JSON arrays, so each is parsed
	 * a second time. The list holds the players of the game, or one placeholder if there are none.
	 * Only if the other group is non-empty does a separator entry follow, then those friends.
	 * Example: 2 playing and 3 not gives 2 + 1 + 3 = 6 entries; 0 and 0 gives just the
	 * placeholder.
	 */
	void parseFriends(String result) {
		// A new list is filled, so the one the adapter shows is never changed here; a failure
		// partway through leaves only the entries parsed so far, and the adapter is rebuilt on it
		// only when the query succeeds.
		mFriends = new ArrayList<Friends>();

		Debug.warn("parseFriends query friends: start: " + result);
			try {
			JSONObject object = (JSONObject) JSONValue
					.parse(new String(result));
			Debug.warn("parseFriends query friends: " + "friends-play-the-same-game");
			String msg = (String) object.get("friends-play-the-game");
			JSONArray array = (JSONArray) JSONValue.parse(msg);
			String msg_not = (String) object.get("friends-not-play-the-game");
			JSONArray array_not = (JSONArray) JSONValue.parse(msg_not);
			Debug.warn("parseFriends query friends: friends_play_the_game " + array.size());
			if(array.size() > 0){
				for (int i = 0; i < array.size(); i++) {
					Friends friend = new Friends();
					JSONObject jsonobj = (JSONObject) array.get(i);
					friend.setFriendid((String) jsonobj.get("friend-id"));
					friend.setFriendname((String) jsonobj.get("friend-name"));
					// hasavatar must be a JSON boolean; any other type throws ClassCastException,
					// which the catch below swallows.
					friend.setHasavatar((Boolean) jsonobj.get("hasavatar"));
					mFriends.add(friend);
				}
			}else{
				Friends friend = new Friends();
				// Marker id that getView matches to draw the no-friends title row; this entry has
				// no name or avatar flag.
				friend.setFriendid("---------------nofriendsplaythesamegame---------------");
				mFriends.add(friend);
			}
		
			if(array_not.size() > 0){
				// separator entry between the two friend groups
				Friends friend = new Friends();
				friend.setFriendid("---------------fengexian---------------");
				mFriends.add(friend);
				Debug.warn("parseFriends query friends: friends_not_play_the_game " + array_not.size());
				for (int i = 0; i < array_not.size(); i++) {
					Friends friend_tmp = new Friends();
					JSONObject jsonobj = (JSONObject) array_not.get(i);
					friend_tmp.setFriendid((String) jsonobj.get("friend-id"));
					friend_tmp.setFriendname((String) jsonobj.get("friend-name"));
					friend_tmp.setHasavatar((Boolean) jsonobj.get("hasavatar"));
					mFriends.add(friend_tmp);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs queryFriends in the background and reports only whether it succeeded; the friend list
	 * itself passes through the shared mFriends field.
	 */
	private class GetFriendsTask extends AsyncTask<Integer, String, Boolean> {
		@Override
		public void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			Integer result = queryFriends();
			Debug.warn("Friends Activity query friends: " + mFriends.size());
			if (APICode.SUCCESS == result.intValue()) {
				return true;
			}
			return false;

		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// On failure nothing is posted, so the previous adapter and list stay on screen.
			if (result) {
				Message message = new Message();
				message.what = HANDLER_RESET_ALLGAMES;
				mHandler.sendMessage(message);
			}
		}

	}




	/**
	 * Built with the default constructor, so it is bound to the looper of the thread that
	 * constructs the view; every message, whatever its what, rebuilds the adapter.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			resetScreen();
		}

	};

	private FriendsAdapter mAdapter = null;

	/**
	 * Last state reported by the scroll listener; getView skips avatar downloads while it is
	 * SCROLL_STATE_FLING.
	 */
	private int mScrollState;

	/**
	 * A new adapter each time, which also drops the previous adapter's bitmap cache and
	 * missing-image set.
	 */
	public void resetScreen() {
		mAdapter = new FriendsAdapter(
				mContext,
				ResourceFileManager.getResourceId(
						DoodleMobileSettings.getInstance(mContext).mPackageName,
						"layout", "dm_moregame_listitem"), mFriends);

		mFriendsListView.setAdapter(mAdapter);
		
		if (GameCenterPrefences.getGameName() != null) {
			mFriendsTitleView.setText("Friends  With " + GameCenterPrefences.getGameName());
		} else {
			mFriendsTitleView.setText("Friends");
		}
		
	}

	/**
	 * Holds per-adapter state for lazy avatars: a soft-reference cache keyed by image URL, and the
	 * set of ImageViews still waiting for a bitmap.
	 */
	private final class FriendsAdapter extends ArrayAdapter<Friends> {
		private static final int FETCH_IMAGE_MSG = 1;
		private Map<String, SoftReference<Bitmap>> mBitmapCache = null;
		private HashSet<ImageView> mItemsMissingImages = null;
		private ImageDbFetcher mImageFetcher;
		private LayoutInflater mInflater;
		LayoutInflater mLayoutInflater;
		private int resource;

		public FriendsAdapter(Context context, int textViewResourceId,
				ArrayList<Friends> items) {
			super(context, textViewResourceId, items);
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Synchronised because fetcher threads put into it while the UI thread reads and
			// removes entries.
			mBitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
			mItemsMissingImages = new HashSet<ImageView>();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Each call inflates a fresh row and ignores convertView; the kind of row is chosen by
			// the friend id, matching the two marker ids set in parseFriends.
			final Friends item = getItem(position);
			View view = null;
			
			
			if (item.getFriendid()
					.equals("---------------fengexian---------------")) {
				view = mLayoutInflater.inflate(
						ResourceFileManager.getResourceId(
								DoodleMobileSettings.getInstance(mContext).mPackageName, "layout",
								"dm_friends_not_play_the_same_game_title"), null);
				
			} else if(item.getFriendid().equals("---------------nofriendsplaythesamegame---------------")) {
				view = mLayoutInflater.inflate(
						ResourceFileManager.getResourceId(
								DoodleMobileSettings.getInstance(mContext).mPackageName, "layout",
								"dm_friends_listitem_title"), null);
				TextView title = (TextView) view.findViewById(ResourceFileManager
                        .getResourceId(DoodleMobileSettings.getInstance(mContext).mPackageName, "id",
                                "title"));
				title.setText("No Friends Play The Same Game");
			}else {
				
				
				view = mLayoutInflater.inflate(ResourceFileManager.getResourceId(
						DoodleMobileSettings.getInstance(mContext).mPackageName, "layout", "dm_friends_listitem"), null);
				RelativeLayout layout = (RelativeLayout) view.findViewById(ResourceFileManager.getResourceId(
                        DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "friend_item"));
				ImageView mFriendPhoto = (ImageView) view.findViewById(ResourceFileManager.getResourceId(
                        DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "friend_image"));
				TextView mFriendName = (TextView) view.findViewById(ResourceFileManager.getResourceId(
                        DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "friend_name"));
				
				mFriendName.setText(item.getFriendname());
				layout.setBackgroundResource(
						ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(mContext).mPackageName, "color", "dm_frame2"));				
				
				// The user's own entry gets no click handler, so tapping it does nothing; other
				// rows open the user info view for that friend.
				if(!item.getFriendid().equals(GameCenterPrefences.getUserID())){
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						mContext.mUserInfoView.setUser(item.getFriendid());
						mContext.setScene(4);
					}
				});
				}

				
				if (item.getHasavatar()) {

					String mImageUri = DMUtils.getHeadIconImageUri(item
							.getFriendid());

					final PhotoInfo photoInfo = new PhotoInfo(position,
							mImageUri);

					// The tag ties the ImageView to its URL, so a late download can check that it
					// still belongs to this view.
					mFriendPhoto.setTag(photoInfo);
					mFriendPhoto.setVisibility(View.VISIBLE);

					Bitmap photo = null;
					SoftReference<Bitmap> photoRef = mBitmapCache
							.get(mImageUri);
					// A cleared soft reference means the bitmap was reclaimed; its entry is
					// removed and the image is fetched again.
					if (photoRef != null) {
						photo = photoRef.get();
						if (photo == null) {
							mBitmapCache.remove(mImageUri);
						}
					}
					if (photo == null) {
						mFriendPhoto.setImageBitmap(null);
						mItemsMissingImages.add(mFriendPhoto);
						// During a fling the view is only recorded in the missing set; the scroll
						// listener fetches it once the fling ends.
						if (mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
							sendFetchImageMessage(mFriendPhoto);
						}
					} else {
						mFriendPhoto.setImageBitmap(photo);
					}
				}

			}
			return view;
		}

		/**
		 * Sends a fetch for every view still in the missing set; views whose bitmap already
		 * arrived were removed from it by the handler.
		 */
		private void processMissingImageItems(AbsListView view) {
			for (ImageView iv : mItemsMissingImages) {
				sendFetchImageMessage(iv);
			}
		}

		/**
		 * Views with no tag or URL are skipped. The pool is static and shared by all adapters, so
		 * it is created lazily under a lock on the activity, the same lock clearImageFetching
		 * takes to shut it down.
		 */
		private void sendFetchImageMessage(ImageView view) {
			PhotoInfo info = (PhotoInfo) view.getTag();
			if (info == null) {
				return;
			}
			String photoUrl = info.photoUrl;
			if (photoUrl == null) {
				return;
			}

			mImageFetcher = new ImageDbFetcher(photoUrl, view);
			synchronized (mContext) {
				if (sImageFetchThreadPool == null) {
					sImageFetchThreadPool = Executors
							.newFixedThreadPool(NUM_OF_IMAGE_FETCH_THREADS);
				}
				sImageFetchThreadPool.execute(mImageFetcher);
			}
		}

		/**
		 * shutdownNow interrupts running fetchers and drops queued ones, and the pool is set to
		 * null so the next fetch builds a new one. Pending result messages are removed too;
		 * bitmaps already cached stay there for a later getView or retry.
		 */
		public void clearImageFetching() {
			synchronized (mContext) {
				if(sImageFetchThreadPool != null){
					sImageFetchThreadPool.shutdownNow();
					sImageFetchThreadPool = null;
				}
			}
			mHandler.clearImageFetching();
		}

		@SuppressWarnings("unused")
		private class ImageDbFetcher implements Runnable {
			private ImageView mImageView;
			String mPhotoUrl;

			public ImageDbFetcher(String photoUrl, ImageView imageView) {
				mPhotoUrl = photoUrl;
				mImageView = imageView;
			}

			@Override
			public void run() {
				// Interruption is checked before the download and again before posting, so a
				// shutdownNow stops the result from reaching the handler.
				if (Thread.interrupted()) {
					return;
				}
				Bitmap photo = null;
				try {
					byte[] db_photo_data = FetchManager.getImageFromNet(mPhotoUrl);
					// A null or empty body, a decode failure or an OutOfMemoryError leaves photo
					// null, and then nothing is cached or posted.
					if (db_photo_data != null && db_photo_data.length > 0) {
						photo = BitmapFactory.decodeByteArray(db_photo_data, 0,
								db_photo_data.length);
					}
				} catch (OutOfMemoryError e) {
				}
				if (photo != null) {
					mBitmapCache.put(mPhotoUrl, new SoftReference<Bitmap>(
							photo));
					if (Thread.interrupted()) {
						return;
					}
					Message msg = new Message();
					msg.what = FETCH_IMAGE_MSG;
					msg.obj = mImageView;
					mHandler.sendMessage(msg);
				}
			}

		}

		/**
		 * Created as an adapter field, so it runs on the looper of the thread that built the
		 * adapter, where getView also touches the ImageViews and the missing set.
		 */
		private class ImageFetchHandler extends Handler {

			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				case FETCH_IMAGE_MSG: {
					ImageView imageView = (ImageView) message.obj;
					if (imageView == null)
						return;
					PhotoInfo info = (PhotoInfo) imageView.getTag();
					if (info == null)
						return;
					String photoUrl = info.photoUrl;
					if (photoUrl == null) {
						return;
					}
					SoftReference<Bitmap> photoRef = mBitmapCache.get(photoUrl);
					if (photoRef == null) {
						return;
					}
					Bitmap photo = photoRef.get();
					if (photo == null) {
						mBitmapCache.remove(photoUrl);
						return;
					}
					// The row is updated only if its tag still holds the URL that was fetched; the
					// view then leaves the missing set so later retries skip it.
					synchronized (imageView) {
						PhotoInfo imageInfo = (PhotoInfo) imageView.getTag();
						String currentPhotoUrl = imageInfo.photoUrl;
						if (currentPhotoUrl.equals(photoUrl)) {
							imageView.setImageBitmap(photo);
							mItemsMissingImages.remove(imageView);
						}
					}
				}
					break;
				}
			}

			public void clearImageFetching() {
				removeMessages(FETCH_IMAGE_MSG);
			}
		}

		private ImageFetchHandler mHandler = new ImageFetchHandler();

	}

	/**
	 * Tag stored on each avatar ImageView; the fetch path reads only photoUrl.
	 */
	private static final class PhotoInfo {
		public int position;
		public String photoUrl;

		public PhotoInfo(int position, String photoUrl) {
			this.position = position;
			this.photoUrl = photoUrl;
		}
	}

	private static ExecutorService sImageFetchThreadPool;
	/**
	 * Upper bound on concurrent avatar downloads across all adapters sharing the static pool.
	 */
	private static final int NUM_OF_IMAGE_FETCH_THREADS = 3;

	/**
	 * Any state other than a fling, such as idle or touch scroll, retries missing avatars;
	 * entering a fling cancels all fetching. Before the first successful load mAdapter is null and
	 * the listener only records the state.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			mScrollState = scrollState;
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
				if(mAdapter != null){
					mAdapter.clearImageFetching();
				}
			} else {
				if(mAdapter != null){
					mAdapter.processMissingImageItems(view);
				}
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};


}
