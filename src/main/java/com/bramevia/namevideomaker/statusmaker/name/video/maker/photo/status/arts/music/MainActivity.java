/*
 * Drives the editing screen of a name video maker: a video preview with a square photo stage
 * stacked from a photo, a shape mask overlay and a frame, a container of text and image stickers,
 * and option panels for font, colour, shadow, texture and 3D rotation. Option taps never address a
 * sticker directly; they switch panel visibility and apply values only to text stickers whose
 * border is visible, so border visibility is the selection state that hideBorders clears. Saving
 * passes a permission check, then saveLayoutAsPng renders the sticker layer to a PNG and
 * exportVideo submits an FFmpeg session with the input video and that PNG, while a notification
 * and a non-cancelable dialog with an optional native ad show progress. The flags savePending,
 * addPhotoPending and changeSongPending record which action started a permission request so
 * onRequestPermissionsResult can resume it. downloadAttempts blocks a second export until
 * showExportComplete, or a failed PNG write, sets it back to 0.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import adclient.AdLoaderBuilderProxy;
import adclient.AdLoaderBuilderTask;
import adclient.ClientFactory;
import adclient.ClientSingleton;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderStub;
import adclient.FlagStore;
import adclient.RequestConfig;
import adclient.RequestData;
import adclient.RequestParcelFactory;

import adformats.NativeAdItem;

import adloading.NativeAdLoader;
import adloading.RequestHolder;

import adutil.AdExecutors;
import adutil.AdLog;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.FfmpegCallback;
import callbacks.NativeAdListener;

import com.google.android.gms.common.internal.Preconditions;

import colorlisteners.ColorChangeListener;

import colorpicker.ColorDialog;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import crop.CropOptions;
import crop.CropResult;

import exporttask.ExportTask;

import holder.ActivityHolder;

import interstitial.InterstitialLoader;


import listeners.TextColorListener;

import logging.LogCallbackHolder;

import nativead.AdHolder;


import session.ExportSession;

import sticker.StickerClickHandler;
import sticker.StickerDragListener;
import sticker.StickerInfo;
import sticker.StickerListener;
import sticker.StickerTouchHandler;
import sticker.StickerTouchListener;
import sticker.StickerView;
import sticker.TextStickerView;

import app.task.TaskDispatcher;

import app.ui.AdCallbackHandler;
import app.ui.AnimationVisibilityListener;
import app.ui.AudioMergeTask;
import app.ui.BitmapLoadCallback;
import app.ui.DialogActionListener;
import app.ui.DialogClickListener;
import app.ui.DialogDismissListener;
import app.ui.GeneralCallback;
import app.ui.MainActivityClickListener;
import app.ui.MainPreparedListener;
import app.ui.MediaDurationTask;
import app.ui.SeekBarListener;
import app.ui.SongInfo;
import app.ui.TextDialogClickListener;
import app.ui.ThemeAdapter;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces.RefreshAdapter;
import app.ui.ViewTouchListener;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MyApplication;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.CropImage.CropImageActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.colorPicker.LineColorPicker;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.uj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the sticker callbacks so every StickerView built in addStickerView reports touches
 * and deletions back through onTouchDown and onDelete, and RefreshAdapter so the colour adapters
 * can ask this activity to clear the other adapters' selection.
 */
public class MainActivity extends AppCompatActivity implements StickerTouchListener, StickerListener, RefreshAdapter {

    public static int spareState;
    /**
     * 0 means sound on and 1 means muted; toggleMute flips it. Being static it outlives this
     * activity, and onBackPressed sets it back to 0 when the screen is left.
     */
    public static int muteState;
    public static int canvasSize;
    public static long lastTimestamp;
    /**
     * Holder picked at random from SplashScreen.adHolders each time the export dialog opens;
     * static, so it stays assigned after this activity ends.
     */
    public static AdHolder currentNativeAd;

    /**
     * Start colours of the radial gradient swatches, paired by index with gradientEndColors.
     * initGradientColors loops over this array's length and indexes the end array with it, so both
     * must keep the same length, 50 entries each.
     */
    public final int[] gradientStartColors = {
            -1311457, -16373318, -681902, -13143753, -7564974, -9489792, -16750143, -13965850, -13079388,
            -13057019, -180584, -16278513, -2075165, -948024, -996352, -786230, -16676225, -10087873, -6812458,
            -16711032, -14878247, -6146316, -3152832, -4643773, -13545222, -7064234, -44674, -8409918, -12385720,
            -6767490, -15850250, -4404108, -2373657, -8719870, -7947539, -6969080, -11612841, -2108421, -16273886,
            -11566791, -14851974, -12422160, -7492191, -743135, -4030682, -7611705, -11896592, -5089961, -16670137,
            -2084842
    };
    /**
     * End colour for the swatch at the same index in gradientStartColors.
     */
    public final int[] gradientEndColors = {
            -935387, -16399065, -707649, -14308646, -7590465, -9515283, -64210, -13655317, -13170671,
            -14287192, -206331, -16369540, -2035377, -1039307, -12906194, -811977, -16365947, -10095656, -6838461,
            -16736523, -14903994, -5770502, -3178323, -4669264, -14710115, -7024189, -4629, -8501201, -12411211,
            -7307483, -1672043, -5634538, -14377812, -8810897, -8038822, -9768347, -11703868, -2134168, -16299377,
            -11657818, -14811929, -12513443, -7583474, -834162, -4121709, -7702988, -11922339, -5115452, -16761164,
            -14783913
    };
    /**
     * Set on the first three_d call so the rotation bars are centred only once; later visits keep
     * the angles the user chose.
     */
    public boolean threeDInitialized = false;
    /**
     * Twenty thumbnails handed to the shape carousel adapter in onCreate, the same count as
     * maskList and frameList.
     */
    public final Integer[] thumbnailsList = {
            R.drawable.thumb111, R.drawable.thumb22, R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5, R.drawable.thumb6,
            R.drawable.thumb7, R.drawable.thumb8, R.drawable.thumb9, R.drawable.thumb10, R.drawable.thumb11, R.drawable.thumb12,
            R.drawable.thumbb13, R.drawable.thumb14, R.drawable.thumb15, R.drawable.thumb16, R.drawable.thumb17, R.drawable.thumb18, R.drawable.thumb19, R.drawable.thumb20};
    /**
     * Shape masks; onCreate turns mask1 into the starting overlay through createMask.
     */
    public final Integer[] maskList = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4, R.drawable.mask5, R.drawable.mask6,
            R.drawable.mask7, R.drawable.mask8, R.drawable.mask9, R.drawable.mask10, R.drawable.mask11, R.drawable.mask12,
            R.drawable.mask13, R.drawable.mask14, R.drawable.mask15, R.drawable.mask16, R.drawable.mask17, R.drawable.mask18, R.drawable.mask19, R.drawable.mask20
    };
    /**
     * Frame overlays; onCreate shows frame1 in frameImage as decoded, without scaling or masking.
     */
    public final Integer[] frameList = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.fram3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6,
            R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20
    };
    /**
     * Preview text for each font tile; 21 entries, the same count as fontFileList, and both arrays
     * go to the font adapter together.
     */
    public final String[] sampleTextList = {
            "ABC", "ABC", "ABC", "ABC", "ABC", "ABC",
            "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC",
            "ABC", "ABC", "ABC", "ABC", "ABC"};
    /**
     * Font asset file names given to the font adapter as its payload.
     */
    public final String[] fontFileList = {
            "fontmain.ttf", "font2.ttf", "font4.ttf", "font3.ttf", "font11.ttf", "font12.ttf", "f16.ttf",
            "f17.ttf", "f20.ttf", "f21.ttf", "f23.ttf", "fontsss4.ttf", "fontsss6.ttf", "fontsss7.ttf", "fontsss8.ttf",
            "fontsss9.ttf", "fontsss10.ttf", "fontsss11.ttf", "fonts3rd.ttf", "fonts3rd1.ttf", "fonts3rd3.ttf"};
    /**
     * Offline sticker images; onActivityResult decodes stickerList[pos], so an offline pick must
     * return a pos from 0 to 9.
     */
    public final int[] stickerList = {
            R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10};
    public int shadowRadius = 10;
    /**
     * Shadow offsets handed to TextStickerView. shadow_click applies shadowX, and the move_
     * methods step shadowX or shadowY by one per tap with no bound, so both can go negative.
     */
    public int shadowX = 5;
    public int shadowY = 5;
    /**
     * Colour that shadow_click passes to setTextShadowColor for the selected text stickers.
     */
    public int shadowColor = -16777216;
    public int colorIndex = 0;
    /**
     * 0 while the fab menu is closed and 1 while open; fab() reads it to pick the slide direction,
     * and closeFabMenu forces it to 1.
     */
    public int fabToggleState = 0;
    /**
     * Fourteen multicolour textures; multicolor(position) decodes colorList[position], so
     * positions run from 0 to 13.
     */
    public final int[] colorList = {
            R.drawable.multi3, R.drawable.multi9, R.drawable.multi14, R.drawable.multi11, R.drawable.multi4, R.drawable.multi5,
            R.drawable.multi6, R.drawable.multi7, R.drawable.multi8, R.drawable.multi10, R.drawable.multi2, R.drawable.multi12, R.drawable.multi13, R.drawable.multi1
    };
    /**
     * R.color resource ids, not ARGB values, handed to the solid colour adapter in onCreate.
     */
    public final int[] solidColorIds = {
            R.color.w1, R.color.w2, R.color.w3, R.color.w4, R.color.w5, R.color.w6, R.color.redcolor, R.color.Pink,
            R.color.Purple, R.color.DeepPurple, R.color.Indigo, R.color.Blue, R.color.LightBlue,
            R.color.Cyan, R.color.Teal, R.color.Green, R.color.LightGreen, R.color.Lime, R.color.Yellow, R.color.Amber,
            R.color.Orange, R.color.DeepOrange, R.color.Brown, R.color.BlueGrey, R.color.Black, R.color.white,
            R.color.red5, R.color.red10, R.color.red20, R.color.red30, R.color.red40, R.color.red50, R.color.red60, R.color.red70, R.color.red80,
            R.color.red90, R.color.Pink5, R.color.Pink10, R.color.Pink20, R.color.Pink30, R.color.Pink40,
            R.color.Pink50, R.color.Pink60, R.color.Pink70, R.color.Pink80, R.color.Pink90,
            R.color.Purple5, R.color.Purple10, R.color.Purple20, R.color.Purple30, R.color.Purple40, R.color.Purple50, R.color.Purple60, R.color.Purple70, R.color.Purple80, R.color.Purple90,
            R.color.DeepPurple5, R.color.DeepPurple10, R.color.DeepPurple20, R.color.DeepPurple30, R.color.DeepPurple40, R.color.DeepPurple50, R.color.DeepPurple60, R.color.DeepPurple70, R.color.DeepPurple80, R.color.DeepPurple90,
            R.color.Indigo5, R.color.Indigo10, R.color.Indigo, R.color.Indigo20, R.color.Indigo30, R.color.Indigo40, R.color.Indigo50, R.color.Indigo60, R.color.Indigo70, R.color.Indigo80, R.color.Indigo90,
            R.color.Blue5, R.color.Blue10, R.color.Blue20, R.color.Blue30, R.color.Blue40, R.color.Blue50, R.color.Blue60, R.color.Blue70, R.color.Blue80, R.color.Blue90,
            R.color.LightBlue5, R.color.LightBlue10, R.color.LightBlue20, R.color.LightBlue30, R.color.LightBlue40, R.color.LightBlue50, R.color.LightBlue60, R.color.LightBlue70, R.color.LightBlue80, R.color.LightBlue90,
            R.color.Cyan5, R.color.Cyan10, R.color.Cyan20, R.color.Cyan30, R.color.Cyan40, R.color.Cyan50, R.color.Cyan60, R.color.Cyan70, R.color.Cyan80, R.color.Cyan90,
            R.color.Teal5, R.color.Teal10, R.color.Teal20, R.color.Teal30, R.color.Teal40, R.color.Teal50, R.color.Teal60, R.color.Teal70, R.color.Teal80, R.color.Teal90,
            R.color.Green5, R.color.Green10, R.color.Green20, R.color.Green30, R.color.Green40, R.color.Green50, R.color.Green60, R.color.Green70, R.color.Green80, R.color.Green90,
            R.color.LightGreen5, R.color.LightGreen10, R.color.LightGreen20, R.color.LightGreen30, R.color.LightGreen40, R.color.LightGreen50, R.color.LightGreen60, R.color.LightGreen70, R.color.LightGreen80, R.color.LightGreen90,
            R.color.Lime5, R.color.Lime10, R.color.Lime20, R.color.Lime30, R.color.Lime40, R.color.Lime50, R.color.Lime60, R.color.Lime70, R.color.Lime80, R.color.Lime90,
            R.color.Yellow5, R.color.Yellow10, R.color.Yellow20, R.color.Yellow30, R.color.Yellow40, R.color.Yellow50, R.color.Yellow60, R.color.Yellow70, R.color.Yellow80, R.color.Yellow90,
            R.color.Amber5, R.color.Amber10, R.color.Amber20, R.color.Amber30, R.color.Amber40, R.color.Amber50, R.color.Amber60, R.color.Amber70, R.color.Amber80, R.color.Amber90,
            R.color.Orange5, R.color.Orange10, R.color.Orange20, R.color.Orange30, R.color.Orange40, R.color.Orange50, R.color.Orange60, R.color.Orange70, R.color.Orange80, R.color.Orange90,
            R.color.DeepOrange5, R.color.DeepOrange10, R.color.DeepOrange30, R.color.DeepOrange40, R.color.DeepOrange50, R.color.DeepOrange60, R.color.DeepOrange70, R.color.DeepOrange80, R.color.DeepOrange90,
            R.color.Brown5, R.color.Brown10, R.color.Brown20, R.color.Brown30, R.color.Brown40, R.color.Brown50, R.color.Brown60, R.color.Brown70, R.color.Brown80, R.color.Brown90,
            R.color.Grey5, R.color.Grey10, R.color.Grey20, R.color.Grey30, R.color.Grey40, R.color.Grey50, R.color.Grey60, R.color.Grey70, R.color.Grey80, R.color.Grey90,
            R.color.BlueGrey5, R.color.BlueGrey10, R.color.BlueGrey20, R.color.BlueGrey30, R.color.BlueGrey40, R.color.BlueGrey50, R.color.BlueGrey60, R.color.BlueGrey70, R.color.BlueGrey80, R.color.BlueGrey90
    };
    /**
     * Thirty-two texture drawables for the shader adapter; shader14 sits at both position 3 and
     * position 8.
     */
    public final int[] shaderList = {
            R.drawable.shader3, R.drawable.shader45, R.drawable.shader28, R.drawable.shader14, R.drawable.shader29, R.drawable.shader30, R.drawable.shader16,
            R.drawable.shader18, R.drawable.shader14, R.drawable.shader9, R.drawable.shader34, R.drawable.shader35, R.drawable.shader37, R.drawable.shader1, R.drawable.shader2, R.drawable.shader4,
            R.drawable.shader5, R.drawable.shader6, R.drawable.shader8, R.drawable.shader10, R.drawable.shader17, R.drawable.shader19, R.drawable.shader20, R.drawable.shader31, R.drawable.shader32, R.drawable.shader33,
            R.drawable.shader42, R.drawable.shader43, R.drawable.shader44, R.drawable.shader47, R.drawable.shader51, R.drawable.shader52
    };
    /**
     * Filled by initGradientColors with one 200 by 200 bitmap per colour pair and handed to the
     * gradient ThemeAdapter as its item list. It is never cleared, so a second initGradientColors
     * call would append another 50 bitmaps.
     */
    public final ArrayList gradientBitmapList = new ArrayList<>();
    public int fontIndex = 0;
    public int textureIndex = 0;
    /**
     * Request code that links the music screen opened by change_song and the permission flow to
     * the AudioMergeTask branch of onActivityResult.
     */
    public final int audioCode = 900;
    /**
     * 0 while no export runs. Every save path raises it to 1 before rendering; showExportComplete
     * or a PNG that was not written puts it back to 0, and while it is 1 a save tap only shows
     * Please wait.
     */
    public int downloadAttempts = 0;
    /**
     * Request code whose result onActivityResult forwards to the cropper, which answers with
     * request code 203.
     */
    public final int imageCode = 100;
    /**
     * Application singleton whose adManager decides whether the export dialog shows an ad; the
     * save paths test it for null before asking.
     */
    public final MyApplication app = MyApplication.getInstance();

    public ThemeAdapter themeAdapter;
    public Adapter_for_Solid_colors solidColorAdapter;
    public Adapter_for_multicolor multicolorAdapter;
    public Adapter_for_shaders_images shaderAdapter;
    public int counterA, counterB;
    public ActivityResultLauncher<String> pickerLauncher;
    /**
     * At most one of these three flags is true: save, add_photo and change_song each set their own
     * and clear the other two, so onRequestPermissionsResult knows which action to resume.
     */
    public boolean savePending;
    public boolean addPhotoPending;
    public boolean changeSongPending;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;
    /**
     * Set by exportVideo to the mp4 being written; showExportComplete later hands it to
     * VideoShare.
     */
    public String outputPath;
    /**
     * Taken from the selected animation's title in onCreate; onResume plays it and exportVideo
     * uses it as FFmpeg's first input.
     */
    public String inputVideoPath;
    /**
     * Last captures taken by buildCompositeBitmap; they stay null until that method runs.
     */
    public Bitmap galleryBitmap, maskBitmap, frameBitmap;
    /**
     * Bitmap that onActivityResult adds as an image sticker when a result with request code 2000
     * arrives, so it must be set before that result.
     */
    public Bitmap pendingBitmap;
    /**
     * addStickerView derives the starting position of a new sticker from viewWidth; as an int
     * field it is 0 until assigned.
     */
    public int viewWidth, viewHeight, layoutWidth, layoutHeight;
    /**
     * Screen width in pixels; onCreate makes the photo stage screenWidth by screenWidth and
     * createMask scales masks to the same square.
     */
    public int screenWidth;
    public LinearLayout fabsLayout, threeDLayout, editLayout, saveLayout, allFabs;
    public RelativeLayout fabButton, exportLayout, stickerLayout, stickerContainer;
    public LinearLayout solidColorsLayout, fontLayout, colorLayout, shadowOptionLayout, textureLayout, threeDOptionLayout;
    public LinearLayout shadowLayout;
    public LinearLayout doneLayout;
    public ImageView volumeButton, fontIcon, colorIcon, shadowIcon, textureIcon, threeDIcon;
    public RelativeLayout muteClick;
    public TextView fontLabel, colorLabel, shadowLabel, textureLabel, threeDLabel;
    public TextView titleText, muteText;
    public TextView percentText, loadingText;
    public RecyclerView fontRecycler, shaderRecycler, gradientColorsRecycler, solidColorsRecycler, multicolorRecycler;
    public LineColorPicker lineColorPicker;
    public Animation slideAnimation;
    public SeekBar intensitySeekBar, xRotateSeekBar, yRotateSeekBar;
    public EditText textInput;
    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    public ImageView maskImage, galleryImage, frameImage;
    /**
     * SongInfo read from the selected_animation extra; its title becomes inputVideoPath.
     */
    public SongInfo selectedAnimation;
    /**
     * One field shared by the export progress dialog and the permission rationale dialog, so
     * whichever flow ran last owns it.
     */
    public Dialog downloadDialog;
    public ProgressDialog progressDialog;
    public qo nativeAd;
    public RelativeLayout adLayout;
    public TextView adLoadText;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView circleRecycler;
    public RelativeLayout circleLayout;

    //run gradient colors
    public final void initGradientColors() {
        for (int i = 0; i < gradientStartColors.length; i++) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{gradientStartColors[i], gradientEndColors[i]});
            gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // setSize gives the drawable an intrinsic 200 by 200 size, which drawableToBitmap uses
            // as the bitmap size; a radius of 100 is half that width.
            gradientDrawable.setGradientRadius(100);
            gradientDrawable.setSize(200, 200);
            try {
                gradientBitmapList.add(drawableToBitmap(gradientDrawable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gradientColorsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        gradientColorsRecycler.setHasFixedSize(true);
        ThemeAdapter adapter = new ThemeAdapter(0);
        // The adapter receives the list itself, so the adapter and this activity work on the same
        // gradientBitmapList.
        adapter.items = gradientBitmapList;
        adapter.activity = this;
        adapter.payload = this;
        // Kept in a field so refreshBoth can reset and redraw this adapter.
        themeAdapter = adapter;
        gradientColorsRecycler.setAdapter(adapter);
    }


    /**
     * Draws the drawable into an ARGB_8888 bitmap of its intrinsic size. A drawable without a
     * positive intrinsic width and height, such as one never given setSize, gets a 1 by 1 bitmap
     * instead; from initGradientColors the size is 200 by 200.
     */
    public static Bitmap drawableToBitmap(GradientDrawable gradientDrawable) {
        Bitmap bitmap = null;
        if (gradientDrawable.getIntrinsicWidth() > 0 && gradientDrawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the canvas, otherwise the drawable would paint into its previous
        // bounds, which are empty for a new drawable.
        gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        gradientDrawable.draw(canvas);
        return bitmap;
    }

    //check internet
    public static boolean isOnline(MainActivity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            galleryImage = findViewById(R.id.gallery_img);
            maskImage = findViewById(R.id.mask_image);
            frameImage = findViewById(R.id.frame_image);
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The stage is square and all three layers share one params object, e.g. a 1080 px
            // wide screen gives each layer 1080 by 1080.
            int width = screenWidth;
            int height = width;
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
            params2.addRule(RelativeLayout.ALIGN_TOP);
            galleryImage.setLayoutParams(params2);
            maskImage.setLayoutParams(params2);
            frameImage.setLayoutParams(params2);
            // mask1 becomes a black overlay with a shape-shaped hole through createMask before
            // display. The locals named maskBitmap and frameBitmap hide the fields of the same
            // names, so those fields stay null here.
            int maskResourceId = R.drawable.mask1;
            Bitmap mask1 = BitmapFactory.decodeResource(getResources(), maskResourceId);
            Bitmap maskBitmap = createMask(mask1);

            int frameResourceId = R.drawable.frame1;
            Bitmap frameBmp = BitmapFactory.decodeResource(getResources(), frameResourceId);
            Bitmap frameBitmap = frameBmp;
            frameImage.setImageBitmap(frameBitmap);
            maskImage.setImageBitmap(maskBitmap);

            // The SHOWN flag is written after the hint toast below, but this method does not read
            // it first, so the toast appears on every creation.
            SharedPreferences preferences = getSharedPreferences("TOAST", MODE_PRIVATE);
            prefsEditor = preferences.edit();
            solidColorsLayout = findViewById(R.id.solid_colors);
            notificationManager = NotificationManagerCompat.from(this);
            solidColorsLayout.setOnClickListener(null);
            muteText = findViewById(R.id.mute_text);
            // If this extra is missing, reading its title further down throws and the catch ends
            // setup there.
            selectedAnimation = (SongInfo) getIntent().getSerializableExtra("selected_animation");
            circleRecycler = findViewById(R.id.circle_recyclerView);
            circleLayout = findViewById(R.id.circle_recyclerView_lay);
            lineColorPicker = findViewById(R.id.linecolor_picker);

            // Shape carousel: a horizontal list of thumbnailsList passed to ThemeAdapter along
            // with this activity.
            circleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ThemeAdapter circleAdapter = new ThemeAdapter(this, this, this.thumbnailsList);
            circleRecycler.setAdapter(circleAdapter);

            // Hands the picker its own colour list back and routes picks to ColorChangeListener in
            // mode 2.
            lineColorPicker.setColors(lineColorPicker.getColors());
            lineColorPicker.setOnColorChangedListener(new ColorChangeListener(this, 2));

            fontLayout = findViewById(R.id.font_lay);
            titleText = findViewById(R.id.title);
            threeDOptionLayout = findViewById(R.id.threed_Lin_lay_);
            colorLayout = findViewById(R.id.color_lay);
            textureLayout = findViewById(R.id.texture_lay);
            shadowOptionLayout = findViewById(R.id.shadow_layout);
            fontIcon = findViewById(R.id.font_icon);
            threeDIcon = findViewById(R.id.three_icon);
            shadowIcon = findViewById(R.id.shadow_icon);
            textureIcon = findViewById(R.id.texture_icon);
            colorIcon = findViewById(R.id.color_icon);
            volumeButton = findViewById(R.id.volume_btn);
            muteClick = findViewById(R.id.mute_click);
            fontLabel = findViewById(R.id.font);
            colorLabel = findViewById(R.id.color_text);
            shadowLabel = findViewById(R.id.shadow);
            textureLabel = findViewById(R.id.texture);
            threeDLabel = findViewById(R.id.threeD);
            stickerContainer = findViewById(R.id.txt_stkr_rel);
            doneLayout = findViewById(R.id.done);

            intensitySeekBar = findViewById(R.id.seek_bar_intensity);
            yRotateSeekBar = findViewById(R.id.y_rotate);
            xRotateSeekBar = findViewById(R.id.x_rotate);

            // Rotation bars run 0 to 200 so that 100, the value three_d and reset_threed set, is
            // the centre; the intensity bar runs 0 to 20.
            yRotateSeekBar.setMax(200);
            xRotateSeekBar.setMax(200);
            intensitySeekBar.setMax(20);

            solidColorsRecycler = findViewById(R.id.solidColorsRecyclerView);
            multicolorRecycler = findViewById(R.id.multicolor_recycler_view);
            saveLayout = findViewById(R.id.save);
            shadowLayout = findViewById(R.id.shadow_lay);
            shadowLayout.setOnClickListener(null);
            gradientColorsRecycler = findViewById(R.id.gradient_color_recyclerView);
            fontRecycler = findViewById(R.id.changefont_recyclerView);
            shaderRecycler = findViewById(R.id.shaders_recyelrView);

            fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Font adapter in mode 1: sample text as items and font file names as payload.
            ThemeAdapter adapter2 = new ThemeAdapter(1);
            adapter2.activity = this;
            adapter2.items = this.sampleTextList;
            adapter2.payload = this.fontFileList;
            fontRecycler.setAdapter(adapter2);
            solidColorsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            int[] solidColorResources = this.solidColorIds;
            // The multicolour and shader adapters also get context, ids and refresh listener
            // assigned after construction, the same values their constructors received.
            solidColorAdapter = new Adapter_for_Solid_colors(this, solidColorResources, this);
            multicolorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Adapter_for_multicolor multiAdapter = new Adapter_for_multicolor(this, this.colorList, this);
            multiAdapter.context = this;
            multiAdapter.colorResIds = this.colorList;
            multiAdapter.refreshListener = this;
            multicolorAdapter = multiAdapter;
            multicolorRecycler.setAdapter(multicolorAdapter);
            solidColorsRecycler.setAdapter(solidColorAdapter);
            Adapter_for_shaders_images shaderItemsAdapter = new Adapter_for_shaders_images(this, this.shaderList, this);
            shaderItemsAdapter.context = this;
            shaderItemsAdapter.shaderResIds = this.shaderList;
            shaderItemsAdapter.refreshListener = this;
            shaderAdapter = shaderItemsAdapter;
            shaderRecycler.setAdapter(shaderAdapter);
            shaderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Must run after gradientColorsRecycler is looked up, since initGradientColors sets
            // its layout manager and adapter.
            initGradientColors();

            videoView = findViewById(R.id.idExoPlayerVIew);
            editLayout = findViewById(R.id.edit_lay);
            fabButton = findViewById(R.id.fab);
            allFabs = findViewById(R.id.allfabs);
            threeDLayout = findViewById(R.id.threed_lay);
            threeDLayout.setOnClickListener(null);

            fabsLayout = findViewById(R.id.fabs);
            exportLayout = findViewById(R.id.export_layout);
            stickerLayout = findViewById(R.id.stickerLayout);
            // View.post queues MediaDurationTask mode 0 on the UI thread, so it runs after
            // onCreate returns rather than inline.
            exportLayout.post(new MediaDurationTask(this, 0));

            String videoUrl = getIntent().getStringExtra("name");
            // The name extra goes to TaskDispatcher mode 2 half a second later on the main thread.
            new Handler().postDelayed(new TaskDispatcher(this, videoUrl, 2, false), 500);


            muteClick.setOnClickListener(new MainActivityClickListener(this, 0));

            // Each bar's listener is given the mode that tells it which bar it serves: 0
            // intensity, 1 x rotation, 2 y rotation.
            intensitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            xRotateSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            yRotateSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
            doneLayout.setOnClickListener(new MainActivityClickListener(this, 1));
            // Touches on the sticker container reach ViewTouchListener in mode 0.
            stickerContainer.setOnTouchListener(new ViewTouchListener(this, 0));
            stickerLayout.setOnClickListener(new MainActivityClickListener(this, 2));

            // Custom hint toast placed 350 px above the bottom edge.
            Toast toast = new Toast(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View toastLayout = inflater.inflate(R.layout.custom_toast, null);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.BOTTOM, 0, 350);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            prefsEditor.putBoolean("SHOWN", true);
            prefsEditor.commit();

            // inputVideoPath must be set before the background task below and before onResume
            // plays it.
            inputVideoPath = this.selectedAnimation.title;
            // MediaDurationTask mode 1 runs on its own single background thread rather than on the
            // UI thread.
            ExecutorService durationExecutor = Executors.newSingleThreadExecutor();
            durationExecutor.submit(new MediaDurationTask(this, 1));
            // The thread ends once the task is done.
            durationExecutor.shutdown();
            // Registration has to stay in onCreate because the activity result API rejects
            // registering once the activity has started; GeneralCallback mode 1 receives the Uri
            // picked through the GetContent contract.
            pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new GeneralCallback(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gradient swatches and hides the shadow, solid colour, font and texture lists;
     * solidColorsLayout and threeDLayout keep their current visibility.
     */
    public void gradient_color(View v) {
        shadowLayout.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.VISIBLE);
        solidColorsRecycler.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Scales the mask to the square stage, paints the square black and cuts the mask out with
     * DST_OUT, where the result alpha is the black's alpha times one minus the mask alpha. A mask
     * pixel of alpha 255 turns fully transparent and one of alpha 0 stays black, so the photo
     * shows through only inside the shape. If that throws, the catch builds the inverse: white
     * kept only where the mask is opaque, through DST_IN.
     */
    public final Bitmap createMask(Bitmap bitmap) {
        try {
            int screenWidth = this.screenWidth;
            int screenHeight = (int) (screenWidth * 1f);
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
            Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawColor(getResources().getColor(R.color.Black));
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
            paint.setXfermode(null);

            return maskBitmap;
        } catch (Exception e) {
            int screenWidth = this.screenWidth;
            int screenHeight = (int) (screenWidth * 1f);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
            Bitmap maskBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawColor(getResources().getColor(android.R.color.white));
            canvas.drawBitmap(scaledBitmap, 0f, 0f, paint);
            paint.setXfermode(null);

            return maskBitmap;
        }
    }


    /**
     * Clears the selection of every sticker by hiding its border. Because the colour, shadow and
     * texture methods only touch text stickers with a visible border, calling this first makes
     * those methods affect nothing until a sticker is selected again. The shape carousel is hidden
     * whenever the container holds at least one image sticker; errors are printed and ignored.
     */
    public final void hideBorders() {
        try {
            int childCount = stickerContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = stickerContainer.getChildAt(i);
                if (childView instanceof TextStickerView) {
                    ((TextStickerView) childView).setBorderVisibility(false);
                }
                if (childView instanceof StickerView) {
                    ((StickerView) childView).setBorderVisibility(false);
                    circleLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true opens the text edit panel on the font tab with the toolbar hidden and the done button
     * shown; false only hides the panel and restores the toolbar, leaving the option lists as they
     * were.
     */
    public final void showEditPanel(boolean visible) {
        if (visible) {
            titleText.setText("Customize name");
            editLayout.setVisibility(View.VISIBLE);
            setToolbarVisible(false);
            threeDLayout.setVisibility(View.GONE);
            highlightTab(fontLayout, fontIcon, fontLabel, colorLayout, colorIcon, colorLabel,
                    shadowOptionLayout, shadowIcon, shadowLabel, textureLayout, textureIcon, textureLabel,
                    threeDOptionLayout, threeDIcon, threeDLabel);
            fontRecycler.setVisibility(View.VISIBLE);
            circleLayout.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.INVISIBLE);
            setToolbarVisible(true);
        }
    }

    /**
     * Shows or hides the fab column and the save button together; each branch has its own try so a
     * missing view only prints.
     */
    public final void setToolbarVisible(boolean visible) {
        if (visible) {
            try {
                allFabs.setVisibility(View.VISIBLE);
                saveLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                allFabs.setVisibility(View.GONE);
                saveLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the output path under the status folder and submits an FFmpeg session with the input
     * video as input 0 and the given path as input 1. Despite the parameter name, every caller in
     * this class passes the rendered sticker PNG. Only the savedVideos directory itself is
     * created, so statusFolderPath must already exist.
     */
    public final void exportVideo(String AudioPath) {
        // Named by the current time in milliseconds, e.g. savedVideos/<millis>.mp4 under the
        // status folder; no separator is added, so statusFolderPath has to end with one.
        outputPath = SplashScreen.statusFolderPath + "savedVideos/" + System.currentTimeMillis() + ".mp4";
        File outputFile = new File(outputPath);
        if (!outputFile.getParentFile().exists()) {
            outputFile.getParentFile().mkdir();
        }

        // Worked example of the filter: a 720 by 720 video is padded to width 720 and height
        // 2*trunc(720*5/3/2) = 1200, placed (1200-720)/2 = 240 px down, then scale2ref sizes the
        // PNG against that 720 by 1200 frame and overlay centres it. Halving, truncating and
        // doubling keeps the height even, which yuv420p output needs; -map 0:a? takes the video's
        // audio only if it has any, and -y overwrites an existing file.
        try {
            // Pad the video to a 3:5 frame and overlay the rendered layout image on it
            String cmdaudio[] = {"-y", "-i", inputVideoPath, "-i", AudioPath, "-filter_complex", "[0:v]pad=iw:2*trunc(iw*5/3/2):(ow-iw)/2:(oh-ih)/2[v0];[1:v][v0]scale2ref[v1][v0];[v0][v1]overlay=x=(W-w)/2:y=(H-h)/2[v]", "-pix_fmt", "yuv420p", "-map", "[v]", "-map", "0:a?", "-q:v", "2", outputPath};


            // The session is submitted, not run inline, so this method returns before the file is
            // written. Completion comes back through ActivityHolder.
            ExportSession ffmpegSession = new ExportSession(cmdaudio, new ActivityHolder(this, 1), new LogCallbackHolder(1), new FfmpegCallback(this, 1));
            FFmpegKitConfig.a(ffmpegSession);
            // ExportTask wraps the session so it can be handed to an executor as a task.
            ExportTask futureTaskAudio = new ExportTask(ffmpegSession);
            FFmpegKitConfig.f.submit(futureTaskAudio);

        } catch (Exception e) {
            // A failure here is only printed; the caller's dialog stays open and downloadAttempts
            // stays at 1.
            e.printStackTrace();
        }
    }

    /**
     * Captures the photo, mask overlay and frame views and composes them. The photo is drawn
     * first, the mask capture then erases it with DST_OUT wherever the capture is opaque, leaving
     * the photo only inside the hole createMask cut, and the frame is drawn on top. Returns null
     * when a capture is still missing after one retry, for example when a view has not been
     * measured and has zero size.
     */
    public final Bitmap buildCompositeBitmap() {
        galleryBitmap = captureView(galleryImage);
        maskBitmap = captureView(maskImage);
        Bitmap frameCapture = frameBitmap = captureView(frameImage);

        if (galleryBitmap == null) {
            galleryBitmap = captureView(galleryImage);
        } else if (maskBitmap == null) {
            maskBitmap = captureView(maskImage);
        } else if (frameCapture == null) {
            frameBitmap = captureView(frameImage);
        }

        if (maskBitmap == null || galleryBitmap == null || frameBitmap == null) {
            return null;
        }

        // Sized from the mask capture; the photo and frame are drawn at 0,0 without scaling, which
        // lines up because onCreate gives all three views the same square params.
        Bitmap scaledBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        canvas.drawBitmap(galleryBitmap, 0f, 0f, null);
        canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
        paint.setXfermode(null);

        Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(result);
        finalCanvas.drawBitmap(scaledBitmap, 0f, 0f, null);
        finalCanvas.drawBitmap(frameBitmap, 0f, 0f, null);

        return result;
    }


    /**
     * Requests READ_MEDIA_AUDIO under code 0 when it is not granted; when it already is, opens
     * this app's system settings page and shows the allow-permission toast instead.
     * onRequestPermissionsResult ignores the request code and resumes by the pending flags.
     */
    public final void requestAudioPermission() {

        try {

            if (ContextCompat.checkSelfPermission(MainActivity.this, READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{READ_MEDIA_AUDIO}, 0);
            } else {


                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // A package: Uri with this app's package name tells the details settings screen
                // which app to show.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);

                String msg = getResources().getString(R.string.clickallowperm);
                showToast(msg);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the WRITE_EXTERNAL_STORAGE grant decides the branch: if missing, it and
     * READ_MEDIA_IMAGES are requested together under code 0; if present, the user is sent to the
     * settings page even when READ_EXTERNAL_STORAGE is the permission save or add_photo found
     * missing.
     */
    public final void requestStoragePermission() {
        try {
            if (ContextCompat.checkSelfPermission(MainActivity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES}, 0);
            } else {


                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                String msg = getResources().getString(R.string.clickallowperm);
                showToast(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts notification id 1 on channel1 and keeps the builder in notificationBuilder;
     * showExportComplete edits that same builder and reposts under the same id, so this must run
     * first or that method has no builder to use.
     */
    public final void showProgressNotification() {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel1");
            builder.setSmallIcon(R.drawable.notiicon);
            builder.setContentTitle("Name Video Maker");
            builder.setContentText("Video creation in progress");
            int color = ContextCompat.getColor(this, R.color.Orange);
            builder.setColor(color);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            builder.setOngoing(true);
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(true);
            // Maximum 100, progress 0 and indeterminate true, so the bar animates without showing
            // a percentage.
            builder.setProgress(100, 0, true);
            notificationBuilder = builder;
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the layout's drawing cache into a new bitmap and writes it as a PNG named
     * <millis>_sticker.png in filesDirPath. The cache is copied before being disabled because
     * disabling it discards the cached bitmap. The path is returned even when writing fails, so
     * callers check that the file exists before using it.
     */
    public static String saveLayoutAsPng(RelativeLayout mainn) {
        String path = SplashScreen.filesDirPath + "/" + System.currentTimeMillis() + "_sticker.png";
        mainn.setDrawingCacheEnabled(true);
        Bitmap imgg = Bitmap.createBitmap(mainn.getDrawingCache());
        mainn.setDrawingCacheEnabled(false);

        File imageFile = new File(path);

        try {
            FileOutputStream fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            imgg.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageFile.getAbsolutePath();
    }

    /**
     * Draws the view into a bitmap of its measured size. Returns null for a null view, and also
     * when creation or drawing throws, which is what a zero measured width or height causes.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap = null;
        if (view != null) {
            try {
                returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);

                view.draw(canvas);
            } catch (Exception e) {
                Log.e("FAIL", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        //Return the screenshot
        return returnedBitmap;
    }

    @Override
    public final void onResume() {
        super.onResume();

        videoView.setVideoURI(Uri.parse(inputVideoPath));
        videoView.start();
        videoView.setOnPreparedListener(new MainPreparedListener(this));
    }

    /**
     * Home state: home title, toolbar shown, edit and photo panels closed, and every option list,
     * the done button and the shape carousel hidden.
     */
    public final void resetUi() {
        titleText.setText("Name Video Maker");
        setToolbarVisible(true);
        showEditPanel(false);
        showPhotoPanel(false);
        gradientColorsRecycler.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.GONE);
        doneLayout.setVisibility(View.GONE);
        solidColorsLayout.setVisibility(View.GONE);
        circleLayout.setVisibility(View.GONE);
    }

    /**
     * Done button of the option panels; closes them through closeFabMenu.
     */
    public void done2(View v) {
        closeFabMenu();
    }

    /**
     * Full-width dialog with a transparent window background that offers the settings page
     * (DialogActionListener mode 0, which also receives the dialog) or cancel
     * (DialogDismissListener); touching outside also dismisses it.
     */
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_allow_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        Button btnSettingsPage = (Button) dialog.findViewById(R.id.open_settings);
        Button btnSettingCancel = (Button) dialog.findViewById(R.id.cancel_settings);
        dialog.show();
        btnSettingsPage.setOnClickListener(new DialogActionListener(this, 0, dialog));

        btnSettingCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    /**
     * Ends an export: releases the downloadAttempts guard, turns the progress notification into a
     * finished one that opens Creations when tapped, and opens VideoShare with outputPath.
     * notificationBuilder must already exist from showProgressNotification.
     */
    public final void showExportComplete() {
        downloadAttempts = 0;
        Intent intent = new Intent(this, Creations.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 67108864 | 134217728);
        NotificationCompat.Builder builder = this.notificationBuilder;
        builder.setContentIntent(pendingIntent);
        builder.setContentText("Video created Successfully");
        // A zero maximum with indeterminate false removes the progress bar, and setOngoing(false)
        // lets the user swipe the notification away.
        builder.setProgress(0, 0, false);
        builder.setOngoing(false);


        notificationManager.notify(1, notificationBuilder.build());
        Intent shareIntent = new Intent(this, VideoShare.class);
        shareIntent.putExtra("path", outputPath);
        startActivity(shareIntent);
    }

    /**
     * Replaces whatever holder the static SplashScreen.interstitialAd held with a new
     * RequestHolder and passes it to InterstitialLoader.load with the interstitial unit id;
     * AdCallbackHandler mode 0 receives the outcome.
     */
    public final void loadInterstitialAd() {
        SplashScreen.interstitialAd = new RequestHolder(new ActivityHolder(5));
        InterstitialLoader.load(getApplicationContext(), getString(R.string.intertitial_id), SplashScreen.interstitialAd, new AdCallbackHandler(0));
    }

    // Clears the selection of every colour adapter except the one of the tapped kind
    @Override
    public final void refreshBoth(int selectedType) {
        if (selectedType == 1) {
            ThemeAdapter.selectedColor = -1;
            Adapter_for_Solid_colors.current_positon = -1;
            Adapter_for_multicolor.selectedPosition = -1;
            themeAdapter.notifyDataSetChanged();
            solidColorAdapter.notifyDataSetChanged();
            multicolorAdapter.notifyDataSetChanged();
        }
        if (selectedType == 2) {
            Adapter_for_shaders_images.selectedPosition = -1;
            Adapter_for_Solid_colors.current_positon = -1;
            Adapter_for_multicolor.selectedPosition = -1;
            shaderAdapter.notifyDataSetChanged();
            solidColorAdapter.notifyDataSetChanged();
            multicolorAdapter.notifyDataSetChanged();
        }
        if (selectedType == 3) {
            Adapter_for_shaders_images.selectedPosition = -1;
            ThemeAdapter.selectedColor = -1;
            Adapter_for_multicolor.selectedPosition = -1;
            shaderAdapter.notifyDataSetChanged();
            themeAdapter.notifyDataSetChanged();
            multicolorAdapter.notifyDataSetChanged();
        }
        if (selectedType == 4) {
            Adapter_for_Solid_colors.current_positon = -1;
            Adapter_for_shaders_images.selectedPosition = -1;
            ThemeAdapter.selectedColor = -1;
            solidColorAdapter.notifyDataSetChanged();
            shaderAdapter.notifyDataSetChanged();
            themeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Sticker result. An online pick returns "pos" as a string URL, loaded through Glide into
        // BitmapLoadCallback. An offline pick returns an int index into stickerList (0 to 9).
        if (requestCode == 3000 && intent != null) {
            if (resultCode == RESULT_OK) {
                if (intent.getExtras().get("pos") instanceof String) {
                    String stickerUrl = intent.getStringExtra("pos");
                    Glide.with(this).asBitmap().load(stickerUrl).into(new BitmapLoadCallback(this));
                } else {
                    // After adding, the fab menu is hidden and its button rotated back to 0
                    // degrees so the view matches fabToggleState 0.
                    int position = intent.getIntExtra("pos", -1);
                    addStickerView(BitmapFactory.decodeResource(getResources(), stickerList[position]), 0);
                    fabsLayout.setVisibility(View.INVISIBLE);
                    fabToggleState = 0;
                    fabButton.animate().rotation(0f).start();
                }
            }
        } else if (requestCode == this.audioCode && resultCode == RESULT_OK) {
            // The chosen audio path arrives in the audop extra and goes to AudioMergeTask.
            String audioPath = intent.getStringExtra("audop");
            new AudioMergeTask(this, audioPath).execute(new Void[0]);
        } else if (requestCode == 2000) {
            // The result code is not checked in this branch; pendingBitmap is added as an image
            // sticker whatever the outcome.
            addStickerView(pendingBitmap, 0);
            fabsLayout.setVisibility(View.INVISIBLE);
            fabToggleState = 0;
            fabButton.animate().rotation(0f).start();
        } else if (requestCode == imageCode && intent != null && resultCode == RESULT_OK) {
            Uri data = intent.getData();
            // The crop is locked to a 1:1 ratio so the result fits the square photo stage.
            CropOptions options = new CropOptions();
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
            options.fixAspectRatio = true;
            options.showCropOverlay = true;
            options.validate();
            options.validate();
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // 203 is the code the crop-result branch below waits for.
            startActivityForResult(cropIntent, 203);
        } else if (requestCode == 203) {
            CropResult cropResult;
            if (intent != null) {
                cropResult = (CropResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            } else {
                cropResult = null;
            }
            // Only a successful crop shows the wait dialog; the decoded image replaces the photo
            // layer and the dialog goes to TaskDispatcher mode 1 half a second later. If opening
            // or decoding fails, the dialog is dismissed here instead.
            if (resultCode == RESULT_OK) {
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("Please wait..");
                dialog.show();
                Uri uri = cropResult.uri;
                // try-with-resources closes the content stream whether decoding succeeds or
                // throws.
                try (InputStream cropped = getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(cropped);
                    galleryImage.setImageBitmap(bitmap);
                    new Handler().postDelayed(new TaskDispatcher(this, dialog, 1, false), 500L);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (editLayout.getVisibility() == View.VISIBLE) {
            editLayout.setVisibility(View.INVISIBLE);
            allFabs.setVisibility(View.VISIBLE);
            resetUi();
            hideBorders();
            closeFabMenu();
        } else {
            super.onBackPressed();
            muteState = 0;
        }
    }

    /**
     * Custom toast placed 200 px above the bottom; an inflation error is printed and no toast
     * appears.
     */
    public final void showToast(String msg) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = layout.findViewById(R.id.text);
            text.setText(msg);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.BOTTOM, 0, 200);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (addPhotoPending) {
                try {
                    pickerLauncher.launch("image/*");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (savePending) {
                try {
                    // downloadAttempts is the guard against a second export while one runs. It
                    // goes to 1 here and back to 0 when the export ends or no overlay was
                    // written. Until then every save only shows "Please wait..".
                    if (downloadAttempts == 0) {
                        downloadDialog = new Dialog(this);
                        downloadAttempts++;
                        // Borders are cleared before the capture so no selection frame is drawn
                        // into the PNG; setting muteState to 0 before toggleMute always ends
                        // muted, leaving muteState at 1.
                        hideBorders();
                        muteState = 0;
                        toggleMute();
                        showProgressNotification();
                        // The sticker layer becomes the PNG that exportVideo overlays on the
                        // video.
                        String notificationPath = saveLayoutAsPng(stickerLayout);

                        File file = new File(notificationPath);
                        // When the PNG was not written, the guard is released at once so another
                        // save can start.
                        if (file.exists()) {
                            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            downloadDialog.setContentView(R.layout.dialogdownloading);
                            Objects.requireNonNull(downloadDialog.getWindow()).
                                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Not cancelable, so back and outside touches leave the progress
                            // dialog open.
                            downloadDialog.setCancelable(false);
                            percentText = downloadDialog.findViewById(R.id.percent);
                            loadingText = downloadDialog.findViewById(R.id.loading_text);
                            ProgressBar circularProgressBar = downloadDialog.findViewById(R.id.progressView_circle);
                            downloadDialog.show();
                            exportVideo(file.getAbsolutePath());
                        } else {
                            downloadAttempts = 0;
                            Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else
                        Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

                    // The ad views are looked up after either branch, so downloadDialog must
                    // already hold an export dialog from this or an earlier save.
                    adLayout = downloadDialog.findViewById(R.id.add_layout);
                    TextView adAttrib = downloadDialog.findViewById(R.id.adattrid);
                    adLoadText = downloadDialog.findViewById(R.id.adload);
                    FrameLayout adContainer = downloadDialog.findViewById(R.id.fl_adplaceholder);
                    // No ad is shown when offline, when the application object is missing, or when
                    // adManager reports ads off.
                    if (!isOnline(this) || app == null || !app.adManager.isAdsEnabled()) {
                        adLayout.setVisibility(View.GONE);
                    } else if ((SplashScreen.adHolders != null) && (SplashScreen.adHolders.size() > 0)) {
                        // A random preloaded holder is used, e.g. with three holders nextInt(3)
                        // gives index 0, 1 or 2; a holder not yet loaded triggers a fresh request
                        // into the same container.
                        currentNativeAd = SplashScreen.adHolders.get(new Random().nextInt(SplashScreen.adHolders.size()));

                        if (currentNativeAd.loaded) {
                            adLoadText.setVisibility(View.GONE);
                            inflateNativeAd(adContainer, currentNativeAd.nativeAd);

                        } else {
                            if (isOnline(MainActivity.this))
                                loadNativeAd(adContainer);

                        }
                    } else {
                        if (isOnline(MainActivity.this))
                            loadNativeAd(adContainer);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (changeSongPending) {
                try {
                    // Same start as change_song: clear selection, force mute, then open the music
                    // screen with audioCode.
                    hideBorders();
                    muteState = 0;
                    toggleMute();
                    Intent intent = new Intent(MainActivity.this, MusicActiivty.class);
                    startActivityForResult(intent, audioCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below Android 13: a rationale dialog when either storage permission may still be
            // asked for, otherwise the settings dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, WRITE_EXTERNAL_STORAGE)) {
                    downloadDialog = new Dialog(this);
                    downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    downloadDialog.setContentView(R.layout.permissions_dialog);
                    TextView okk = downloadDialog.findViewById(R.id.notnow);
                    TextView textView2 = (TextView) downloadDialog.findViewById(R.id.dialogtext);
                    String dialogT = "Allow " + getResources().getString(R.string.app_name) + " to Access Permissions";
                    textView2.setText(dialogT);
                    TextView yes = downloadDialog.findViewById(R.id.continue1);
                    // DialogClickListener mode 0 handles not now and mode 1, set after show,
                    // handles continue.
                    okk.setOnClickListener(new DialogClickListener(this, 0));

                    downloadDialog.show();
                    yes.setOnClickListener(new DialogClickListener(this, 1));
                } else
                    showPermissionDialog();
            } else {

                // Android 13 and later: each requested permission is judged on its own, so a
                // granted READ_MEDIA_IMAGES resumes the pending photo or save action and a granted
                // READ_MEDIA_AUDIO opens the music screen whatever flag is set.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (permission.equals(READ_MEDIA_IMAGES) && grantResult == PackageManager.PERMISSION_GRANTED) {
                        if (addPhotoPending) {
                            try {
                                pickerLauncher.launch("image/*");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (savePending) {
                            try {
                                downloadDialog = new Dialog(this);
                                if (downloadAttempts == 0) {
                                    downloadAttempts++;
                                    hideBorders();
                                    muteState = 0;
                                    toggleMute();
                                    showProgressNotification();
                                    String notificationPath = saveLayoutAsPng(stickerLayout);

                                    File file = new File(notificationPath);
                                    if (file.exists()) {
                                        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        downloadDialog.setContentView(R.layout.dialogdownloading);
                                        Objects.requireNonNull(downloadDialog.getWindow()).
                                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        downloadDialog.setCancelable(false);
                                        percentText = downloadDialog.findViewById(R.id.percent);
                                        loadingText = downloadDialog.findViewById(R.id.loading_text);
                                        ProgressBar circularProgressBar = downloadDialog.findViewById(R.id.progressView_circle);
                                        downloadDialog.show();
                                        exportVideo(file.getAbsolutePath());
                                    } else {
                                        downloadAttempts = 0;
                                        Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                                    }

                                } else
                                    Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

                                adLayout = downloadDialog.findViewById(R.id.add_layout);
                                TextView adAttrib = downloadDialog.findViewById(R.id.adattrid);
                                adLoadText = downloadDialog.findViewById(R.id.adload);
                                FrameLayout adContainer = downloadDialog.findViewById(R.id.fl_adplaceholder);
                                if (!isOnline(this) || app == null || !app.adManager.isAdsEnabled()) {
                                    adLayout.setVisibility(View.GONE);
                                } else if ((SplashScreen.adHolders != null) && (SplashScreen.adHolders.size() > 0)) {
                                    currentNativeAd = SplashScreen.adHolders.get(new Random().nextInt(SplashScreen.adHolders.size()));

                                    if (currentNativeAd.loaded) {
                                        adLoadText.setVisibility(View.GONE);
                                        inflateNativeAd(adContainer, currentNativeAd.nativeAd);

                                    } else {
                                        if (isOnline(MainActivity.this))
                                            loadNativeAd(adContainer);

                                    }
                                } else {
                                    if (isOnline(MainActivity.this))
                                        loadNativeAd(adContainer);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (changeSongPending) {
                            try {
                                hideBorders();
                                muteState = 0;
                                toggleMute();
                                Intent intent = new Intent(MainActivity.this, MusicActiivty.class);
                                startActivityForResult(intent, audioCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (permission.equals(READ_MEDIA_AUDIO) && grantResult == PackageManager.PERMISSION_GRANTED) {
                        try {
                            hideBorders();
                            muteState = 0;
                            toggleMute();
                            Intent intent = new Intent(MainActivity.this, MusicActiivty.class);
                            startActivityForResult(intent, audioCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only a denied READ_MEDIA_AUDIO gets a dialog here; any other permission
                        // that was not granted is passed over without feedback.
                        if (permission.equals(READ_MEDIA_AUDIO)) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, READ_MEDIA_AUDIO)) {
                                downloadDialog = new Dialog(this);
                                downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                downloadDialog.setContentView(R.layout.permissions_dialog);
                                TextView okk = downloadDialog.findViewById(R.id.notnow);
                                TextView textView2 = (TextView) downloadDialog.findViewById(R.id.dialogtext);
                                String dialogT = "Allow " + getResources().getString(R.string.app_name) + " to Access Permissions";
                                textView2.setText(dialogT);
                                TextView yes = downloadDialog.findViewById(R.id.continue1);
                                // Modes 2 and 3 are the audio counterparts of the storage dialog's
                                // modes 0 and 1.
                                okk.setOnClickListener(new DialogClickListener(this, 2));

                                downloadDialog.show();
                                yes.setOnClickListener(new DialogClickListener(this, 3));
                            } else
                                showPermissionDialog();
                        }
                    }
                }
            }

        }
    }

    /**
     * Moves both rotation bars back to 100, the centre of their 0 to 200 range.
     */
    public void reset_threed(View v) {
        yRotateSeekBar.setProgress(100);
        xRotateSeekBar.setProgress(100);
    }


    /**
     * Sets the save flag, then on Android 10 and below requires both storage permissions before
     * exporting; on later versions it exports at once without asking. The export body matches the
     * one in onRequestPermissionsResult.
     */
    public void save(View view) {
        savePending = true;
        changeSongPending = false;
        addPhotoPending = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                try {
                    // Runs only when no export is in progress; a second tap while downloadAttempts
                    // is 1 only shows Please wait.
                    if (downloadAttempts == 0) {
                        downloadDialog = new Dialog(this);
                        downloadAttempts++;
                        hideBorders();
                        muteState = 0;
                        toggleMute();
                        showProgressNotification();
                        String notificationPath = saveLayoutAsPng(stickerLayout);

                        File file = new File(notificationPath);
                        if (file.exists()) {
                            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            downloadDialog.setContentView(R.layout.dialogdownloading);
                            Objects.requireNonNull(downloadDialog.getWindow()).
                                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            downloadDialog.setCancelable(false);
                            percentText = downloadDialog.findViewById(R.id.percent);
                            loadingText = downloadDialog.findViewById(R.id.loading_text);
                            ProgressBar circularProgressBar = downloadDialog.findViewById(R.id.progressView_circle);
                            downloadDialog.show();
                            exportVideo(file.getAbsolutePath());
                        } else {
                            downloadAttempts = 0;
                            Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else
                        Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

                    // Ad placement follows the same rules as in the permission result: hidden
                    // offline or with ads off, otherwise a random preloaded ad or a fresh load.
                    adLayout = downloadDialog.findViewById(R.id.add_layout);
                    TextView adAttrib = downloadDialog.findViewById(R.id.adattrid);
                    adLoadText = downloadDialog.findViewById(R.id.adload);
                    FrameLayout adContainer = downloadDialog.findViewById(R.id.fl_adplaceholder);
                    if (!isOnline(this) || app == null || !app.adManager.isAdsEnabled()) {
                        adLayout.setVisibility(View.GONE);
                    } else if ((SplashScreen.adHolders != null) && (SplashScreen.adHolders.size() > 0)) {
                        currentNativeAd = SplashScreen.adHolders.get(new Random().nextInt(SplashScreen.adHolders.size()));

                        if (currentNativeAd.loaded) {
                            adLoadText.setVisibility(View.GONE);
                            inflateNativeAd(adContainer, currentNativeAd.nativeAd);

                        } else {
                            if (isOnline(MainActivity.this))
                                loadNativeAd(adContainer);

                        }
                    } else {
                        if (isOnline(MainActivity.this))
                            loadNativeAd(adContainer);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Same guarded export as the branch above, reached without any permission check.
                if (downloadAttempts == 0) {
                    downloadDialog = new Dialog(this);
                    downloadAttempts++;
                    hideBorders();
                    muteState = 0;
                    toggleMute();
                    showProgressNotification();
                    String notificationPath = saveLayoutAsPng(stickerLayout);
                    File file = new File(notificationPath);
                    if (file.exists()) {
                        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        downloadDialog.setContentView(R.layout.dialogdownloading);
                        Objects.requireNonNull(downloadDialog.getWindow()).
                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        downloadDialog.setCancelable(false);
                        percentText = downloadDialog.findViewById(R.id.percent);
                        loadingText = downloadDialog.findViewById(R.id.loading_text);
                        ProgressBar circularProgressBar = downloadDialog.findViewById(R.id.progressView_circle);
                        downloadDialog.show();
                        exportVideo(file.getAbsolutePath());
                    } else {
                        downloadAttempts = 0;
                        Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

                adLayout = downloadDialog.findViewById(R.id.add_layout);
                TextView adAttrib = downloadDialog.findViewById(R.id.adattrid);
                adLoadText = downloadDialog.findViewById(R.id.adload);
                FrameLayout adContainer = downloadDialog.findViewById(R.id.fl_adplaceholder);
                if (!isOnline(this) || app == null || !app.adManager.isAdsEnabled()) {
                    adLayout.setVisibility(View.GONE);
                } else if ((SplashScreen.adHolders != null) && (SplashScreen.adHolders.size() > 0)) {
                    currentNativeAd = SplashScreen.adHolders.get(new Random().nextInt(SplashScreen.adHolders.size()));

                    if (currentNativeAd.loaded) {
                        adLoadText.setVisibility(View.GONE);
                        inflateNativeAd(adContainer, currentNativeAd.nativeAd);

                    } else {
                        if (isOnline(MainActivity.this))
                            loadNativeAd(adContainer);

                    }
                } else {
                    if (isOnline(MainActivity.this))
                        loadNativeAd(adContainer);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * From state 0 the menu slides up, the button turns to 45 degrees and the state becomes 1;
     * otherwise it slides down, turns back to 0 degrees and the state becomes 0.
     * AnimationVisibilityListener modes 1 and 2 handle the end of each slide.
     */
    public void fab(View view) {
        if (fabToggleState == 0) {
            slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            fabsLayout.startAnimation(slideAnimation);
            slideAnimation.setAnimationListener(new AnimationVisibilityListener(this, 1));
            fabToggleState++;
            fabButton.animate().rotation(45f).start();
        } else {
            slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            fabsLayout.startAnimation(slideAnimation);
            slideAnimation.setAnimationListener(new AnimationVisibilityListener(this, 2));
            fabToggleState = 0;
            fabButton.animate().rotation(0f).start();
        }
    }

    /**
     * Returns to the home state, clears selection and plays the opening slide-up with the button
     * at 45 degrees, leaving fabToggleState at 1 so the next fab tap takes the closing branch.
     */
    public final void closeFabMenu() {
        resetUi();
        hideBorders();
        fabToggleState = 1;
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        fabsLayout.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new AnimationVisibilityListener(this, 0));
        fabButton.animate().rotation(45f).start();
    }

    /**
     * The first layout, icon and label triple gets the selected background and theme colour; the
     * other four triples lose their background and take the plain text colour. Callers pass the
     * tapped tab first, so the parameter names only fit the font tab call.
     */
    public final void highlightTab(LinearLayout fontLayout, ImageView fontIcon, TextView fontLabel, LinearLayout buttonLayout,
                                   ImageView clickedIcon, TextView clickedLabel, LinearLayout colorLayout, ImageView colorIcon,
                                   TextView colorLabel, LinearLayout colorLayout1, ImageView colorIcon1, TextView colorLabel1,
                                   LinearLayout threeDLayout, ImageView threeDIcon, TextView threeDLabel) {
        fontLayout.setBackgroundResource(R.drawable.shape_for_recycler_items_selected);
        fontLabel.setTextColor(getResources().getColor(R.color.themecolor));
        fontIcon.setColorFilter(getResources().getColor(R.color.themecolor));

        buttonLayout.setBackgroundResource(0);
        colorLayout.setBackgroundResource(0);
        colorLayout1.setBackgroundResource(0);
        threeDLayout.setBackgroundResource(0);

        clickedIcon.setColorFilter(getResources().getColor(R.color.textcolor));
        colorIcon.setColorFilter(getResources().getColor(R.color.textcolor));
        colorIcon1.setColorFilter(getResources().getColor(R.color.textcolor));
        threeDIcon.setColorFilter(getResources().getColor(R.color.textcolor));

        clickedLabel.setTextColor(getResources().getColor(R.color.textcolor));
        colorLabel.setTextColor(getResources().getColor(R.color.textcolor));
        colorLabel1.setTextColor(getResources().getColor(R.color.textcolor));
        threeDLabel.setTextColor(getResources().getColor(R.color.textcolor));
    }

    /**
     * Opens the add-text dialog with the keyboard forced up. setCancelable(false) blocks back and
     * outside touches, so only the cancel and ok buttons, TextDialogClickListener modes 0 and 1,
     * close it.
     */
    public void add_text(View view) {

        hideBorders();
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_text);

        textInput = dialog.findViewById(R.id.edit);
        textInput.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new TextDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new TextDialogClickListener(this, dialog, 1));
        dialog.show();


    }


    /**
     * true shows the photo tools: shape carousel visible, font list and done button hidden, edit
     * panel left invisible; false hides the edit panel and restores the toolbar, the same as
     * showEditPanel(false).
     */
    public final void showPhotoPanel(boolean visible) {
        if (visible) {
            titleText.setText("Customize Photo");
            editLayout.setVisibility(View.INVISIBLE);
            setToolbarVisible(false);
            threeDLayout.setVisibility(View.GONE);
            highlightTab(fontLayout, fontIcon, fontLabel, colorLayout, colorIcon, colorLabel,
                    shadowOptionLayout, shadowIcon, shadowLabel, textureLayout, textureIcon, textureLabel,
                    threeDOptionLayout, threeDIcon, threeDLabel);
            fontRecycler.setVisibility(View.GONE);
            doneLayout.setVisibility(View.GONE);
            circleLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.INVISIBLE);
            setToolbarVisible(true);
        }
    }

    /**
     * Clears selection, then opens StickerActivity with request code 3000, the code
     * onActivityResult handles for stickers.
     */
    public void add_sticker(View view) {
        try {
            hideBorders();

            Intent intent = new Intent(MainActivity.this, StickerActivity.class);
            startActivityForResult(intent, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the photo flag; on Android 10 and below both storage permissions must be granted before
     * the picker opens, on later versions the picker opens directly.
     */
    public void add_photo(View view) {
        addPhotoPending = true;
        savePending = false;
        changeSongPending = false;

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                pickerLauncher.launch("image/*");
            }
        } else {

            pickerLauncher.launch("image/*");

        }
    }

    @Override
    public void onTouchDown(View view) {
        view.invalidate();
        if (view instanceof TextStickerView) {
            hideBorders();
            circleLayout.setVisibility(View.GONE);
            ((TextStickerView) view).setBorderVisibility(true);
            if (editLayout.getVisibility() == View.INVISIBLE) {
                showEditPanel(true);
            }
        } else if (view instanceof StickerView) {
            StickerView stickerView = (StickerView) view;
            // The hint set in addStickerView separates shape stickers from plain image stickers.
            if (stickerView.getHint().equals("masking")) {
                showPhotoPanel(true);
                hideBorders();
                editLayout.setVisibility(View.INVISIBLE);
                doneLayout.setVisibility(View.GONE);
                circleLayout.setVisibility(View.VISIBLE);
                stickerView.setBorderVisibility(true);
                if (titleText.getText().equals("Name Video Maker")) {
                    resetUi();
                }
                circleLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.GONE);
            } else {
                hideBorders();
                editLayout.setVisibility(View.INVISIBLE);
                circleLayout.setVisibility(View.GONE);
                stickerView.setBorderVisibility(true);
                if (titleText.getText().equals("Name Video Maker")) {
                    resetUi();
                }
            }
        }
    }

    /**
     * Selects the font tab and shows only the font list among the option lists.
     */
    public void font_click(View view) {
        highlightTab(fontLayout, fontIcon, fontLabel, colorLayout, colorIcon, colorLabel,
                shadowOptionLayout, shadowIcon, shadowLabel, textureLayout, textureIcon, textureLabel,
                threeDOptionLayout, threeDIcon, threeDLabel);
        solidColorsLayout.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.VISIBLE);
        shaderRecycler.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        threeDLayout.setVisibility(View.GONE);
    }

    /**
     * The colour tab shows both the solid colour layout and the gradient swatches.
     */
    public void color_click(View view) {
        highlightTab(colorLayout, colorIcon, colorLabel, fontLayout, fontIcon, fontLabel,
                shadowOptionLayout, shadowIcon, shadowLabel, textureLayout, textureIcon, textureLabel, threeDOptionLayout, threeDIcon, threeDLabel);
        solidColorsLayout.setVisibility(View.VISIBLE);
        fontRecycler.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.VISIBLE);
        threeDLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the shadow controls and gives the selected text stickers the current horizontal offset
     * and shadow colour right away; the vertical offset changes only through move_top and
     * move_bottom.
     */
    public void shadow_click(View view) {
        highlightTab(shadowOptionLayout, shadowIcon, shadowLabel, fontLayout, fontIcon, fontLabel,
                colorLayout, colorIcon, colorLabel, textureLayout, textureIcon, textureLabel,
                threeDOptionLayout, threeDIcon, threeDLabel);
        shadowLayout.setVisibility(View.VISIBLE);
        solidColorsLayout.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        threeDLayout.setVisibility(View.GONE);
        //apply default shadow
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setLeftRightShadow(shadowX);
                }
            }
        }

        childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setTextShadowColor(shadowColor);
                }
            }
        }
    }

    /**
     * Only text stickers with a visible border, meaning the selected ones, get the colour; with
     * nothing selected nothing changes.
     */
    public final void applyTextColor(int colorToSet) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setTextColor(colorToSet);
                }
            }
        }
    }

    /**
     * Same selection rule as applyTextColor, applied to the gradient bitmap used as the text fill.
     */
    public final void setShader(Bitmap bitmap) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setGradientBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Decodes colorList[position], valid from 0 to 13, and applies it through setShader to the
     * selected text stickers.
     */
    public final void multicolor(int position) {
        setShader(BitmapFactory.decodeResource(getResources(), colorList[position]));
    }

    @Override
    public void onDelete(View view) {
        closeFabMenu();
    }

    // type 0 adds an image sticker, any other value a masking sticker
    public final void addStickerView(Bitmap bitmap, int pos) {
        hideBorders();
        StickerInfo stickerInfo = new StickerInfo();
        // Both coordinates start from viewWidth / 2 with integer division, e.g. a viewWidth of
        // 1081 gives 540 before the offsets of 100 dp and 110 dp are subtracted; y uses viewWidth
        // too, which fits the square stage.
        stickerInfo.posX = (float) (viewWidth / 2) - com.bumptech.glide.DisplayUnits.dpToPx(this, 100);
        stickerInfo.posY = (float) (viewWidth / 2) - com.bumptech.glide.DisplayUnits.dpToPx(this, 110);
        stickerInfo.width = com.bumptech.glide.DisplayUnits.dpToPx(this, 200);
        stickerInfo.height = com.bumptech.glide.DisplayUnits.dpToPx(this, 200);
        stickerInfo.rotation = 0.0f;
        stickerInfo.text = "";
        stickerInfo.bitmap = bitmap;
        stickerInfo.type = "STICKER";
        stickerInfo.opacity = 255;
        stickerInfo.colorValue = 0;
        stickerInfo.colorMode = "colored";
        stickerInfo.label = "";
        stickerInfo.xyRotation = "0,0";
        StickerView stickerView = new StickerView(this);
        double d = 0;
        stickerView.startScale = d;
        stickerView.savedParams = null;
        stickerView.touchStartX = 0.0f;
        stickerView.touchStartY = 0.0f;
        stickerView.colorMode = "colored";
        stickerView.scaleValue = d;
        stickerView.xyRotation = "0,0";
        stickerView.flipState = 1;
        stickerView.opacity = 255;
        stickerView.colorValue = 0;
        stickerView.isTouched = false;
        stickerView.hueValue = 0;
        stickerView.listener = null;
        // Handler mode 0 drives the scale control and mode 1 the rotate control wired further
        // down.
        StickerTouchHandler scaleHandler = new StickerTouchHandler(stickerView, 0);
        StickerTouchHandler rotateHandler = new StickerTouchHandler(stickerView, 1);
        stickerView.centerPoint = null;
        stickerView.text = "";
        stickerView.textColor = 0;
        stickerView.angle = d;
        stickerView.activity = this;
        stickerView.mainImage = new ImageView(stickerView.activity);
        stickerView.scaleImage = new ImageView(stickerView.activity);
        stickerView.borderImage = new ImageView(stickerView.activity);
        stickerView.flipImage = new ImageView(stickerView.activity);
        stickerView.rotateImage = new ImageView(stickerView.activity);
        stickerView.deleteImage = new ImageView(stickerView.activity);
        stickerView.activity.getResources();
        // Pixel sizes come from the system display density, e.g. density 2.75 gives an icon of
        // (int) 68.75 = 68 px and a sticker of 550 px square.
        stickerView.iconSize = (int) (Resources.getSystem().getDisplayMetrics().density * 25);
        stickerView.activity.getResources();
        stickerView.stickerWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 200);
        stickerView.activity.getResources();
        stickerView.stickerHeight = (int) (Resources.getSystem().getDisplayMetrics().density * 200);
        stickerView.scaleImage.setImageResource(R.drawable.scale);
        stickerView.borderImage.setImageResource(R.drawable.stickerview_border_gray1);
        stickerView.flipImage.setImageResource(R.drawable.flip);
        stickerView.rotateImage.setImageResource(R.drawable.sticker_rotate);
        stickerView.deleteImage.setImageResource(R.drawable.close1);
        // The view's own params use the pixel size computed above, while stickerInfo holds the
        // values from dpToPx.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(stickerView.stickerWidth, stickerView.stickerHeight);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        // Every child gets a 5 px margin inside the sticker.
        layoutParams3.setMargins(5, 5, 5, 5);
        layoutParams3.addRule(17);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(stickerView.iconSize, stickerView.iconSize);
        layoutParams4.addRule(12);
        layoutParams4.addRule(11);
        layoutParams4.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(stickerView.iconSize, stickerView.iconSize);
        layoutParams5.addRule(10);
        layoutParams5.addRule(11);
        layoutParams5.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(stickerView.iconSize, stickerView.iconSize);
        layoutParams6.addRule(12);
        layoutParams6.addRule(9);
        layoutParams6.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(stickerView.iconSize, stickerView.iconSize);
        layoutParams7.addRule(10);
        layoutParams7.addRule(9);
        layoutParams7.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-1, -1);

        stickerView.setLayoutParams(layoutParams);
        stickerView.setBackgroundResource(R.drawable.stickerview_border_gray1);
        stickerView.addView(stickerView.borderImage);
        stickerView.borderImage.setLayoutParams(layoutParams8);
        stickerView.borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Tags mark the border and scale children so they can be found with findViewWithTag.
        stickerView.borderImage.setTag("border_iv");
        stickerView.addView(stickerView.mainImage);
        stickerView.mainImage.setLayoutParams(layoutParams3);
        stickerView.addView(stickerView.flipImage);
        stickerView.flipImage.setLayoutParams(layoutParams5);
        stickerView.flipImage.setOnClickListener(new StickerClickHandler(stickerView, 0));
        stickerView.addView(stickerView.rotateImage);
        stickerView.rotateImage.setLayoutParams(layoutParams6);
        stickerView.rotateImage.setOnTouchListener(rotateHandler);
        stickerView.addView(stickerView.deleteImage);
        stickerView.deleteImage.setLayoutParams(layoutParams7);
        stickerView.deleteImage.setOnClickListener(new StickerClickHandler(stickerView, 1));
        stickerView.addView(stickerView.scaleImage);
        stickerView.scaleImage.setLayoutParams(layoutParams4);
        stickerView.scaleImage.setOnTouchListener(scaleHandler);
        stickerView.scaleImage.setTag("scale_iv");
        // Rotation at creation time kept as the base for later rotation.
        stickerView.baseRotation = stickerView.getRotation();
        stickerView.scaleAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.sticker_scale_anim);
        stickerView.zoomOutAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.sticker_scale_zoom_out);
        stickerView.zoomInAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.sticker_scale_zoom_in);
        // The drag listener is enabled and bound to this sticker before being attached as its
        // touch listener.
        StickerDragListener stickerDragListener = new StickerDragListener();
        stickerDragListener.enabled = true;
        stickerDragListener.targetView = stickerView;
        stickerView.setOnTouchListener(stickerDragListener);
        if (pos == 0) {
            stickerView.setHint("img-sticker");
        } else {
            stickerView.setHint("masking");
        }
        // stickerInfo carries the bitmap and the default colour, opacity and rotation values.
        stickerView.setComponentInfo(stickerInfo);
        // A generated id keeps each sticker distinct inside the container.
        stickerView.setId(View.generateViewId());
        this.stickerContainer.addView(stickerView);
        // The listener is set after the view joins the container, so touches reach onTouchDown and
        // deletions onDelete from here on.
        stickerView.listener = this;
        // The new sticker is shown selected, so colour and texture actions target it at once if it
        // is a text sticker.
        stickerView.setBorderVisibility(true);
    }

    /**
     * Moves, edits, rotations and scales need no reaction here; only onTouchDown and onDelete act.
     */
    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onEdit(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    /**
     * Below Android 13 both storage permissions are required, from 13 on only READ_MEDIA_AUDIO.
     * Once allowed, selection is cleared, playback is muted and the music screen opens with
     * audioCode.
     */
    public void change_song(View view) {
        changeSongPending = true;
        savePending = false;
        addPhotoPending = false;
        int songRequest = audioCode;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                try {
                    hideBorders();
                    muteState = 0;
                    // muteState 0 followed by toggleMute always ends muted.
                    toggleMute();
                    Intent intent = new Intent(MainActivity.this, MusicActiivty.class);
                    startActivityForResult(intent, songRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();
            } else {
                try {
                    hideBorders();
                    muteState = 0;
                    toggleMute();
                    Intent intent = new Intent(MainActivity.this, MusicActiivty.class);
                    startActivityForResult(intent, songRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The texture tab shows only the shader list.
     */
    public void shader_click(View view) {
        highlightTab(textureLayout, textureIcon, textureLabel, fontLayout, fontIcon, fontLabel,
                colorLayout, colorIcon, colorLabel, shadowOptionLayout, shadowIcon, shadowLabel, threeDOptionLayout, threeDIcon, threeDLabel);
        solidColorsLayout.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.VISIBLE);
        shadowLayout.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        threeDLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the 3D rotation bars and hides the other lists; the first visit centres both bars at
     * 100 of 200.
     */
    public void three_d(View view) {
        highlightTab(threeDOptionLayout, threeDIcon, threeDLabel, fontLayout, fontIcon, fontLabel,
                colorLayout, colorIcon, colorLabel, textureLayout, textureIcon, textureLabel,
                shadowOptionLayout, shadowIcon, shadowLabel);
        threeDLayout.setVisibility(View.VISIBLE);
        shadowLayout.setVisibility(View.GONE);
        solidColorsLayout.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        shaderRecycler.setVisibility(View.GONE);
        gradientColorsRecycler.setVisibility(View.GONE);
        if (!threeDInitialized) {
            //on 3d start from middle x,y rotation parameter
            xRotateSeekBar.setProgress(100);
            yRotateSeekBar.setProgress(100);
        }
        threeDInitialized = true;

        doneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The picked colour goes to TextColorListener in mode 2.
     */
    public void color_picker(View view) {
        ColorDialog cpd = new ColorDialog(this, new TextColorListener(this, 2));
        cpd.dialog.show();
    }

    /**
     * Toolbar back button; same handling as the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Each tap lowers shadowY by one and applies it to the selected text stickers, e.g. from the
     * default 5 three taps give 2; there is no lower bound.
     */
    public void move_top(View view) {
        shadowY--;
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setTopBottomShadow(shadowY);
                }
            }
        }
    }

    /**
     * Each tap lowers shadowX by one, e.g. from 5 two taps give 3, and applies it to the selected
     * text stickers.
     */
    public void move_left(View view) {
        shadowX--;
        int viewCount = stickerContainer.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setLeftRightShadow(shadowX);
                }
            }
        }
    }

    /**
     * Each tap raises shadowX by one with no upper bound and applies it to the selected text
     * stickers.
     */
    public void move_right(View view) {
        shadowX++;
        int viewCount = stickerContainer.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setLeftRightShadow(shadowX);
                }
            }
        }
    }

    /**
     * Each tap raises shadowY by one with no upper bound and applies it to the selected text
     * stickers.
     */
    public void move_bottom(View view) {
        shadowY++;
        int vCount = stickerContainer.getChildCount();
        for (int i = 0; i < vCount; i++) {
            View childView = stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                if (((TextStickerView) childView).getBorderVisibility()) {
                    ((TextStickerView) childView).setTopBottomShadow(shadowY);
                }
            }
        }
    }

    /**
     * Flips between muted (muteState 1, volume 0, label unmute) and sound on (muteState 0, volume
     * 1, label mute). The volume call has its own try, so while mediaPlayer is still null the
     * icon, label and state change anyway.
     */
    public final void toggleMute() {
        try {
            if (muteState == 0) {
                volumeButton.setImageResource(R.drawable.volume_off);
                try {

                    mediaPlayer.setVolume(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                muteText.setText("unmute");
                muteState++;
            } else {
                volumeButton.setImageResource(R.drawable.volume);
                try {
                    mediaPlayer.setVolume(1, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                muteText.setText("mute");
                muteState = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an ad loader for the content unit id with NativeAdListener mode 2 bound to
     * frameLayout, then requests an ad. A listener that cannot be attached is only logged, and a
     * loader that cannot be built is replaced by a FallbackAdLoader stub so the request step still
     * has an object to call. When both Boolean checks read true, the request runs on
     * AdExecutors.background and the method returns; otherwise the binder's loadAd runs on the
     * calling thread.
     */
    public final void loadNativeAd(final FrameLayout frameLayout) {

        Context context = getApplicationContext();
        String adUnitId = getString(R.string.admob_content_unit_id);
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientFactory clientFactory = ClientSingleton.instance.clientFactory;
        sm adapterCreator = new sm();
        AdLoaderBuilderProxy builderProxy = (AdLoaderBuilderProxy) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).create(context, false);
        NativeAdListener adListener = new NativeAdListener(this, 2, frameLayout);
        try {
            builderProxy.addAdListener(new uj(adListener, 1));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(context, builderProxy.build());
        } catch (RemoteException e2) {
            AdLog.error("Failed to build AdLoader.", e2);
            FallbackAdLoaderStub fallbackStub = new FallbackAdLoaderStub();
            adLoader = new NativeAdLoader(context, new FallbackAdLoader(fallbackStub));
        }
        // The request data gets one test device id before being wrapped in the request config.
        RequestData requestData = new RequestData();
        requestData.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        RequestConfig requestConfig = new RequestConfig(requestData);
        Context loaderContext = adLoader.context;
        fg.a(loaderContext);
        if ((Boolean) gh.c.t()) {
            cg flag = fg.ia;
            if ((Boolean) FlagStore.instance.flags.read(flag)) {
                AdExecutors.background.execute(new TaskDispatcher(adLoader, 15, requestConfig));
                return;
            }
        }
        try {
            adLoader.loaderBinder.loadAd(RequestParcelFactory.create(loaderContext, requestConfig));
        } catch (RemoteException e3) {
            AdLog.error("Failed to load ad.", e3);
        }
    }

    /**
     * Inflates the ad layout, fills it from the given ad and replaces whatever the container held.
     * The ad is cast to qo, so an item of another type throws, is printed, and leaves the
     * container unchanged.
     */
    public final void inflateNativeAd(final FrameLayout frameLayout, NativeAdItem nativeAd) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.ad_unified, null);
            populateNativeAd((qo) nativeAd,
                    (NativeAdView) inflate.findViewById(R.id.ad));
            frameLayout.removeAllViews();
            frameLayout.addView(inflate);
            frameLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers each asset view on the ad view, copies the available assets into them and hides
     * those the ad lacks, then binds the ad with setNativeAd after every view is set. If the first
     * block throws, the method returns before the icon, price, store, rating and binding steps.
     */
    public final void populateNativeAd(qo nativeContentAd,
                                       NativeAdView adView) {
        try {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));

            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            ((TextView) adView.getHeadlineView()).setText(nativeContentAd.c());
            // A missing body keeps its space as INVISIBLE, while a missing icon further down
            // collapses with GONE.
            if (nativeContentAd.a() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeContentAd.a());
            }


            if (nativeContentAd.b() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeContentAd.b());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        o40 logoNativeAd = nativeContentAd.c;
        try {
            if (logoNativeAd == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable((Drawable) logoNativeAd.q);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeContentAd.d() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeContentAd.d());
            }

            if (nativeContentAd.f() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeContentAd.f());
            }

            if (nativeContentAd.e() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeContentAd.e().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Binding comes after every asset view is registered and filled, the order the ads
            // library expects.
            adView.setNativeAd(nativeContentAd);

            // adLoadText is assigned by the save flow, so the export dialog must have been opened
            // before an ad is populated.
            adLoadText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
