/*
 * Decodes a drawable resource in two passes. The first reads only the image size, then the second
 * decodes pixels at a power-of-two sample size chosen so both sides stay at or above the request.
 */
package shared.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources as bitmaps no larger than needed.
 */
public class BitmapHelper {

    /**
     * Decodes resId sampled down by the largest power of two that keeps both sides at least
     * reqWidth by reqHeight. A size of 0 or less decodes at full size.
     */
    public static Bitmap loadBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            int halfWidth = options.outWidth / 2;
            int halfHeight = options.outHeight / 2;
            // For example, a 1000×800 image at 200×200 has halves of 500 and 400. Both pass at 1
            // and at 2, but 500/4 = 125 fails, so the size stays 4 and the decode is 250×200.
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // Without resetting this flag, the second call would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
