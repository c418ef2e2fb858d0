/*
 * Test screen whose buttons exercise the game-center features. Three buttons open
 * GameCenterActivity with a "classname" extra naming the screen it should host, one submits a
 * score, and one shows the feature screen. onCreate inflates the button layout and starts
 * tracking. onStart opens a session and onStop ends tracking, so each visible period gets one of
 * each. A promotion dialog is built on request by its id.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.gamecenter.featurescreen.FeatureScreen;
import com.callevex.Jewels3.R;

import java.util.Random;

public class GameTestActivity extends Activity {

	public static final int DIALOG_PROMOTE_DIALOG = 100001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateButtons();

	}

	void inflateView() {
		setContentView(R.layout.test);
	}

	void inflateButtons() {
		setContentView(R.layout.testbutton);
		GoogleAnaylise.start(this);
		findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameTestActivity.this, GameCenterActivity.class);
				// GameCenterActivity gets the full class name of the screen to show in the
				// "classname" extra; the leaderboard and friends buttons repeat this with their
				// own class names.
				intent.putExtra("classname", "com.doodlemobile.gamecenter.ProfileActivity");
				startActivity(intent);
			}
		});
		findViewById(R.id.leaderboard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameTestActivity.this, GameCenterActivity.class);
				intent.putExtra("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
				startActivity(intent);
			}
		});
		findViewById(R.id.friends).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameTestActivity.this, GameCenterActivity.class);
				intent.putExtra("classname", "com.doodlemobile.gamecenter.FriendsActivity");
				startActivity(intent);
			}
		});
		findViewById(R.id.sumitscore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScoreSubmit s = new ScoreSubmit();
				// The Random is seeded with a fixed 100 on each click, so nextInt(100) gives the
				// same score, in the range 0 to 99, every time.
				s.submit(getBaseContext(), new Random(100l).nextInt(100));
				s.setOnSubmitScoreListener(new ScoreSubmit.onSubmitScoreListener() {
					@Override
					public void onFailed(int errorcode) {
					}
					@Override
					public void onSuccess() {
						Toast.makeText(getBaseContext(), "on listener: Submit Score Success.", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		findViewById(R.id.advertisebut).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the feature screen for this activity with 10.0F; the two listeners set
				// next only log cancel and show events under the "tester" tag.
				FeatureScreen.SetOnFeatureScreen(GameTestActivity.this, 10.0F);
				FeatureScreen.setOnCancelListener(new FeatureScreen.onCancelListener() {
					@Override
					public void onCancel() {
						Log.w("tester", "cancel !!!!");
					}
					
				});
				
				FeatureScreen.setOnStartShowListener(new FeatureScreen.onStartShowListener() {
					@Override
					public void onStartShow() {
						Log.w("tester", "show !!!!");	
					}	
				});

			}
		});
	}
	/**
	 * A message whose what is 1 activates the feature screen from its delay; any other what marks
	 * it inactive this time.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				FeatureScreen.setActiveFromDelay();
			}else{
				FeatureScreen.setInactiveThisTime();
			}
		};
	};
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the activity becomes visible and opens a session keyed by "x10001";
		// onStop ends tracking, so starts and stops pair up.
		DoodleMobile.onStartSession(this, "x10001");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop Doodle Mobile Analyse
		DoodleMobileAnaylise.onStop(this);
		GoogleAnaylise.stop();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Only this id builds a PromoteDialog with the wallpaper string; any other id falls
		// through to the platform default.
		case DIALOG_PROMOTE_DIALOG:
			return new PromoteDialog(this,  R.string.wallpaper_cube1);
		}
		return super.onCreateDialog(id);
	}

	
	
	
}
