package app.oblanex;

/**
 * The pack-state binder that AssetPackManagerFactory resolves with the others; the manager takes no
 * part of it.
 */
public final class PackStatesBinder {
}
