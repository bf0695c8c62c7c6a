/*
 * Answers at once with an already-completed Task. Its result is a new ArrayList of the map's keys,
 * in the map's iteration order. An empty map gives an empty list, and later changes to the map do
 * not reach the list.
 */
package app.oblanex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tasks.Task;

/**
 * Answers pack-state requests from the device alone: with no store service to ask, every installed
 * pack is kept.
 */
public final class PackTaskHandler implements PackStatesFactory {
    public final PendingPacks pendingPacks;

    public PackTaskHandler(PendingPacks pendingPacks) {
        this.pendingPacks = pendingPacks;
    }

    @Override
    public Task getPackStates(Map<String, Long> versions) {
        Task<List<String>> task = new Task<>();
        task.setResult(new ArrayList<>(versions.keySet()));
        return task;
    }
}
