/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * Site: what only a site can know (house/floor/room templates, the devices present that a QR
 * scan, a gateway search or a Wi-Fi pairing may find, the IR remote catalogue, message-centre
 * entries, auto-scene templates), read from ONE data file, stubs/server/site.json.
 */
package com.mimevo.app.config.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

final class Site {

    /** Where the data file lives, relative to the project root. */
    static final String DIR = "stubs/server";

    final JsonObject root;
    /** The folder of site.json (null when read from the class path). */
    final Path dir;

    private Site(JsonObject root, Path dir) {
        this.root = root;
        this.dir = dir;
    }

    /**
     * Finds site.json: system property {@code standin.site} (a file), else stubs/server/site.json
     * in the working folder or one of its parents (mvn test and the README command both run in
     * the project root), else /site.json on the class path.
     */
    static Site load() {
        try {
            String prop = System.getProperty("standin.site");
            if (prop != null && !prop.isEmpty()) {
                Path p = Paths.get(prop).toAbsolutePath();
                return new Site(parse(Files.readAllBytes(p)), p.getParent());
            }
            for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
                Path p = d.resolve(DIR).resolve("site.json");
                if (Files.isRegularFile(p)) {
                    return new Site(parse(Files.readAllBytes(p)), p.getParent());
                }
            }
            try (InputStream in = Site.class.getResourceAsStream("/site.json")) {
                if (in != null) {
                    return new Site(parse(readAll(in)), null);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in: cannot read site.json", e);
        }
        throw new IllegalStateException("stand-in: site.json not found (looked for " + DIR
                + "/site.json from " + Paths.get("").toAbsolutePath() + " upwards, -Dstandin.site, class path)");
    }

    static Site of(JsonObject root) {
        return new Site(root, null);
    }

    private static JsonObject parse(byte[] bytes) {
        return new JsonParser().parse(new InputStreamReader(new java.io.ByteArrayInputStream(bytes),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    JsonArray array(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The site device with this serial, or null. */
    JsonObject device(String serial) {
        if (serial == null) {
            return null;
        }
        for (JsonElement e : array("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (serial.equalsIgnoreCase(Backend.str(d, "serial"))) {
                return d;
            }
        }
        return null;
    }

    /** The placeholder picture served for every /images/... path. */
    byte[] placeholderPng() {
        try {
            if (dir != null && Files.isRegularFile(dir.resolve("placeholder.png"))) {
                return Files.readAllBytes(dir.resolve("placeholder.png"));
            }
            try (InputStream in = Site.class.getResourceAsStream("/placeholder.png")) {
                if (in != null) {
                    return readAll(in);
                }
            }
            BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 0xCCCCCC);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
