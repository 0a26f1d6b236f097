/*
 * Gson wrapper for the list of cover messages; the list stays empty when the JSON has no response
 * field.
 */
package io.github.lorlabex.swrvpns.model;

import java.util.ArrayList;
import java.util.List;

public class CoverMessageResponse {
    private List<CoverMessage> response = new ArrayList<>();

    public List<CoverMessage> getResponse() {
        return response;
    }
}
