/*
 * Shows a credit message as five long toasts and loads the native library il2cpp from a runnable
 * posted to the caller's message loop. DoSmth is the entry point for the toasts: it calls
 * showToasts and prints any exception instead of passing it on. Each message is assembled by
 * concatenating calls to one-character helper methods, and each of those calls raises the shared
 * static callCount. The static markerCounter is changed only by nextMarkerChar, which markNext
 * calls.
 */
package com.lanrivik;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ModActivity extends Activity {

    /**
     * Raised by one in each single-character helper, so one showToasts call adds 215 (43 pieces
     * per message times 5 messages).
     */
    private static int callCount = 0;
    /**
     * Starts at 175 and changes only in nextMarkerChar, by one per call.
     */
    private static int markerCounter = 175;

    /**
     * All five toasts share one try block, so a failure in any of them skips the later ones and is
     * only printed. The second argument, 3, is not read by showToasts.
     */
    public static void DoSmth(Context context) {
        try {
            showToasts(context, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so ll must run on a thread that has one,
     * such as the main thread. Otherwise the constructor throws before anything is posted.
     */
    public static void ll() {
        // Loads the native library on the next pass of the message loop
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs later on the Looper thread, so an UnsatisfiedLinkError from a missing
                // library surfaces there and not in ll's caller.
                System.loadLibrary("il2cpp");
            }
        }, 0L);
    }

    /**
     * Each helper like this one returns a one-character string and counts the call in callCount.
     * The helpers from lowerC through lowerX follow the same pattern with a different character.
     */
    private static String lowerI() {
        callCount++;
        return Character.toString('i');
    }

    private static String lowerC() {
        callCount++;
        return Character.toString('c');
    }

    private static String lowerA() {
        callCount++;
        return Character.toString('a');
    }

    private static String lowerK() {
        callCount++;
        return Character.toString('k');
    }

    private static String upperR() {
        callCount++;
        return Character.toString('R');
    }

    private static String lowerW() {
        callCount++;
        return Character.toString('w');
    }

    private static String upperM() {
        callCount++;
        return Character.toString('M');
    }

    private static String upperJ() {
        callCount++;
        return Character.toString('J');
    }

    private static String upperA() {
        callCount++;
        return Character.toString('A');
    }

    private static String lowerE() {
        callCount++;
        return Character.toString('e');
    }

    private static String lowerS() {
        callCount++;
        return Character.toString('s');
    }

    private static String lowerR() {
        callCount++;
        return Character.toString('r');
    }

    private static String atSign() {
        callCount++;
        return Character.toString('@');
    }

    private static String lowerO() {
        callCount++;
        return Character.toString('o');
    }

    private static String lowerT() {
        callCount++;
        return Character.toString('t');
    }

    private static String lowerP() {
        callCount++;
        return Character.toString('p');
    }

    private static String space() {
        callCount++;
        return Character.toString(' ');
    }

    private static String lowerD() {
        callCount++;
        return Character.toString('d');
    }

    private static String dot() {
        callCount++;
        return Character.toString('.');
    }

    private static String upperB() {
        callCount++;
        return Character.toString('B');
    }

    private static String lowerY() {
        callCount++;
        return Character.toString('y');
    }

    private static String lowerN() {
        callCount++;
        return Character.toString('n');
    }

    private static String lowerL() {
        callCount++;
        return Character.toString('l');
    }

    private static String lowerM() {
        callCount++;
        return Character.toString('m');
    }

    private static String upperT() {
        callCount++;
        return Character.toString('T');
    }

    private static String lowerX() {
        callCount++;
        return Character.toString('x');
    }

    /**
     * Builds the credit message character by character and shows it 5 times.
     */
    private static void showToasts(Context context, int ignore) {

        // The text is 43 helper calls joined left to right, so characters appear in call order.
        // Each such toast adds 43 to callCount. Toast.makeText needs a thread with a Looper, so
        // DoSmth should be called from the main thread.
        Toast.makeText(context,
                upperM() + lowerO() + lowerD() + space() +
                        upperB() + lowerY() + space() + upperJ() + lowerA() +
                        lowerC() + lowerK() + upperT() + upperR() + upperA() +
                        lowerI() + lowerN() + lowerE() + lowerR() + space() +
                        atSign() + lowerW() + lowerW() + lowerW() + dot() +
                        lowerS() + lowerA() + lowerM() + lowerP() + lowerL() +
                        lowerE() + lowerT() + lowerO() + lowerO() + lowerL() +
                        lowerS() + dot() + lowerE() + lowerX() + lowerA() +
                        lowerM() + lowerP() + lowerL() + lowerE(),
                Toast.LENGTH_LONG).show();

        Toast.makeText(context,
                upperM() + lowerO() + lowerD() + space() +
                        upperB() + lowerY() + space() + upperJ() + lowerA() +
                        lowerC() + lowerK() + upperT() + upperR() + upperA() +
                        lowerI() + lowerN() + lowerE() + lowerR() + space() +
                        atSign() + lowerW() + lowerW() + lowerW() + dot() +
                        lowerS() + lowerA() + lowerM() + lowerP() + lowerL() +
                        lowerE() + lowerT() + lowerO() + lowerO() + lowerL() +
                        lowerS() + dot() + lowerE() + lowerX() + lowerA() +
                        lowerM() + lowerP() + lowerL() + lowerE(),
                Toast.LENGTH_LONG).show();

        Toast.makeText(context,
                upperM() + lowerO() + lowerD() + space() +
                        upperB() + lowerY() + space() + upperJ() + lowerA() +
                        lowerC() + lowerK() + upperT() + upperR() + upperA() +
                        lowerI() + lowerN() + lowerE() + lowerR() + space() +
                        atSign() + lowerW() + lowerW() + lowerW() + dot() +
                        lowerS() + lowerA() + lowerM() + lowerP() + lowerL() +
                        lowerE() + lowerT() + lowerO() + lowerO() + lowerL() +
                        lowerS() + dot() + lowerE() + lowerX() + lowerA() +
                        lowerM() + lowerP() + lowerL() + lowerE(),
                Toast.LENGTH_LONG).show();

        Toast.makeText(context,
                upperM() + lowerO() + lowerD() + space() +
                        upperB() + lowerY() + space() + upperJ() + lowerA() +
                        lowerC() + lowerK() + upperT() + upperR() + upperA() +
                        lowerI() + lowerN() + lowerE() + lowerR() + space() +
                        atSign() + lowerW() + lowerW() + lowerW() + dot() +
                        lowerS() + lowerA() + lowerM() + lowerP() + lowerL() +
                        lowerE() + lowerT() + lowerO() + lowerO() + lowerL() +
                        lowerS() + dot() + lowerE() + lowerX() + lowerA() +
                        lowerM() + lowerP() + lowerL() + lowerE(),
                Toast.LENGTH_LONG).show();

        // This is the fifth toast with the same text. The system queues toasts and shows them one
        // after another, so the message stays visible for about five long-toast durations.
        Toast.makeText(context,
                upperM() + lowerO() + lowerD() + space() +
                        upperB() + lowerY() + space() + upperJ() + lowerA() +
                        lowerC() + lowerK() + upperT() + upperR() + upperA() +
                        lowerI() + lowerN() + lowerE() + lowerR() + space() +
                        atSign() + lowerW() + lowerW() + lowerW() + dot() +
                        lowerS() + lowerA() + lowerM() + lowerP() + lowerL() +
                        lowerE() + lowerT() + lowerO() + lowerO() + lowerL() +
                        lowerS() + dot() + lowerE() + lowerX() + lowerA() +
                        lowerM() + lowerP() + lowerL() + lowerE(),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Raises markerCounter by one and returns "M". From the start value of 175, the first call
     * leaves it at 176 and the third at 178.
     */
    private static String nextMarkerChar() {
        markerCounter++;
        return Character.toString('M');
    }

    /**
     * Only advances markerCounter by one through nextMarkerChar. The context parameter is not
     * read, and the returned string is not kept.
     */
    private static void markNext(Context context) {
        nextMarkerChar();
    }
}
