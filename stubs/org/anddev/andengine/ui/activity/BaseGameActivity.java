// Stand-in for AndEngine's BaseGameActivity: no GL; loads the game on first resume, ticks the scene on the main looper, passes it touches.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private long mLast;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::tick;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		setContentView(new View(this)); // the "render surface"
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine.getScene() == null) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mLast = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, 33);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mTick);
	}

	private void tick() {
		// Ticks run on the main thread about every 33 ms, while AndEngine updates on its own
		// thread.
		long now = SystemClock.uptimeMillis();
		mEngine.getScene().onUpdate((now - mLast) / 1000f);
		mLast = now;
		mHandler.postDelayed(mTick, 33);
	}

	// Surface (RatioResolutionPolicy size) pixels to camera units.
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		EngineOptions o = mEngine.getEngineOptions();
		Scene s = mEngine.getScene();
		return s != null && s.onSceneTouchEvent(new TouchEvent(e.getAction(), e.getX() * o.camera.width / o.policy.width,
				e.getY() * o.camera.height / o.policy.height));
	}
}
