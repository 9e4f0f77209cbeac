// Stand-in for com.github.dhaval2404:imagepicker, which no package registry serves. Only what the app
// calls, written from its callers: a builder that starts ImagePickerActivity, which takes a photo with the
// camera app or picks one from the gallery, crops it to the asked aspect ratio, scales it down to the
// asked size, compresses it under the asked byte count, saves it as JPEG in the asked folder and returns
// its path in the result extra "extra.file_path".
package com.github.dhaval2404.imagepicker.constant;

/** Where the picture comes from. */
public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
