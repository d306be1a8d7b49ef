/*
 * Holds an elliptic-curve public and private key in the SpongyCastle BCEC types, built either from
 * a JCA KeyPair or from both keys directly.
 */
package com.obmebex.sdk.security.key;

import java.security.KeyPair;

import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

public class SCPublicPrivateKeysPair {

    private BCECPublicKey publicKey;
    private BCECPrivateKey privateKey;

    public SCPublicPrivateKeysPair(KeyPair keyPair) {
        // These casts throw ClassCastException unless the pair was generated by the SpongyCastle
        // provider.
        this.publicKey = (BCECPublicKey) keyPair.getPublic();
        this.privateKey = (BCECPrivateKey) keyPair.getPrivate();
    }

    public SCPublicPrivateKeysPair(BCECPublicKey publicKey, BCECPrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public BCECPrivateKey getPrivate() {
        return privateKey;
    }

    public BCECPublicKey getPublic() {
        return publicKey;
    }
}
