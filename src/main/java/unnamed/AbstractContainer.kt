/*
 * Abstract container type combining ContainerBase with the ContainerMarker interface.
 */
package unnamed

internal abstract class AbstractContainer : ContainerBase(),
    ContainerMarker
