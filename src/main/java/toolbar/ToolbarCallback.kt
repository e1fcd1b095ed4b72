/*
 * Marker type with no members, taken as a toolbar callback.
 */
package toolbar

interface ToolbarCallback
