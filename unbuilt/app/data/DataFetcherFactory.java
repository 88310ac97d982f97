/*
 * Pairs a data class with a wrapper, chosen by kind. Kind 0 wraps a ByteBuffer in a mode 0
 * ByteBufferReader, which keeps the buffer's current byte order. Kind 1 throws from a, and b
 * passes its input to h_2. Any other kind wraps a ParcelFileDescriptor in h_2.
 */
package app.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements f_2 {
    public final int kind;

    public DataFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class a() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final g_2 b(Object obj) {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new ByteBufferReader(0, byteBuffer);
            case 1:
                return new h_2(obj);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                return new h_2(parcelFileDescriptor);
        }
    }
}
