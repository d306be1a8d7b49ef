/*
 * Registers, through install, a provider whose two services share one map of keys. The AES
 * KeyGenerator writes each key it makes under the alias its spec named, and the KeyStore reads,
 * lists, replaces and deletes entries of that same map. Only key entries exist: encoded-key and
 * certificate calls throw, and certificate, chain and date lookups answer null. Each install
 * builds a new provider with a new map, so keys from an earlier install are gone.
 */
package com.brivemex.common.testsupport;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The phone's key store, a host stand-in (test set-up, installed by AppLaunch): a java.security
 * provider named "AndroidKeyStore" whose KeyStore keeps, under its alias, each key that a
 * KeyGenParameterSpec asks of its AES KeyGenerator. The keys are made by the JDK's own provider,
 * so real ciphers use them; they are kept in memory, for one test.
 */
public final class PhoneKeyStore extends Provider {
    private static final String NAME = "AndroidKeyStore";

    /**
     * Shared by every Store and Generator this provider hands out, since both are inner classes. A
     * key made through the generator can be read through the KeyStore once the caller has called
     * load, which here does nothing.
     */
    private final Map<String, Key> keys = new HashMap<>();

    private PhoneKeyStore() {
        super(NAME, "1.0", "The phone's key store (stand-in)");
        // newInstance is overridden so that each Store is built as an inner object of this
        // provider and shares its keys map. The class name given is only the service's declared
        // name.
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // Only the algorithm name AES is served. KeyGenerator.getInstance("AES",
        // "AndroidKeyStore") reaches Generator, and other algorithms are not found in this
        // provider.
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Registers an empty key store, in place of the one an earlier test registered. */
    public static void install() {
        // Removing first matters. addProvider adds nothing when a provider of the same name is
        // already installed, so without this the earlier test's store, with its keys, would stay.
        Security.removeProvider(NAME);
        // Appended last in preference order, so a plain KeyGenerator.getInstance("AES") still
        // resolves to a provider ahead of this one. engineGenerateKey relies on that.
        Security.addProvider(new PhoneKeyStore());
    }

    private final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias is taken from the spec, and purposes, block modes and authentication
            // settings are ignored. A spec of any other type fails here with ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // No provider is named here, so this resolves to the JDK's AES generator rather
                // than back to Generator. That gives a software key that real ciphers accept.
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                // Generating again under the same alias replaces the earlier key, as HashMap.put
                // does.
                keys.put(alias, key);
                return key;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return keys.get(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The phone's key store is not written out");
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            keys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Encoded keys are not kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this answers the same as engineContainsAlias.
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }
    }
}
