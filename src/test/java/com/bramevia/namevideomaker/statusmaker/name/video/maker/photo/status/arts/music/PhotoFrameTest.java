/*
 * Robolectric test of adding a photo to the editor, run with native graphics so bitmaps hold real
 * pixels. The photo is chosen through a content picker, cropped square in CropImageActivity,
 * placed as a masked sticker, and redrawn when another frame is tapped. The source image is red
 * with a green middle third, so the checked pixels show where cropping and masking kept or removed
 * the photo.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.CropImage.CropImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import crop.CropResult;
import sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * True for an almost opaque, almost pure green pixel. The thresholds allow for blur from
     * scaling and compression.
     */
    static boolean green(int pixel) {
        return Color.alpha(pixel) > 200 && Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /**
     * Returns the bitmap currently drawn by the sticker's main image. The cast fails the test if
     * the drawable is not a BitmapDrawable.
     */
    static Bitmap shown(StickerView sticker) {
        return ((BitmapDrawable) sticker.mainImage.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoIsCroppedSquareMaskedIntoAStickerAndAFrameTapReframesIt() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is 300x100 with columns 100 to 199 green, so a centered square crop of side
        // 100 covers exactly the green part.
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, Color.GREEN);
        File file = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = StickersTest.editor();
        main.findViewById(R.id.add_photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ShadowActivity.IntentForResult cropRequest = shadowOf(main).getNextStartedActivityForResult();
        // Returning the picked photo must lead straight to a crop request with code 203.
        assertEquals(203, cropRequest.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().get();
        // Accepting the default crop window must give a 100x100 square, the largest square in a
        // 300x100 photo. It is centered, so pixels near both corners, (3,3) and (96,96), are
        // green.
        crop.findViewById(R.id.crop_done).performClick();
        Intent result = shadowOf(crop).getResultIntent();
        CropResult cropResult = result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(cropResult.uri.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertTrue(green(cropped.getPixel(3, 3)) && green(cropped.getPixel(96, 96)));

        // Passes the cropper's result code and intent back to the editor, as the system would.
        shadowOf(main).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), result);
        StickersTest.waitFor(() -> StickersTest.stickerIn(main) != null);
        StickerView sticker = StickersTest.stickerIn(main);
        assertEquals("masking", sticker.getHint());
        Bitmap composite = shown(sticker);
        int w = composite.getWidth();
        // The middle of the composite must still show the green photo. The point 5/32 of the width
        // from the left at mid height must be fully transparent, so the mask cut the photo there;
        // with w = 320 that is x = 50. The opaque, non-green corner pixel belongs to the frame.
        assertTrue(green(composite.getPixel(w / 2, w / 2)));
        assertEquals(0, Color.alpha(composite.getPixel(w * 5 / 32, w / 2)));
        int frame1 = composite.getPixel(1, 1);
        assertTrue(Color.alpha(frame1) > 200 && !green(frame1));

        RecyclerView frames = main.findViewById(R.id.circle_recyclerView);
        StickersTest.waitFor(() -> frames.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second frame must change the corner pixel while the photo in the middle
        // stays green.
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(frame1, shown(sticker).getPixel(1, 1));
        assertTrue(green(shown(sticker).getPixel(w / 2, w / 2)));
    }
}
