package app.common.core.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture selector's crop: cuts the largest centred square out of the picked picture, writes
 * it to the selector's output and hands the selector the result.
 */
public final class ImageCropEngine implements CropFileEngine {

    private final Activity activity;

    public ImageCropEngine(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        try (InputStream in = activity.getContentResolver().openInputStream(srcUri);
             OutputStream out = activity.getContentResolver().openOutputStream(destinationUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int side = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - side) / 2;
            int y = (source.getHeight() - side) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Intent data = new Intent()
                    .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
