/*
 * Crops the image at the intent's source Uri to the largest centred rectangle of the requested
 * aspect ratio, or keeps it whole when the ratio is not fixed, and shows the result. crop() then
 * writes that bitmap as a JPEG in the cache directory and returns its Uri inside a CropResult.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.CropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import crop.CropOptions;
import crop.CropResult;

public class CropImageActivity extends AppCompatActivity {

    public Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.fixAspectRatio) {
                // Cross-multiplied ratio test, so the side that is too long gets cut. Example:
                // 1000×1000 at 16:9 keeps the width and sets height to 1000*9/16 = 562 by integer
                // division, so the crop starts 219 px from the top.
                if (width * options.aspectRatioY > height * options.aspectRatioX) {
                    width = height * options.aspectRatioX / options.aspectRatioY;
                } else {
                    height = width * options.aspectRatioY / options.aspectRatioX;
                }
            }
            croppedBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            ((ImageView) findViewById(R.id.crop_image_view)).setImageBitmap(croppedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * The timestamp in the name keeps repeated crops from overwriting each other's file.
     */
    public void crop(View view) {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Intent intent = new Intent();
            intent.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResult(Uri.fromFile(file)));
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
