/*
 * Runs the main menu of a rhyme-video app on AndEngine: six animated rhyme sprites ride a wheel,
 * and tapping one opens that rhyme's video. onCreate sets the shared Constants, starts push
 * registration and prepares ads; the engine then calls onLoadEngine, onLoadResources and
 * onLoadScene in that order. The scene's update handler moves the sprites along a circle, and the
 * scene touch handler turns a swipe into a spin direction. Purchases read from the billing service
 * set static flags in Common_2, which decide whether a rhyme streams online or plays from an
 * encrypted local copy that is downloaded when it is missing or short. Connectivity broadcasts set
 * networkStat, which gates the remove-ad button.
 */
package classteacher.app.rhymes3D;

import Common.Common_2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import classteacher.app.rhymes3D.encrytdecryption.DesEncrypter;
import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;
import classteacher.app.rhymes3D.utils.InternetConnectionDetectorUtility;
import classteacher.app.rhymes3D.utils.SdcardUtility;
import classteacher.app.rhymes3D.utils.StringUtility;
import classteacher.app.rhymes3D.utils.Utility;

import com.android.vending.billing.IInAppBillingService;
import com.classteacher.inAppBilling.AddFreeBilling;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telnobex.url.main.TelnobexMain;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.CipherOutputStream;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class MainMenuWheelUIActivity extends BaseGameActivity implements
		InterstitialAdListener {

	/**
	 * Preference key for the version code that storeRegistrationId saves and getRegistrationId
	 * compares against the running version.
	 */
	private static final String APP_VERSION = "appVersion";
	/**
	 * Preference key for the stored registration id; kidssregId writes the same literal key into a
	 * separate preferences file.
	 */
	public static final String REG_ID = "regId";
	
	/**
	 * Dismissed in onDestroy when it is showing, so the dialog window does not outlive the
	 * activity.
	 */
	AlertDialog appSensorAlert;
	public LayoutInflater mInflator;
	/**
	 * Becomes true after the first billing service connection; from then on onStart queries
	 * purchases again each time the activity comes back into view.
	 */
	boolean check = false;
	/**
	 * Static and shared. onBtnClick overwrites it with the flag of the rhyme being opened, so
	 * after a tap it holds that rhyme's ownership, not a global state.
	 */
	public static boolean check_purchase = false;
	/**
	 * Set in onServiceConnected and cleared on disconnect; checkownedItems calls it directly, so
	 * it must be bound first.
	 */
	IInAppBillingService mService;
	/**
	 * Loaded in onLoadResources; onclick plays on every rhyme tap and playwagon when a swipe is
	 * released.
	 */
	Sound onclick,playwagon;
	/**
	 * ovalsprite and stickSprite are centred on the wheel centre and rotated every spinning frame;
	 * backSprite is the full background drawn beneath everything.
	 */
	Sprite ovalsprite,backSprite, stickSprite;
	
	/**
	 * The six rhyme regions. onClickk compares a touched sprite's region with these fields by
	 * reference to pick the video, and the order in which onLoadResources adds them to
	 * arrayListTiledTextureregion sets each sprite's slot on the wheel.
	 */
	TiledTextureRegion Piggy_on_the_railway_Mono,
			Mary_had_a_little_lamb, Johny_Johny_Mono, Twinkle_twinkle,
			Drive_a_motor_car, Old_MacDonald_Mono, birdTextureRegion,buckleTextureRegion;
	/**
	 * Loaded only when Common_2.ad_free is false; onLoadScene uses it only under the same
	 * condition.
	 */
	TiledTextureRegion removeButtonregion;
	
	GoogleAnalytics mGATracker;
	/**
	 * Rhyme name taken from a video URL; it is both the file name on the card and the key for the
	 * stored expected size.
	 */
	String selectedVideoNameAsKey;
	/**
	 * Set by onBtnClick before it calls checkVideo, which reads this field instead of building its
	 * own File.
	 */
	private File file;
	InternetConnectionDetectorUtility internetConnectionDetector;
	
	Context context;
	/**
	 * Counts single-rhyme and two-rhyme purchases seen by checkownedItems; it is never reset, so
	 * repeated queries keep adding.
	 */
	int temp = 0;
	
	/**
	 * A new dialog is made by each download's onPreExecute and dismissed in its onPostExecute.
	 */
	ProgressDialog mProgressDialog;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
		
	/**
	 * Hidden 100x100 marker. setPosition places it on sprite 3 during the first update only, and
	 * animateOnStop tests the sprites against it.
	 */
	private Rectangle rectangle;

	private TextureRegion parentingRegion,ovaltextureregion,sticktextureregion,wheelTextureRegion,backgroundTextureregion,cloudTextureRegion;
	private TextureRegion cloudTextureRegionFirst,cloudTextureRegionSecond,cloudTextureRegionThird;
	
	/**
	 * Logical scene size; every coordinate in this class is in these units and is scaled to the
	 * screen by the resolution policy.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;

	
	/**
	 * Parallel with arrayListSprites: sprite i is built from region i, and both indexes also
	 * select the matching entry of Constants.degreeArray.
	 */
	private ArrayList<TiledTextureRegion> arrayListTiledTextureregion = new ArrayList<TiledTextureRegion>();
	private ArrayList<AnimatedSprite> arrayListSprites = new ArrayList<AnimatedSprite>();
	
	/**
	 * initializeVariables sets this to 3000, so the very first update already spawns clouds; after
	 * that they come every 3000 frames.
	 */
	int cloudCounter;
	/**
	 * Indexed like the rows of Constants.BIRD_ARRAY; generateCords moves bird i with row i.
	 */
	ArrayList<AnimatedSprite> arraylistanimatedSpritesBirds =new ArrayList<AnimatedSprite>();
	/**
	 * Clouds still being tracked; checkCloudsPos drops those that drift past the right edge.
	 */
	ArrayList<Sprite> arrayListCloudsSprites =new ArrayList<Sprite>();
	Random random;
	/**
	 * Static: 1 when the last connectivity broadcast found a network, otherwise 0. The remove-ad
	 * tap opens the purchase screen only when it is 1.
	 */
	public static int networkStat = 0;
	
	/********************************** Methods
	 * *********************************************/
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadEngine()
	 */
	@Override
	public Engine onLoadEngine() {
		// Fresh lists make the regions from onLoadResources and the sprites from makeSprites both
		// start at index 0, which keeps them aligned.
		arrayListTiledTextureregion = new ArrayList<TiledTextureRegion>();
		arrayListSprites = new ArrayList<AnimatedSprite>();
		arrayListTiledTextureregion.clear();
		arrayListSprites.clear();
		random = new Random();
		// Runs while the engine is being created, before its view becomes the content view, which
		// requestWindowFeature needs.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The device's pixel size sets the aspect ratio the 800x480 camera is stretched to; on a
		// 1280x720 screen, 800 units span 1280 px (x1.6) and 480 units span 720 px (x1.5).
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		mCamera = new org.anddev.andengine.engine.camera.Camera(0, 0,
				CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// Both branches build identical engine options, so the 850-pixel threshold does not change
		// the result.
		if(mWidth < 850){
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);//A camera will be used that will sport a fixed width-height ratio.
			// Full screen, landscape, with music and sound enabled so that SoundFactory can create
			// the sounds in onLoadResources.
			return new Engine(new EngineOptions(true,
					ScreenOrientation.LANDSCAPE, ratioPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
		}else {
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);//A camera will be used that will sport a fixed width-height ratio.
			return new Engine(new EngineOptions(true,
					ScreenOrientation.LANDSCAPE, ratioPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadResources()
	 */
	@Override
	public void onLoadResources() {
		
		
		// Sound assets are read from the sfx folder of the app's assets.
		SoundFactory.setAssetBasePath("sfx/");
		
		// Any exception while creating the sounds is caught and ignored, and the fields then stay
		// unset.
		try {
			onclick = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "alert_tone.mp3");
			playwagon = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "engulf_swoosh.mp3");
		} catch (Exception e) {
		}
		
		
		// The remove-ad button image is loaded only for users who have not bought the ad-free
		// item.
		if (!Common_2.ad_free) {
		// A 1x1 tiled region gives a single-frame image that can still back an AnimatedSprite.
		BitmapTextureAtlas removeButtonAltas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		removeButtonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(removeButtonAltas, this,
						"gfx/remove_ad_btn.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(removeButtonAltas);
		}
		
		
		// Each image gets its own atlas, sized as powers of two and large enough to hold the image
		// at 0,0. It must be loaded into the texture manager before sprites using it can render.
		BitmapTextureAtlas parentingaltas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		parentingRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(parentingaltas, this,
						"gfx/parent_tag_android.png", 0, 0);
		mEngine.getTextureManager().loadTexture(parentingaltas);
		
		
		
		BitmapTextureAtlas sticktexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		sticktextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(sticktexture, this,"gfx/sticks_5.png", 0, 0);
		mEngine.getTextureManager().loadTexture(sticktexture);
		
		BitmapTextureAtlas wheelTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		wheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(wheelTexture, this,"gfx/wheel.png", 0, 0);
		mEngine.getTextureManager().loadTexture(wheelTexture);
		
		BitmapTextureAtlas cloudTexture = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloudTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(cloudTexture, this,"gfx/clouds.png", 0, 0);
		mEngine.getTextureManager().loadTexture(cloudTexture);
		
		
		BitmapTextureAtlas ovaltexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ovaltextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(ovaltexture, this,"gfx/ovel.png", 0, 0);
		mEngine.getTextureManager().loadTexture(ovaltexture);
		
		
		// The largest atlas holds the full background image.
		BitmapTextureAtlas backgrounTexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundTextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgrounTexture, this,"gfx/revolve_pg.png", 0, 0);
		mEngine.getTextureManager().loadTexture(backgrounTexture);
		
		///rhyme spites make a atlas
		BitmapTextureAtlas clapTexture = new BitmapTextureAtlas(1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A strip of 4 frames side by side; which video it opens is decided only by the field it
		// is stored in, not by the asset name.
		Mary_had_a_little_lamb = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(clapTexture, this, "gfx/clap.png", 0, 0,
						4, 1);
		this.mEngine.getTextureManager().loadTexture(clapTexture);
		// Index 0. The blocks below add Piggy at 1, Johny at 2, Drive at 3, Old_MacDonald at 4 and
		// Twinkle at 5. This order fixes each sprite's slot in degreeArray and makes
		// Drive_a_motor_car the sprite that setPosition uses to place rectangle.
		arrayListTiledTextureregion.add(Mary_had_a_little_lamb);
		
		BitmapTextureAtlas freeTexture = new BitmapTextureAtlas(1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Piggy_on_the_railway_Mono = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(freeTexture, this, "gfx/sheep.png", 0, 0,
						5, 1);
		this.mEngine.getTextureManager().loadTexture(freeTexture);
		arrayListTiledTextureregion.add(Piggy_on_the_railway_Mono);

		BitmapTextureAtlas jackTexture = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Johny_Johny_Mono = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(jackTexture, this, "gfx/jack.png", 0, 0,
						3, 1);
		this.mEngine.getTextureManager().loadTexture(jackTexture);
		arrayListTiledTextureregion.add(Johny_Johny_Mono);


		
		BitmapTextureAtlas jingleTexture = new BitmapTextureAtlas(1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Drive_a_motor_car = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(jingleTexture, this, "gfx/buckal.png", 0,
						0, 5, 1);
		this.mEngine.getTextureManager().loadTexture(jingleTexture);
		arrayListTiledTextureregion.add(Drive_a_motor_car);
		
		BitmapTextureAtlas sheeptexture = new BitmapTextureAtlas(1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Old_MacDonald_Mono = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(sheeptexture, this, "gfx/free.png", 0, 0,
						5, 1);
		this.mEngine.getTextureManager().loadTexture(sheeptexture);
		arrayListTiledTextureregion.add(Old_MacDonald_Mono);
		
		BitmapTextureAtlas twinkleTexture = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Twinkle_twinkle = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(twinkleTexture, this, "gfx/sprit.png", 0, 0,
						2, 1);
		this.mEngine.getTextureManager().loadTexture(twinkleTexture);
		arrayListTiledTextureregion.add(Twinkle_twinkle);
		
		
		// Three-frame bird strip; generateBirds gives each bird a deep copy so each one animates
		// its own frame.
		BitmapTextureAtlas birdtexture = new BitmapTextureAtlas(128, 8,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		birdTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(birdtexture, this, "gfx/bird.png", 0, 0,
						3, 1);
		this.mEngine.getTextureManager().loadTexture(birdtexture);
		
		// Three cloud variants; generateRandomTextureRegion picks one at random for each new
		// cloud.
		BitmapTextureAtlas cloudTextureOne = new BitmapTextureAtlas(128, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloudTextureRegionFirst = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(cloudTextureOne, this, "gfx/cloudone.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(cloudTextureOne);
		
		
		BitmapTextureAtlas cloudTextureSecond = new BitmapTextureAtlas(128, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloudTextureRegionSecond = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(cloudTextureSecond, this, "gfx/cloudsec.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(cloudTextureSecond);
		
		
		BitmapTextureAtlas cloudtextureThird = new BitmapTextureAtlas(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloudTextureRegionThird = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(cloudtextureThird, this, "gfx/cloudthird.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(cloudtextureThird);

		
	}

	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadScene()
	 */
	@Override
	public Scene onLoadScene() {
		System.out.println("!!!!onloadscene called");
		// The wheel radius is half the stick image's width plus 20, so sprites ride just beyond
		// the stick ends; a 300-wide stick gives 170.
		Constants._radius = sticktextureregion.getWidth()/2+20;
		
		
		
		// Drawn from the top-left corner; its size also sets the hidden touch rectangle below.
		Sprite parentingSprite = new Sprite(0, 0, parentingRegion);
		
		// The wheel image sits 55 units past the right edge: x = 800 - width + 55.
		Sprite wheelSprite = new Sprite(CAMERA_WIDTH -wheelTextureRegion.getWidth() + 55, 0, wheelTextureRegion);
		
		
		rectangle = new Rectangle(0, 0, 100, 100);
		rectangle.setVisible(false);
		
		
		Scene _s = new Scene();
		_s.attachChild(parentingSprite);
		
		// Hidden touch area from the origin. With a 200x100 parenting image it spans 250x280
		// (800-200-350 by 480-100-100); it is registered as a touch area further down.
		Rectangle rectangleparentingSprite = new Rectangle(0, 0, CAMERA_WIDTH - parentingRegion.getWidth() - 350, CAMERA_HEIGHT - parentingRegion.getHeight()- 100);
		rectangleparentingSprite.setVisible(false);
		_s.attachChild(rectangleparentingSprite);
		
		
		// The button sprite itself is not a touch area; the invisible 200x50 rectangle at the same
		// spot (x = 800 - width - 600, y = 400) receives the taps.
		if(!Common_2.ad_free){
			AnimatedSprite RemoveAddSprite = new AnimatedSprite(CAMERA_WIDTH - removeButtonregion.getWidth() - 600, 400, removeButtonregion);
			rectangleRemoveAd = new Rectangle(CAMERA_WIDTH - removeButtonregion.getWidth() - 600, 400, 200, 50);
				
			rectangleRemoveAd.setVisible(false);
			_s.attachChild(rectangleRemoveAd);
		rectangle = new Rectangle(0, 0, 100, 100);
		rectangle.setVisible(false);
		
		_s.registerTouchArea(rectangleRemoveAd);
		_s.attachChild(RemoveAddSprite);
		}
		
		// One listener serves both registered rectangles. It ignores which area was hit and
		// decides by scene coordinates: with a 200x100 parenting image, x1 = 250 and y1 = 280, so
		// a tap at (100,420) goes to the remove-ad branch and a tap at (100,100) opens
		// TelnobexMain.
		_s.setOnAreaTouchListener(new IOnAreaTouchListener() {
            
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                final float x = pSceneTouchEvent.getX();
                final float y = pSceneTouchEvent.getY();

    			float x1 = CAMERA_WIDTH - parentingRegion.getWidth() - 350;
    			float y1 = CAMERA_HEIGHT - parentingRegion.getHeight()- 100;
                
                if (pSceneTouchEvent.isActionDown()) {
                  // Past either edge of the parenting rectangle is treated as the remove-ad
                  // button.
                  if (x > x1 || y > y1) {
                	  if(!Common_2.ad_free){
                		  if(networkStat == 1){
                    	 removeAdScene();
                		  }else{
                			  // Without connectivity the purchase screen is not opened; the user
                			  // only sees a message.
                			  Toast.makeText(getApplicationContext(), "please check internet connection", 1000).show();
                		  }
                	  }
                	 
                  } else {
                	  Intent intent = new Intent(context,
              				TelnobexMain.class);
              		context.startActivity(intent);
                  }
                }
                // Returning false reports the event as unhandled, so the scene keeps offering it
                // to its other handlers.
                return false;
            }
        });
		_s.attachChild(rectangle);
		_s.registerTouchArea(rectangleparentingSprite);
		
		
		
		// Inserting the background at child index 0 puts it before every earlier child, so it is
		// drawn beneath them.
		backSprite = new Sprite(0, 0, backgroundTextureregion);
		// Subtracting half of each image's size centres the oval and the stick on the wheel centre
		// set in initializeVariables.
		ovalsprite = new Sprite((float) Constants._center_point_x - ovaltextureregion.getWidth()/2, (float) Constants._center_point_y - ovaltextureregion.getHeight()/2, ovaltextureregion);
		stickSprite = new Sprite((float) Constants._center_point_x - sticktextureregion.getWidth()/2, (float) Constants._center_point_y - sticktextureregion.getHeight()/2, sticktextureregion);
		
		_s.attachChild(backSprite,0);
		
		_s.attachChild(wheelSprite);
		_s.attachChild(stickSprite);
		_s.attachChild(ovalsprite);
		// Rhyme sprites are attached after the wheel parts so they draw on top; the birds go in at
		// child index 1, just above the background.
		makeSprites(_s);
		generateBirds(_s);
		
		// The touch and update handlers drive the spin through the shared Constants flags, so both
		// need the sprites created above.
		setSceneTouch(_s);
		setSceneUpdate(_s);
		
		return _s;
	}

	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadComplete()
	 */
	@Override
	public void onLoadComplete() {

		
		
	}
	
	@Override
	protected void onDestroy() {
// Dismissing a showing dialog before destruction keeps it from being left attached to a finished
// activity.
if(appSensorAlert !=null){
	if(appSensorAlert.isShowing())
	{
				appSensorAlert.dismiss();
	}
}
		super.onDestroy();
	}

	@Override
	public void onWillShow() {
		
		
	}

	/**
	 * Each sprite starts at 0,0; the first update positions it on the circle. A touch-down plays
	 * its animation once at 100 ms per frame, and a touch-up hands the sprite's own region to
	 * onClickk, which maps it to a video. Returning true consumes the touch.
	 */
	public void makeSprites(Scene s){
		if(arrayListTiledTextureregion != null && arrayListTiledTextureregion.size() >0){
			for (int i = 0; i < arrayListTiledTextureregion.size(); i++) {
				final AnimatedSprite sprite = new AnimatedSprite(0,0,arrayListTiledTextureregion.get(i)){
					@Override
					public boolean onAreaTouched(
		                    final TouchEvent pSceneTouchEvent,
		                    final float pTouchAreaLocalX,
		                    final float pTouchAreaLocalY) {
						
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							animate(100,false);
						}
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							onClickk(getTextureRegion());
						}
						return true;
					}
				};
				s.attachChild(sprite);
				arrayListSprites.add(sprite);
				s.registerTouchArea(sprite);
				// With binding on, the area that got ACTION_DOWN keeps getting the MOVE and UP
				// events even if the finger leaves it, so the ACTION_UP check reaches the same
				// sprite.
				s.setTouchAreaBindingEnabled(true);
			}
		}
	}
	
	/**
	 * Plays the animation of the first sprite overlapping the hidden marker and stops; at most one
	 * sprite animates per call.
	 */
	public void animateOnStop(){
		if(arrayListSprites !=null && arrayListSprites.size() >0 ){
			for (int i = 0; i < arrayListSprites.size(); i++) {
				AnimatedSprite animatedSprite = arrayListSprites.get(i);
				if(animatedSprite.collidesWith(rectangle)){
					animatedSprite.animate(100,false);
					return;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		// Binding on every resume makes onServiceConnected query purchases again.
		super.onResume();
		
		AppEventsLogger.activateApp(this, "YOUR_FACEBOOK_APP_ID");
		
		try {
			bindService(new Intent(
					"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
					mServiceConn, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		

		// The receiver is created in connection, which onCreate calls, so it exists here; onPause
		// unregisters it to keep each registration paired.
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mConnReceiever, filter);
		
		// Owning all three listed rhymes skips the interstitial. Otherwise, unless the user is
		// ad-free, a new ad replaces the one made in onCreate and is loaded and shown at once.
		if (Common_2.Old_MacDonald_Mono && Common_2.Johny_Johny_Mono && Common_2.Drive_a_motor_car) {
			check_purchase = true;
		}else {
			if(!Common_2.ad_free){
			interstitialAds = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAds.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			// Create ad request.
			AdRequest adRequests = new AdRequest.Builder().build();
			// Begin loading your interstitial.
			interstitialAds.loadAd(adRequests);
			interstitialAds.loadAd(adRequests);
			interstitialAds.show();
			}
		}
		
		// The license key resource is copied into Common_2 on every resume.
		Common_2.setlicenseKey(getResources().getString(R.string.licenseKey));
		
		System.out.println("!!onresume called");
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mConnReceiever);
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		// Skipped on the first start because the service connection runs the query itself when it
		// binds.
		if (check) {
			checkownedItems();
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Analytics are stopped only when online, matching the online-only starts in connection
		// and the connectivity receiver.
		if (internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStop(this); // Google Analytics
		}
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onWillClose() {

		
	}
	@Override
	public void onWillOpenLandingPage() {

		
	}
	
	@Override
	public void onFailedToLoadAd() {
	}
	
	/********************************** Helper of InApp Billing
	 * *********************************************/
	private void checkownedItems() {
		// Asks the billing service (API version 3, type inapp, no continuation token, so only the
		// first page) for owned items. A RESPONSE_CODE of 0 means success, and the three returned
		// lists are read in parallel by index.
		Bundle ownedItems;
		try {
			ownedItems = mService.getPurchases(3, getPackageName(), "inapp",
					null);

			int response = ownedItems.getInt("RESPONSE_CODE");
			if (response == 0) {

				ArrayList<String> ownedSkus = ownedItems
						.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				ArrayList<String> purchaseDataList = ownedItems
						.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatureList = ownedItems
						.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

				try {
					// Each entry is checked by verifyPurchase before its SKU is used; entries
					// without a matching signature are skipped. A verified SKU sets Common_2 flags
					// and appends its names to inAppValues joined by '&': owning johny_johny_mono
					// and ad_free gives "johny_johny_mono&ad_free". Because the string is never
					// reset, each call appends again.
					if (purchaseDataList.size() > 0) {
						for (int i = 0; i < purchaseDataList.size(); ++i) {
							String purchaseData = purchaseDataList.get(i);
							String signature = (signatureList != null && i < signatureList.size())
									? signatureList.get(i) : null;
							if (!verifyPurchase(purchaseData, signature)) {
								continue;
							}
							String sku = ownedSkus.get(i);

							// The three-rhyme bundle sets all three flags and break ends the scan,
							// so purchases listed after it are not read in this call.
							if (sku.equals("3_rhymes")) {

								Common_2.Johny_Johny_Mono = true;
								Common_2.Old_MacDonald_Mono = true;
								Common_2.Drive_a_motor_car = true;
								check_purchase = true;
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&3_rhymes";
								} else
									Common_2.inAppValues = "3_rhymes";

								break;

							} else if (sku.equals("johny_johny_mono")) {
								Common_2.Johny_Johny_Mono = true;
								temp++;

								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&johny_johny_mono";
								} else {
									Common_2.inAppValues = "johny_johny_mono";

								}

							} else if (sku.equals("old_macdonald_mono")) {
								Common_2.Old_MacDonald_Mono = true;
								temp++;

								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&old_macdonald_mono";
								} else {
									Common_2.inAppValues = "old_macdonald_mono";

								}
							} else if (sku.equals("drive_a_motor_car")) {
								Common_2.Drive_a_motor_car = true;
								temp++;
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&drive_a_motor_car";
								} else {
									Common_2.inAppValues = "drive_a_motor_car";

								}
							} else if (sku.equals("2_rhymes_first")) {
								Common_2.Drive_a_motor_car = true;
								Common_2.Old_MacDonald_Mono = true;
								temp++;
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Drive_a_motor_car&Old_MacDonald_Mono";
								} else {
									Common_2.inAppValues = "Drive_a_motor_car&Old_MacDonald_Mono";

								}
							} else if (sku.equals("2_rhymes_second")) {
								Common_2.Johny_Johny_Mono = true;
								Common_2.Drive_a_motor_car = true;
								temp++;
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Johny_Johny_Mono&Drive_a_motor_car";
								} else {
									Common_2.inAppValues = "Johny_Johny_Mono&Drive_a_motor_car";

								}
							} else if (sku.equals("2_rhymes_third")) {
								Common_2.Johny_Johny_Mono = true;
								Common_2.Old_MacDonald_Mono = true;
								temp++;
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Johny_Johny_Mono&Old_MacDonald_Mono";
								} else {
									Common_2.inAppValues = "Johny_Johny_Mono&Old_MacDonald_Mono";

								}
							}else if (sku.equals("ad_free")) {
								Common_2.ad_free = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&ad_free";
								} else {
									Common_2.inAppValues = "ad_free";

								}
							
							}else if (sku.equals("rhyme_tw")) {
								Common_2.Twinkle_Twinkle = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle";

								}
							
							}else if (sku.equals("rhyme_jn_tw")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Johny_Johny_Mono = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle&Johny_Johny_Mono";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle&Johny_Johny_Mono";

								}
							
							}else if (sku.equals("rhyme_dr_tk")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Drive_a_motor_car = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle&Drive_a_motor_car";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle&Drive_a_motor_car";

								}
							
							}else if (sku.equals("rhyme_om_tw")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Old_MacDonald_Mono = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle&Old_MacDonald_Mono";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle&Old_MacDonald_Mono";

								}
							
							}else if (sku.equals("rhyme_jn_dr_tw")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Johny_Johny_Mono = true;
								Common_2.Drive_a_motor_car = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle&Johny_Johny_Mono&Drive_a_motor_car";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle&Johny_Johny_Mono&Drive_a_motor_car";

								}
							
							}else if (sku.equals("rhyme_dr_om_tw")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Old_MacDonald_Mono = true;
								Common_2.Drive_a_motor_car = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&Twinkle_Twinkle&Old_MacDonald_Mono&Drive_a_motor_car";
								} else {
									Common_2.inAppValues = "Twinkle_Twinkle&Old_MacDonald_Mono&Drive_a_motor_car";

								}
							
							}else if (sku.equals("4_rhyme")) {
								Common_2.Twinkle_Twinkle = true;
								Common_2.Old_MacDonald_Mono = true;
								Common_2.Drive_a_motor_car = true;
								Common_2.Johny_Johny_Mono = true;
								
								if (Common_2.inAppValues != null) {
									Common_2.inAppValues = Common_2.inAppValues
											+ "&4_rhyme";
								} else {
									Common_2.inAppValues = "4_rhyme";

								}
							
							}
						}
					}
				} catch (Exception e) {
					// Errors while reading the lists, such as a null list, are only printed; flags
					// already set stay set.
					System.out.println("./..................................................."
							+ e);
				}
			}
		} catch (RemoteException e) {
			// A failed service call is only printed, and no flag changes.
			System.out.println(";;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;"
					+ e);
		}
	}

	private boolean verifyPurchase(String signedData, String signature) {
		// Missing data or a missing signature rejects the purchase.
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			return false;
		}
		try {
			// The license key resource is a base64 X.509 public key. The signature is checked as
			// SHA1withRSA over the UTF-8 bytes of the purchase JSON, and the signature itself is
			// base64.
			byte[] keyBytes = Base64.decode(
					getResources().getString(R.string.licenseKey), Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(keyBytes));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			// Any failure, including an unreadable key, rejects the purchase, so with a bad key no
			// purchase is ever granted.
			return false;
		}
	}

	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Wraps the binder, queries purchases at once, and only then sets check so that later
			// onStart calls run the query again.
			mService = IInAppBillingService.Stub.asInterface(service);
			Log.d("TEST", "mService ready to go!");
			checkownedItems();
			check = true;
		}
	};

	/**
	 * Starts tracking for this activity, records the view and sends queued hits at once; the
	 * connectivity receiver calls it on every broadcast that finds a network.
	 */
	void googleTracking() {
		EasyTracker.getInstance().activityStart(this); // Google Analytics
		EasyTracker.getTracker().trackView("Main Activity");
		GAServiceManager.getInstance().dispatch();

	}
	
	/**
	 * Decides whether a download is needed. With no card it only warns. A missing file is
	 * downloaded when online. An existing file is downloaded again when it is smaller than the
	 * size stored at its last download. It reads the file field that onBtnClick sets before
	 * calling.
	 */
	private void checkVideo(String videoUrl) {
		String selectedVideoNameAsKey = StringUtility.getRhymeName(videoUrl);
		try {
			if (!SdcardUtility.isSdcardPresent()) {
				Toast.makeText(this, "Please check your sdcards",
						Toast.LENGTH_LONG).show();
			}else if (file.exists() == false || file == null) {
				if (internetConnectionDetector.isNetworkAvailable()) {
					startDownload(videoUrl);
				} else {
					Toast toast = Toast
							.makeText(this,
									"Please check your internet connection.",
									Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

			}else {
				System.out.println("tracerTest main activity shared preference-->\t"+SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)+"Utility.videoSizeOnSdcard-->"+Utility.videoSizeOnSdcard+"fileInputStream.available()--\t");
				
				// A file at least as large as the stored expected size is complete, and nothing is
				// done here; callers play complete files themselves.
				if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {

					

				} else {
					if (internetConnectionDetector.isNetworkAvailable()) {

						startDownload(videoUrl);

					} else {
						Toast.makeText(this,
								"Please check your internet connection.",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Joins lines without their line breaks, so "a\nb" becomes "ab", then closes the given stream.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}
	
	/**
	 * Starts the ClsRegister task, builds the connectivity receiver that onResume registers, and
	 * starts analytics when online. onCreate must call it before the first onResume.
	 */
	private void connection() {
		mInflator = getLayoutInflater();
		System.out.println();

		//GCM Register
		ClsRegister obj = new ClsRegister(getBaseContext());
		obj.execute();

		mConnReceiever = new BroadcastReceiver() {           

			@Override
			public void onReceive(Context context, Intent intent) {
				
				// Every connectivity change re-reads the network state, so networkStat reflects
				// the most recent broadcast.
				if (internetConnectionDetector.isNetworkAvailable()) {
					networkStat = 1;
					googleTracking(); // google Analytics
				} else {
					networkStat =0;
				}

			}
		};

		// **************** Internet connection checker on screen************//
		if (internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStart(this); // Google Analytics
			EasyTracker.getTracker().trackView("Playing onLine Video Activity");
			GAServiceManager.getInstance().dispatch();
		}
	}
	
	/**
	 * Picks a rhyme by file name. Piggy and Mary (URL indexes 0 and 1) are free: when online they
	 * play if the local copy is complete and are otherwise downloaded; when offline they play
	 * whenever the file exists. The other four first check their Common_2 flag: not owned streams
	 * them in OnlineVideoPlayerActivity when online, and owned follows the local-file path with
	 * URL indexes 2 to 5.
	 */
	public void onBtnClick(String selectedVideoFromWheelUI) {
		// Owning all four sets the flag, but the paid branches below overwrite it with the tapped
		// rhyme's own flag.
		if (Common_2.Old_MacDonald_Mono && Common_2.Johny_Johny_Mono && Common_2.Drive_a_motor_car && Common_2.Twinkle_Twinkle) {
			check_purchase = true;
		}
		
		if(selectedVideoFromWheelUI.equalsIgnoreCase("Piggy_on_the_railway_Mono.mp4")){
			if (internetConnectionDetector.isNetworkAvailable()) {
				
				selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[0]);
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD +selectedVideoNameAsKey);
				// Static size shared with checkVideo; File.length is 0 for a file that does not
				// exist.
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[0]);
				} else {
					// Compared with the size stored when the download started: a stored 5,000,000
					// against a 3,000,000-byte file means incomplete, so checkVideo downloads it
					// again.
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						Intent intent = new Intent(
								MainMenuWheelUIActivity.this,
								VideoPlayerActivity.class);
						intent.putExtra("key", "Piggy_on_the_railway_Mono.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[0]);
					}
				}
			 } else {
				
				 selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[0]);
				 file = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD +selectedVideoNameAsKey);
				// Offline, any existing file is played without checking its size.
				if (file.exists() == false || file == null) {
					showError("Please check your internet connection..");
				} else {
					Utility.videoSizeOnSdcard = file.length();
					Intent intent = new Intent(this,VideoPlayerActivity.class);
					intent.putExtra("key", "Piggy_on_the_railway_Mono.mp4");
					startActivity(intent);
				}
			}
		}else if(selectedVideoFromWheelUI.equalsIgnoreCase("Mary_had_a_little_lamb.mp4")){
			if (internetConnectionDetector.isNetworkAvailable()) {
				
				selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[1]);
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD +selectedVideoNameAsKey);
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[1]);
				} else {
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						Intent intent = new Intent(
								MainMenuWheelUIActivity.this,
								VideoPlayerActivity.class);
						intent.putExtra("key", "Mary_had_a_little_lamb.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[1]);
					}
				}
			 } else {
				
				 selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[1]);
				 file = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD +selectedVideoNameAsKey);
				if (file.exists() == false || file == null) {
					showError("Please check your internet connection..");
				} else {
					Utility.videoSizeOnSdcard = file.length();
					Intent intent = new Intent(this,VideoPlayerActivity.class);
					intent.putExtra("key", "Mary_had_a_little_lamb.mp4");
					startActivity(intent);
				}
			}
		}else if(selectedVideoFromWheelUI.equalsIgnoreCase("Drive_a_motor_car.mp4")){
			// Ownership of this rhyme alone decides between streaming and the local copy.
			check_purchase = Common_2.Drive_a_motor_car;
			
			selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[2]);
			if (!check_purchase) {
				if (internetConnectionDetector.isNetworkAvailable()) {
					Intent intent = (new Intent(this,
							classteacher.app.rhymes3D.OnlineVideoPlayerActivity.class));
					intent.putExtra("key", "Drive_a_motor_car.mp4");
					startActivity(intent);
				} else {
					showError("Please check your internet connection..");
				}
			} else {
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD+ 
								selectedVideoNameAsKey);
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[2]);
				} else {
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						Intent intent = (new Intent(this, VideoPlayerActivity.class));
						intent.putExtra("key", "Drive_a_motor_car.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[2]);
					}
				}
			}
		}else if(selectedVideoFromWheelUI.equalsIgnoreCase("Johny_Johny_Mono.mp4")){
			check_purchase = Common_2.Johny_Johny_Mono;
			
			selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[3]);
			if (!check_purchase) {
				if (internetConnectionDetector.isNetworkAvailable()) {
					Intent intent = (new Intent(this,
							classteacher.app.rhymes3D.OnlineVideoPlayerActivity.class));
					intent.putExtra("key", "Johny_Johny_Mono.mp4");
					startActivity(intent);
				} else {
					showError("Please check your internet connection..");
				}
			} else {
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD +
								selectedVideoNameAsKey);
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[3]);
				} else {
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						
						System.out.println("tracer Main2222222");
						Intent intent = (new Intent(this, VideoPlayerActivity.class));
						intent.putExtra("key", "Johny_Johny_Mono.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[3]);
						System.out.println("tracer Main1111");
					}
				}
			}
		}else if(selectedVideoFromWheelUI.equalsIgnoreCase("Old_MacDonald_Mono.mp4")){
			check_purchase = Common_2.Old_MacDonald_Mono;
			
			selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[4]);
			if (!check_purchase) {
				if (internetConnectionDetector.isNetworkAvailable()) {
					Intent intent = (new Intent(this,OnlineVideoPlayerActivity.class));
					intent.putExtra("key", "Old_MacDonald_Mono.mp4");
					startActivity(intent);
				} else {
					showError("Please check your internet connection..");
				}
			} else {
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD +
								selectedVideoNameAsKey);
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[4]);
				} else {
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						
						System.out.println("tracer Main2222222");
						Intent intent = (new Intent(this, VideoPlayerActivity.class));
						intent.putExtra("key", "Old_MacDonald_Mono.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[4]);
						System.out.println("tracer Main1111");
					}
				}
			}
		}else if(selectedVideoFromWheelUI.equalsIgnoreCase("Twinkle_Twinkle.mp4")){
			check_purchase = Common_2.Twinkle_Twinkle;
			
			selectedVideoNameAsKey = StringUtility.getRhymeName(Utility.rhymesVideosUrls[5]);
			if (!check_purchase) {
				if (internetConnectionDetector.isNetworkAvailable()) {
					Intent intent = (new Intent(this,OnlineVideoPlayerActivity.class));
					intent.putExtra("key", "Twinkle_Twinkle.mp4");
					startActivity(intent);
				} else {
					showError("Please check your internet connection..");
				}
			} else {
				file = new File(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD +
								selectedVideoNameAsKey);
				Utility.videoSizeOnSdcard = file.length();
				if (file.exists() == false || file == null) {
					checkVideo(Utility.rhymesVideosUrls[5]);
				} else {
					if (Utility.videoSizeOnSdcard >= SplashScreenClassTeacherActivity.localDatabase.readData(selectedVideoNameAsKey)) {
						
						System.out.println("tracer Main2222222");
						Intent intent = (new Intent(this, VideoPlayerActivity.class));
						intent.putExtra("key", "Twinkle_Twinkle.mp4");
						startActivity(intent);
					} else {
						checkVideo(Utility.rhymesVideosUrls[5]);
						System.out.println("tracer Main1111");
					}
				}
			}
		
		}
		
		
		
	}
	
	void showError(final String err) {
		// may be called from the download task's background thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Centred long toast, so errors from the download stand out over the wheel.
				Toast toast = Toast.makeText(MainMenuWheelUIActivity.this, err, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}
	
	/**
	 * A new task is made for each download because an AsyncTask instance can run only once.
	 */
	private void startDownload(String videoUrl) {
		new DownloadFileAsync().execute(videoUrl);
	}
	
	/**
	 * onPreExecute shows a non-cancelable percentage dialog on the UI thread. doInBackground
	 * downloads and encrypts the file, onProgressUpdate moves the bar, and onPostExecute closes
	 * the dialog; errors are caught inside, so the dialog closes on failure too.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainMenuWheelUIActivity.this);
			mProgressDialog.setTitle("Downloading file..");
			mProgressDialog.setMessage("Please wait for a while...");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... aurl) {
			try {
				URL url = new URL(aurl[0]);
				URLConnection urlConnection = url.openConnection();
				// The 20-second limit covers only connecting; reads have no timeout set.
				urlConnection.setConnectTimeout(20000);
				urlConnection.connect();
				  
				// The reported length is saved as the expected size before any bytes arrive;
				// checkVideo and onBtnClick later treat a smaller file as incomplete.
				int lenghtOfFile = urlConnection.getContentLength();
				
				System.out.println("kpSplashScreenC666\t"+ lenghtOfFile);
				
				String videoNameAsKey = StringUtility.getRhymeName(aurl[0]);
				
				//Writing videos video file with size in database
				SplashScreenClassTeacherActivity.localDatabase.writeData(videoNameAsKey, lenghtOfFile);
				
				System.out.println("kpSplashScreenC5555555\t"+SplashScreenClassTeacherActivity.localDatabase.readData(videoNameAsKey));
				
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				
				// The card file named by the rhyme key is created fresh, replacing any earlier
				// partial copy.
				OutputStream out = new FileOutputStream(
						SdcardUtility.DIRECTORY_PATH_IN_SDCARD + videoNameAsKey);
				
				System.out.println("encrypt video file at download time ....");
			
				
					try {
						
						// a zero-length buffer would make read() return 0 forever
						byte data[] = new byte[Math.max(in.available(), 1024)];
						
						long total = 0;
						int count;
						
						// Every byte goes through the shared DesEncrypter.ecipher before it is
						// written, so the card holds only ciphertext; closing the cipher stream
						// writes the final block.
						OutputStream eOut = new CipherOutputStream(out, DesEncrypter.ecipher);
						
						// read returns -1 at end of stream, which ends the loop.
						while ((count = in.read(data)) >= 0) {
							
							total += count;
							
							// Multiplying as long before the cast keeps large files from
							// overflowing: 2,500,000 of 10,000,000 bytes gives 25.
							int val = (int) (total * 100 / lenghtOfFile);
							System.out.println("!!!!!!!val=="+val);
							publishProgress("" + val);
							eOut.write(data, 0, count);
							
						}
						
						eOut.flush();
						
						eOut.close();
						
						in.close();

					} catch (IOException e1) {

						e1.printStackTrace();
						showError("Error : IOException " + e1);

					} finally {
						in.close();
						out.close();
					}
					

			} catch (MalformedURLException e) {
				showError("Error : MalformedURLException " + e);
				e.printStackTrace();

			} catch (IOException e) {
				showError("Error : IOException " + e);
				e.printStackTrace();
			} catch (Exception e) {
				// Any other failure is reported as a connectivity problem.
				showError("Error : Please check your internet connection " + e);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Parses the percentage string that doInBackground published.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			mProgressDialog.dismiss();
		}
	}
	
	
	/**
	 * Static receiver built in connection and registered only between onResume and onPause.
	 */
	public static BroadcastReceiver mConnReceiever;

	public void storeRegistrationId(Context context, String regId) {
		// Copies the static regId into the separate preferences file first, then saves the id and
		// version code in the file named after this class, which getRegistrationId reads.
		kidssregId();
		final SharedPreferences prefs = getSharedPreferences(MainMenuWheelUIActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}
	
	private void kidssregId() {
		// Writes the static regId field, not an argument; callers assign it first.
		SharedPreferences sharedPref = getSharedPreferences("kidssshared", Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("regId", regId);
		editor.apply();
		editor.commit();
	}
	
	
	/**
	 * Created in onCreate and again in onResume, each time only when the user is not ad-free.
	 */
	private InterstitialAd interstitialAds = null;
	
	@Override
	public void onBackPressed() {
		// Asks for a new banner, then shows one if it is ready and otherwise shows the AdMob
		// interstitial; the activity finishes either way.
		if (!Common_2.ad_free) {
			interstitial_Somma.asyncLoadNewBanner();
			if (interstitial_Somma.isInterstitialReady()) {
				interstitial_Somma.show();
			} else {
				interstitialAds.show();
				// This code will check for smaato banner. If not available
				// GoogleInterstitial Ad will show.

			}
		}
		finish();
	}
	
	/**
	 * Plays the click sound, then matches the region by reference: a sprite built from the
	 * Johny_Johny_Mono region opens "Johny_Johny_Mono.mp4". A region that matches no field does
	 * nothing.
	 */
	public void onClickk(TiledTextureRegion selectedVideoFromWheelUI) {
		onclick.play();
		
		
		if(selectedVideoFromWheelUI == Mary_had_a_little_lamb){
		onBtnClick("Mary_had_a_little_lamb.mp4");
		}else if(selectedVideoFromWheelUI == Piggy_on_the_railway_Mono){
		onBtnClick("Piggy_on_the_railway_Mono.mp4");
		}else if(selectedVideoFromWheelUI == Old_MacDonald_Mono){
		onBtnClick("Old_MacDonald_Mono.mp4");
		}else if(selectedVideoFromWheelUI == Johny_Johny_Mono){
		onBtnClick("Johny_Johny_Mono.mp4");
		}else if(selectedVideoFromWheelUI == Drive_a_motor_car){
		onBtnClick("Drive_a_motor_car.mp4");
		}else if(selectedVideoFromWheelUI == Twinkle_twinkle){
		onBtnClick("Twinkle_Twinkle.mp4");
	}
	}
	 
	/**
	 * Invisible touch target laid over the remove-ad button in onLoadScene.
	 */
	private Rectangle rectangleRemoveAd;
	/**
	 * On a background thread, gets the messaging instance, registers, posts the id to the server
	 * and saves it. It uses the context field, which onCreate sets before registerGCM runs; an
	 * IOException becomes the returned message, which onPostExecute ignores.
	 */
	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {

					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					regId = gcm.register("YOUR_GCM_SENDER_ID");
					msg = "Device registered, registration ID=" + regId;
					
					System.out.println("Deviceid---------->>>>>>> registered");
					
					
					registerOnServer(regId);

					// Persist the regID - no need to register again.
					storeRegistrationId(context, regId);
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
			}
		}.execute(null, null, null);

	}
	
	private void registerOnServer(String deviceToken) {
		// POST reads the static regId instead of deviceToken, so regId must already be assigned,
		// as registerInBackground does before calling this.
		new AsyncTaskcls().execute(Utility.devicesUrl);
		}
	
	/**
	 * Sends {"registration_id": regId} as JSON to the URL and returns the response body without
	 * line breaks. It returns "Did not work!" when there is no body stream and "" when any
	 * exception is logged. It is static so that AsyncTaskcls can call it.
	 */
	public static String POST(String url){
	    InputStream inputStream = null;
	    String result = "";
	    try {
	 
	        // create HttpClient
	        HttpClient httpclient = new DefaultHttpClient();
	 
	        // make POST request to the given URL
	        HttpPost httpPost = new HttpPost(url);
	 
	        // build jsonObject
	        JSONObject jsonObject = new JSONObject();
	        jsonObject.accumulate("registration_id", regId.toString());
	 
	        // convert JSONObject to JSON to String
	        String json = jsonObject.toString();
	 
	        // set json to StringEntity
	        StringEntity se = new StringEntity(json);
	 
	        // set httpPost Entity
	        httpPost.setEntity(se);
	 
	        // set some headers to inform server about the type of the content   
	        httpPost.setHeader("Accept", "application/json");
	        httpPost.setHeader("Content-type", "application/json");
	 
	        // execute POST request to the given URL
	        HttpResponse httpResponse = httpclient.execute(httpPost);
	 
	        // receive response as inputStream
	        inputStream = httpResponse.getEntity().getContent();
	 
	        // convert inputstream to string
	        if(inputStream != null)
	            result = convertInputStreamToString(inputStream);
	        else
	            result = "Did not work!";
	 
	    } catch (Exception e) {
	        Log.d("InputStream", e.getLocalizedMessage());
	    }
	 
	    return result;
	}
	
	/**
	 * Runs POST off the main thread; its result is not used.
	 */
	public class AsyncTaskcls extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... strings) {
			 return POST(strings[0]);
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}
	
	 /**
	  * Reads this app's version code; a missing package is turned into an unchecked exception,
	  * since the app's own package is expected to exist.
	  */
	 private static int getAppVersion(Context context) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				return packageInfo.versionCode;
			} catch (NameNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	 
	 /**
	  * Opens the purchase screen for the ad-free item.
	  */
	 public void removeAdScene() {
			Intent removeAdScene1 = new Intent(this,AddFreeBilling.class);
			startActivity(removeAdScene1);
		}
	 
	 /**
	  * Returns "" when no id is stored or when it was stored under another version code; the
	  * Integer.MIN_VALUE default makes a missing version count as a mismatch.
	  */
	 public String getRegistrationId(Context context) {
			final SharedPreferences prefs = getSharedPreferences(MainMenuWheelUIActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			String registrationId = prefs.getString(REG_ID, "");
			if (registrationId.isEmpty()) {
				return "";
			}
			// Check if app was updated; if so, it must clear the registration ID
			// since the existing regID is not guaranteed to work with the new
			// app version.
			int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
			int currentVersion = getAppVersion(context);
			if (registeredVersion != currentVersion) {
				return "";
			}
			return registrationId;
		}
	 /**
	  * Returns the stored id when valid. When it is empty it starts background registration and
	  * returns the empty value at once; the task sets regId later.
	  */
	 public String registerGCM() {
			gcm = GoogleCloudMessaging.getInstance(this);
			regId = getRegistrationId(context);

			if (TextUtils.isEmpty(regId)) {

				registerInBackground();

			}
			return regId;
		}
	 
	 /**
	  * Created in onCreate in every case, but loaded only when the user is not ad-free.
	  */
	 Interstitial interstitial_Somma;
 
	/********************************** Variables
	 * *********************************************/
	private Camera mCamera;

	/**
	 * Static id shared by POST, kidssregId, registerInBackground and registerGCM.
	 */
	static String regId;
	/**
	 * Grows by 60 per bird step, so the sine of the bird's bob repeats every 6 steps.
	 */
	int birdWaveAngle=0;
	GoogleCloudMessaging gcm;
	HttpResponse response;

	InputStream inputStream = null;

	@Override
	public void onCreate(Bundle pSavedInstanceState)
			throws IllegalStateException {
		super.onCreate(pSavedInstanceState);
		System.out.println("!!!!oncreate called");
		// context is set first because registerGCM and registerInBackground use it.
		context = this;
		
		// Sets the wheel centre and spin flags that onLoadScene and the update handler read once
		// the engine builds the scene.
		initializeVariables();
		
		registerGCM();
		
		
		Intent intent = new Intent();

		// Addressed only to this app's package, so only receivers declared in this app get the
		// broadcast.
		intent.setAction("com.calldorado.android.intent.INITSDK");

		intent.setPackage(getApplicationContext().getPackageName());

		sendBroadcast(intent);

		
		// The AdMob interstitial is created and loaded only for users who are not ad-free.
		if (!Common_2.ad_free) {
			interstitialAds = new com.google.android.gms.ads.InterstitialAd(
					MainMenuWheelUIActivity.this);
			interstitialAds.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			// Create ad request.
			AdRequest adRequests = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAds.loadAd(adRequests);

			interstitialAds.loadAd(adRequests);
		}

		interstitial_Somma = new Interstitial(MainMenuWheelUIActivity.this);
		interstitial_Somma.setInterstitialAdListener(MainMenuWheelUIActivity.this);
		
		interstitial_Somma.getAdSettings().setPublisherId(0);
		interstitial_Somma.getAdSettings().setAdspaceId(0);
		if (!Common_2.ad_free) {
			interstitial_Somma.asyncLoadNewBanner();
		}

		// Must exist before connection runs below; onStop, checkVideo and onBtnClick use it as
		// well.
		internetConnectionDetector = new InternetConnectionDetectorUtility(
				getApplicationContext());

		new UserEmailFetcher();
		UserEmailFetcher.getEmail(getApplicationContext());
		// Runs last because it needs internetConnectionDetector.
		connection();
	}
	
	public void initializeVariables() {
		// Starting at 3000 makes the first update spawn clouds at once.
		cloudCounter=3000;
		
		// count 1 makes the first update place the sprites and then wait for a swipe.
		Constants.count = 1;
		Constants.increment = false; 
		Constants.gameStart = true;
		Constants.startcounter = 0;
		Constants.isTouch = false;
		// Wheel centre in camera units: y = 480/2 + 10 = 250, x = 800 - 800/6 = 667 with integer
		// division.
		Constants._center_point_y = CAMERA_HEIGHT / 2 + 10;
		Constants._center_point_x = CAMERA_WIDTH - CAMERA_WIDTH / 6;
	}
	
	public void setSceneTouch(Scene s){
		// Acts only while Constants.isTouch is true, which means the wheel is idle. On release it
		// compares the release y with the press y: a finger moving up (300 to 200) sets increment
		// true so angles grow, a finger moving down sets it false, and equal values count as up.
		// It then restarts the spin and blocks touches until the spin ends.
		s.setOnSceneTouchListener(new IOnSceneTouchListener() {
			// Kept in the listener between ACTION_DOWN and ACTION_UP.
			float previous_y;
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
				System.out.println("!!!!!!touch possible_scenetouch="+Constants.isTouch);
				
				if(Constants.isTouch){
					/**********************************Touch Start**********************************************/

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						previous_y = pSceneTouchEvent.getY();
				}
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					

				}
				 
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					playwagon.play();
					 if(previous_y < pSceneTouchEvent.getY()){
						 Constants.increment = false;
					 }else{
						 Constants.increment = true;
					 }
					 
					 // Resetting the counter starts a full spin of the same length after every
					 // swipe.
					 Constants.startcounter = 0;
					 Constants.gameStart = true; 
					 Constants.isTouch=false;
				}
			/**********************************Touch end**********************************************/
				}
				 
				
				
				// Always true, so every scene touch is consumed here.
				return true;
			}
		});
	}
	
	
	public void setSceneUpdate(final Scene s){
		 
		
		
		
		// Counts frames rather than time, since pSecondsElapsed is unused, so motion speed follows
		// the frame rate. Birds step every 10 frames and clouds spawn every 3000.
		s.registerUpdateHandler(new IUpdateHandler() {


			@Override
			public void onUpdate(float pSecondsElapsed) {
				checkCloudsPos();
				birdMoveCounter++;
				if(birdMoveCounter >=10){
					birdMoveCounter=0;
					generateCords();
					
				}
				
				cloudCounter++;
				if(cloudCounter >= 3000){
					cloudCounter =0;
					generateClouds(s);
				}
				
				// On the first frame count is 1: it becomes 2, the sprites are placed at their
				// starting angles without moving, and touch is enabled. After a swipe, each frame
				// raises startcounter until it passes MAX_ROTATION and then sets isTouch, which
				// ends the spin; with a MAX_ROTATION of 10, the wheel moves 12 one-degree steps,
				// counting the final frame that sets isTouch.
				if(Constants.gameStart && !Constants.isTouch){
					if(Constants.count == 1){
						
						Constants.count++;
						Constants.gameStart = false;
						Constants.isTouch=true;
					}else if(Constants.count > 1){
						Constants.count++;
						if(Constants.startcounter <= Constants.MAX_ROTATION){
							Constants.startcounter++;	
						}else{
							Constants.isTouch = true;
						}
					}
					double angleInRadinsArray[] = setDegrees();
					double xArray[] = findPlayerXCoordinated(angleInRadinsArray);
					double yArray[] = findPlayerYCoordinated(angleInRadinsArray);
					setPosition(xArray, yArray);
					
					// Stick and oval follow the first sprite's angle. The 50 is taken off the
					// radian value before conversion, which shifts the stick by about 2865
					// degrees, or -15.2 degrees modulo 360.
					stickSprite.setRotation((float)Math.toDegrees(angleInRadinsArray[0] - 50));
            		ovalsprite.setRotation((float)Math.toDegrees(angleInRadinsArray[0]));
					
				}
			}
			
			@Override
			public void reset() {
				
			}
		});
	}
	
	/**
	 * Starting at 5 makes the first bird step come after 5 frames instead of 10.
	 */
	int birdMoveCounter= 5;
	
	/**
	 * Stops tracking clouds more than 200 units past the right edge; the sprites stay attached to
	 * the scene with their physics handlers.
	 */
	public void checkCloudsPos(){
		if(arrayListCloudsSprites != null && arrayListCloudsSprites.size() >0){
			for (int i = 0; i < arrayListCloudsSprites.size(); i++) {
				Sprite cloudSprite = arrayListCloudsSprites.get(i);
				if(cloudSprite.getX() > CAMERA_WIDTH + 200){
					arrayListCloudsSprites.remove(cloudSprite);
				}
			}
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		System.out.println("finalizee  calleddd");
	}
	/**
	 * Places Constants.NUMBER_OF_BIRDS birds at their starting rows of BIRD_ARRAY, at child index
	 * 1 just above the background, looping at 100 ms per frame.
	 */
	public void generateBirds(Scene s){
		for (int i = 0; i < Constants.NUMBER_OF_BIRDS; i++) {
			AnimatedSprite bird = new AnimatedSprite(Constants.BIRD_ARRAY[i][0], Constants.BIRD_ARRAY[i][1], birdTextureRegion.deepCopy());
			s.attachChild(bird, 1);
			bird.animate(100);
			arraylistanimatedSpritesBirds.add(bird);
		}
		
	}
	
	/**
	 * Each cloud starts at its entry of CLOUD_X_ARRAY and CLOUD_Y_ARRAY and drifts right at 20
	 * units per second through its PhysicsHandler; one starting at x 0 passes the 1000-unit
	 * removal line after 50 seconds.
	 */
	public void generateClouds(Scene s){
		
		for (int i = 0; i < Constants.NUMBER_OF_CLOUDS; i++) {
			
			TextureRegion textureRegion = generateRandomTextureRegion();
			 Sprite cloud = new Sprite(Constants.CLOUD_X_ARRAY[i], Constants.CLOUD_Y_ARRAY[i], textureRegion);
			  PhysicsHandler mPhysicsHandler = new PhysicsHandler(cloud);
			  mPhysicsHandler.setVelocityX(20);
			  cloud.registerUpdateHandler(mPhysicsHandler);
			s.attachChild(cloud, 1);
			arrayListCloudsSprites.add(cloud);
		}
		
	}
	
	public TextureRegion generateRandomTextureRegion(){
		TextureRegion textureRegion = null;
		// nextInt(3) + 1 gives 1, 2 or 3 with equal chance, so one of the three branches always
		// matches.
		int val = random.nextInt(3) + 1;
		if (val == 1){
			// Each cloud gets its own copy of the region instead of sharing one instance.
			textureRegion = cloudTextureRegionFirst.deepCopy();
			
		}else if (val == 2) {
			textureRegion = cloudTextureRegionSecond.deepCopy();
		}else if(val == 3){
			textureRegion = cloudTextureRegionThird.deepCopy();
		}
		return textureRegion;
	}
	
	
	public void generateCords(){
		System.out.println("ccqqqq");
		birdWaveAngle+=60;
		for (int i = 0; i < Constants.NUMBER_OF_BIRDS; i++) {
			// The post-decrement gives this step the old x and stores x - 1 in the shared
			// Constants array, so each bird drifts left one unit per step and keeps its position
			// across activity instances.
			final float xpos = Constants.BIRD_ARRAY[i][0]--;
			// Bobs the bird by at most one unit around its base y: at 60 degrees it sits 0.866
			// units off.
			final float yposs = (float) Math.sin(Math.toRadians(birdWaveAngle)) + Constants.BIRD_ARRAY[i][1];
			arraylistanimatedSpritesBirds.get(i).setPosition(xpos, yposs);
		}
		
	}
	
	

	@Override
	public void onReadyToShow() {

	}

	/**
	 * Moves every entry of Constants.degreeArray by one degree in the current direction once count
	 * exceeds 2, changing the shared array in place, and returns the angles in radians: 90 degrees
	 * becomes about 1.5708.
	 */
	public double[] setDegrees() {
		double angleInRadinsArray[] = new double[Constants.degreeArray.length];
		for (int j = 0; j < Constants.degreeArray.length; j++) {

			if (Constants.count > 2) {

				if (Constants.increment) {
					Constants.degreeArray[j]++;
				} else {

					Constants.degreeArray[j]--;
				}
			}
			System.out.println("@@@degreee at " + Constants.degreeArray[j]);
			final double angleInRadins = Math.toRadians(Constants.degreeArray[j]);
			angleInRadinsArray[j] = angleInRadins;
		}
		return angleInRadinsArray;
	}
	
	/**
	 * y = radius * sin(angle) + centre y; with radius 170 and centre 250, 90 degrees gives 420.
	 * Screen y grows downward, so positive angles turn clockwise.
	 */
	public double[] findPlayerYCoordinated(double angleInRadinsArray[]) {
		double yArray[] = new double[angleInRadinsArray.length];
		for (int j = 0; j < angleInRadinsArray.length; j++) {
			final double _yValue = Constants._radius
					* Math.sin(angleInRadinsArray[j]) + Constants._center_point_y;
			yArray[j] = _yValue;
		}
		return yArray;
	}
	
	/**
	 * x = radius * cos(angle) + centre x; with radius 170 and centre 667, 0 degrees gives 837.
	 */
	public double[] findPlayerXCoordinated(double angleInRadinsArray[]) {
		double xArray[] = new double[angleInRadinsArray.length];
		for (int j = 0; j < angleInRadinsArray.length; j++) {
			final double _xValue = Constants._radius
					* Math.cos(angleInRadinsArray[j]) + Constants._center_point_x;
			xArray[j] = _xValue;
		}
		return xArray;
	}
	
	/**
	 * Centres each sprite on its circle point by subtracting half its size, so the arrays must be
	 * at least as long as the sprite list. While count is 2, which happens only on the first
	 * update, the hidden marker is placed on sprite 3 (Drive_a_motor_car) and stays at that
	 * starting spot.
	 */
	public void setPosition(double xArray[], double yArray[] ) {
		if(arrayListSprites !=null && arrayListSprites.size() >0){
			for (int i = 0; i < arrayListSprites.size(); i++) {
				arrayListSprites.get(i).setPosition((float) xArray[i]- arrayListSprites.get(i).getWidth() / 2,
						(float) yArray[i]- arrayListSprites.get(i).getHeight() / 2);
				if(Constants.count == 2 && i == 3){
					
					System.out.println("rect  made");
					rectangle.setPosition((float) xArray[i]- arrayListSprites.get(i).getWidth() / 2,
							(float) yArray[i]- arrayListSprites.get(i).getHeight() / 2);
					
				}
			}
		}
	}

}
