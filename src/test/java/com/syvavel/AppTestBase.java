/*
 * Shared fixture for the app's Robolectric tests. The first time the class initializes it starts
 * the backend as a child JVM on a free local port, publishes the address through system
 * properties, and copies the child's output into serverLog from a daemon thread. Tests then create
 * accounts over HTTP with call and newAccount, store tokens the way the login screens do with
 * signIn, and use waitUntil and click so work that the app's background threads post to the main
 * looper actually runs before assertions.
 */
package com.syvavel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Runs the app in Robolectric against the backend stand-in (stubs/server), started once per test JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A registered, signed-in account of the stand-in. */
    public static class Account {
        /**
         * Plain holder filled by newAccount: token and uid come from the login reply, userType is
         * the type requested.
         */
        public String username, password, token, uid, userType;
    }

    /**
     * Copy-on-write because the reader thread appends while tests iterate over the list.
     */
    static final List<String> serverLog = new CopyOnWriteArrayList<>();
    /**
     * Evaluated at class initialization; if the class initializes again in another class loader,
     * the system property set in startServer makes it reuse the running server.
     */
    static String server = startServer();
    /**
     * Counter added in newMobile so that two calls within the same microsecond still differ.
     */
    private static int seq;

    private static synchronized String startServer() {
        String running = System.getProperty("standin.server");
        if (running != null) return running;
        try {
            int port;
            // Binding port 0 lets the OS pick a free port, which is released before the child
            // binds it; ports above 65000 are retried because the websocket service connects to
            // port + 1, which must remain a valid port.
            do {
                try (ServerSocket s = new ServerSocket(0)) {
                    port = s.getLocalPort();
                }
            } while (port > 65000);
            // Runs the server class with this JVM's own java binary and classpath; stderr is
            // merged into stdout so one reader sees everything.
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"), "standin.Server", String.valueOf(port))
                    .redirectErrorStream(true).start();
            // Kills the child process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("stand-in server on port")) serverLog.add(line);
            // Keeps draining output so the child never stalls on a full pipe and SMS lines keep
            // reaching serverLog.
            Thread reader = new Thread(() -> {
                try {
                    String l;
                    while ((l = out.readLine()) != null) serverLog.add(l);
                } catch (Exception ignored) {
                }
            });
            // Daemon so this thread does not keep the test JVM alive.
            reader.setDaemon(true);
            reader.start();
            String address = "127.0.0.1:" + port;
            System.setProperty("syvavel.server", address);
            System.setProperty("standin.server", address);
            return address;
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server didn't start", e);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls the stand-in as the app does (form POST, or GET when params is null) and gives its reply. */
    protected static JsonObject call(String path, String token, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            // params alternate name and value, and only values are URL-encoded; for example
            // "mobile", "139 1" becomes mobile=139+1.
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server + "/api/" + path).openConnection();
            // A null token is sent as an empty XX-Token header.
            c.setRequestProperty("XX-Token", token == null ? "" : token);
            // Output is always enabled and a body written, so the request goes out as a POST even
            // when params is empty.
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
                // A reply with an error status makes getInputStream throw, which surfaces as an
                // IllegalStateException carrying the path.
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** The SMS code that the stand-in last wrote to its log for this number. */
    protected static String smsCode(String mobile) {
        // The log fills asynchronously, so this waits up to 10 s for a matching line to appear.
        waitUntil(() -> lastCode(mobile) != null);
        return lastCode(mobile);
    }

    private static String lastCode(String mobile) {
        String code = null;
        // Same parse as AccountsTest.lastCode: the last line "SMS <number> ..." wins and the code
        // is the text after its last space.
        for (String line : serverLog) if (line.startsWith("SMS " + mobile + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        return code;
    }

    /** A fresh mobile number, unique in this test JVM. */
    protected static synchronized String newMobile() {
        // Example: nanoTime/1000 of 123456789012 and seq 1 give 123456789013, mod 10^8 is
        // 56789013, so the number is 13956789013; %08d pads smaller values with zeros to keep 11
        // digits.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + ++seq) % 100000000);
    }

    /** Registers a new account of the type ("2" buyer, "3" seller) through the stand-in and signs it in. */
    protected static Account newAccount(String userType) {
        Account a = new Account();
        a.username = newMobile();
        a.password = "pw" + a.username;
        a.userType = userType;
        // Sends the SMS first so the server logs the code that register needs.
        call("index/public/send_sms", null, "mobile", a.username);
        JsonObject r = call("im/login/register", null, "username", a.username, "password", a.password,
                "repeat_pass", a.password, "nickname", "nick" + a.username, "verify_code", smsCode(a.username),
                "user_type", userType);
        // The whole reply is the failure message if registration was refused.
        assertTrue(r.toString(), r.get("code").getAsInt() == 1);
        JsonObject data = call("im/login/login", null, "username", a.username, "password", a.password)
                .getAsJsonObject("data");
        // Token and uid are taken from the login reply's data object.
        a.token = data.get("token").getAsString();
        a.uid = data.get("uid").getAsString();
        return a;
    }

    /** Puts the account's token and type where the login screens put them. */
    protected static Account signIn(Account a) {
        // commit writes synchronously, so a screen built right afterwards already sees the token
        // and type.
        context().getSharedPreferences("login_", Context.MODE_PRIVATE).edit()
                .putString("login_token", a.token).putString("user_type", a.userType).commit();
        return a;
    }

    /** Runs the main looper until the condition holds (the app's worker threads post back to it); fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles the main looper only when called from the main thread, so callbacks posted by
            // workers run between checks.
            if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails the test with this message once 10 s have passed.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                // The short sleep lets worker threads and the server make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
