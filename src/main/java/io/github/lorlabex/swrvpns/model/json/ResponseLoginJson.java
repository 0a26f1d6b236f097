package io.github.lorlabex.swrvpns.model.json;

/**
 * The sign-in answer: isSt is the account state ("FirstUse" before the account's period starts)
 * and content the account itself.
 */
public class ResponseLoginJson {
    private String isSt;
    private Content content;

    public String getIsSt() {
        return isSt;
    }

    public Content getContent() {
        return content;
    }

    /**
     * The signed-in account, as ActionCenteral.user holds it. day is the whole days left, empty
     * while the account has no expiry date.
     */
    public static class Content {
        private String username;
        private String expdate;
        private String flogin_date;
        private String day;

        public String getUsername() {
            return username;
        }

        public String getExpdate() {
            return expdate;
        }

        public String getFlogin_date() {
            return flogin_date;
        }

        public String getDay() {
            return day;
        }
    }
}
