/*
 * Stand-in for the Unity engine's player activity, where the game itself runs; the engine is
 * not part of this project. Like the game, it shows the push plug-in's message once it starts
 * and lets the plug-in go when it is destroyed.
 */
package cn.fentavik.ayc4;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fennonex.plugin.PluginUtils;

public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a text view, where Unity's player activity shows its UnityPlayer view.
		TextView game = new TextView(this);
		game.setText("Unity player stand-in");
		setContentView(game);
		PluginUtils.getIns(this).show(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PluginUtils.onDestroy();
	}
}
