/*
 * Builds object pools that fall back to a factory when empty. create wraps an androidx
 * SynchronizedPool of the given capacity together with a factory and a resetter that does nothing.
 * Acquired Poolable objects are marked not pooled; released ones are marked pooled and reset
 * before going back to the pool.
 */
package pooling;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools {
    /**
     * Default resetter used by create; released objects are left as they are.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object obj) {
        }
    };

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.SynchronizedPool pool, @NonNull Factory factory, @NonNull Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Null means the pool is empty, so the factory makes a new instance; that is logged
            // only when the FactoryPools tag allows VERBOSE.
            Object instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Created new ");
                    stringBuilder.append(instance.getClass());
                    Log.v("FactoryPools", stringBuilder.toString());
                }
            }
            // The flag is cleared for both reused and newly created instances.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().isPooled = false;
            }
            return (T) instance;
        }

        @Override
        public boolean release(@NonNull T t) {
            // Marking and reset happen even if the pool then refuses the object; release returns
            // false when the pool is full, and the object is not kept.
            if (t instanceof Poolable) {
                ((Poolable) t).getState().isPooled = true;
            }
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        PooledState.State getState();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    /**
     * size is the pool's maximum capacity; androidx rejects zero or negative sizes with
     * IllegalArgumentException.
     */
    @NonNull
    public static FactoryPool create(int size, @NonNull Factory factory) {
        return new FactoryPool(new Pools.SynchronizedPool(size), factory, noOpResetter);
    }
}
