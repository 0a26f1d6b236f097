/*
 * Callback that receives the Server bound to a clicked country row.
 */
package io.github.lorlabex.swrvpns.adapter;

import io.github.lorlabex.swrvpns.model.Server;

public interface CounteryInterface {
     void onClick(Server srv);

}
