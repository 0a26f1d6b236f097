/*
 * Declares a class with no fields, methods or constructors.
 */
package io.github.lorlabex.swrvpns;

public class SSHTunnelService {
}
