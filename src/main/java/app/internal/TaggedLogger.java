/*
 * A Logger subclass that only passes the tag to Logger's constructor.
 */
package app.internal;

import internal.Logger;

/**
 * internal.Logger under the name some asset-pack classes use.
 */
public class TaggedLogger extends Logger {
    public TaggedLogger(String tag) {
        super(tag);
    }
}
