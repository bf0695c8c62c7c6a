/*
 * Pack scan queued by AssetPackManager.updateForeground. It lists storage directories, keeps each
 * name that storage.f maps to an AssetPackLocation, records a version value per kept pack, and
 * asks the PackStatesFactory for states of that map. A SettingsCache over storage is added as
 * success listener and a shared failure listener to the returned Task, each on an executor from
 * the manager's Lazy, and the listener queue is flushed whenever the task is already complete.
 */
package app.oblanex;

import android.util.Log;

import com.google.android.play.core.assetpacks.c_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

import internal.Lazy;
import listeners.ListenerInstances;
import tasks.FailureListenerEntry;
import tasks.ListenerQueue;
import tasks.SuccessListenerEntry;
import tasks.Task;

public final class PackScanTask implements Runnable {
    public final AssetPackManager manager;

    public PackScanTask(AssetPackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        PackStatesFactory statesFactory = manager.stateProvider.get();
        c_2 storage = manager.storage;
        HashMap<String, Long> versions = new HashMap<>();
        HashMap<String, AssetPackLocation> installedPacks = new HashMap<>();
        // If the directory cannot be listed, the failure is logged at error level. The scan
        // goes on with the packs collected before it.
        try {
            // Only entries for which storage.f returns non-null are kept; an IOException here
            // stops the listing but keeps packs already collected.
            for (File file : storage.j()) {
                AssetPackLocation pack = storage.f(file.getName());
                if (pack != null) {
                    installedPacks.put(file.getName(), pack);
                }
            }
        } catch (IOException e) {
            c_2.c.log(Log.ERROR, "Could not process directory while scanning installed packs: %s", new Object[]{e});
        }
        for (String name : installedPacks.keySet()) {
            // The first c_2.d result, truncated to int, names a version subdirectory; a second
            // c_2.d on that subdirectory gives the stored value, e.g. pack base with result 3
            // reads l()/base/3.
            int version = (int) c_2.d(new File(storage.l(), name));
            versions.put(name, c_2.d(new File(new File(storage.l(), name), String.valueOf(version))));
        }
        Task task = statesFactory.getPackStates(versions);
        Lazy<Executor> executorProvider = manager.executorProvider;
        Executor executor = executorProvider.get();
        SettingsCache installedPacksListener = new SettingsCache(storage);
        SuccessListenerEntry successEntry = new SuccessListenerEntry<>(executor, installedPacksListener);
        ListenerQueue successQueue = task.listeners;
        // The entry deque is created on first use under the queue lock, so concurrent adders share
        // one deque.
        synchronized (successQueue.lock) {
            if (successQueue.entries == null) {
                successQueue.entries = new ArrayDeque<>();
            }
            successQueue.entries.add(successEntry);
        }
        // Completion is read after the entry is queued; if the task already finished, the flush
        // below delivers to the new entry.
        boolean complete;
        synchronized (task.lock) {
            complete = task.complete;
        }
        if (complete) {
            task.listeners.flush(task);
        }
        Executor failureExecutor = executorProvider.get();
        FailureListenerEntry failureEntry = new FailureListenerEntry<>(failureExecutor,
                ListenerInstances.FAILURE_LISTENER);
        ListenerQueue failureQueue = task.listeners;
        synchronized (failureQueue.lock) {
            if (failureQueue.entries == null) {
                failureQueue.entries = new ArrayDeque<>();
            }
            failureQueue.entries.add(failureEntry);
        }
        // Same check for the failure entry added after the first flush.
        synchronized (task.lock) {
            if (!task.complete) {
                return;
            }
        }
        task.listeners.flush(task);
    }
}
