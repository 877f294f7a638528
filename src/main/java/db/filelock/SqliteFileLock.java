/*
 * Guards a database by way of a lock file. Each instance first takes a ReentrantLock that it
 * shares with every instance whose lock file has the same path. It can then also take an exclusive
 * FileChannel lock on that file, which holds against other processes. Calls pair up as lock() or
 * acquire(...) and then unlock() on the same thread, and the channel field keeps the file lock
 * alive until unlock closes it.
 */
package db.filelock;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SqliteFileLock {
    // One in-process lock per lock file path, shared by all instances.
    private static final Map<String, Lock> threadLocks = new HashMap();
    private FileChannel channel;
    private final File lockFile;
    private final Lock threadLock;
    private final boolean useFileLock;

    private static Lock getThreadLock(String path) {
        Map locks = threadLocks;
        synchronized(locks) {
            Lock existing = (Lock)threadLocks.get(path);
            Lock lock = existing;
            if (existing == null) {
                lock = new ReentrantLock();
                threadLocks.put(path, lock);
            }

            return lock;
        }
    }

    public SqliteFileLock(String name, File directory, boolean useFileLock) {
        // For example, the name "app.db" gives a file called app.db.lck inside directory.
        this.lockFile = new File(directory, name + ".lck");
        this.threadLock = getThreadLock(this.lockFile.getAbsolutePath());
        this.useFileLock = useFileLock;
    }

    public void lock() {
        this.acquire(this.useFileLock);
    }

    public void acquire(boolean withFileLock) {
        // The in-process lock comes first, so at most one thread in this process waits on the file
        // lock at a time.
        this.threadLock.lock();
        if (withFileLock) {
            try {
                File parent = this.lockFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                FileChannel fileChannel = (new FileOutputStream(this.lockFile)).getChannel();
                this.channel = fileChannel;
                fileChannel.lock();
            } catch (IOException e) {
                this.channel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }

        }
    }

    public void unlock() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                // Closing the channel drops the file lock. Close errors are swallowed so the
                // ReentrantLock below is still released, and that release throws if this thread
                // does not own it.
                fileChannel.close();
            } catch (IOException e) {
            }
        }

        this.threadLock.unlock();
    }
}
