package io.github.lorlabex.swrvpns.model;

/**
 * A message from the server that the main screen shows in an AlertMessageDialog.
 */
public class CoverMessage {
    private String title;
    private String description;
    private String button_title;
    private String button_link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonTitle() {
        return button_title;
    }

    public String getButtonLink() {
        return button_link;
    }
}
