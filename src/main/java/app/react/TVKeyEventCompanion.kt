/*
 * An empty class with no members, fields or state.
 */
package app.react

class TVKeyEventCompanion
