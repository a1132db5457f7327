/*
 * Empty marker type with no methods, giving the entity classes a common supertype.
 */
package de.bravara.pvplus.data.commons.entities;

public interface Dto {
}
