/*
 * Marker interface with no members; DefaultHolder is a stateless object implementing it.
 */
package app.holder

interface Holder {
    object DefaultHolder : Holder
}
