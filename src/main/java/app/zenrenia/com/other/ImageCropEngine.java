/*
 * Serves the picker's crop step in place, on the calling thread. onStartCrop decodes the source
 * picture, keeps its central square and writes it as JPEG at quality 90 to the destination. It
 * then answers the fragment through onActivityResult: with RESULT_OK and the output's Uri and
 * size, or with RESULT_CROP_ERROR and the exception.
 */
package app.zenrenia.com.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture picker's crop step (its uCrop screen is not served): cuts the middle square out of
 * the picture, writes it to the picker's destination and hands that back as the crop's result.
 */
public final class ImageCropEngine implements CropFileEngine {

    private final Activity activity;

    public ImageCropEngine(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        try (InputStream in = activity.getContentResolver().openInputStream(srcUri);
             OutputStream out = activity.getContentResolver().openOutputStream(destinationUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A 4000 x 3000 picture gives side 3000 and offsets 500 and 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            result.putExtra("output", destinationUri);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result);
        }
    }
}
