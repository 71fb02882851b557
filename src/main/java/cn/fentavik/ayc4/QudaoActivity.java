package cn.fentavik.ayc4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QudaoActivity extends Activity {
	private int count = 0;
	private volatile boolean destroyed = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qudao);
		// Show the channel splash for about three seconds, then open the game
		new Thread(new Runnable() {
			@Override
			public void run() {
					// Runs while count is 0, 1 or 2, so three one-second passes; an interrupt only
					// cuts that pass short, and it still counts.
					while(count <= 2){
						count ++;
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
					}
					// Left with back, or destroyed to be created again: that splash opens no game
					if (isFinishing() || destroyed) {
						return;
					}
					 Intent intent = new Intent(QudaoActivity.this, UnityPlayerActivity.class);
					 startActivity(intent);
					 finish();
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
	
}
