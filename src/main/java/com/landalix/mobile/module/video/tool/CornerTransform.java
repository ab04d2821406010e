/*
 * Glide bitmap transformation that center-crops to the requested size and draws the result with
 * rounded corners, optionally leaving some corners square. The crop is painted through a
 * BitmapShader onto a pooled ARGB bitmap, first as a rounded rectangle and then with a
 * radius-sized square over each excepted corner. equals, hashCode and updateDiskCacheKey all
 * combine the radius with a four-bit corner mask, so instances with the same settings share
 * Glide's cache entries.
 */
package com.landalix.mobile.module.video.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target size (centre) and rounds its corners with
 * the given radius in px; setExceptCorner leaves chosen corners square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Fixed identifier mixed into the hashCode and the disk cache key.
     */
    private static final String ID = "com.landalix.mobile.module.video.tool.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** true leaves that corner square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // These flags feed the cache key, so they must be set before the transform is handed to
        // Glide.
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Pooled bitmap of the cropped size with alpha, so the cut-away corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP is enough here because the shader bitmap is exactly the size of the canvas, so
        // source pixels map one-to-one.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each excepted corner gets a radius-by-radius square painted from the same shader, which
        // covers the rounded cut. For example, radius 20 on a 200×100 image fills 0..20 by 0..20
        // for the left-top corner.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result before the result is returned.
        canvas.setBitmap(null);
        return result;
    }

    private int corners() {
        // Bit mask with left-top 1, right-top 2, left-bottom 4 and right-bottom 8. For example,
        // only the bottom corners square gives 12.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).corners() == corners();
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same radius and mask give the same hash.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Eight bytes: the radius as a float, then the mask as an int. Radius 10 with mask 12
        // therefore keys differently from radius 10 with mask 0.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }
}
