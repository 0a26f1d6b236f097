/*
 * Declares two package-private abstract hooks, which only same-package subclasses can implement.
 */
package io.github.lorlabex.swrvpns.adapter;

public abstract class ConnectionLoadingInterface {
    abstract boolean GetState(boolean state);
    abstract int GetLoadingVolume(int volume);

}
