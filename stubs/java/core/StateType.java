/*
 * Stand-in for the OpenVPN engine's connection states.
 */
package core;

public enum StateType {
    DISCONNECTED,
    CONNECTED
}
