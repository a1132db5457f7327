/*
 * An exception with a fixed message that carries no cause or other data.
 */
package de.bravara.pvplus.jamitlabs.utils.extensions

class NoInternetConnectionException : Exception("Internet disconnected")
