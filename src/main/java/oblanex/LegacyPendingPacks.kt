package oblanex

/**
 * What TaskContextImpl's mode 0 creates, in place of app.oblanex.PendingPacks.
 */
class LegacyPendingPacks
