package app.data.remote.api;

/**
 * The one setting that points the URLs the code names at another server: the system property
 * "intents.server" (for instance http://127.0.0.1:8080/). When it is set, "https://host/path"
 * becomes "<setting>host/path"; when it is not, the URL stays as given.
 */
public final class ServerUrls {

    private ServerUrls() {
    }

    public static String of(String url) {
        String server = System.getProperty("intents.server");
        return server == null || !url.startsWith("https://") ? url : server + url.substring("https://".length());
    }
}
