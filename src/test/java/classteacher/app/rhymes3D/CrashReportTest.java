/*
 * Checks that a crash report reaches mail as JSON. A local GreenMail SMTP server on a free port
 * accepts MyApplication's account, and system properties steer GMailSender to it. Reports are then
 * found by searching the received bodies for a text.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;

import classteacher.app.acraAndEmailing.MyApplication;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.json.JSONObject;
import org.junit.Test;

import javax.mail.internet.MimeMessage;

public class CrashReportTest extends AppTestBase {
	/**
	 * Returns the first received message whose body contains text, or null.
	 */
	static MimeMessage report(GreenMail mail, String text) throws Exception {
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getContent().toString().contains(text)) {
				return m;
			}
		}
		return null;
	}

	@Test
	public void crashReportIsMailedAsJson() throws Exception {
		GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		mail.start();
		try {
			mail.setUser(MyApplication.email, MyApplication.email, MyApplication.password);
			System.setProperty("mail.smtp.host", "127.0.0.1");
			System.setProperty("mail.smtp.port", "" + mail.getSmtp().getPort());
			// The report is mailed off the test thread, so the test waits for it rather than
			// expecting it at once.
			ACRA.getErrorReporter().handleSilentException(new RuntimeException("boom-test"));
			assertTrue(waitFor(() -> {
				try {
					return report(mail, "boom-test") != null;
				} catch (Exception e) {
					return false;
				}
			}));
			MimeMessage m = report(mail, "boom-test");
			assertEquals(MyApplication.email_subject, m.getSubject());
			assertTrue(new JSONObject(m.getContent().toString()).getString("STACK_TRACE").startsWith("java.lang.RuntimeException: boom-test"));

			// ACRA may end the process once send returns, so the mail is out by then
			CrashReportData data = new CrashReportData();
			data.put(ReportField.STACK_TRACE, "boom-sent");
			((MyApplication) app).new MyACRAReportSender().send(data);
			// Checked without waitFor, unlike the first report.
			assertNotNull(report(mail, "boom-sent"));
		} finally {
			mail.stop();
			// Cleared so that later tests send to the default host and port again.
			System.clearProperty("mail.smtp.host");
			System.clearProperty("mail.smtp.port");
		}
	}
}
