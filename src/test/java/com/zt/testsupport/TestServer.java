package com.zt.testsupport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ztwg.server.StubServer;

/**
 * One stand-in backend server (stubs/server) per test JVM, on the port of {@code ztwg.api.url} that the build sets
 * for the test run (a free one otherwise). Robolectric loads test classes once per sandbox class loader, so the
 * running server is kept in the system properties and reached by reflection.
 */
public final class TestServer {

    private static final String KEY = "ztwg.testserver";

    private TestServer() {
    }

    /** Starts the server unless this JVM already has one; returns the app's base address. */
    public static synchronized String start() {
        if (System.getProperties().get(KEY) == null) {
            try {
                String url = System.getProperty("ztwg.api.url", "");
                int port = url.startsWith("http://127.0.0.1:") ? Integer.parseInt(url.replaceAll("^http://127\\.0\\.0\\.1:(\\d+)/.*$", "$1")) : 0;
                StubServer server = StubServer.start(port);
                System.getProperties().put(KEY, server);
                System.setProperty("ztwg.api.url", server.getBaseUrl());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("ztwg.api.url");
    }

    /**
     * Starts the server, or puts its data back as the data file has it: each test class begins from there. The
     * app's RxBus subscribers of earlier test classes go too (one process in the app, one per test here), so that
     * their screens, holding tokens the server no longer knows, cannot log the new test's user out.
     */
    public static String fresh() {
        String url = start();
        call("reset");
        try {
            java.lang.reflect.Field subjects = com.common.utils.RxBus.class.getDeclaredField("subjects");
            subjects.setAccessible(true);
            ((java.util.Map<?, ?>) subjects.get(com.common.utils.RxBus.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    /** Stops the server, as a dropped network would; {@link #start()} serves again on the same port, data as at start. */
    public static synchronized void stop() {
        call("stop");
        System.getProperties().remove(KEY);
    }

    /** Pays an unpaid order, as the payment provider would; a membership order makes its buyer a member. */
    public static void markOrderPaid(String orderSeq) {
        call("markOrderPaid", orderSeq);
    }

    /** Adds to an account's balance (the account is the phone number), as a paid recharge would. */
    public static void addBalance(String userAccount, String amount) {
        call("addBalance", userAccount, amount);
    }

    /** The SMS code last sent to a phone for a type: "A" register, "B" reset password, "C" bind phone. */
    public static String smsCode(String phone, String type) {
        return (String) call("smsCode", phone, type);
    }

    private static Object call(String name, String... args) {
        start();
        Object server = System.getProperties().get(KEY);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        try {
            Method m = server.getClass().getMethod(name, types);
            return m.invoke(server, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
