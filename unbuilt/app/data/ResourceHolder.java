/*
 * Holds one loaded value tagged with a kind code. getSize, getResourceClass, recycle and get each
 * switch on that code: 0 is a byte array, 1 an AnimatedImageDrawable, 2 a File, and any other code
 * a Bitmap. The value and kind are fixed at construction and never change. The typed constructors
 * set the kind themselves and reject null, while the general constructor trusts the caller to pair
 * the value with a matching kind.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import loading.LoadedResource;

import util.Checks;
import util.Sizes;

public final class ResourceHolder implements LoadedResource {
    // 0: byte array, 1: animated drawable, 2: file, otherwise bitmap.
    public final int kind;
    public final Object value;

    /**
     * This constructor does no check, so a value that does not match kind fails with a
     * ClassCastException only when it is first used.
     */
    public ResourceHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                // The size is height times width times the per-pixel size of ARGB_8888, doubled. A
                // 100 by 50 drawable gives 10000 times that per-pixel size times 2.
                return animatedImageDrawable.getIntrinsicHeight() * animatedImageDrawable.getIntrinsicWidth() * Sizes.bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
            case 2:
                // A File is counted as size 1, whatever its length on disk.
                return 1;
            default:
                return Sizes.bitmapSize((Bitmap) this.value);
        }
        // Only kind 0 reaches this line, so its size is the array length.
        return ((byte[]) this.value).length;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                return Drawable.class;
            case 2:
                // For a File the runtime class of the value is reported, not a fixed class.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            // Only the animated drawable releases anything: its animation is stopped and its
            // callbacks are cleared.
            case 1:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                break;
            default:
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return (AnimatedImageDrawable) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    public ResourceHolder(byte[] bArr) {
        this.kind = 0;
        Checks.notNull(bArr, "Argument must not be null");
        this.value = bArr;
    }

    public ResourceHolder(File file) {
        this.kind = 2;
        Checks.notNull(file, "Argument must not be null");
        this.value = file;
    }
}
