/*
 * Stand-in for the SSH tunnel engine's connection levels.
 */
package com.romzkie.ultrasshservice.logger;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_NOTCONNECTED
}
