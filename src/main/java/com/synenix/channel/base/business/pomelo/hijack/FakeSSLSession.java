/*
 * Wraps one leaf certificate and a host name as an SSLSession so a HostnameVerifier can be run
 * against them. Only the peer certificate, peer principal and host carry data; the other getters
 * return null, zero, empty arrays or -1. invalidate, putValue and removeValue throw
 * UnsupportedOperationException, and isValid is always false.
 */
package com.synenix.channel.base.business.pomelo.hijack;

import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;

/**
 * An SSLSession that only carries a server's leaf certificate and host name, so the platform's HostnameVerifier can
 * check a certificate met outside a real handshake (in the Pomelo connection's trust manager). It holds no keys and
 * no values: nothing can be bound to it.
 */
public class FakeSSLSession implements SSLSession {
    private final X509Certificate certificate;
    private final String host;
    /**
     * Set once when the object is made; getLastAccessedTime returns this same value, as no access
     * is tracked.
     */
    private final long creationTime = System.currentTimeMillis();

    public FakeSSLSession(X509Certificate certificate, String host) {
        this.certificate = certificate;
        this.host = host;
    }

    @Override
    public Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException {
        // The constructor accepts a null certificate, but then both peer getters throw instead of
        // returning an empty result.
        if (certificate == null) {
            throw new SSLPeerUnverifiedException("no certificate");
        }
        // A fresh one-element array on each call, so a caller that changes it does not change this
        // session.
        return new Certificate[]{certificate};
    }

    @Override
    @SuppressWarnings("deprecation")
    public javax.security.cert.X509Certificate[] getPeerCertificateChain() throws SSLPeerUnverifiedException {
        // The legacy javax.security.cert chain is not built; callers must use getPeerCertificates.
        throw new SSLPeerUnverifiedException("only the java.security certificate is carried");
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        if (certificate == null) {
            throw new SSLPeerUnverifiedException("no certificate");
        }
        // The leaf certificate's subject X.500 name stands in for the peer's identity.
        return certificate.getSubjectX500Principal();
    }

    @Override
    public String getPeerHost() {
        return host;
    }

    @Override
    public int getPeerPort() {
        // -1 marks the port as unknown; only the host is carried.
        return -1;
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return null;
    }

    @Override
    public Principal getLocalPrincipal() {
        return null;
    }

    @Override
    public byte[] getId() {
        // An empty id rather than null, so callers that read the id always get an array.
        return new byte[0];
    }

    @Override
    public SSLSessionContext getSessionContext() {
        return null;
    }

    @Override
    public long getCreationTime() {
        return creationTime;
    }

    @Override
    public long getLastAccessedTime() {
        return creationTime;
    }

    @Override
    public void invalidate() {
        throw new UnsupportedOperationException("not a live session");
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void putValue(String name, Object value) {
        throw new UnsupportedOperationException("not a live session");
    }

    @Override
    public Object getValue(String name) {
        return null;
    }

    @Override
    public void removeValue(String name) {
        throw new UnsupportedOperationException("not a live session");
    }

    @Override
    public String[] getValueNames() {
        return new String[0];
    }

    @Override
    public String getCipherSuite() {
        return null;
    }

    @Override
    public String getProtocol() {
        return null;
    }

    @Override
    public int getPacketBufferSize() {
        return 0;
    }

    @Override
    public int getApplicationBufferSize() {
        return 0;
    }
}
