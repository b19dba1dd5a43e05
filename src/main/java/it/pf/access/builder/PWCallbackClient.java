/*
 * Password callback for WS-Security clients. For each WSPasswordCallback it reads the userid and
 * password parameters from ConfigSingleton and, when the callback identifier equals that userid,
 * supplies the uppercase hex SHA-1 digest of the configured password rather than the plain text.
 * Any other callback type aborts handling with UnsupportedCallbackException.
 */
package it.pf.access.builder;

import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

public class PWCallbackClient implements CallbackHandler {

	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof WSPasswordCallback) {

				WSPasswordCallback pc = (WSPasswordCallback) callbacks[i];

				// Configuration is read again for every callback; when the identifier differs from
				// userid, the password is left unset.
				ObjectBean config = ConfigSingleton.getResources();
				ObjectBean ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "userid");
				String user = ob.getAttributeValueAsString("value");

				ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "password");
				String password = ob.getAttributeValueAsString("value");

				if (user.equals(pc.getIdentifer())) {
					pc.setPassword(encriptSHA1Hex(password));
				}
			} else {
				throw new UnsupportedCallbackException(callbacks[i], "Unrecognized Callback!!!!!!!!!");
			}
		}
	}

	public static synchronized String encriptSHA1Hex(String toEncript) {

		try {
			byte[] passwordB = utf8decode(toEncript);
			// SHA-1 yields 20 bytes, so a successful result has 40 hex characters.
			MessageDigest messageDigester = MessageDigest.getInstance("SHA-1");
			messageDigester.reset();
			messageDigester.update(passwordB);
			byte[] pwdEncB = messageDigester.digest();
			new String(pwdEncB);
			String pwdEnc = "";
			for (int i = 0; i < pwdEncB.length; i++) {
				pwdEnc += byteToHexWithZero(pwdEncB[i]);
			}
			return pwdEnc;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}

	}

	private static byte[] utf8decode(String input) {
		// Returns the UTF-8 encoded bytes of the input String
		byte[] ret = null;
		try {
			ret = input.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static String byteToHexWithZero(byte b) {
		// Masking turns a signed byte into 0..255: -1 gives 255, printed "ff" and then "FF"; 10
		// gives "a", which is padded to "0A".
		int i = b & 0xFF;
		String s = Integer.toHexString(i);
		// pad single digit values with a leading zero
		if (s.length() == 1)
			s = "0" + s;
		return s.toUpperCase();
	}

}
