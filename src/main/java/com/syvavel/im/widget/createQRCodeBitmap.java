/*
 * Renders text as a black-on-white QR code bitmap of exactly the requested size, or returns null
 * when ZXing cannot encode it.
 */
package com.syvavel.im.widget;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

//生成二维码图片
public class createQRCodeBitmap {

    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        try {
            // ZXing scales the code to width by height and adds its default quiet-zone margin.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) sits at y * width + x, so (3, 2) in a
                    // 100-wide image is index 203.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
