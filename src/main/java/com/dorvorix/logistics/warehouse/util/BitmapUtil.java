/*
 * Turns bitmaps into bytes in two ways: JPEG at quality 100 or 50 through one shared compress
 * step, and one-bit printer dot rows read one pixel row at a time.
 */
package com.dorvorix.logistics.warehouse.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return compress(bitmap, 100);
    }

    /**
     * 质量50的JPEG，用于上传到ERP
     */
    public static byte[] bitmapToBytes50(Bitmap bitmap) {
        return compress(bitmap, 50);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * 打印机BITMAP指令的点阵数据：每行width/8个字节，高位在前，深色的点为0（打印），浅色或透明的点为1
     */
    public static byte[] getBinary(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division: a 100-pixel-wide bitmap gives 12 bytes per row, and the last 4 pixels
        // of each row are never read.
        int rowBytes = width / 8;
        byte[] data = new byte[rowBytes * height];
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int i = 0; i < rowBytes; i++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = pixels[i * 8 + bit];
                    // Weighted gray value: opaque pure red gives 255*299/1000 = 76, which is below
                    // 128, so it counts as dark and its bit stays 0.
                    int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                    // Pixels with alpha of 127 or less count as light whatever their color.
                    boolean dark = Color.alpha(pixel) > 127 && gray < 128;
                    if (!dark) {
                        // Bit 0 sets 0x80 and bit 7 sets 0x01, so eight light pixels make 0xFF.
                        value |= 0x80 >> bit;
                    }
                }
                data[y * rowBytes + i] = (byte) value;
            }
        }
        return data;
    }
}
