/*
 * Gson model of the main-server answer: a mainServers object with four link fields and a txt_ip
 * array, read through plain getters.
 */
package io.github.lorlabex.swrvpns.model.json;

/**
 * The links of the main server that the drawer and profile open.
 */
public class ResponseMainServerJson {
    private MainServers mainServers;

    public MainServers getMainServers() {
        return mainServers;
    }

    /**
     * The type that ActionCenteral.mainServer holds once the links are loaded; tests wait for that
     * field to become non-null.
     */
    public static class MainServers {
        private String charge_client_url;
        private String site_url;
        private String telegram_url;
        private String payment_url;
        /**
         * An array rather than a list; it is null when the answer has no txt_ip.
         */
        private String[] txt_ip;

        public String getCharge_client_url() {
            return charge_client_url;
        }

        public String getSite_url() {
            return site_url;
        }

        public String getTelegram_url() {
            return telegram_url;
        }

        public String getPayment_url() {
            return payment_url;
        }

        public String[] getTxt_ip() {
            return txt_ip;
        }
    }
}
