/*
 * Declares i_2 as an open subclass of g_2 that adds nothing, so i_2 can itself be extended.
 */
package s7

internal open class i_2 : g_2()
