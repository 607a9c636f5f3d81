/*
 * Static helpers used across the app: string building with an optional StringBuilder capacity,
 * small arithmetic formulas, logging, Parcel and binder calls, and shortcuts into activities. The
 * class keeps no fields. Helpers that take a StringBuilder append to the caller's builder and
 * return its whole text, so the builder still holds the added text afterwards.
 */
package app.common;

import android.content.Intent;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import b.d.b.a.g.a.dY;
import b.d.b.a.g.a.eY;
import b.d.b.a.g.a.vu;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.EffectsActivity;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Utility methods for UI and misc operations.
 */
public class CommonUtils {

    /** Closes a stream that was only read or whose write already failed; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        try {
            // An IOException from close is printed and swallowed, so callers cannot tell whether
            // the close succeeded.
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums only the first three values and divides by the fourth, so value4 is the divisor, not a
     * term; for example (2, 4, 6, 3) gives 12 / 3 = 4.0, and a value4 of 0 gives Infinity or NaN
     * under double arithmetic.
     */
    public static double averageOf(double value1, double value2, double value3, double value4) {
        return (value1 + value2 + value3) / value4;
    }

    /**
     * Computes (f1 - f2) * f3 + f4; for example (10, 4, 0.5, 1) gives 6 * 0.5 + 1 = 4.0, which is
     * linear interpolation when f1 is the end, f2 and f4 the start and f3 the fraction.
     */
    public static float lerp(float f1, float f2, float f3, float f4) {
        return (f1 - f2) * f3 + f4;
    }

    /**
     * String.valueOf turns null into "null", so a null value counts as length 4; for example
     * ("abc", 2) gives 5.
     */
    public static int lengthWithOffset(Object value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * The caller must throw the result; message and tr only go to the error log, and the exception carries
     * neither.
     */
    public static RemoteException remoteFailure(String message, Throwable tr) {
        Log.e("Ads", message, tr);
        return new RemoteException();
    }

    public static b.d.b.a.e.a_2 readService(Parcel parcel) {
        // The parcel is recycled right after its strong binder is read, so the caller must not use
        // it again.
        b.d.b.a.e.a_2 binderInterface = b.d.b.a.e.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    public static vu newFutureTask(Object c, Executor e, String name) {
        vu<?> task = new vu(c, e);
        Objects.requireNonNull(task, name);
        return task;
    }

    public static Filter createFilter(EffectsActivity effectsActivity) {
        // prepareSnapshot runs on the activity before the Filter is made, so every filter from
        // here comes after that step.
        effectsActivity.prepareSnapshot();
        return new Filter();
    }

    /**
     * initialCapacity only presizes the builder and never changes the text, but a negative value
     * makes the StringBuilder constructor throw NegativeArraySizeException; the other
     * capacity-taking helpers share this rule.
     */
    public static String concatWithInt(int initialCapacity, String prefix, int value) {
        StringBuilder SB = new StringBuilder(initialCapacity);
        SB.append(prefix);
        SB.append(value);
        return SB.toString();
    }

    public static String concatTwo(int initialCapacity, String a, String b) {
        StringBuilder SB = new StringBuilder(initialCapacity);
        SB.append(a);
        SB.append(b);
        return SB.toString();
    }

    public static String concatThree(int initialCapacity, String a, String b, String c) {
        StringBuilder SB = new StringBuilder(initialCapacity);
        SB.append(a);
        SB.append(b);
        SB.append(c);
        return SB.toString();
    }

    public static String concatFour(int initialCapacity, String a, String b, String c, String d) {
        StringBuilder SB = new StringBuilder(initialCapacity);
        SB.append(a);
        SB.append(b);
        SB.append(c);
        SB.append(d);
        return SB.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // exceptionLabel() is package-private in RecyclerView, so its text is built from public getters.
        stringBuilder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        // Returns the builder's full text, including whatever the caller had put in it before this
        // call.
        return stringBuilder.toString();
    }

    public static String concatInt(String base, int value) {
        return base + value;
    }

    public static String concatObject(String base, Object value) {
        return base + value;
    }

    public static String concatObjectWith(String base, Object value, String suffix) {
        return base + value + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Uses name(), so an enum that overrides toString still shows its declared constant name; for
     * example a builder holding "id=" with (3, " mode=", an enum FAST, ')') returns "id=3
     * mode=FAST)".
     */
    public static String appendEnumDetail(StringBuilder stringBuilder, int value, String field, Enum e, char closing) {
        stringBuilder.append(value);
        stringBuilder.append(field);
        stringBuilder.append(e.name());
        stringBuilder.append(closing);
        return stringBuilder.toString();
    }

    public static String appendObject(StringBuilder stringBuilder, Object value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendStrings(StringBuilder stringBuilder, String a, String b) {
        stringBuilder.append(a);
        stringBuilder.append(b);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep chaining appends, as
     * Keyframe.toString does.
     */
    public static StringBuilder newBuilderOf(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    public static StringBuilder newBuilderWith(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * RemoteException from the transaction is not caught here and propagates to the caller.
     */
    public static void sendBinder(dY proxy, IInterface binder, int transactionCode) throws RemoteException {
        Parcel parcel = proxy.a();
        eY.a(parcel, binder);
        proxy.b(transactionCode, parcel);
    }

    public static void putOptionsExtra(EditOptionsActivity activity, Intent intent, String extraName) {
        // The Uri is stored as a String extra, so the started activity must parse it back into a
        // Uri.
        intent.putExtra(extraName, EditOptionsActivity.getImageUri(activity).toString());
    }

    /**
     * With separator '@' and closing "", this writes the same form as Object's default toString;
     * the hex part is the identity hash, not the value of any overridden hashCode.
     */
    public static void appendIdentity(Class clazz, StringBuilder stringBuilder, char separator, Object target, String closing) {
        stringBuilder.append(clazz.getName());
        stringBuilder.append(separator);
        stringBuilder.append(Integer.toHexString(System.identityHashCode(target)));
        stringBuilder.append(closing);
    }

    public static StringBuilder newBuilderFour(int initialCapacity, String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder;
    }

    public static void logVerbose(String prefix, Object value, String tag) {
        // The message is concatenated before Log.v is called, so the string is built even when
        // verbose logging is off.
        Log.v(tag, prefix + value);
    }
}
