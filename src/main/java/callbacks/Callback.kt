package callbacks

/**
 * A callback handed to an ad SDK's helper (CallbackRunnable case 1); the project calls none of its
 * members.
 */
interface Callback<T>
