/*
 * Hands a finished image load to a Target callback: on success it passes the bitmap and checks
 * that it is still usable afterwards, and on failure it passes the exception with an error
 * drawable.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class TargetAction extends Action {

    TargetAction(Picasso picasso, Target target, Request data, int memoryPolicy, int networkPolicy,
                 Drawable placeholderDrawable, String key, Object tag, int errorResId) {
        super(picasso, target, data, memoryPolicy, networkPolicy, errorResId, placeholderDrawable, key,
                tag, false);
    }

    @Override
    void complete(Bitmap result, Picasso.LoadedFrom from) {
        // A missing bitmap is raised as an AssertionError and is never forwarded to the target.
        if (result == null) {
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
        }

        Target target = (Target) getTarget();
        if (target != null) {
            target.onBitmapLoaded(result, from);
            // Checked after the callback returns, so a target that recycles the bitmap it was
            // given triggers this exception.
            if (result.isRecycled()) {
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
        }
    }

    @Override
    void error(Exception e) {
        Target target = (Target) getTarget();
        if (target != null) {
            // A non-zero resource id wins and is loaded through the context's resources; zero
            // falls back to the stored errorDrawable.
            if(errorResId!=0){
                target.onBitmapFailed(e, picasso.context.getResources().getDrawable(errorResId));
            }else {
                target.onBitmapFailed(e, errorDrawable);
            }
        }
    }

}
