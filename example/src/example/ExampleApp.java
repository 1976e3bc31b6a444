package example;

import android.app.Application;

import ad.PocketAds;
import adserver.AdServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

/**
 * The example app: it starts the stand-in ad server (in an app, the real server is already there),
 * points the library at it, and starts the library.
 */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Port 0 leaves the choice of port to the server, so the URL is read back from it.
            AdServer server = new AdServer(Path.of("stubs/adserver/config.json"), 0);
            // This is set before PocketAds.init, whose config fetch goes to this base URL.
            System.setProperty("pocket.ads.base_url", server.baseUrl());
        } catch (IOException e) {
            // onCreate cannot throw a checked exception.
            throw new UncheckedIOException(e);
        }
        PocketAds.init(this);
    }
}
