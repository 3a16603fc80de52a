/*
 * Writes a Bitmap to a new JPEG file at quality 90 in the default temporary directory and returns
 * that file.
 */
package com.syvavel.buyer_module.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** Writes the bitmap as a JPEG file in the temporary folder and gives the file. */
    public File getFile(Bitmap bitmap) {
        try {
            // The time prefix and createTempFile's own unique part keep names apart; nothing here
            // deletes the file afterwards.
            File file = File.createTempFile("img_" + System.currentTimeMillis(), ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so callers don't declare IOException.
            throw new IllegalStateException(e);
        }
    }
}
