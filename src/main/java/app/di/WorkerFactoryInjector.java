/*
 * Writes the HiltWorkerFactory into App's workerFactory field; called from
 * SingletonComponentImpl.injectApp.
 */
package app.di;

import com.pritatra.osterreichzeitung.App;

public final class WorkerFactoryInjector {
  public static void setWorkerFactory(App instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
