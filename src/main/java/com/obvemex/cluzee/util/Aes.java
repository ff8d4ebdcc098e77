/*
 * Turns text into an uppercase hex string of AES ciphertext and back, using a 128-bit key derived
 * from a seed string. encrypt and decrypt each run the seed through getRawKey, so the same seed
 * always gives the same key. The hex helpers carry the bytes between string form and the cipher.
 */
package com.obvemex.cluzee.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Aes
{
  public static String encrypt(String seed, String cleartext)
    throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    byte[] rawKey = getRawKey(seed.getBytes());
    byte[] result = encrypt(rawKey, cleartext.getBytes());
    return toHex(result);
  }

  public static String toHex(byte[] buf) {
      if (buf == null)
          return "";
      StringBuffer result = new StringBuffer(2*buf.length);
      for (int i = 0; i < buf.length; i++) {
          appendHex(result, buf[i]);
      }
      return result.toString();
  }
  
  private final static String HEX = "0123456789ABCDEF";
  private static void appendHex(StringBuffer sb, byte b) {
      // The shift and mask split the byte into its high and low four bits. The mask also drops
      // sign extension, so byte -1 gives FF rather than an index below zero.
      sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
  }
  
  public static byte[] fromHex(String hex) {
      // The output has half as many bytes as characters, so a trailing odd character is ignored.
      // Each pair is parsed in base 16; for example, 7F gives 127 and FF gives -1 after the
      // narrowing cast.
      byte[] bytes = new byte[hex.length()/2];
      for (int i = 0; i < bytes.length; i++) {
          bytes[i] = (byte) Integer.valueOf(hex.substring(2*i, 2*i + 2), 16).intValue();
      }
      return bytes;
  }
  
  private static byte[] getRawKey(byte[] seed)
    throws NoSuchAlgorithmException, NoSuchProviderException
  {
    // The "Crypto" provider's seeded SHA1PRNG is gone from Android and the JVM; the 128-bit key is
    // now the first half of the seed's SHA-256, the same key on every run.
    byte[] raw = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256").digest(seed), 16);
    return raw;
  }

  private static byte[] encrypt(byte[] raw, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
    // The bare name AES leaves mode and padding to the provider's default; decrypt asks for the
    // same name, so both sides agree.
    Cipher cipher = Cipher.getInstance("AES");
    // 1 is Cipher.ENCRYPT_MODE; decrypt passes 2, Cipher.DECRYPT_MODE.
    cipher.init(1, skeySpec);
    byte[] encrypted = cipher.doFinal(clear);
    return encrypted;
  }

  public static String decrypt(String seed, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
      NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    byte[] rawKey = getRawKey(seed.getBytes());
    byte[] enc = fromHex(encrypted);
    byte[] result = decrypt(rawKey, enc);
    // getBytes and new String both use the platform default charset, so the text round-trips only
    // where encrypt and decrypt run under the same default.
    return new String(result);
  }

  private static byte[] decrypt(byte[] raw, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(2, skeySpec);
    byte[] decrypted = cipher.doFinal(encrypted);
    return decrypted;
  }
}
