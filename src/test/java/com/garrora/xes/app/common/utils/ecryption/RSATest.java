/*
 * Generates a 1024-bit key pair and hands its public key to RSA as Base64 X.509 bytes. It encrypts
 * a 260-character address, then decrypts the result with the private key in 128-byte pieces.
 */
package com.garrora.xes.app.common.utils.ecryption;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/** Text longer than one RSA block, encrypted with the server's public key, is what the server's private key reads. */
@RunWith(RobolectricTestRunner.class)
public class RSATest {

    @Test
    public void theServerReadsWhatTheAppEncryptedBlockByBlock() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair server = generator.generateKeyPair();
        RSA.setRsaPublicKey(Base64.encodeToString(server.getPublic().getEncoded(), Base64.NO_WRAP));
        // 10 parts of 8 characters and 20 parts of 9 give 260 bytes. That is more than the 117 one
        // 1024-bit PKCS#1 block can hold, so several blocks are needed.
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            address.append("Room ").append(i).append(", ");
        }

        byte[] sent = Base64.decode(RSA.encryptByPublic(address.toString()), Base64.NO_WRAP);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, server.getPrivate());
        StringBuilder read = new StringBuilder();
        // Each block of a 1024-bit key is 128 bytes. Decrypting blocks separately and joining the
        // texts requires that each block was encrypted from its own slice.
        for (int offset = 0; offset < sent.length; offset += 128) {
            read.append(new String(cipher.doFinal(sent, offset, 128), StandardCharsets.UTF_8));
        }
        assertEquals(address.toString(), read.toString());
    }
}
