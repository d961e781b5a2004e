/*
 * A source type with no members, and a handle that stores one source.
 */
package app.providers

class ProviderSource

class ProviderHandle(val source: ProviderSource)
