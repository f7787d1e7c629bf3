/*
 * Wraps each test method with Robolectric's runner. Before the test it starts a new backend
 * server, points key_base_url at it and wires the server's purchase consumption into the sandbox's
 * store stub; after the test it stops the server. The class loader config keeps the backend, key
 * store and this runner outside the sandbox, so both sides see one backend field. It also adds a
 * per-method class name that makes every sandbox unique.
 */
package com.md.playlet;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stubs.backend.BackendServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Runs a test against a fresh backend replacement on this machine: the app's base address
 * setting (key_base_url) points at it before the app starts. The device's key store is the
 * stand-in in stubs/. The backend and key store classes are shared with the sandbox, so a test
 * reaches the same server through {@link #backend}. Each test gets a sandbox of its own, so
 * the app starts in a fresh process, as on a device: no singleton keeps an earlier test's state.
 */
public class PlayletTestRunner extends RobolectricTestRunner {
    /**
     * Volatile because the runner writes it and the test reads it, possibly on different threads.
     */
    public static volatile BackendServer backend;

    static {
        // Runs once, when the runner class loads, before any sandbox exists.
        AndroidKeyStoreProvider.install();
        // an activity's context is its own, on the display, as on a device (the danmaku clock
        // reads the display's refresh rate from the top activity while an episode plays)
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    public PlayletTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.backend")
                .doNotAcquirePackage("stubs.keystore")
                .doNotAcquireClass(PlayletTestRunner.class)
                // a name unique to the test makes the sandbox unique to it
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Started and stored before super.beforeTest, which sets the application up, so the base
        // address is in place when the app starts.
        backend = BackendServer.start();
        System.setProperty("key_base_url", backend.baseUrl());
        // the server settles what it credits at the store the app's billing client sees (the sandbox's copy)
        Method consume = sandbox.bootstrappedClass(com.android.billingclient.api.PlayStoreStub.class).getMethod("consume", String.class);
        backend.consumePurchasesWith(token -> {
            try {
                consume.invoke(null, token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            // The finally block stops the server even if Robolectric's cleanup throws.
            super.finallyAfterTest(method);
        } finally {
            // backend is null when beforeTest failed before assigning it. Clearing it afterwards
            // keeps a later reader from reaching a stopped server.
            if (backend != null) {
                backend.stop();
                backend = null;
            }
        }
    }
}
