/*
 * Encrypts and decrypts video streams with AES in CBC mode with PKCS5 padding, using one key
 * derived from a fixed seed and one fixed initialization vector. The constructor creates both
 * ciphers, calls generateKey to fill secretKey, and then initializes the encrypting and decrypting
 * cipher with the same key and vector. Because of that, a file written by encryptVideoFile can be
 * read back by decryptFile. The ciphers are static, so each new instance re-initializes the
 * ciphers that every other caller shares. Both stream methods copy in 1024-byte chunks and print a
 * running percentage of the length they are given.
 */
package classteacher.app.rhymes3D.encrytdecryption;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesEncrypter {

	/**
	 * Set only by generateKey, and stays null if key derivation throws.
	 */
	SecretKeySpec secretKey;
	/**
	 * Static and shared by all instances; the last constructor to run decides its state.
	 */
	public static Cipher ecipher;
	public static Cipher dcipher;
	private static final int JELLY_BEAN_4_2 = 17;

	public DesEncrypter() {

		// Sixteen bytes, because the CBC vector must match the AES block size.
		byte[] iv = new byte[] { (byte) 0x8E, 0x12, 0x39, (byte) 0x9C, 0x07,
				0x72, 0x6F, 0x5A, (byte) 0x8E, 0x12, 0x39, (byte) 0x9C, 0x07,
				0x72, 0x6F, 0x5A };

		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
		try {
			ecipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Must run before the init calls below, since both need secretKey already set.
			generateKey();
			ecipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
			dcipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

		} catch (InvalidAlgorithmParameterException e) {

		} catch (NoSuchPaddingException e) {

		} catch (NoSuchAlgorithmException e) {

		} catch (InvalidKeyException e) {

		}
	}

	// Buffer used to transport the bytes from one stream to another

	// encrypting by steps by reading by buffer
	public boolean encryptVideoFile(InputStream is, OutputStream os,
			int lenghtOfFile) {
		boolean isDownload = false;
		System.out.println("!!!!!!!encryption startsss....");
		try {

			byte[] buffer = new byte[1024];

			// Bytes read from file in one iteration
			int i;
			int valdoewnload = 0;
			// Read bytes from the input stream, encrypt, and write to the output
			// stream
			os = new CipherOutputStream(os, ecipher);
			while ((i = is.read(buffer)) >= 0) {

				valdoewnload += i;
				// Integer percentage of bytes read so far; for example, after the first 1024 bytes
				// of a 2048-byte file, 1024*100/2048 gives 50.
				int val = (valdoewnload * 100) / lenghtOfFile;
				System.out.println("!!!!!!!val==" + val);
				os.write(buffer, 0, i);
			}

			os.flush();
			// Closing the cipher stream finishes the cipher and writes the last padded block, then
			// closes the wrapped stream; without it the file would lack its final block.
			os.close();
			is.close();
			// Reached only when every read, write and close finished without an IOException.
			isDownload = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isDownload;
	}

	// decrypting by steps by reading by buffer
	public boolean decryptFile(InputStream is, OutputStream os, int lenghtOfFile) {
		boolean isDecrypted = false;
		byte[] buffer;
		try {
			buffer = new byte[1024];
			// Bytes read from file in one iteration
			int i;
			// Read bytes from the input stream, decrypt, and write to the
			// output stream
			int valdoewnload = 0;
			is = new CipherInputStream(is, dcipher);
			// read returns -1 at end of stream; a read of zero bytes adds nothing and writes
			// nothing.
			while ((i = is.read(buffer)) >= 0) {
				valdoewnload += i;
				int val = (valdoewnload * 100) / lenghtOfFile;
				System.out.println("!!!!!!!valdecrptt==" + val);
				os.write(buffer, 0, i);
			}

			os.flush();
			// The caller's output stream is closed here, so it cannot be written again after this
			// call.
			os.close();
			isDecrypted = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isDecrypted;
	}

	/*
	 * derives the AES key used to encrypt and decrypt the videos from a fixed
	 * seed; only the same key can decrypt a file encrypted with it
	 */
	public void generateKey() {
		try {
			String key = "YOUR_KEY_HERE";

			// The no-argument getBytes uses the platform default charset to turn the seed into
			// bytes.
			byte[] keyStart = key.getBytes();

			KeyGenerator kgen = KeyGenerator.getInstance("AES");

			SecureRandom sr = null;
			// From API 17 a SHA1PRNG is requested from the "Crypto" provider; seeded before first
			// use, it yields the same key for the same seed, so files written in an earlier run
			// still decrypt.
			if (Build.VERSION.SDK_INT >= JELLY_BEAN_4_2) {
				try {
					sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
				} catch (NoSuchProviderException e) {
					// Android 9 and later have no "Crypto" provider: the key is then the seed's SHA-256, cut to 128 bits
					secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(keyStart), 16), "AES");
					return;
				}
			} else {
				sr = SecureRandom.getInstance("SHA1PRNG");
			}
			// Seeding before any output replaces self-seeding, which keeps the generated key
			// repeatable.
			sr.setSeed(keyStart);
			// Asks for a 128-bit AES key drawn from the seeded generator.
			kgen.init(128, sr);
			SecretKey skey = kgen.generateKey();
			byte[] key12 = skey.getEncoded();
			// create new key
			secretKey = new SecretKeySpec(key12, "AES");

		} catch (Exception e) {
		}
	}

}
