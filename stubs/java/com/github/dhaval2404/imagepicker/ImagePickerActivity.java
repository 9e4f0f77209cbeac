// Stand-in for com.github.dhaval2404:imagepicker, which no package registry serves. Only what the app
// calls, written from its callers: a builder that starts ImagePickerActivity, which takes a photo with the
// camera app or picks one from the gallery, crops it to the asked aspect ratio, scales it down to the
// asked size, compresses it under the asked byte count, saves it as JPEG in the asked folder and returns
// its path in the result extra "extra.file_path".
// The app's manifest declares this activity (the real library brings it through manifest merging).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "state.camera_uri";

    /** Where the camera app writes the full-size photo; null when only a thumbnail comes back. */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        ImageProvider provider = (ImageProvider) getIntent().getSerializableExtra(ImagePicker.EXTRA_PROVIDER);
        if (provider == null) {
            provider = ImageProvider.BOTH;
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (provider != ImageProvider.GALLERY) {
            try {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (Exception e) {
                cameraUri = null;
            }
            if (cameraUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        Intent pick = provider == ImageProvider.CAMERA ? camera
                : provider == ImageProvider.GALLERY ? gallery
                : Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = decode(data);
                if (bitmap != null) {
                    path = save(scale(crop(bitmap)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (Exception ignored) {
                // the temporary camera entry may already be gone
            }
        }
        finishWith(path);
    }

    private void finishWith(String path) {
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The gallery returns a content Uri, the camera a full-size photo at cameraUri or a thumbnail. */
    private Bitmap decode(Intent data) throws IOException {
        if (data != null && data.getData() != null) {
            return read(data.getData());
        }
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        return cameraUri == null ? null : read(cameraUri);
    }

    /** Decodes the image, skipping pixels it would throw away anyway when it is larger than asked. */
    private Bitmap read(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Cuts the centre of the picture to the asked x:y ratio. */
    private Bitmap crop(Bitmap bitmap) {
        float x = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f);
        float y = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f);
        if (!getIntent().getBooleanExtra(ImagePicker.EXTRA_CROP, false) || x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        float ratio = x / y;
        int cropWidth = width, cropHeight = height;
        if (width > height * ratio) {
            cropWidth = Math.max(1, Math.round(height * ratio));
        } else {
            cropHeight = Math.max(1, Math.round(width / ratio));
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /** Shrinks the picture to fit the asked maximum width and height. */
    private Bitmap scale(Bitmap bitmap) {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth <= 0 || maxHeight <= 0 || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float factor = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }

    /** Writes a JPEG into the asked folder, lowering the quality until it fits the asked size. */
    private String save(Bitmap bitmap) throws IOException {
        String saveDir = getIntent().getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY);
        File dir = saveDir != null ? new File(saveDir) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long maxSize = getIntent().getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0L);
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getAbsolutePath();
    }
}
