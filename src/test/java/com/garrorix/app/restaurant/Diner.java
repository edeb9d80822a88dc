/*
 * Creates test users with unique nicknames from a prefix, taking the token and id it uses from
 * ServerUser. loggedIn also signs the user into the app, while signUp alone leaves a user that
 * tests drive only through its token. reviewWithPhoto posts a review straight to the server as a
 * hand-built multipart request, so a restaurant can get a photo without the app's post screen.
 */
package com.garrorix.app.restaurant;


import com.garrorix.app.TestSupport;
import com.garrorix.app.timeline.ServerUser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;


/** A user made for one test through the replacement server's routes, logged into the app. */
final class Diner extends ServerUser {

    private Diner(String nick) {
        super(nick);
    }

    /** A new user, logged into the app the way LoginFragment does after the token request. */
    static Diner loggedIn(String prefix) {
        Diner diner = signUp(prefix);
        diner.logIntoApp();
        return diner;
    }

    /**
     * No app login happens here, so several users can exist while only one is signed into the app.
     */
    public static Diner signUp(String prefix) {
        return new Diner(TestSupport.unique(prefix));
    }

    /** Posts a recommending review with one photo (a multipart form, as create.json takes it). */
    void reviewWithPhoto(long restaurantId, String content) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 RGB image that is never drawn on, encoded to PNG bytes in memory to serve as the
        // uploaded photo.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String boundary = "t9boundary";
        HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.server().url() + "/2/feed/create.json").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "OAuth2 " + token);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            // Flat name/value pairs; the loop steps by two, so the array must hold an even count.
            String[] fields = {"restaurant_id", String.valueOf(restaurantId), "type", "1", "level", "2", "content", content};
            for (int i = 0; i < fields.length; i += 2) {
                // Each text part is the boundary line, its Content-Disposition header, a blank
                // line, then the value and CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pics\"; filename=\"a.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            // The closing delimiter, the boundary followed by "--", must come after the image
            // bytes to end the body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status once the body stream is closed;
        // any status but 200 fails the test as an AssertionError.
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("create.json answered " + connection.getResponseCode());
        }
    }
}
