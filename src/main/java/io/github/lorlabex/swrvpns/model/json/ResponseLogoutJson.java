/*
 * Logout answer, of which only the status string is mapped.
 */
package io.github.lorlabex.swrvpns.model.json;

public class ResponseLogoutJson {
    private String status;

    public String getStatus() {
        return status;
    }
}
