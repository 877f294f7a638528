/*
 * Glide Resource that hands out one byte array; get returns the very instance given to the
 * constructor, so writes through either reference are shared.
 */
package data.bytes;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * Wraps a byte array; getSize() reports its length and recycle() does nothing.
 */
public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array throws here, so get and getSize never see null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {

    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

}
