/*
 * Stand-in for the OpenVPN engine's manager object, which MainActivity only creates.
 */
package core;

public class OpenManager {
}
