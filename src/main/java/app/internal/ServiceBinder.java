package app.internal;

import android.os.Binder;

/**
 * The binder that the asset-pack extraction service hands to the clients that bind to it.
 */
public class ServiceBinder extends Binder {
}
