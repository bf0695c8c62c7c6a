package completion;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * play-services-tasks' TaskCompletionSource under the name the asset-pack tasks use.
 */
public class CompletionSource<T> extends TaskCompletionSource<T> {
}
