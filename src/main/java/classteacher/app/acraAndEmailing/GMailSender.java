/*
 * Sends one plain-text mail over SMTP with authentication and STARTTLS. Each call builds a fresh
 * Session whose Authenticator hands over the user and password given at construction.
 */
package classteacher.app.acraAndEmailing;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class GMailSender {
	private String user;
	private String password;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;
	}

	/** Sends a plain-text mail; recipients may be a comma-separated list. */
	public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
		Properties props = new Properties();
		// the system properties let a run point it at another SMTP server
		props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
		props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.starttls.enable", "true");
		// Session.getInstance builds a new session on every call, so the properties read above
		// apply to this mail only.
		Session session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, password);
			}
		});
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		// InternetAddress.parse splits the comma list and throws on a malformed address, before
		// anything is sent.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject);
		message.setText(body);
		// Blocks until the server accepts the message, or throws.
		Transport.send(message);
	}
}
