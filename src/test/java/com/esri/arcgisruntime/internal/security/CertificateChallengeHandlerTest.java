/*
 * Checks that CertificateChallengeHandler keeps a background caller waiting until the user answers
 * the dialog it shows. A single-thread executor runs getChallengeResult off the test thread.
 * awaitDialog pumps the Robolectric main looper until the dialog is showing. The test then clicks
 * the positive button and idles the looper again, so the answer reaches the waiting future.
 * tearDown stops the executor so a caller that is still blocked does not outlive the test.
 */
package com.esri.arcgisruntime.internal.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CertificateChallengeHandlerTest {

  /**
   * getChallengeResult waits for the dialog's answer. It has to run here because the test thread
   * also runs the main looper, which must stay free to show the dialog.
   */
  private final ExecutorService background = Executors.newSingleThreadExecutor();

  @After
  public void tearDown() {
    background.shutdownNow();
  }

  private static AlertDialog awaitDialog() throws InterruptedException {
    // Polls at most 1000 times with 10 ms sleeps, about ten seconds, and returns null if no dialog
    // is showing by then. Each idle() runs work posted to the main thread, such as showing the
    // dialog.
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      if (dialog != null && dialog.isShowing()) {
        return dialog;
      }
      Thread.sleep(10);
    }
    return null;
  }

  @Test
  public void callerWaitsForTheAnswerGivenInTheDialog() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CertificateChallengeHandler handler = new CertificateChallengeHandler(activity);
    AuthenticationChallenge challenge = new AuthenticationChallenge(new Portal("https://portal.example/arcgis"));

    Future<Object> answer = background.submit(
        () -> handler.getChallengeResult(challenge, R.layout.arcgisruntime_selfsigned_dialog));
    AlertDialog dialog = awaitDialog();
    assertNotNull(dialog);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the click's posted main-thread work before the test waits on the future.
    shadowOf(Looper.getMainLooper()).idle();

    // The positive button answers Boolean.TRUE. The timeout turns a handler that never answers
    // into a failure rather than a hang.
    assertEquals(Boolean.TRUE, answer.get(10, TimeUnit.SECONDS));
  }
}
