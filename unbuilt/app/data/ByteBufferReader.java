/*
 * Reads bytes from a wrapped ByteBuffer and also hashes keys with it. Each read method advances
 * the buffer's position and is bounded by its remaining bytes. The no-argument constructor
 * allocates a 4-byte scratch buffer, which update uses to turn an Integer into bytes for the
 * digest. d rewinds the buffer to position 0 and returns it.
 */
package app.data;

import com.bumptech.glide.load.data.g_2;

import header.ByteReader;
import header.EndOfDataException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import options.KeyUpdater;

public final class ByteBufferReader implements g_2, ByteReader, KeyUpdater {
    public final ByteBuffer buffer;

    public ByteBufferReader(int mode, ByteBuffer buffer) {
        // Mode 1 reads multi-byte values in big-endian order.
        switch (mode) {
            case 1:
                this.buffer = buffer;
                buffer.order(ByteOrder.BIG_ENDIAN);
                break;
            default:
                this.buffer = buffer;
                break;
        }
    }

    @Override
    public final long skip(long count) {
        ByteBuffer byteBuffer = this.buffer;
        // The count is clamped to the bytes remaining. For example, skip(25) with 10 remaining
        // moves 10 and returns 10.
        int iMin = (int) Math.min(byteBuffer.remaining(), count);
        int iPosition = byteBuffer.position();
        ((Buffer) byteBuffer).position(iPosition + iMin);
        return iMin;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bArr);
            // The scratch buffer is shared, so writes to it are serialized. Position 0 makes
            // putInt fill bytes 0 to 3. A null Integer hashes nothing, not even bArr.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public Object d() {
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public final short getUInt8() throws EndOfDataException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public final int getUInt16() throws EndOfDataException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte:
        // 0x12 then 0x34 gives 0x1234, whatever the buffer's byte order. With one byte left, that
        // byte is consumed before the exception is thrown.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public final int read(int count, byte[] bArr) {
        ByteBuffer byteBuffer = this.buffer;
        int iMin = Math.min(count, byteBuffer.remaining());
        // Returns -1 when no bytes remain or count is 0, following the InputStream end-of-data
        // convention.
        if (iMin == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, iMin);
        return iMin;
    }

    public ByteBufferReader() {
        this.buffer = ByteBuffer.allocate(4);
    }
}
