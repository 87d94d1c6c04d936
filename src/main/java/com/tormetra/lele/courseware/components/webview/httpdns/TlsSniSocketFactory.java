package com.tormetra.lele.courseware.components.webview.httpdns;

import android.net.SSLCertificateSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS for a connection made to an HTTPDNS IP: the handshake names the original host (its "Host" request
 * property) through SNI, and the peer's certificate is checked against that host, not the IP.
 */
public class TlsSniSocketFactory extends SSLSocketFactory {
    private final HttpsURLConnection conn;
    private final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    /** Sockets opened other than over the connection's own plain socket are the platform's default TLS. */
    private final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();

    public TlsSniSocketFactory(HttpsURLConnection conn) {
        this.conn = conn;
    }

    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /** Wraps the plain socket HttpsURLConnection opened to the IP in TLS named for the original host. */
    @Override
    public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException {
        String peerHost = conn.getRequestProperty("Host");
        if (peerHost == null) {
            peerHost = host;
        }
        InetAddress address = plainSocket.getInetAddress();
        if (autoClose) {
            // the plain socket is not needed: a new one is opened and wrapped
            plainSocket.close();
        }
        SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket ssl = (SSLSocket) sslSocketFactory.createSocket(address, port);
        ssl.setEnabledProtocols(ssl.getSupportedProtocols());
        sslSocketFactory.setHostname(ssl, peerHost);
        SSLSession session = ssl.getSession();
        if (!hostnameVerifier.verify(peerHost, session)) {
            ssl.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + peerHost);
        }
        return ssl;
    }
}
