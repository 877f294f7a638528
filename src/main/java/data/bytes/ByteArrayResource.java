package data.bytes;

import b3.v_2;

import v3.k_2;

/**
 * Wraps a byte array; c() reports its length and a() does nothing.
 */
public class ByteArrayResource implements v_2<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = k_2.d(bytes);
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int c() {
        return bytes.length;
    }

    @Override
    public void a() {

    }

    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }

}
