/*
 * Nine singleton kinds for primitive values and strings. Each is an object, so it compares by
 * identity, and its inherited toString gives the simple name, such as INT.
 */
package descriptors2

sealed class PrimitiveKind : SerialKind() {
    object BOOLEAN : PrimitiveKind()

    object BYTE : PrimitiveKind()

    object CHAR : PrimitiveKind()

    object SHORT : PrimitiveKind()

    object INT : PrimitiveKind()

    object LONG : PrimitiveKind()

    object FLOAT : PrimitiveKind()

    object DOUBLE : PrimitiveKind()

    object STRING : PrimitiveKind()
}
