/*
 * Single callback invoked when video playback ends; it takes no arguments.
 */
package app.ads;

public interface VideoEndListener {
    void onVideoEnd();
}
