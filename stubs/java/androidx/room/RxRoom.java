// Stand-in for androidx.room:room-rxjava2 (not served by the registry here): the one entry point
// Room's generated DAO code calls for a Flowable query, RxRoom.createFlowable. Emits the query
// result on subscription and again each time one of the tables changes, on the database's query
// (or transaction) executor as Room's does, never on the subscriber's thread.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {

  private RxRoom() {
  }

  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    final Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
    return Flowable.<T>create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (emitter.isCancelled()) {
            return;
          }
          try {
            emitter.onNext(callable.call());
          } catch (Exception e) {
            emitter.onError(e);
          }
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      if (!emitter.isCancelled()) {
        emitter.onNext(callable.call());
      }
    }, BackpressureStrategy.LATEST).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler);
  }
}
