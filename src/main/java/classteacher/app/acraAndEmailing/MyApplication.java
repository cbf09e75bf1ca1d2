/*
 * Sets up crash reporting for the app. When the application starts, ACRA is initialised and given
 * a custom sender. That sender turns each crash report into JSON, keeps it in the static
 * messsageBody, prints it, and mails it through GMailSender on an AsyncTask. The static email,
 * password and subject fields are read only when the background task runs, so later changes to
 * them affect the next report. Failures while converting or mailing are logged instead of being
 * rethrown to ACRA.
 */
package classteacher.app.acraAndEmailing;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.acra.util.JSONReportBuilder;

/**
 * The logcat arguments keep only the last 100 lines (-t 100) in the long format. The filter specs
 * keep ActivityManager at info level and MyApp at debug level, and silence every other tag (*:S).
 */
@ReportsCrashes(
        formKey = "",
        logcatArguments = {
        		"-t",
                "100",
                "-v",
                "long",
                "ActivityManager:I",
                "MyApp:D",
                "*:S" })
public class MyApplication extends Application {

    public static String messsageBody = "";
    public static String email_subject = "Crash report of KidsRhymes app.";
    public static String email = "crash.reports@mail.example";
    public static String password = "YOUR_EMAIL_PASSWORD";

    @Override
    public void onCreate() {
        try {
            // init must come before getErrorReporter so there is a reporter to attach the sender
            // to. If either call throws, the custom sender is skipped, but super.onCreate still
            // runs.
            ACRA.init(this);
            MyACRAReportSender myACRAReportSender = new MyACRAReportSender();
            ACRA.getErrorReporter().setReportSender(myACRAReportSender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate();
    }

    // An inner non-static class, so it can only be created through a MyApplication instance, as
    // onCreate does.
    public class MyACRAReportSender implements ReportSender {

        public MyACRAReportSender() {

        }

        @Override
        public void send(CrashReportData report) throws ReportSenderException {

            // If JSON conversion fails, this placeholder becomes the mail body, so a mail is still
            // attempted.
            String jsonStr = "JSONReportException";
            try {
                jsonStr = report.toJSON().toString();
            } catch (JSONReportBuilder.JSONReportException e) {
            }
            // A static field, so it holds the most recent report's JSON for any code in the
            // process.
            messsageBody = jsonStr;
            System.out.println("ACRA " + jsonStr);

            try {
                // Mail goes out on a background task; send waits for it, as ACRA may end the process once send returns.
                new LogOperation().execute(jsonStr).get();
            } catch (Exception e) {
                Log.e("SendMail", e.getMessage(), e);
            }

        }

    }

    // Runs the mail send off the thread that called send. The status string it returns goes back
    // to get(), where send ignores it.
    private class LogOperation extends AsyncTask<String, Void, String> {
        // can use UI thread here

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(final String... params) {
            // don't use UI thread here
            String result;
            try {
                GMailSender sender = new GMailSender(email, password);
                // params[0] is the JSON passed to execute. The configured address is given as both
                // of the last two arguments.
                sender.sendMail(email_subject, params[0], email, email);
                result = "Email Sent";
            } catch (Exception e) {
                Log.e("error", e.getMessage(), e);
                result = "Email Not Sent";
            }
            return result;
        }

        // can use UI thread here
        @Override
        protected void onPostExecute(final String result) {

        }

        @Override
        protected void onProgressUpdate(final Void... values) {

        }
    }

}
