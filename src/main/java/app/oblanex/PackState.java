package app.oblanex;

/**
 * status and errorCode are fixed at construction, but info stays mutable and its status is changed
 * elsewhere.
 */
public final class PackState {

    public final int status;
    public final int errorCode;
    public final PackInfo info;

    public PackState(int status, int errorCode, PackInfo info) {
        this.status = status;
        this.errorCode = errorCode;
        this.info = info;
    }
}
