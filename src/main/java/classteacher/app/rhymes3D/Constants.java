/*
 * Holds static values for the menu screen's animations: start positions of three flying birds, the
 * layout of a five-item wheel turned in 72-degree steps, and the start positions of clouds. The
 * non-final fields (count, increment, gameStart, startcounter, isTouch, the centre point and
 * radius) are plain shared static state with no synchronisation. Any write to them is seen by
 * every reader for the life of the process.
 */
package classteacher.app.rhymes3D;

public class Constants {

	// flying bird constants
	public static int BIRD_FIRST_X;
	public static int BIRD_FIRST_Y;
	public static int BIRD_SECOND_X;
	public static int BIRD_SECOND_Y;
	public static int BIRD_THIRD_X;
	public static int BIRD_THIRD_Y;
	/**
	 * Evaluated once, when Constants is first loaded. Each row is {x, y}, with x measured back
	 * from MainMenuWheelUIActivity.CAMERA_WIDTH. For a width of 800, the first bird starts at x
	 * 690, y 100.
	 */
	public static int[][] BIRD_ARRAY = {
			{ MainMenuWheelUIActivity.CAMERA_WIDTH-110, 100,},
			{ MainMenuWheelUIActivity.CAMERA_WIDTH-100, 120 },
			{ MainMenuWheelUIActivity.CAMERA_WIDTH-80, 80 } ,
			};
	/**
	 * Equals the number of rows in BIRD_ARRAY.
	 */
	public static final int NUMBER_OF_BIRDS = 3;
	public static final int INCREMENT_BIRD = 100;

	// flying bird constants ends

	// main menu items circular rotation constants starts here
	public static int count = 1;
	public static boolean increment = false;
	public static boolean gameStart = true;
	public static final int NUMBER_OF_CLOUDS = 3;

	public static final int MAX_ROTATION = 70;
	public static double _center_point_x;
	public static double _center_point_y;
	public static double _radius;
	public static final int STARTING_GAME_INDEX = 1;
	/**
	 * INCREMENT_ANGLE × MAX_MEMBERS = 72 × 5 = 360, so stepping through every member spaces them
	 * evenly around a full circle.
	 */
	public static final int INCREMENT_ANGLE = 72;
	public static final int MAX_MEMBERS = 5;

	public static int startcounter;
	public static boolean isTouch = false;

	//clouds corrs
	
	public static final int CLOUD_STARTING_X = -400;
	public static final int CLOUD_STARTING_Y = 10;
	
	public static final int CLOUD_SECOND_STARTING_X = -600;
	public static final int CLOUD_SECOND_STARTING_Y = 50;
	
	public static final int CLOUD_THIRD_STARTING_X = -100;
	public static final int CLOUD_THIRD_STARTING_Y = 100;
	
	public static final int CLOUD_FORTH_STARTING_X = -300;
	public static final int CLOUD_FORTH_STARTING_Y = 120;
	
	
	
	/**
	 * Index i here pairs with index i of CLOUD_Y_ARRAY. The negative x values place each cloud off
	 * the left edge, at a different distance.
	 */
	public static final int[] CLOUD_X_ARRAY  = {
		CLOUD_STARTING_X,
		CLOUD_SECOND_STARTING_X,
		CLOUD_THIRD_STARTING_X,
		CLOUD_FORTH_STARTING_X
	};
	
	public static final int[] CLOUD_Y_ARRAY  = {
		CLOUD_STARTING_Y,
		CLOUD_SECOND_STARTING_Y,
		CLOUD_THIRD_STARTING_Y,
		CLOUD_FORTH_STARTING_Y
	};
	

	// clouds corrs ended here
	// main menu items circular rotation constants ends here

	public static final int DEGREE = 16;
	public static final int DEGREE_SECOND = 76;
	public static final int DEGREE_THIRD = 136;
	public static final int DEGREE_FORTH = 196;
	public static final int DEGREE_FIFTH = 256;
	public static final int DEGREE_SIXTH = 316;

	static int[] degreeArray = { DEGREE, DEGREE_SECOND, DEGREE_THIRD,
			DEGREE_FORTH, DEGREE_FIFTH, DEGREE_SIXTH };

}
