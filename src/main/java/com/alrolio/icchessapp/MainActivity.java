/*
 * Runs the main chess screen: it reads the saved settings into static flags, builds the Game and
 * an engine process, wires the listener objects to the views, and turns the Game's callbacks
 * (onMove, onCheck, onGameOver) into updates of the diagram, banner, clocks, engine, statistics
 * and cast receiver. After a trigger sets chessboardFound, camera frames go through onCameraFrame,
 * which lets the camera settle, converts each frame to gray, checks the squares' contrast, and
 * matches the per-square change against the legal moves to pick one. Much of the state is static
 * or reached through static getters and setters that take the activity, so the listener classes
 * share it with this screen. Purchases collect in ownedFeatures and only become unlock flags when
 * loadPurchases gets the stored purchase code.
 */
package com.alrolio.icchessapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.support.v7.media.MediaRouter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.cast.CastDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nu.pattern.OpenCV;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

import unnamed.AccessMarker;
import unnamed.ActivityCallback;
import unnamed.AdLoadCallback;
import unnamed.AdLoadRequest;
import unnamed.ApiClient;
import unnamed.Base64;
import unnamed.BluetoothChatService;
import unnamed.BluetoothHandler;
import unnamed.BoardDetectionRunnable;
import unnamed.CameraViewBase;
import unnamed.CapturedMoveRunnable;
import unnamed.CastApis;
import unnamed.CastClickListener;
import unnamed.CastConnectionCallbacks;
import unnamed.CastFailureListener;
import unnamed.CastListener;
import unnamed.CastRouteCallback;
import unnamed.CastRouteClickListener;
import unnamed.ChessClock;
import unnamed.ChessImageUtils;
import unnamed.ClockButtonListener;
import unnamed.ClockControlClickListener;
import unnamed.ClockState;
import unnamed.ClockTextWatcher;
import unnamed.ComputerTurnTouchListener;
import unnamed.ConnectClickListener;
import unnamed.ConnectLongClickListener;
import unnamed.ConnectionType;
import unnamed.CpMoveIndicatorRunnable;
import unnamed.CvCameraFrame;
import unnamed.DeviceListClickListener;
import unnamed.DiagramClickListener;
import unnamed.DisconnectLongClickListener;
import unnamed.EngineMoveScheduler;
import unnamed.EngineProcess;
import unnamed.EvaluationMode;
import unnamed.FeatureUnlockDialog;
import unnamed.FilePicker;
import unnamed.Game;
import unnamed.GameHeaderDialog;
import unnamed.GameHeaderListener;
import unnamed.HintButtonClickListener;
import unnamed.InventoryQueryListener;
import unnamed.Move;
import unnamed.NewGameClickListener;
import unnamed.NoBoardRunnable;
import unnamed.NoCapturedMoveRunnable;
import unnamed.OpenCvLoadCallback;
import unnamed.PgnButtonClickListener;
import unnamed.PgnDialogClickListener;
import unnamed.PgnFileCallback;
import unnamed.PgnGame;
import unnamed.Purchase;
import unnamed.PurchaseConsumeListener;
import unnamed.PurchaseFinishedListener;
import unnamed.PurchaseHelper;
import unnamed.ResetCallback;
import unnamed.ResetClockClickListener;
import unnamed.SavedToArchiveRunnable;
import unnamed.SensingBoardRunnable;
import unnamed.SettingsButtonClickListener;
import unnamed.ShakeDetector;
import unnamed.SkipTrialMsgClickListener;
import unnamed.SkipTrialMsgPurchaseListener;
import unnamed.StateSwitchMaps;
import unnamed.StatusResultCallback;
import unnamed.StatusTextRunnable;
import unnamed.TimerController;
import unnamed.TimerLongClickListener;
import unnamed.TooLowResRunnable;
import unnamed.UnlockClickListener;
import unnamed.UpdateViewRunnable;

/**
 * The main screen: the board (camera picture, camera view or diagram), the banner, the clocks, the
 * evaluation bar and the players' pictures. It holds the game and hears every move, check and
 * result, and it is the camera view's listener.
 */
public class MainActivity extends Activity implements GameHeaderListener, CameraViewBase.Listener {
    /**
     * Log tag used by showErrorMessageFor, setPlayerPicture and postImageJsonFor.
     */
    private static final String TAG = "MainActivity";
    /**
     * Request codes that onActivityResult switches on; an OK result from the start screen stops it
     * from opening at later launches.
     */
    static final int REQUEST_START_SCREEN = 20;
    public static final int REQUEST_SETTINGS = 30;
    public static final int REQUEST_CONNECT_DEVICE = 40;
    public static final int REQUEST_CLOCK_APP = 50;
    /** The external clock app, whose service the clock button binds. */
    static final String CLOCK_APP_PACKAGE = "org.bitbucket.example.icchess_clock";
    /** Moves played before the trial ends; ClockUpdater holds the same limit. */
    static final int TRIAL_MOVES = 16;
    /** Frames the camera gets to settle after a trigger, and frames tried before giving up. */
    static final int SETTLE_FRAMES = 3;
    /**
     * With three settle frames and ten attempts, at most thirteen frames pass after a trigger
     * before analysis gives up on finding a board.
     */
    static final int MAX_FRAME_ATTEMPTS = 10;
    /** Below this contrast between light and dark squares no board is seen. */
    static final double MIN_BOARD_CONTRAST = 12;
    /** A square whose mean gray changed less than this did not take part in a move. */
    static final double MIN_SQUARE_CHANGE = 10;
    /**
     * getAnalysisLimit and getDefaultAnalysisLimit both return this value, so the two always
     * agree.
     */
    static final long DEFAULT_ANALYSIS_LIMIT = 800;
    /**
     * The same three product keys that loadPurchases looks up in ownedFeatures.
     */
    public static final String[] featureKeys = {"premium", "no_ads", "cast"};

    // The game and the settings
    public static Game game;
    /**
     * Overwritten by readSettings. It picks the Game's evaluation mode only in onCreate, and
     * onMove reads it again after each move to decide whether the engine searches for the human.
     */
    public static boolean engineOn = true;
    public static boolean accelerometerTrigger;
    public static boolean keepScreenOn;
    public static boolean showCpSuggestions;
    public static boolean drawChessboardCorners;
    public static boolean speakMoves;
    public static boolean speakAnnotations;
    /**
     * readSettings sets this to 1 when the front camera is chosen and to -1 otherwise;
     * switchCamera flips between the same two values.
     */
    public static int cameraIndex = -1;
    /**
     * Both times default to 1 when nothing is stored. evalTime is passed to the engine's hint
     * search in onMove.
     */
    public static int cpMoveTime = 1;
    static int evalTime = 1;
    public static TextToSpeech textToSpeech;

    // Purchases
    public static boolean premiumUnlocked;
    public static boolean bluetoothUnlocked;
    public static boolean purchaseCodeSet;
    static boolean adsRemoved;
    static boolean castUnlocked;

    // The camera and the shake trigger
    public static PowerManager powerManager;
    /**
     * The sensor manager and the accelerometer are set in onCreate. The accelerometer stays null
     * on a device without one, and applyPreferences then never registers the shake detector.
     */
    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    private static final ShakeDetector shakeDetector = new ShakeDetector();
    /**
     * Tracks whether shakeDetector is registered, so applyPreferences does not register it twice
     * and unregisterSensor can reset it.
     */
    private static boolean accelerometerActive;
    private static long startTimeMillis;
    private static long elapsedMillis;
    /**
     * The last accelerometer readings and the timing values are stored through the setters below
     * for use by the shake listener.
     */
    private static float lastX, lastY, lastZ;
    /**
     * Volatile because it is set through setChessboardFound from the trigger and read and cleared
     * in onCameraFrame, which posts its UI work with runOnUiThread and so does not run on the UI
     * thread.
     */
    private static volatile boolean chessboardFound;
    private static volatile int evalCounter;
    /**
     * Counts the frames analysed in a row without seeing a board; endAnalysis sets it back to 0.
     */
    private static int frameAttempts;
    /**
     * Any nonzero value draws the square grid on every frame, just as the drawChessboardCorners
     * setting does.
     */
    private static int chessboardCornerDrawing;
    private static boolean analysisDone;

    // Views shared with the listeners
    private static ImageView boardImage;
    /**
     * These views are static so the listener classes can reach them without an activity. They
     * point at the views of the most recently created activity.
     */
    private static MyJavaCameraView cameraView;
    private static TextView messageBanner;
    private static String bluetoothName;

    private TextView boardDiagram;
    private ProgressBar evalProgress;
    private TextView pawnScoreView;
    private ImageView whitePlayerImage;
    private ImageView blackPlayerImage;
    private ProgressBar cpMoveIndicator;
    private Button primaryClockControl;
    private Button secondaryClockControl;
    private Button castButton;
    private AdView adView;
    public TimerController timerController;
    /**
     * A single instance is shared by both chronometers and handed out by
     * getTimerLongClickListener.
     */
    private final View.OnLongClickListener timerLongClickListener = new TimerLongClickListener(this);
    public int currentTurn;
    /**
     * The size player pictures are scaled to in setPlayerPicture. A value of 0 is raised to 1
     * there, because createScaledBitmap needs positive sizes.
     */
    public int thumbWidth;
    public int thumbHeight;
    /** The board picture after each move (null for the computer's), and the one shown. */
    public final List<Bitmap> imageStack = new ArrayList<Bitmap>();
    /**
     * -1 means no picture is kept. keepPicture points it at each newly added picture, and
     * loadGameFor points it at the last placeholder.
     */
    public int stackPointer = -1;
    /** The moves of the game, and the one shown. */
    public final List<String> moveHistory = new ArrayList<String>();
    /**
     * Stays level with stackPointer when a game is loaded; onMove and onGameOver move it to the
     * newest move.
     */
    public int currentMoveIndex = -1;

    private EngineProcess engine;
    /**
     * Frames are copied into these matrices only after the setters have given them a Mat; while
     * they are null, keepPicture skips the copy.
     */
    private Mat referenceMatrix;
    private Mat positionMatrix;
    /**
     * Gray bytes of the last board frame that was accepted. When it is null or a different size,
     * the next board frame becomes the reference and is not compared.
     */
    private byte[] referenceGray;
    /**
     * The from-square name followed by the to-square name of the last captured move, for example
     * "e2" + "e4" gives "e2e4". It stays "" until a move is captured.
     */
    private String detectedMove = "";
    /**
     * Set by requestHint and cleared by loadGameFor; recordWin uses it to choose a silver award
     * over a gold one.
     */
    private boolean hintsUsed;

    private BluetoothChatService bluetoothService;

    public PurchaseHelper purchaseHelper;
    public InventoryQueryListener purchaseObserver;
    public InterstitialAd interstitialAd;
    private String billingKey;
    private String purchaseCode;
    /**
     * Product keys reported as owned; loadPurchases derives the unlock flags from this set.
     */
    private final Set<String> ownedFeatures = new HashSet<String>();

    private MediaRouter mediaRouter;
    /**
     * Registered with the media router in onCreate and removed in onDestroy.
     */
    private final MediaRouter.Callback routeCallback = new CastRouteCallback(this, new AccessMarker());
    private CastDevice castDevice;
    private ApiClient castClient;
    private CastListener castSession;
    /**
     * The cast session state. endCastSession sets all of it back to empty, and sendWebMessageFor
     * sends only while a client, a session and the active flag are all present.
     */
    private String castSessionId;
    private boolean castSessionActive;
    private boolean castConnected;
    private String whiteImagePath;
    private String blackImagePath;
    /**
     * Set by the startActivityForResult override, so the result for 123 or 124 knows whether a
     * picture or a file was asked for.
     */
    private boolean pictureRequested;

    /**
     * Binds the views, reads the settings, builds the game, engine and clock controller, attaches
     * a listener object to each control, prepares the sensor, camera, purchases, ads, cast routing
     * and OpenCV, and shows the starting position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boardImage = (ImageView) findViewById(R.id.boardImage);
        cameraView = (MyJavaCameraView) findViewById(R.id.cameraView);
        messageBanner = (TextView) findViewById(R.id.messageBanner);
        boardDiagram = (TextView) findViewById(R.id.boardDiagram);
        // The diagram text is drawn with a font loaded from the app's assets, and a click on the
        // diagram goes to DiagramClickListener.
        boardDiagram.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/chess_diagram.ttf"));
        boardDiagram.setOnClickListener(new DiagramClickListener());
        evalProgress = (ProgressBar) findViewById(R.id.evalBar);
        pawnScoreView = (TextView) findViewById(R.id.pawnScore);
        whitePlayerImage = (ImageView) findViewById(R.id.whitePlayerImage);
        blackPlayerImage = (ImageView) findViewById(R.id.blackPlayerImage);
        cpMoveIndicator = (ProgressBar) findViewById(R.id.cpMoveIndicator);
        primaryClockControl = (Button) findViewById(R.id.clockButton);
        secondaryClockControl = (Button) findViewById(R.id.resetClockButton);
        castButton = (Button) findViewById(R.id.castButton);
        adView = (AdView) findViewById(R.id.adView);

        // Must run before the Game is built, because engineOn picks the evaluation mode, and
        // before the camera index is passed to the camera view.
        readSettings();
        game = new Game(this, engineOn ? EvaluationMode.ENGINE : EvaluationMode.MATERIAL);
        // The engine binary path comes from the "engine.path" system property, with the engine's
        // default path when the property is unset.
        engine = new EngineProcess(System.getProperty("engine.path", EngineProcess.DEFAULT_PATH));
        timerController = new TimerController(this);

        // the clocks
        ChessClock.chronometers[0] = (Chronometer) findViewById(R.id.timer1);
        ChessClock.chronometers[1] = (Chronometer) findViewById(R.id.timer2);
        // Both clocks start at "00:00". Each clock gets its own text watcher, while the long-click
        // listener is the shared field.
        for (Chronometer chronometer : ChessClock.chronometers) {
            chronometer.setText("00:00");
            chronometer.addTextChangedListener(new ClockTextWatcher(this));
            chronometer.setOnLongClickListener(timerLongClickListener);
        }
        primaryClockControl.setOnClickListener(new ClockControlClickListener(this));
        secondaryClockControl.setOnClickListener(new ResetClockClickListener(this));
        findViewById(R.id.clockAppButton).setOnClickListener(new ClockButtonListener(this));
        // The clock controller is reset only after its buttons have listeners, so the state it
        // shows on them can be acted on.
        timerController.reset();

        // the controls
        findViewById(R.id.newGameButton).setOnClickListener(new NewGameClickListener(this));
        findViewById(R.id.pgnButton).setOnClickListener(new PgnButtonClickListener(this));
        findViewById(R.id.hintButton).setOnClickListener(new HintButtonClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(new SettingsButtonClickListener(this));
        findViewById(R.id.unlockButton).setOnClickListener(new UnlockClickListener(this));
        findViewById(R.id.connectButton).setOnClickListener(new DeviceListClickListener(this));
        castButton.setOnClickListener(new CastClickListener(this));
        whitePlayerImage.setOnClickListener(new ConnectClickListener(this));
        blackPlayerImage.setOnClickListener(new ConnectClickListener(this));
        whitePlayerImage.setOnLongClickListener(new ConnectLongClickListener(this));
        // The white picture's long click connects and the black picture's long click disconnects,
        // while a plain click on either connects.
        blackPlayerImage.setOnLongClickListener(new DisconnectLongClickListener(this));

        // the camera, the shake trigger and OpenCV with the app's own library
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The accelerometer is only looked up here; registration waits for applyPreferences, so
        // shaking has no effect unless the setting is on.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        cameraView.setListener(this);
        cameraView.setCameraIndex(cameraIndex);

        // purchases and ads: locked until the inventory's purchases verify
        premiumUnlocked = bluetoothUnlocked = adsRemoved = castUnlocked = purchaseCodeSet = false;
        purchaseObserver = new InventoryQueryListener(this);
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new ResetCallback(this));
        mediaRouter = MediaRouter.getInstance(this);
        mediaRouter.addCallback(routeCallback);

        // onLoaded is called outside the try block, so an exception thrown inside it is not
        // reported as a load error. Any Throwable from loading, including a linkage error, goes to
        // onError.
        OpenCvLoadCallback openCvLoadCallback = new OpenCvLoadCallback(this);
        boolean openCvLoaded = false;
        try {
            OpenCV.loadLocally();
            openCvLoaded = true;
        } catch (Throwable throwable) {
            openCvLoadCallback.onError(throwable);
        }
        if (openCvLoaded)
            openCvLoadCallback.onLoaded();
        // adsRemoved was just set to false, so the banner ad loads and an interstitial is
        // requested.
        updateAds();

        // Applies the saved sides and levels to the new game, which also decides whether the board
        // waits for the computer.
        applySettings();
        showMoveTextFor(this, game.getFen());
        showBanner(getString(R.string.app_name), false);

        // The start screen opens only on a fresh start, not when the activity is restored, and
        // only until it has once returned OK.
        if (savedInstanceState == null && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("showStartScreen", true))
            startActivityForResult(new Intent(this, StartScreenOverlayActivity.class), REQUEST_START_SCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the settings again, so changes made in the settings screen take effect when the
        // user comes back.
        applyPreferences();
    }

    /** Takes the saved settings and applies the ones the screen holds: the shake trigger, the screen on. */
    private void applyPreferences() {
        readSettings();
        // The registration happens at most once until onPause unregisters, and only when the
        // device has an accelerometer.
        if (accelerometerTrigger && !accelerometerActive && accelerometer != null) {
            sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
            accelerometerActive = true;
        }
        // The keep-screen-on window flag is both added and cleared here, so turning the setting
        // off takes effect on the next resume.
        if (keepScreenOn)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shake detector is unregistered whenever the screen is paused; applyPreferences
        // registers it again on resume if the setting is still on.
        unregisterSensor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases, in turn, the route callback, the engine process, the Bluetooth connection when
        // there is one, and the clock service binding.
        mediaRouter.removeCallback(routeCallback);
        engine.quit();
        if (bluetoothService != null)
            bluetoothService.stop();
        timerController.unbind();
    }

    /** Takes the saved settings into the flags the listeners set. */
    private void readSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        accelerometerTrigger = sp.getBoolean("prefAccTrig", false);
        // The front camera maps to index 1 and any other choice to -1, the same two values
        // switchCamera uses.
        cameraIndex = sp.getBoolean("prefCamFront", false) ? 1 : -1;
        engineOn = sp.getBoolean("prefEngineOn", true);
        keepScreenOn = sp.getBoolean("prefKeepScreenOn", false);
        showCpSuggestions = sp.getBoolean("prefShowCpSuggest", false);
        drawChessboardCorners = sp.getBoolean("prefDrawCbCorners", false);
        speakMoves = sp.getBoolean("prefSpeakMv", false);
        speakAnnotations = sp.getBoolean("prefSpeakAnno", false);
        // NumberPickerPreference shows 1 when nothing is stored
        cpMoveTime = sp.getInt("cpMoveTime", 1);
        evalTime = sp.getInt("evalTime", 1);
    }

    // Views

    public static ImageView getBoardImage() {
        return boardImage;
    }

    public static MyJavaCameraView getCameraView() {
        return cameraView;
    }

    public static TextView getMessageBanner() {
        return messageBanner;
    }

    public static TextView getBoardDiagram(MainActivity activity) {
        return activity.boardDiagram;
    }

    public static ProgressBar getEvalProgress(MainActivity activity) {
        return activity.evalProgress;
    }

    public static TextView getPawnScoreView(MainActivity activity) {
        return activity.pawnScoreView;
    }

    public static ImageView getWhitePlayerImage(MainActivity activity) {
        return activity.whitePlayerImage;
    }

    public static ImageView getBlackPlayerImage(MainActivity activity) {
        return activity.blackPlayerImage;
    }

    /** Hides the first view and shows the second in its place. */
    public static void swapViews(View hidden, View shown) {
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
    }

    /** Hides the first view, keeping its room, and shows the second. */
    public static void hideAndShow(View hidden, View shown) {
        hidden.setVisibility(View.INVISIBLE);
        shown.setVisibility(View.VISIBLE);
    }

    /** Shows a text in the banner, on red when it is an alert. */
    public static void showBanner(String text, boolean alert) {
        messageBanner.setText(text);
        messageBanner.setBackgroundColor(alert ? Color.rgb(176, 32, 32) : Color.TRANSPARENT);
        messageBanner.setTextColor(alert ? Color.WHITE : Color.BLACK);
    }

    /** Shows the position of a FEN as a diagram. */
    public static void showMoveTextFor(MainActivity activity, String fen) {
        // Fills a 100-cell array as a 10-by-10 grid. FEN rank 0, the eighth rank, goes to row 2,
        // and each file goes to column 1 to 8, so the cell is (rank + 2) * 10 + 1 + file. For
        // "rnbqkbnr/..." the first 'r' lands at cell 21. A digit such as '8' writes that many '.'
        // cells. Rows 0 and 1 and columns 0 and 9 stay blank. A FEN with fewer than eight ranks
        // makes ranks[rank] throw.
        char[] board = new char[100];
        Arrays.fill(board, ' ');
        String[] ranks = fen.split(" ")[0].split("/");
        for (int rank = 0; rank < 8; rank++) {
            int file = 0;
            for (char c : ranks[rank].toCharArray()) {
                if (Character.isDigit(c)) {
                    for (int n = c - '0'; n > 0; n--)
                        board[(rank + 2) * 10 + 1 + file++] = '.';
                } else {
                    board[(rank + 2) * 10 + 1 + file++] = c;
                }
            }
        }
        // The 100 characters go to ChessImageUtils as one string for layout.
        activity.boardDiagram.setText(ChessImageUtils.formatBoardText(new String(board)));
    }

    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    /** Logs an error and hands its text back. */
    public static String showErrorMessageFor(MainActivity activity, String message) {
        // Only logs the message; the caller gets the same text back to show it itself.
        Log.e(TAG, message);
        return message;
    }

    // Logging

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logNothing(String message) {
    }

    // The game

    public static void loadGameFor(MainActivity activity, Game loaded) {
        // The new game is stored before applySettings, so the saved sides and levels apply to the
        // loaded game and not to the old one.
        game = loaded;
        activity.applySettings();
        activity.moveHistory.clear();
        activity.imageStack.clear();
        // There are no moves or pictures for the loaded moves, so each move gets an empty move
        // text and a null picture. This keeps both lists as long as the move count. An empty game
        // leaves both pointers at -1.
        for (int i = 0; i < game.getMoveCount(); i++) {
            activity.moveHistory.add("");
            activity.imageStack.add(null);
        }
        activity.currentMoveIndex = activity.stackPointer = game.getMoveCount() - 1;
        activity.timerController.reset();
        activity.hintsUsed = false;
        showMoveTextFor(activity, game.getFen());
        // A board picture cannot belong to the loaded position, so the diagram takes its place.
        if (boardImage.getVisibility() == View.VISIBLE)
            swapViews(boardImage, activity.boardDiagram);
        // The banner shows "White - Black: " followed by the move text, with its line breaks
        // turned into spaces.
        showBanner(game.pgnGame.getWhite() + " - " + game.pgnGame.getBlack() + ": "
                + game.getMoveText().replace('\n', ' '), false);
    }

    public static int getMoveCount() {
        return game.getMoveCount();
    }

    @Override
    public PgnGame getGameHeaders() {
        return game.pgnGame;
    }

    /** The computer's turn pauses the game for the human: a touch on the board is answered. */
    @Override
    public void setComputerTurn(boolean isCpTurn) {
        // Pauses the game while the computer is to move. The touch listener on the board picture
        // exists only during that time and is removed otherwise.
        game.setPaused(isCpTurn);
        boardImage.setOnTouchListener(isCpTurn ? new ComputerTurnTouchListener(this) : null);
    }

    /** Takes who plays each side, and at which level, from the saved settings. */
    @Override
    public void applySettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Side 0 is White and side 1 is Black. Each side gets a flag for whether the computer
        // plays it and a level that defaults to 5.
        game.setSideValue(0, sp.getBoolean("cpPlaysW", false), sp.getInt("prefCpLvl1", 5));
        game.setSideValue(1, sp.getBoolean("cpPlaysB", false), sp.getInt("prefCpLvl2", 5));
        boolean computerToMove = isComputerToMove();
        if (computerToMove) {
            // The analysis of the human's position ends, so the clock's ticks start the computer's move
            engine.stop(2);
            engine.clearOutput();
        }
        setComputerTurn(computerToMove);
    }

    private static boolean isComputerToMove() {
        // Side 0 to move means White, so White's enabled flag decides; otherwise Black's does.
        return game.getSideToMove() == 0 ? game.whiteEnabled : game.blackEnabled;
    }

    /** The folder the games are saved in. */
    public static File getPgnDirectory() {
        return new File(Environment.getExternalStorageDirectory(), "pgn");
    }

    @Override
    public void saveGame(String filename) {
        // The check ignores case, so "game.PGN" keeps its name while "game" becomes "game.pgn".
        if (!filename.toLowerCase().endsWith(".pgn"))
            filename += ".pgn";
        File directory = getPgnDirectory();
        // The result of mkdirs is not checked; if the folder cannot be made, opening the file
        // fails and the toast reports it.
        directory.mkdirs();
        try {
            game.saveToFile(new File(directory, filename));
            // The confirmation is posted to the UI thread, so it also appears when saveGame is
            // called from another thread.
            runOnUiThread(new SavedToArchiveRunnable(this));
        } catch (FileNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Could not save " + filename, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void updateGameData(String gameText, JSONObject json) {
        // Only the JSON headers reach the game; the game text argument is not read here.
        game.loadHeaders(json);
    }

    @Override
    public void loadGame(String path) {
        new PgnFileCallback(this).onFileSelected(new File(path));
    }

    @Override
    public void onMove(String move) {
        // Records the move, shows the new position and its notation, then stops the engine and
        // clears its output before the clock switches. That way a search started for the previous
        // position cannot answer for the new one.
        moveHistory.add(move);
        currentMoveIndex = moveHistory.size() - 1;
        showMoveTextFor(this, game.getFen());
        showBanner(game.pgnGame.getLastMove().getSan(), false);
        engine.stop(2);
        engine.clearOutput();
        timerController.switchTurn();
        setComputerTurn(isComputerToMove());
        // When the human is now to move: with suggestions on, a full hint is requested, which is
        // counted and marks hints as used; otherwise the engine only searches the position for
        // evalTime.
        if (engineOn && !isComputerToMove()) {
            if (showCpSuggestions)
                requestHint();
            else
                engine.searchHint(game.getFen(), game.getSideToMove() == 0, evalTime);
        }
        // The receiver gets the game state after every move, if a cast session is active.
        sendWebMessageFor(this, game.getGameState().toString());
        // The comparison is for equality, so the trial message appears when the count reaches 16
        // and not on later moves. A game loaded with more moves does not trigger it.
        if (!premiumUnlocked && game.getMoveCount() == TRIAL_MOVES)
            showEndOfTrialMessage();
    }

    @Override
    public void onCheck(boolean computerChecks) {
        // The banner turns red when the side giving check is not the computer.
        showBanner(game.pgnGame.getLastMove().getSan() + " Check!", !computerChecks);
    }

    @Override
    public void onGameOver(String move, JSONObject result) {
        moveHistory.add(move);
        currentMoveIndex = moveHistory.size() - 1;
        showMoveTextFor(this, game.getFen());
        timerController.pause();
        setComputerTurn(false);
        // optString gives "" when "mate" is missing. "stale" gives "Stalemate. ", "?" gives no
        // prefix, and any other value, "" included, gives "Checkmate. ".
        String mate = result.optString("mate");
        showBanner((mate.equals("stale") ? "Stalemate. " : mate.equals("?") ? "" : "Checkmate. ")
                + result.optString("result"), true);
        // Only a mate of "white" or "black" can record a win. For "white" the winner index is 1,
        // computerLost reads whiteEnabled and humanWon reads !blackEnabled. So a win for Black is
        // recorded when the computer played White and a human played Black, at White's level.
        if (mate.equals("white") || mate.equals("black")) {
            int winner = mate.equals("white") ? 1 : 0;
            boolean computerLost = winner == 0 ? game.blackEnabled : game.whiteEnabled;
            boolean humanWon = winner == 0 ? !game.whiteEnabled : !game.blackEnabled;
            if (computerLost && humanWon)
                recordWin(winner, winner == 0 ? game.blackValue : game.whiteValue);
        }
        try {
            // The result is copied before "type" is added, so the caller's object is left as it
            // was. On a JSON error no result message is sent.
            JSONObject resultJson = new JSONObject(result.toString()).put("type", "result");
            sendWebMessageFor(this, resultJson.toString());
        } catch (JSONException e) {
        }
        // The interstitial shows only when ads are not removed and one has already loaded;
        // otherwise the game simply ends.
        if (!adsRemoved && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onHeadersReset() {
        // Both pictures go back to the default horse images. The null check covers a call that
        // comes before the views are bound.
        if (whitePlayerImage != null) {
            whitePlayerImage.setImageResource(R.drawable.ghostlyhorse);
            blackPlayerImage.setImageResource(R.drawable.darkhorse);
        }
    }

    // Statistics for the start screen, by side and by level group 0..4 of the computer's level 1..20

    private static String levelGroup(int level) {
        // Maps levels 1 to 20 onto groups: levels 1 to 4 give (level - 1) / 4 = 0, 5 gives 1, and
        // 20 gives 4. Level 0 gives -1 / 4 = 0 with Java's truncating division, and levels above
        // 20 are clamped to 4.
        return String.valueOf(Math.max(0, Math.min(4, (level - 1) / 4)));
    }

    private void countStatistic(String key) {
        // Counts are stored as strings in the "Statistics" preferences. A value that does not
        // parse counts as 0, so the next count writes "1".
        SharedPreferences stats = getApplicationContext().getSharedPreferences("Statistics", MODE_PRIVATE);
        int count = 0;
        try {
            count = Integer.parseInt(stats.getString(key, "0"));
        } catch (NumberFormatException e) {
        }
        // commit writes to storage before it returns, so the count is saved even if the process
        // ends right after.
        stats.edit().putString(key, String.valueOf(count + 1)).commit();
    }

    /** A win against the computer, with a gold award when no hint was used, else silver. */
    private void recordWin(int side, int computerLevel) {
        // For example, a win as Black against level 17 bumps "wins_black_lvl_4" and, with no hint
        // used, "gold_awards_lvl_4".
        String group = levelGroup(computerLevel);
        countStatistic("wins_" + (side == 0 ? "white" : "black") + "_lvl_" + group);
        countStatistic((hintsUsed ? "silver" : "gold") + "_awards_lvl_" + group);
    }

    // PGN

    /** Offers to load a PGN file or to edit the game's headers. */
    public void showPgnDialog() {
        // The click listener also learns whether the game has any moves.
        new AlertDialog.Builder(this).setTitle(R.string.pgn)
                .setItems(new CharSequence[] {"Load PGN", "Game header"},
                        new PgnDialogClickListener(this, game.getMoveCount() > 0))
                .show();
    }

    /** Opens the header dialog; in save mode it lists the saved games and asks for a file name. */
    public static void showPlayerSettingsFor(MainActivity activity, boolean savePgn) {
        GameHeaderDialog dialog = new GameHeaderDialog();
        if (savePgn) {
            // list() returns null when the folder is missing or unreadable; an empty array is
            // passed instead.
            String[] names = getPgnDirectory().list();
            Bundle args = new Bundle();
            args.putStringArray("pgnFiles", names == null ? new String[0] : names);
            dialog.setArguments(args);
        }
        dialog.show(activity.getFragmentManager(), "PGNHeaderDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123:
            case 124:
                // The camera app returns its picture as the "data" extra, and that picture goes to
                // White for 123 and to Black for 124. Without a picture, a returned address is
                // read as a PGN file. With neither, and when no picture was asked for, the in-app
                // file picker opens. A cancelled picture request does nothing.
                Bitmap picture = resultCode == RESULT_OK && data != null && data.getExtras() != null
                        ? (Bitmap) data.getExtras().get("data") : null;
                if (picture != null) {
                    setPlayerPicture(requestCode == 123, picture);
                } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    new PgnFileCallback(this).onFileSelected(pickedFile(data.getData()));
                } else if (!pictureRequested) {
                    new FilePicker(this).setExtensionFilter("pgn").setListener(new PgnFileCallback(this)).show();
                }
                break;
            case REQUEST_START_SCREEN:
                if (resultCode == RESULT_OK)
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("showStartScreen", false).commit();
                break;
            case REQUEST_SETTINGS:
                // Only a result code of 1 from the settings screen re-applies the preferences; any
                // other code leaves the current flags.
                if (resultCode == 1)
                    applyPreferences();
                break;
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK && data != null) {
                    // The Bluetooth service is created on the first connection and reused for
                    // later ones. The device is found by the address the device list returns.
                    if (bluetoothService == null)
                        bluetoothService = new BluetoothChatService(new BluetoothHandler(this, "clock"));
                    bluetoothService.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                            data.getStringExtra(BluetoothDeviceListActivity.EXTRA_DEVICE_ADDRESS)));
                }
                break;
            case REQUEST_CLOCK_APP:
                // The clock app's service is bound only when the clock controller already has a
                // connection object to receive it.
                if (timerController.serviceConnection != null)
                    bindService(new Intent(CLOCK_APP_PACKAGE + ".CHESS_CLOCK_SERVICE").setPackage(CLOCK_APP_PACKAGE),
                            timerController.serviceConnection, BIND_AUTO_CREATE);
                break;
            default:
                break;
        }
    }

    /** Notes whether 123 or 124 asks the camera app for a player's picture or another app for a PGN file. */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every request updates the flag, but only the 123 and 124 results read it.
        pictureRequested = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        super.startActivityForResult(intent, requestCode);
    }

    /** The picked file; what a content address holds is copied into the cache first. */
    private File pickedFile(Uri address) {
        // An address that is not a content address is taken as a file path. Content is copied to
        // "picked.pgn" in the cache, replacing the previous copy.
        if (!ContentResolver.SCHEME_CONTENT.equals(address.getScheme()))
            return new File(address.getPath());
        File file = new File(getCacheDir(), "picked.pgn");
        try (InputStream in = getContentResolver().openInputStream(address)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // After a failed copy no file exists, so the PGN callback meets a missing file and
            // reports it there.
            file.delete(); // PgnFileCallback reports the I/O error
        }
        return file;
    }

    /** A picture taken for a player, shown at the picture's size and kept for the cast receiver. */
    private void setPlayerPicture(boolean white, Bitmap picture) {
        ImageView view = white ? whitePlayerImage : blackPlayerImage;
        // The view shows a copy scaled to the thumbnail size, while the full picture is written as
        // PNG, which ignores the quality value.
        view.setImageBitmap(Bitmap.createScaledBitmap(picture, Math.max(thumbWidth, 1), Math.max(thumbHeight, 1), true));
        File file = new File(getFilesDir(), white ? "white.png" : "black.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The path is stored only after the write succeeds, so a failed write keeps the
            // previous path.
            if (white)
                whiteImagePath = file.getPath();
            else
                blackImagePath = file.getPath();
        } catch (IOException e) {
            Log.w(TAG, "picture not kept", e);
        }
    }

    // The end of the trial

    private void showEndOfTrialMessage() {
        // The message is skipped for good once the preference holds "checked".
        if ("checked".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("skipEndOfTrialMsg", "")))
            return;
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(R.string.skip_trial_msg);
        new AlertDialog.Builder(this).setMessage(R.string.end_of_trial).setView(checkBox)
                .setPositiveButton(R.string.ok, new SkipTrialMsgClickListener(checkBox, this))
                .setNegativeButton(R.string.unlock, new SkipTrialMsgPurchaseListener(checkBox, this, getFragmentManager()))
                .show();
    }

    // The engine

    public static EngineProcess getEngine(MainActivity activity) {
        return activity.engine;
    }

    /** The best move for the side to move, shown as a bubble; each hint is counted. */
    public void requestHint() {
        // No hint is started while the computer's move indicator is showing.
        if (cpMoveIndicator.getVisibility() == View.VISIBLE)
            return;
        hintsUsed = true;
        int side = game.getSideToMove();
        // The level counted is the opponent's: for White to move it is Black's value, and for
        // Black to move it is White's.
        int level = side == 0 ? game.blackValue : game.whiteValue;
        countStatistic("hints_" + (side == 0 ? "white" : "black") + "_lvl_" + levelGroup(level));
        // The hint is decided for the side to move with a value of 1 and collected by the
        // scheduler; hintsUsed is already set before it runs.
        new EngineMoveScheduler(this).decideHint(side, 1).scheduleHintCollector();
    }

    public static void startCpMoveIndicatorFor(MainActivity activity) {
        activity.runOnUiThread(new CpMoveIndicatorRunnable(activity.cpMoveIndicator, View.VISIBLE));
    }

    public static void stopCpMoveIndicatorFor(MainActivity activity) {
        activity.runOnUiThread(new CpMoveIndicatorRunnable(activity.cpMoveIndicator, View.GONE));
    }

    /** White's and Black's share of the evaluation for a score in centipawns, as "55%" and "45%". */
    public static String[] computeEvalPercentsFor(MainActivity activity, String centipawns) {
        // Uses the logistic formula 100 / (1 + 10^(-cp/400)). A score of 0 gives 50%/50%. A score
        // of 100 gives 100 / 1.562, about 64, so "64%" and "36%". A score of 2000 rounds to 100
        // and is clamped to 99, so neither bar is ever full or empty. A score that is not a number
        // throws.
        double cp = Double.parseDouble(centipawns);
        int white = (int) Math.round(100 / (1 + Math.pow(10, -cp / 400)));
        white = Math.max(1, Math.min(99, white));
        return new String[] {white + "%", (100 - white) + "%"};
    }

    /** The computer's last move as a message for the receiver, or "" when there is none. */
    public static String getComputerMoveJsonFor(MainActivity activity) {
        String output = activity.engine.getLatestOutput();
        // For "bestmove e2e4 ponder e7e5" the second token, "e2e4", becomes the move. Any output
        // that does not start with "bestmove", or has no second token, gives "".
        if (!output.startsWith("bestmove") || output.split(" ").length < 2)
            return "";
        try {
            return new JSONObject().put("type", "computer move").put("move", output.split(" ")[1]).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static void onCastEventFor(MainActivity activity, String event) {
        // Cast events are only logged.
        Log.d("CastEvent", event);
    }

    // The clocks

    /** Shows the clock's state on its controls: the primary one starts, pauses or resumes it. */
    public static void applyClockState(ClockState state, View primary, View secondary) {
        Button button = (Button) primary;
        // The switch map turns the enum's ordinal into a case number. An ordinal mapped to no case
        // leaves the button text as it is.
        switch (StateSwitchMaps.CLOCK_STATE_CASES[state.ordinal()]) {
            case 1: // paused
                button.setText(R.string.clock_resume);
                break;
            case 2: // remote
                button.setText(R.string.clock_remote);
                break;
            case 3: // reset
                button.setText(R.string.clock_start);
                break;
            case 4: // running
                button.setText(R.string.clock_pause);
                break;
            default:
                break;
        }
        // The secondary control is disabled only in the reset state.
        secondary.setEnabled(state != ClockState.RESET);
    }

    public static View getPrimaryClockControl(MainActivity activity) {
        return activity.primaryClockControl;
    }

    public static View getSecondaryClockControl(MainActivity activity) {
        return activity.secondaryClockControl;
    }

    public static View.OnLongClickListener getTimerLongClickListener(MainActivity activity) {
        return activity.timerLongClickListener;
    }

    // Bluetooth

    public static BluetoothChatService getBluetoothService(MainActivity activity) {
        return activity.bluetoothService;
    }

    public static void sendBluetoothMessage(MainActivity activity, String message) {
        // Nothing is sent while no Bluetooth service exists. The bytes come from the platform's
        // default charset.
        if (activity.bluetoothService != null)
            activity.bluetoothService.write(message.getBytes());
    }

    /** The clock goes to Bluetooth while a device is connected, and back to the in-app clock. */
    public static void updateBluetoothStateFor(boolean connected, TimerController controller, BluetoothChatService service) {
        // Only the controller's mode changes here.
        controller.setMode(connected ? ConnectionType.BLUETOOTH : ConnectionType.INBUILT);
    }

    public static void notifyActivity(String text, Activity activity) {
        // The text goes to the window title, and a null activity is ignored.
        if (activity != null)
            activity.setTitle(text);
    }

    public static String getBluetoothName() {
        return bluetoothName;
    }

    public static void setBluetoothName(String name) {
        bluetoothName = name;
    }

    // The shake trigger

    public static SensorManager getSensorManager() {
        return sensorManager;
    }

    public static ShakeDetector getSensorListener() {
        return shakeDetector;
    }

    public static Sensor getAccelerometer() {
        return accelerometer;
    }

    public static boolean isAccelerometerActive(MainActivity activity) {
        return accelerometerActive;
    }

    public static void unregisterSensor() {
        // Works even before onCreate has set the sensor manager. The flag is cleared either way,
        // so the next applyPreferences registers the detector again.
        if (sensorManager != null)
            sensorManager.unregisterListener(shakeDetector);
        accelerometerActive = false;
    }

    public static long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static void setStartTimeMillis(long millis) {
        startTimeMillis = millis;
    }

    public static long getElapsedMillis() {
        return elapsedMillis;
    }

    public static void setElapsedMillis(long millis) {
        elapsedMillis = millis;
    }

    public static void addElapsedMillis(long millis) {
        elapsedMillis += millis;
    }

    public static float getLastX() {
        return lastX;
    }

    public static void setLastX(float x) {
        lastX = x;
    }

    public static float getLastY() {
        return lastY;
    }

    public static void setLastY(float y) {
        lastY = y;
    }

    public static float getLastZ() {
        return lastZ;
    }

    public static void setLastZ(float z) {
        lastZ = z;
    }

    public static long getAnalysisLimit() {
        return DEFAULT_ANALYSIS_LIMIT;
    }

    public static long getDefaultAnalysisLimit() {
        return DEFAULT_ANALYSIS_LIMIT;
    }

    // The camera

    public static void switchCamera() {
        // The camera is disabled before its index changes and enabled afterwards, so the new index
        // takes effect when the camera opens again.
        cameraIndex = cameraIndex == 1 ? -1 : 1;
        cameraView.disableCamera();
        cameraView.setCameraIndex(cameraIndex);
        cameraView.enableCamera();
    }

    /** Starts the analysis of the next frames; evalCounter frames of the camera's settling are already over. */
    public static void setChessboardFound(boolean found) {
        // Setting this true starts analysis on the following frames. onCameraFrame clears it
        // through endAnalysis when analysis ends.
        chessboardFound = found;
    }

    public static void setEvalCounter(int counter) {
        evalCounter = counter;
    }

    public static int getFrameAttempts() {
        return frameAttempts;
    }

    public static void setChessboardCornerDrawing(int drawing) {
        chessboardCornerDrawing = drawing;
    }

    public static void setAnalysisDone(boolean done) {
        analysisDone = done;
    }

    public static Mat getPositionMatrix(MainActivity activity) {
        return activity.positionMatrix;
    }

    public static void setPositionMatrix(MainActivity activity, Mat matrix) {
        activity.positionMatrix = matrix;
    }

    public static void setReferenceMatrix(MainActivity activity, Mat matrix) {
        activity.referenceMatrix = matrix;
    }

    public static String getDetectedMove(MainActivity activity) {
        return activity.detectedMove;
    }

    /** Mean gray level of each square, a1..h8, of the centred square of a gray frame. */
    static native double[] squareMeans(byte[] gray, int width, int height);

    /** Mean absolute change of each square, a1..h8, between two gray frames. */
    static native double[] squareChanges(byte[] before, byte[] after, int width, int height);

    /**
     * Shows each frame; after a trigger, once the camera has settled, it looks for the board and
     * compares it square by square with the board kept from before the move.
     */
    @Override
    public Mat onCameraFrame(CvCameraFrame frame) {
        Mat shown = frame.rgba();
        // The grid is drawn onto the returned frame itself, so later steps read pixels with the
        // lines already on them.
        if (chessboardCornerDrawing != 0 || drawChessboardCorners)
            drawSquares(shown);
        if (!chessboardFound)
            return shown;
        // With the counter set to 0, the first frame posts the board-detection banner once and
        // frames 2 and 3 only display, so the fourth frame is the first one analysed. A counter
        // set higher skips part of the settling.
        if (evalCounter < SETTLE_FRAMES) {
            if (evalCounter++ == 0)
                runOnUiThread(new BoardDetectionRunnable(this));
            return shown;
        }
        int width = shown.cols();
        int height = shown.rows();
        // A frame whose shorter side is under 240 pixels ends the analysis with a resolution
        // message.
        if (Math.min(width, height) < 240) {
            endAnalysis(new TooLowResRunnable(this));
            return shown;
        }
        // One byte per pixel. Four-channel frames convert from RGBA and three-channel frames from
        // RGB; a single-channel frame is read as it is.
        byte[] gray = new byte[width * height];
        Mat plane = shown;
        if (shown.channels() != 1) {
            plane = new Mat();
            Imgproc.cvtColor(shown, plane, shown.channels() == 4 ? Imgproc.COLOR_RGBA2GRAY : Imgproc.COLOR_RGB2GRAY);
        }
        plane.get(0, 0, gray);
        // Without a board, analysis continues on the next frame with a banner until ten frames in
        // a row have failed; then it ends.
        if (!looksLikeBoard(squareMeans(gray, width, height))) {
            if (++frameAttempts >= MAX_FRAME_ATTEMPTS)
                endAnalysis(new NoBoardRunnable(this));
            else
                runOnUiThread(new NoBoardRunnable(this));
            return shown;
        }
        // The first board frame, or one of a different size, only becomes the reference. Its
        // picture is kept as the position but not added to the stack.
        if (referenceGray == null || referenceGray.length != gray.length) {
            referenceGray = gray;
            keepPicture(shown, false);
            endAnalysis(new SensingBoardRunnable(this));
            return shown;
        }
        // When no legal move shows a clear change, the reference stays the same, so the next try
        // still compares with the board from before the move.
        final String[] move = findMove(squareChanges(referenceGray, gray, width, height));
        if (move == null) {
            endAnalysis(new NoCapturedMoveRunnable(this));
            return shown;
        }
        // After a move the reference becomes the new board, so the next move is measured from this
        // position.
        referenceGray = gray;
        detectedMove = move[0] + move[1];
        final Bitmap picture = keepPicture(shown, true);
        analysisDone = true;
        // The captured move and its picture go to the UI thread, and the analysis then ends with
        // the "Move: " status.
        runOnUiThread(new CapturedMoveRunnable(this, picture, move[0], move[1]));
        endAnalysis(new StatusTextRunnable(this, "Move: "));
        return shown;
    }

    private void endAnalysis(Runnable banner) {
        // Clearing the flag makes later frames only display until the next trigger. The banner is
        // posted before the view update, so they run in that order.
        chessboardFound = false;
        frameAttempts = 0;
        runOnUiThread(banner);
        runOnUiThread(new UpdateViewRunnable(this));
    }

    /** A board shows light and dark squares in turn, a1 dark. */
    static boolean looksLikeBoard(double[] means) {
        double light = 0;
        double dark = 0;
        for (int square = 0; square < 64; square++) {
            // Square 0 is a1. When the file and rank sum to an odd number the square is light, and
            // a1 is dark. The test compares the averages of the 32 light and 32 dark squares.
            if ((square % 8 + square / 8) % 2 == 1)
                light += means[square];
            else
                dark += means[square];
        }
        // For example, dark squares averaging 80 and light ones 100 differ by 20, at least 12, so
        // a board is seen. The absolute value accepts the reverse shading too.
        return Math.abs(light - dark) / 32 >= MIN_BOARD_CONTRAST;
    }

    /** The legal move whose squares changed most, as its two square names, or null. */
    static String[] findMove(double[] changes) {
        short best = 0;
        double bestChange = 0;
        // Both squares of a move must have changed by at least 10. The largest sum wins, and on a
        // tie the earlier move is kept.
        for (short move : game.getBoard().getAllMoves()) {
            double from = changes[Move.fromSquareOf(move)];
            double to = changes[Move.toSquareOf(move)];
            if (from >= MIN_SQUARE_CHANGE && to >= MIN_SQUARE_CHANGE && from + to > bestChange) {
                bestChange = from + to;
                best = move;
            }
        }
        // Any accepted move sums to at least 20, so a best change of 0 means no move passed the
        // threshold.
        if (bestChange == 0)
            return null;
        return new String[] {(String) game.squareNames.get(Move.fromSquareOf(best)),
                (String) game.squareNames.get(Move.toSquareOf(best))};
    }

    /** Keeps the board picture as the position, and after a move on the stack of pictures. */
    private Bitmap keepPicture(Mat frame, boolean afterMove) {
        // The position matrix gets every kept frame, and the reference matrix only the first one,
        // which is not a move.
        if (positionMatrix != null)
            frame.copyTo(positionMatrix);
        Bitmap picture = Bitmap.createBitmap(frame.cols(), frame.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(frame, picture);
        if (afterMove) {
            imageStack.add(picture);
            stackPointer = imageStack.size() - 1;
        } else if (referenceMatrix != null) {
            frame.copyTo(referenceMatrix);
        }
        return picture;
    }

    /** Draws the lines between the squares of the centred board. */
    private static void drawSquares(Mat frame) {
        // Centres a square as large as the shorter side. For a 640x480 frame: side 480, left 80,
        // top 0, with nine white lines each way every 60 pixels.
        int side = Math.min(frame.cols(), frame.rows());
        int left = (frame.cols() - side) / 2;
        int top = (frame.rows() - side) / 2;
        for (int i = 0; i <= 8; i++) {
            int offset = i * side / 8;
            Imgproc.line(frame, new Point(left + offset, top), new Point(left + offset, top + side), new Scalar(255, 255, 255, 255));
            Imgproc.line(frame, new Point(left, top + offset), new Point(left + side, top + offset), new Scalar(255, 255, 255, 255));
        }
    }

    // Purchases and ads

    public static String getBillingKey(MainActivity activity) {
        return activity.billingKey;
    }

    public static void setBillingKey(MainActivity activity, String key) {
        activity.billingKey = key;
    }

    public static String getPurchaseCode(MainActivity activity) {
        return activity.purchaseCode;
    }

    public static void setPurchaseCodeFor(MainActivity activity, String code) {
        activity.purchaseCode = code;
        // The flag follows whether a code is stored; a null code clears it.
        purchaseCodeSet = code != null;
    }

    public static void purchaseFeatureFor(MainActivity activity, String sku) {
        // The purchase listener gets the result of the purchase flow.
        activity.purchaseHelper.launchPurchaseFlow(activity, sku, new PurchaseFinishedListener(activity));
    }

    /** A bought purchase still to be used up: it is consumed, and then recorded. */
    public void startPurchase(Purchase purchase) {
        // The purchase is recorded only after it is consumed, in the consume listener.
        purchaseHelper.consume(purchase, new PurchaseConsumeListener(this));
    }

    public void recordPurchase(String sku, boolean owned) {
        // Adding an owned key twice changes nothing, and removing one that is absent changes
        // nothing either.
        if (owned)
            ownedFeatures.add(sku);
        else
            ownedFeatures.remove(sku);
    }

    public void savePurchase(String sku) {
        recordPurchase(sku, true);
    }

    /** Unlocks what the purchases recorded under the purchase code hold. */
    public void loadPurchases(String code) {
        // Purchases are applied only for the stored code.
        if (!code.equals(purchaseCode))
            return;
        // All four flags are derived again from the set, so a feature removed from it becomes
        // locked again. Premium also unlocks Bluetooth, ads removal and cast.
        premiumUnlocked = ownedFeatures.contains("premium");
        bluetoothUnlocked = premiumUnlocked;
        adsRemoved = premiumUnlocked || ownedFeatures.contains("no_ads");
        castUnlocked = premiumUnlocked || ownedFeatures.contains("cast");
    }

    /** Shows the ads unless they were bought away. */
    public void updateAds() {
        // Status 1 tells the callback the ads are removed and 0 that they are shown. A new
        // interstitial is requested only when none is loaded.
        new AdLoadCallback(this, adView, new AdLoadRequest()).onStatus(adsRemoved ? 1 : 0);
        if (!adsRemoved && !interstitialAd.isLoaded())
            requestNewInterstitialFor(this);
    }

    public static void requestNewInterstitialFor(MainActivity activity) {
        // Nothing loads once ads are removed, even when it is called directly from a listener.
        if (!adsRemoved)
            activity.interstitialAd.loadAd(new AdLoadRequest());
    }

    // Cast

    /** Lists the cast routes; with a route selected it offers to disconnect. */
    public void showCastDialog() {
        // Without the cast unlock, the purchase dialog opens instead.
        if (!castUnlocked) {
            new FeatureUnlockDialog().show(getFragmentManager(), "Purchase Dialog");
            return;
        }
        // While a route is selected, the cast button unselects it instead of listing routes.
        if (mediaRouter.getSelectedRoute() != null) {
            mediaRouter.unselect();
            return;
        }
        final List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
        CharSequence[] names = new CharSequence[routes.size()];
        // The names keep the order of routes, so the listener can map a clicked index back to its
        // route.
        for (int i = 0; i < names.length; i++)
            names[i] = routes.get(i).getName();
        new AlertDialog.Builder(this).setTitle(R.string.cast)
                .setItems(names, new CastRouteClickListener(mediaRouter, routes)).show();
    }

    public static void setCastDevice(MainActivity activity, CastDevice device) {
        activity.castDevice = device;
    }

    public static void initCastClientFor(MainActivity activity) {
        // Both callbacks get the same marker object. The client needs castDevice to be set first,
        // and it connects at once.
        AccessMarker marker = new AccessMarker();
        activity.castClient = new ApiClient(activity.castDevice, new CastConnectionCallbacks(activity, marker),
                new CastFailureListener(activity, marker), new ActivityCallback(activity));
        activity.castClient.connect();
    }

    public static ApiClient getCastClient(MainActivity activity) {
        return activity.castClient;
    }

    public static CastListener getCastSession(MainActivity activity) {
        return activity.castSession;
    }

    public static void setCastSession(MainActivity activity, CastListener session) {
        activity.castSession = session;
    }

    public static void setCastSessionId(MainActivity activity, String sessionId) {
        activity.castSessionId = sessionId;
    }

    public static void setCastSessionActive(MainActivity activity, boolean active) {
        activity.castSessionActive = active;
    }

    public static boolean isCastConnected(MainActivity activity) {
        return activity.castConnected;
    }

    public static void setCastConnected(MainActivity activity, boolean connected) {
        activity.castConnected = connected;
    }

    /** Tears the cast session down; stopApp also ends the receiver's app. */
    public static void endCastSession(MainActivity activity, boolean stopApp) {
        if (activity.castClient != null) {
            // The receiver's app is stopped only when this is asked for and a session is active.
            // The fields are cleared even when there is no client.
            if (stopApp && activity.castSessionActive)
                CastApis.castApi.stopApplication(activity.castClient, activity.castSessionId);
            activity.castClient.disconnect();
        }
        activity.castClient = null;
        activity.castSession = null;
        activity.castSessionId = null;
        activity.castSessionActive = false;
        activity.castConnected = false;
    }

    /** Sends a message to the receiver while a cast session is active. */
    public static void sendWebMessageFor(MainActivity activity, String message) {
        // A message sent while any of the three is missing is dropped without any report.
        if (activity.castClient != null && activity.castSession != null && activity.castSessionActive)
            CastApis.castApi.sendMessage(activity.castClient, activity.castSession.getNamespace(), message)
                    .setResultCallback(new StatusResultCallback(activity));
    }

    /** Sends a player's picture to the receiver. */
    public static void postImageJsonFor(MainActivity activity, String path, String player) {
        try {
            // The whole picture file is read and sent as Base64 in an "image" message for the
            // named player. Read or JSON errors are only logged.
            byte[] picture = Files.readAllBytes(new File(path).toPath());
            sendWebMessageFor(activity, new JSONObject().put("type", "image").put("player", player)
                    .put("image", Base64.encodeToString(picture, 0)).toString());
        } catch (IOException | JSONException e) {
            Log.w(TAG, "picture not sent", e);
        }
    }

    public static String getWhiteImagePath(MainActivity activity) {
        // Null until setPlayerPicture has written that side's picture.
        return activity.whiteImagePath;
    }

    public static String getBlackImagePath(MainActivity activity) {
        return activity.blackImagePath;
    }
}
