/*
 * Unit checks of small standalone helpers, each built directly and checked without the app's
 * screens. They cover the queued logger, the per-path file lock, connection-failure bookkeeping
 * and closing with a pending failure. They also cover the native-ad position mapping, the view
 * model factory builder and the byte array resource. Only the file lock test uses threads and a
 * temporary directory.
 */
package app.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.io.CloseablesKt;
import app.net.ConnectionFailure;
import app.viewmodel.ViewModelFactoryBuilder;
import data.bytes.ByteArrayResource;
import db.filelock.SqliteFileLock;
import kotlin.jvm.JvmClassMappingKt;
import ui.nativead.AdPositionCalculator;

/** The self-contained library pieces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryPiecesTest {

    @Test
    public void queuedLoggerQueuesEventsInCallOrder() {
        ArrayDeque<LogEvent> queue = new ArrayDeque<>();
        // The name comes from the supplier, and each log call becomes one LogEvent appended to the
        // given queue, so polling returns the events in call order.
        QueuedLogger logger = new QueuedLogger(() -> "net", queue);
        IOException failure = new IOException("down");
        logger.debug("got {}", 42);
        logger.error("failed", failure);

        assertEquals("net", logger.getName());
        LogEvent first = queue.poll();
        assertEquals(LogLevel.DEBUG, first.level);
        assertEquals("net", first.tag);
        assertEquals("got {}", first.message);
        assertArrayEquals(new Object[] {42}, first.args);
        assertNull(first.throwable);
        LogEvent second = queue.poll();
        assertEquals(LogLevel.ERROR, second.level);
        // An error call without format arguments leaves args null rather than an empty array, and
        // the throwable is stored as the same instance.
        assertNull(second.args);
        assertSame(failure, second.throwable);
        // The event records the name of the thread that logged it.
        assertEquals(Thread.currentThread().getName(), second.threadName);
    }

    @Test
    public void sqliteFileLockSharesOneLockPerPath() throws Exception {
        java.io.File dir = Files.createTempDirectory("lock").toFile();
        SqliteFileLock held = new SqliteFileLock("db", dir, true);
        // A separate File object with an equal path still resolves to the same lock, so this one
        // must wait for held.
        SqliteFileLock samePath = new SqliteFileLock("db", new java.io.File(dir.getPath()), false);
        SqliteFileLock otherPath = new SqliteFileLock("other", dir, false);
        held.lock();
        // Locking creates a file named after the lock with a .lck suffix in the directory.
        assertTrue(new java.io.File(dir, "db.lck").exists());
        // A lock with a different name in the same directory is not blocked by held.
        assertTrue(lockedWithin(otherPath, 2000));
        CountDownLatch done = new CountDownLatch(1);
        new Thread(() -> { samePath.lock(); samePath.unlock(); done.countDown(); }).start();
        // The thread is still blocked after 300 ms because held has not been released; unlocking
        // held below lets it finish.
        assertFalse(done.await(300, TimeUnit.MILLISECONDS));
        held.unlock();
        assertTrue(done.await(2, TimeUnit.SECONDS));
    }

    /**
     * Locks and unlocks on a new thread and reports whether that finished within the time limit. A
     * thread that never gets the lock is left waiting.
     */
    private static boolean lockedWithin(SqliteFileLock lock, long millis) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        new Thread(() -> { lock.lock(); lock.unlock(); done.countDown(); }).start();
        return done.await(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void connectionFailureKeepsFirstAndLast() {
        IOException first = new IOException("1");
        IOException second = new IOException("2");
        IOException third = new IOException("3");
        // The first failure becomes the cause. Each later failure is added as suppressed onto the
        // first, and the latest is remembered as the last.
        ConnectionFailure failure = new ConnectionFailure(first);
        failure.addFailure(second);
        failure.addFailure(third);
        assertSame(first, failure.getFirstFailure());
        assertSame(first, failure.getCause());
        assertSame(third, failure.getLastFailure());
        assertArrayEquals(new Throwable[] {second, third}, first.getSuppressed());
    }

    @Test
    public void closeFinallyKeepsTheFirstFailure() {
        IOException pending = new IOException("body");
        IOException onClose = new IOException("close");
        // With a pending failure, the close exception is attached to it as suppressed instead of
        // being thrown.
        CloseablesKt.closeFinally(() -> { throw onClose; }, pending);
        assertArrayEquals(new Throwable[] {onClose}, pending.getSuppressed());
        try {
            // With no pending failure, the close exception itself propagates.
            CloseablesKt.closeFinally(() -> { throw onClose; }, null);
            fail();
        } catch (Throwable thrown) {
            assertSame(onClose, thrown);
        }
        // A null closeable is accepted without error.
        CloseablesKt.closeFinally(null, pending);
    }

    @Test
    public void adPositionsMapBothWays() {
        AdPositionCalculator calculator = new AdPositionCalculator();
        // Ads start at display index 2 with 4 data rows between them, at most 5 ads, so display
        // positions 2, 7 and 12 are ads. With 10 data rows that gives 3 ads. Data row 6 moves past
        // the ads at 2 and 7 to display 8, and rows before index 2 keep their position.
        calculator.setInitialIndex(2);
        calculator.setDataBetweenAds(4);
        calculator.setAmountOfAds(5);
        assertEquals(3, calculator.getAdCount(10));
        assertTrue(calculator.isAdAt(2));
        assertTrue(calculator.isAdAt(7));
        assertFalse(calculator.isAdAt(6));
        assertEquals(8, calculator.toDisplayPosition(6));
        assertEquals(1, calculator.toDisplayPosition(1));
        assertEquals(6, calculator.toOriginalPosition(8, 10));
        assertEquals(1, calculator.toOriginalPosition(1, 10));
        // Lowering the cap to 1 leaves only the ad at 2; a cap of 0 removes all ads.
        calculator.setAmountOfAds(1);
        assertEquals(1, calculator.getAdCount(10));
        assertFalse(calculator.isAdAt(7));
        calculator.setAmountOfAds(0);
        assertEquals(0, calculator.getAdCount(10));
    }

    public static class CountViewModel extends ViewModel {
    }

    @Test
    public void viewModelFactoryBuilderCreatesRegisteredModel() {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        CountViewModel model = new CountViewModel();
        // The initializer is keyed by the Kotlin class, and the factory returns its lambda's
        // result unchanged.
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(CountViewModel.class), extras -> model);
        assertSame(model, builder.build().create(CountViewModel.class, new MutableCreationExtras()));
    }

    @Test
    public void byteArrayResourceReportsItsBytes() {
        byte[] bytes = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        // The array is returned as the same instance, and its size is the array's length.
        assertSame(bytes, resource.get());
        assertEquals(3, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
        try {
            new ByteArrayResource(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
