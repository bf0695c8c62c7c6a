/*
 * A single-method contract; the returned Task is raw, so the compiler does not check its result
 * type.
 */
package app.oblanex;

import java.util.Map;

import tasks.Task;

/**
 * Asks for the states of the installed packs, given each pack's installed version. The task's
 * result is the list of the names of the packs to keep.
 */
public interface PackStatesFactory {
    Task getPackStates(Map<String, Long> versions);
}
