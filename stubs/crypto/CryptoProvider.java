// Stand-in for Android's "Crypto" security provider: its SHA1PRNG hands on to the JDK's SUN SHA1PRNG (same bytes for the same seed).
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class CryptoProvider extends Provider {
	public CryptoProvider() {
		super("Crypto", "1.0", "Stand-in for Android's Crypto provider");
		put("SecureRandom.SHA1PRNG", Sha1Prng.class.getName());
	}

	public static class Sha1Prng extends SecureRandomSpi {
		private final SecureRandom sun;

		public Sha1Prng() throws GeneralSecurityException {
			sun = SecureRandom.getInstance("SHA1PRNG", "SUN");
		}

		@Override
		protected void engineSetSeed(byte[] seed) {
			sun.setSeed(seed);
		}

		@Override
		protected void engineNextBytes(byte[] bytes) {
			sun.nextBytes(bytes);
		}

		@Override
		protected byte[] engineGenerateSeed(int numBytes) {
			return sun.generateSeed(numBytes);
		}
	}
}
