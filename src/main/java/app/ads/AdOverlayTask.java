package app.ads;

/**
 * One way of creating an ad overlay: remotely, locally, or the fallback when neither works.
 */
abstract class AdOverlayTask {
    /**
     * Used when neither the remote way nor the local way yields an overlay.
     */
    protected abstract Object createOverlayFallback();

    public abstract Object createOverlayRemote(AdOverlayCreator adOverlayCreator);

    public abstract Object createOverlay();
}
