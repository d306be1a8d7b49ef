// The cloud stand-in's strings (see CloudServer): the app's own string resources (res/values*/
// strings*.xml) served as the server's translations, by language, with the languages and countries
// they cover, its own keys that no resource can be named after (stubs/cloud/strings.xml; a key with
// {n} stands for each number of a byte), and the legal documents and help pages as plain pages. The
// strings are read from the files on each request, so edits show at once.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

public final class CloudStrings {

    private final File resDir;

    CloudStrings(String resDir) {
        this.resDir = new File(resDir);
    }

    void register(CloudServer server) {
        server.openRoute("GET", "i18n/strings/*", request -> CloudServer.Reply.item(json(strings(request.query.get("locale")))));
        server.openRoute("GET", "i18n/external/*/*/*/*", request -> {
            JsonObject strings = json(strings(request.segments[4]));
            String eTag = "\"" + Integer.toHexString((request.segments[4] + strings).hashCode()) + "\""; // one language's strings
            if (eTag.equals(request.header("If-None-Match"))) {
                return CloudServer.Reply.text(304, "").header("ETag", eTag);
            }
            return CloudServer.Reply.json(200, strings).header("ETag", eTag);
        });
        // A legal document (terms-and-conditions, privacy-policy) as a page of its own.
        server.openRoute("GET", "i18n/legal/*", request -> {
            String title = request.segments[2].equals("privacy-policy") ? "Privacy policy" : "Terms and conditions";
            return CloudServer.Reply.html(200, "<html><body><h1>" + title + "</h1><p>The " + title.toLowerCase(Locale.ROOT)
                    + " of the app, for " + request.query.getOrDefault("country", "") + ".</p></body></html>");
        });
        // A help page ("help/<user|pro>/<locale>/android.html", under the documents' helperUrl), titled in its language.
        server.openRoute("GET", "help/*/*/android.html", request -> CloudServer.Reply.html(200, "<html><body><h1>"
                + strings(request.segments[2]).get("settings_section_help") + "</h1><p>The " + (request.segments[1].equals("pro") ? "installer" : "user")
                + " guide of the app.</p></body></html>"));
        server.openRoute("GET", "i18n/locales/*", request -> {
            JsonArray locales = new JsonArray();
            File[] folders = resDir.listFiles();
            if (folders != null) {
                for (File folder : folders) {
                    String name = folder.getName();
                    if (!name.equals("values") && !name.matches("values-[a-z]{2}(-r[A-Z]{2})?")) continue;
                    if (!new File(folder, "strings.xml").exists() && !name.equals("values")) continue;
                    Locale locale = name.equals("values") ? Locale.UK : Locale.forLanguageTag(name.substring(7).replace("-r", "-"));
                    JsonObject local = new JsonObject();
                    local.addProperty("code", locale.toLanguageTag());
                    local.addProperty("label", locale.getDisplayLanguage(locale));
                    locales.add(local);
                }
            }
            return CloudServer.Reply.items(locales);
        });
        server.openRoute("GET", "i18n/countries", request -> {
            JsonArray countries = new JsonArray();
            for (String iso : Locale.getISOCountries()) countries.add(country(iso));
            return CloudServer.Reply.items(countries);
        });
    }

    /** A country as the cloud lists it: its English name and ISO code. */
    static JsonObject country(String iso) {
        JsonObject country = new JsonObject();
        country.addProperty("label", new Locale("", iso).getDisplayCountry(Locale.UK));
        country.addProperty("isoCode", iso);
        return country;
    }

    /**
     * The strings in a language ("it-IT"): the default ones, overridden by the language's own.
     */
    Map<String, String> strings(String language) {
        Map<String, String> strings = new TreeMap<>();
        read(new File(resDir, "values"), strings);
        read(new File("stubs/cloud"), strings);
        if (language != null && !language.isEmpty()) {
            Locale locale = Locale.forLanguageTag(language);
            read(new File(resDir, "values-" + locale.getLanguage()), strings);
            if (!locale.getCountry().isEmpty()) read(new File(resDir, "values-" + locale.getLanguage() + "-r" + locale.getCountry()), strings);
        }
        return strings;
    }

    private static void read(File folder, Map<String, String> strings) {
        File[] files = folder.listFiles((dir, name) -> name.startsWith("strings") && name.endsWith(".xml"));
        if (files == null) return;
        for (File file : files) {
            try {
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
                NodeList nodes = document.getElementsByTagName("string");
                for (int i = 0; i < nodes.getLength(); i++) {
                    Element element = (Element) nodes.item(i);
                    String name = element.getAttribute("name"), text = unescape(element.getTextContent());
                    if (!name.contains("{n}")) strings.put(name, text);
                    // A key asked by a number the device reports (a byte): one string for each number.
                    else for (int n = 0; n <= 255; n++) strings.put(name.replace("{n}", "" + n), text.replace("{n}", "" + n));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read " + file, e);
            }
        }
    }

    /**
     * Android's string escapes: \' \" \n \t \\ and the surrounding quotes of a quoted string.
     */
    static String unescape(String value) {
        String text = value.trim();
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static JsonObject json(Map<String, String> strings) {
        JsonObject json = new JsonObject();
        strings.forEach(json::addProperty);
        return json;
    }
}
