/*
 * Generic callback contract: provide takes a Supplier of T and returns a T.
 */
package util.callback;

public interface Provider {

    interface Supplier<T> {
        T get();
    }

    <T> T provide(Supplier<T> callback);

}
