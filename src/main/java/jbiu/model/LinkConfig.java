/*
 * Has no fields; the tests tell instances apart by identity alone.
 */
package jbiu.model;

public class LinkConfig
{
}
