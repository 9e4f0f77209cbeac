// Stand-in for com.github.dhaval2404:imagepicker, which no package registry serves. Only what the app
// calls, written from its callers: a builder that starts ImagePickerActivity, which takes a photo with the
// camera app or picks one from the gallery, crops it to the asked aspect ratio, scales it down to the
// asked size, compresses it under the asked byte count, saves it as JPEG in the asked folder and returns
// its path in the result extra "extra.file_path".
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    /** Result extra: absolute path of the saved JPEG. */
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";
    static final String EXTRA_SAVE_DIRECTORY = "extra.save_directory";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Activity activity;
        private Fragment fragment;
        private ImageProvider imageProvider = ImageProvider.BOTH;
        private boolean crop;
        private float cropX;
        private float cropY;
        private int maxWidth;
        private int maxHeight;
        private long maxSize;
        private String saveDir;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this(fragment.requireActivity());
            this.fragment = fragment;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        /** Crops to the aspect ratio x:y. */
        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return crop();
        }

        /** Crops; without a ratio the picture keeps its own. */
        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Keeps the saved file at most maxSize KB. */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        public Builder saveDir(String path) {
            saveDir = path;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        /** The result comes back to the activity or fragment under requestCode. */
        public void start(int requestCode) {
            Bundle extras = new Bundle();
            extras.putSerializable(EXTRA_PROVIDER, imageProvider);
            extras.putBoolean(EXTRA_CROP, crop);
            extras.putFloat(EXTRA_CROP_X, cropX);
            extras.putFloat(EXTRA_CROP_Y, cropY);
            extras.putInt(EXTRA_MAX_WIDTH, maxWidth);
            extras.putInt(EXTRA_MAX_HEIGHT, maxHeight);
            extras.putLong(EXTRA_IMAGE_MAX_SIZE, maxSize);
            extras.putString(EXTRA_SAVE_DIRECTORY, saveDir);
            Intent intent = new Intent(activity, ImagePickerActivity.class).putExtras(extras);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
