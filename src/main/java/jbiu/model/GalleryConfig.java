/*
 * Declares a type with no fields or methods.
 */
package jbiu.model;

public class GalleryConfig
{
}
