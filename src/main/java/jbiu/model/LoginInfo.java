/*
 * Has no fields or methods; EngineConfig returns it as login info.
 */
package jbiu.model;

public class LoginInfo
{
}
