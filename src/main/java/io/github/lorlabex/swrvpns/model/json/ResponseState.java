package io.github.lorlabex.swrvpns.model.json;

/**
 * Response of a server call that the app declares but does not read.
 */
public class ResponseState {
}
