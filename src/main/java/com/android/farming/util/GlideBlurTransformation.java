/*
 * Center-crops an image to the requested size with Glide, then blurs it with RenderScript's
 * intrinsic blur at radius 25. All instances compare equal and share one hash and one disk cache
 * key built from the ID string, so Glide treats them as the same transformation when caching.
 */
package com.android.farming.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {
    private static final String ID = "com.android.farming.util.GlideBlurTransformation";
    private Context context;
    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        return blurBitmap(context, bitmap, 25f, outWidth, outHeight);
    }

    /**
     * Writes this transformation's id into the cache key, so the blur sets this result's disk cache key
     * apart.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal whatever context they hold, which matches the fixed hashCode
        // and cache key.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    public Bitmap blurBitmap(Context context, Bitmap source, float radius, int outWidth, int outHeight) {
        Bitmap inputBmp = Bitmap.createScaledBitmap(source, outWidth, outHeight, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBmp);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inAlloc = Allocation.createFromBitmap(rs, inputBmp);
        Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);
        // setRadius is called only from API 17 on; below that, no radius is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            intrinsicBlur.setRadius(radius);
        }
        intrinsicBlur.setInput(inAlloc);
        intrinsicBlur.forEach(outAlloc);
        // The RenderScript context and allocations are destroyed after use.
        outAlloc.copyTo(outputBitmap);
        inAlloc.destroy();
        outAlloc.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
