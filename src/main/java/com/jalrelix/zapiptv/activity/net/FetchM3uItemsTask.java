/*
 * Fetches a playlist over HTTP and saves it to outputFile, creating the parent folder if needed,
 * then parses that file with M3UParser. Every failure is thrown, so NetworkTask reports it.
 */
package com.jalrelix.zapiptv.activity.net;

import com.jalrelix.zapiptv.parser.M3UParser;
import com.jalrelix.zapiptv.parser.M3UItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads a playlist to outputFile and parses it into its items. A null user agent keeps the
 * connection's default one.
 */
public class FetchM3uItemsTask extends NetworkTask<Void, Void, List<M3UItem>> {
    private final String url;
    private final File outputFile;
    private final String userAgent;

    public FetchM3uItemsTask(String url, File outputFile, String userAgent) {
        this.url = url;
        this.outputFile = outputFile;
        this.userAgent = userAgent;
    }

    @Override
    protected List<M3UItem> doInBackground() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without this header, the connection's default User-Agent is sent.
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        try {
            // Any status other than 200 fails before anything is written. HttpURLConnection
            // follows same-protocol redirects by default, so only the final status is checked
            // here.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File folder = outputFile.getParentFile();
            // Creates missing parent folders. The task fails if they are absent and cannot be
            // made.
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            // Overwrites any earlier copy of the file, and both streams are closed even if copying
            // fails.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            // Releases the connection on every path, including the error paths.
            connection.disconnect();
        }
        // Parsing reads the saved file only after the connection is closed.
        return M3UParser.parse(outputFile).getItems();
    }
}
